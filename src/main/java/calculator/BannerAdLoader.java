/*
 * Builds a banner ad view for a container, sizes it from the available width and the screen
 * height, and loads a request that carries the user's personalization consent. PostBannerRunnable
 * hands it to the UI thread, and it reads the shared activity in AdsInitializer, which must be set
 * before it runs. The container is emptied first, so repeated runs leave only one banner in it.
 */
package calculator;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.valrilix.e_liquidcalculator.AdsInitializer;

import java.util.Objects;

public final class BannerAdLoader implements Runnable {

    public final AdsInitializer.LinearLayoutAds container;

    public final AdsInitializer initializer;

    public final String adUnitId;

    public BannerAdLoader(AdsInitializer adsInitializer, String str, AdsInitializer.LinearLayoutAds linearLayoutAds) {
        this.initializer = adsInitializer;
        this.adUnitId = str;
        this.container = linearLayoutAds;
    }

    @Override
    public final void run() {
        AdsInitializer.LinearLayoutAds linearLayoutAds = this.container;
        Objects.requireNonNull(this.initializer);
        q2.i_2 adView = new q2.g_2(AdsInitializer.activity);
        adView.setAdUnitId(this.adUnitId);
        linearLayoutAds.removeAllViews();
        linearLayoutAds.addView(adView);
        Display defaultDisplay = AdsInitializer.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        Log.d("parent.getMeasuredWidth", linearLayoutAds.getMeasuredWidth() + "");
        Log.d("parent.getViewWidth()", linearLayoutAds.getViewWidth() + "");
        float viewWidth = linearLayoutAds.getViewWidth();
        // The width in dp comes from the container's view width, or from the screen width while
        // that is still 0. For example, 1080 px at density 2.75 gives 392 dp.
        int widthDp = (int) ((viewWidth != 0.0f ? viewWidth : displayMetrics.widthPixels) / density);
        Context context = AdsInitializer.activity;
        Resources resources;
        DisplayMetrics screenMetrics;
        int heightDp;
        // Screen height in dp, or -1 when the context, resources, metrics or configuration is
        // missing; -1 selects the fixed fallback size below.
        if (context != null
                && (resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context).getResources()) != null
                && (screenMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            heightDp = Math.round(screenMetrics.heightPixels / screenMetrics.density);
        } else {
            heightDp = -1;
        }
        q2.f_2 adSize;
        if (heightDp == -1) {
            adSize = q2.f_2.q;
        } else {
            // Banner height is capped at 15% of the screen height and 90dp, and never below 50dp
            int maxHeight = Math.min(90, Math.round(heightDp * 0.15f));
            int height;
            // Worked case: a width of 392 dp and a height of 800 dp give a cap of min(90, 120) =
            // 90. The width 392 falls in the last branch, so height = round(392 / 320 * 50) = 61,
            // which stays as it lies between 50 and 90.
            if (widthDp > 655) {
                height = Math.round((widthDp / 728.0f) * 90.0f);
            } else if (widthDp > 632) {
                height = 81;
            } else if (widthDp > 526) {
                height = Math.round((widthDp / 468.0f) * 60.0f);
            } else if (widthDp > 432) {
                height = 68;
            } else {
                height = Math.round((widthDp / 320.0f) * 50.0f);
            }
            adSize = new q2.f_2(widthDp, Math.max(Math.min(height, maxHeight), 50));
        }
        adSize.d = true;
        adView.setAdSize(adSize);
        Bundle bundle = new Bundle();
        // npa is "1" only when the stored consent is non-personalized; any other status, unknown
        // included, sends "0".
        bundle.putString("npa", ConsentInformation.getInstance(AdsInitializer.activity).c().equals(ConsentStatus.NON_PERSONALIZED) ? "1" : "0");
        q2.e_2.a_2 requestBuilder = new q2.e_2.a_2();
        requestBuilder.a(bundle);
        adView.a(new q2.e_2(requestBuilder));
    }
}
