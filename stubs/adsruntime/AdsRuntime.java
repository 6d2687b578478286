// Stand-in for the ads SDK's runtime: its error reporter logs what it is given.
package adsruntime;

import android.util.Log;

public class AdsRuntime {

    public static final AdsRuntime instance = new AdsRuntime();

    public final ErrorReporter errorReporter = new ErrorReporter();

    public static class ErrorReporter {
        public void report(Throwable error, String where) {
            Log.e("AdsRuntime", where, error);
        }
    }
}
