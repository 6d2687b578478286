// Stand-in for the mobile ads SDK's interstitial ad: a plain dialog in place of the ad.
package z2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsformat.AdHandle;
import androidx.activity.result.d_2;
import androidx.fragment.app.u_2;
import q2.e_2;
import q2.j_2;

public class a_2 implements AdHandle {

    private d_2 callback;

    /** Loads on the main thread: n(ad), or m(error) for an empty ad unit id. */
    public static void a(Context context, String adUnitId, e_2 request, u_2 loadCallback) {
        // Unlike the real SDK, no ad is fetched over the network; the result is only deferred to a
        // later main-thread turn.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.m(new j_2("Invalid ad unit id"));
            } else {
                loadCallback.n(new a_2());
            }
        });
    }

    public void b(d_2 callback) {
        this.callback = callback;
    }

    @Override
    public void d(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            callback.c();
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("Interstitial ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> callback.b())
                .show();
        callback.d();
    }
}
