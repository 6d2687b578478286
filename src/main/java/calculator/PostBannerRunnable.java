/*
 * Runnable that forwards a banner request to the UI thread. It wraps the same initializer, ad unit
 * id and container in a BannerAdLoader and passes it to runOnUiThread on the shared activity,
 * which must be set before this runs.
 */
package calculator;

import com.valrilix.e_liquidcalculator.AdsInitializer;

import java.util.Objects;

public final class PostBannerRunnable implements Runnable {

    public final AdsInitializer.LinearLayoutAds container;

    public final AdsInitializer initializer;

    public final String adUnitId;

    public PostBannerRunnable(AdsInitializer adsInitializer, String str, AdsInitializer.LinearLayoutAds linearLayoutAds) {
        this.initializer = adsInitializer;
        this.adUnitId = str;
        this.container = linearLayoutAds;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(this.initializer);
        AdsInitializer.activity.runOnUiThread(new BannerAdLoader(this.initializer, this.adUnitId, this.container));
    }
}
