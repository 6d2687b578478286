/*
 * Callback for a shown interstitial. In b and c it opens the pending target activity and drops the
 * shared ad reference; in d it only drops the reference. The intent comes from the load callback
 * that created this object.
 */
package calculator;

import com.valrilix.e_liquidcalculator.AdsInitializer;

public final class InterstitialDismissCallback extends androidx.activity.result.d_2 {

    public final InterstitialLoadCallback loadCallback;

    public InterstitialDismissCallback(InterstitialLoadCallback interstitialLoadCallback) {
        this.loadCallback = interstitialLoadCallback;
    }

    @Override
    public final void b() {
        AdsInitializer.activity.startActivity(this.loadCallback.intent);
        AdsInitializer.interstitialAd = null;
    }

    @Override
    public final void c() {
        AdsInitializer.interstitialAd = null;
        AdsInitializer.activity.startActivity(this.loadCallback.intent);
    }

    @Override
    public final void d() {
        AdsInitializer.interstitialAd = null;
    }
}
