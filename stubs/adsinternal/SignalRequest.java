// Stand-in for the ads SDK's signal request: a thread in place of the ads service answers into results.
package adsinternal;

import android.content.Context;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class SignalRequest {

    public final BlockingQueue<Signal> results = new LinkedBlockingQueue<>();

    public SignalRequest(Context context, String uri, String arg) {
        new Thread(() -> results.add(new Signal(uri, arg))).start();
    }

    /** The answer when the service gives none. */
    public static Signal defaultResult() {
        return new Signal(null, "");
    }
}
