/*
 * Robolectric tests for the ad flow around the main menu. Each test starts from AppState.reset,
 * builds MainActivity and drains the main looper, so that start-up consent and ad work has run.
 * The tests check several things: menu clicks open screens with an interstitial dialog in between,
 * a failed interstitial load still opens its screen, initializeAds follows the AdsSettingsManager
 * flags and the InitFlags executors, and banner height follows the width and the screen height.
 */
package com.valrilix.e_liquidcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import adsclient.AdsSettingsManager;
import adsinternal.AdExecutors;
import adsinternal.InitFlags;
import calculator.BannerAdLoader;
import calculator.InterstitialLoadCallback;
import q2.i_2;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h2000dp")
public class AdsTest {

    private MainActivity activity;

    private final AdsSettingsManager manager = AdsSettingsManager.getInstance();

    @Before
    public void start() {
        AppState.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppState.idle();
        // Drops the consent form shown during start, so getLatestDialog only finds dialogs that
        // the test itself causes.
        ShadowDialog.reset();
    }

    /**
     * Each grid child is an item view whose first child is the button. Idling afterwards runs
     * whatever the click posted.
     */
    private void click(int position) {
        GridView grid = activity.findViewById(R.id.grid);
        ((ViewGroup) grid.getChildAt(position)).getChildAt(0).performClick();
        AppState.idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call reports the next started
     * screen or null.
     */
    private String nextScreen() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void menuOpensScreensWithAnInterstitialOnEveryThirdClick() {
        // clickCount is reset to 1. The first click opens its screen and starts ad initialization.
        // The second click shows a dialog, and its screen starts only after the dialog is
        // dismissed. The third and fourth clicks open directly. After finish, a fifth click opens
        // its screen with no dialog.
        click(0);
        assertTrue(AdsInitializer.initialized);
        assertEquals(".NicotineActivity", nextScreen());
        click(1);
        assertNull(nextScreen());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(AdsInitializer.interstitialAd);
        ShadowDialog.getLatestDialog().dismiss();
        AppState.idle();
        assertEquals(".BaseActivity", nextScreen());
        click(2);
        assertEquals(".FlavorActivity", nextScreen());
        click(3);
        assertEquals(".TotalBaseActivity", nextScreen());
        activity.finish();
        ShadowDialog.reset();
        click(0);
        assertEquals(".NicotineActivity", nextScreen());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedInterstitialLoadOpensTheScreen() {
        // A stored interstitial is set first, so the test can see the failure path clear it before
        // it starts the callback's intent.
        AdsInitializer.interstitialAd = new z2.a_2();
        new InterstitialLoadCallback(new Intent(activity, FlavorActivity.class)).m(new q2.j_2("no fill"));
        assertNull(AdsInitializer.interstitialAd);
        assertEquals(".FlavorActivity", nextScreen());
    }

    @Test
    public void initializeAdsStartsOnceByTheManagersState() throws Exception {
        AdsInitializer initializer = new AdsInitializer();
        // While the manager reports initializing, initializeAds only queues a listener. Running
        // the manager's initialization then sets AdsInitializer.initialized.
        manager.initializing = true;
        initializer.initializeAds();
        assertEquals(1, manager.listeners.size());
        assertFalse(AdsInitializer.initialized);
        manager.initializeOnCallingThread(activity);
        assertTrue(AdsInitializer.initialized);

        // Once the manager is initialized, the flag is set at once and no listener is queued.
        AdsInitializer.initialized = false;
        initializer.initializeAds();
        assertTrue(AdsInitializer.initialized);
        assertTrue(manager.listeners.isEmpty());
        AppState.idle();
        assertTrue(ShadowLog.getLogsForTag("CONSENT").stream().anyMatch(log -> log.msg.equals("updated successfuly")));

        // With AdsInitializer.initialized still true, initializeAds leaves the manager's
        // initialized flag false.
        manager.initialized = false;
        initializer.initializeAds();
        assertFalse(manager.initialized);
    }

    @Test
    public void initializeAdsRunsOnTheExecutorsTheFlagsChoose() throws Exception {
        InitFlags.backgroundInit.value = true;
        new AdsInitializer().initializeAds();
        AdExecutors.background.submit(() -> { }).get();
        assertTrue(AdsInitializer.initialized);
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("Initializing on bg thread")));

        // The mid-test reset turns backgroundInit off again, so in this half only executorInit is
        // set.
        AppState.reset();
        InitFlags.executorInit.value = true;
        new AdsInitializer().initializeAds();
        AdExecutors.initialization.submit(() -> { }).get();
        assertTrue(AdsInitializer.initialized);
        assertTrue(manager.initialized);
        assertFalse(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("Initializing on calling thread")));
    }

    /**
     * The container is never laid out. viewWidth is set by hand, and the loader runs on this
     * thread, so its first child can be read at once.
     */
    private int bannerHeight(int widthDp) {
        AdsInitializer.LinearLayoutAds container = new AdsInitializer.LinearLayoutAds(activity, null);
        container.viewWidth = widthDp;
        new BannerAdLoader(new AdsInitializer(), "unit", container).run();
        i_2 ad = (i_2) container.getChildAt(0);
        assertEquals(widthDp, ad.adSize.width);
        assertTrue(ad.adSize.d);
        return ad.adSize.height;
    }

    @Test
    public void bannerSizeFollowsWidthBandsHeightCapAndFloor() {
        // On the 2000dp-high screen, widths 728, 640, 600, 500 and 400 give heights 90, 81, 77, 68
        // and 63, and width 200 gives the floor of 50.
        assertEquals(90, bannerHeight(728));
        assertEquals(81, bannerHeight(640));
        assertEquals(77, bannerHeight(600));
        assertEquals(68, bannerHeight(500));
        assertEquals(63, bannerHeight(400));
        assertEquals(50, bannerHeight(200));
        // A shorter screen caps the height. At 400dp high, a 600-wide banner gets 60 instead of
        // 77. At 300dp, a 400-wide one gets 50 instead of 63.
        RuntimeEnvironment.setQualifiers("h400dp");
        assertEquals(60, bannerHeight(600));
        RuntimeEnvironment.setQualifiers("h300dp");
        assertEquals(50, bannerHeight(400));
    }
}
