/*
 * Robolectric tests of the main screen right after start: the four menu buttons, the zero amounts,
 * the banner that lands in the ad container, and the consent form with its three choices. Each
 * test resets AppState and builds MainActivity, then drains the looper so the consent form and the
 * ad work posted during start have run.
 */
package com.valrilix.e_liquidcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import calculator.BannerAdLoader;
import q2.i_2;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        AppState.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppState.idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsMenuAndAmounts() {
        GridView grid = activity.findViewById(R.id.grid);
        String[] labels = {"Nicotine", "Base", "Flavor", "Total ml"};
        assertEquals(4, grid.getChildCount());
        for (int i = 0; i < 4; i++) {
            Button button = (Button) ((android.view.ViewGroup) grid.getChildAt(i)).getChildAt(0);
            assertEquals(labels[i], button.getText().toString());
        }
        // A fresh MixAmounts holds 0f, which shows as "0.0".
        assertEquals("0.0", text(R.id.nicotineAmount));
        assertEquals("0.0", text(R.id.vgAmount));
    }

    /**
     * Polls up to 500 times, 10 ms apart, which is about five seconds. Sleeping lets work on other
     * threads finish, and idling then runs what that work posted. If nothing arrived, the result
     * is null and the caller's checks fail.
     */
    private i_2 banner(AdsInitializer.LinearLayoutAds container) throws InterruptedException {
        for (int i = 0; i < 500 && container.getChildCount() == 0; i++) {
            Thread.sleep(10);
            AppState.idle();
        }
        return (i_2) container.getChildAt(0);
    }

    @Test
    public void bannerLoadsAfterLayout() throws Exception {
        AdsInitializer.LinearLayoutAds container = activity.findViewById(R.id.adContainer);
        i_2 ad = banner(container);
        assertEquals(1, container.getChildCount());
        assertEquals(activity.getString(R.string.banner), ad.adUnitId);
        assertEquals(container.getWidth(), ad.adSize.width);
        // Before any consent choice, the request carries npa "0". The next test shows it becoming
        // "1" after the non-personalized choice.
        assertEquals(50, ad.adSize.height);
        assertEquals("0", ad.request.extras.getString("npa"));
        assertTrue(ad.getChildAt(0).isShown());
    }

    @Test
    public void consentFormAdFreeOpensStoreAndNonPersonalizedSetsNpa() throws Exception {
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        assertEquals(3, shadowOf(form).getItems().length);
        // Item 2 starts a VIEW intent to play.google.com. In the reopened form, item 1 stores
        // NON_PERSONALIZED and starts nothing.
        shadowOf(form).clickOnItem(2);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("play.google.com", store.getData().getHost());

        new calculator.ConsentFormHelper(activity).showForm();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(again).clickOnItem(1);
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(activity).c());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        AdsInitializer.LinearLayoutAds container = activity.findViewById(R.id.adContainer);
        // Waits for the start-up banner first, so the directly run loader's result is the one read
        // from the container's first child.
        banner(container);
        new BannerAdLoader(new AdsInitializer(), "unit", container).run();
        assertEquals("1", ((i_2) container.getChildAt(0)).request.extras.getString("npa"));
    }
}
