/*
 * Load callback for an interstitial that carries the intent to open afterward. On failure it
 * clears the shared ad and opens the intent directly. On success it stores the ad in
 * AdsInitializer, attaches a dismiss callback and calls d on the ad with the shared activity.
 */
package calculator;

import android.content.Intent;

import androidx.fragment.app.u_2;

import com.valrilix.e_liquidcalculator.AdsInitializer;

public final class InterstitialLoadCallback extends u_2 {

    public final Intent intent;

    public InterstitialLoadCallback(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void m(q2.j_2 error) {
        AdsInitializer.interstitialAd = null;
        AdsInitializer.activity.startActivity(this.intent);
    }

    @Override
    public final void n(Object obj) {
        z2.a_2 interstitialAd = (z2.a_2) obj;
        AdsInitializer.interstitialAd = interstitialAd;
        interstitialAd.b(new InterstitialDismissCallback(this));
        AdsInitializer.interstitialAd.d(AdsInitializer.activity);
    }
}
