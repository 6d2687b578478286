// Stand-in for the mobile ads SDK's start-up task for the initialization executor.
package adsclient;

import android.content.Context;

import adsinit.InitializationListener;

public class ExecutorInitTask extends BackgroundInitTask {

    public ExecutorInitTask(AdsSettingsManager manager, Context context, InitializationListener listener) {
        super(manager, context, listener);
    }
}
