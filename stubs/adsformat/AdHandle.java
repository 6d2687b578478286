// Stand-in for the mobile ads SDK's full-screen ad type.
package adsformat;

import android.app.Activity;

public interface AdHandle {
    /** Shows the ad over the activity. */
    void d(Activity activity);
}
