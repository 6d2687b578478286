// Stand-in for the mobile ads SDK's start-up task: runs the manager's start on the executor's thread.
package adsclient;

import android.content.Context;

import adsinit.InitializationListener;

public class BackgroundInitTask implements Runnable {

    private final AdsSettingsManager manager;

    private final Context context;

    public BackgroundInitTask(AdsSettingsManager manager, Context context, InitializationListener listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeOnCallingThread(context);
    }
}
