// Stand-in for the mobile ads SDK's logger.
package adsinternal;

import android.util.Log;

public class AdLog {

    private static final String TAG = "Ads";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
