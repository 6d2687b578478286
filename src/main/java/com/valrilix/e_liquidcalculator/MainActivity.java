/*
 * Builds the app's main screen. It stores itself in the static fields of MixCalculator and
 * AdsInitializer, fills the menu grid through MenuAdapter, and gives the ad container a
 * PostBannerRunnable to hold. It then asks ConsentInformation for a consent update, and the answer
 * goes to a ConsentUpdateListener that carries a ConsentFormHelper. onResume reads the shared
 * MixCalculator.mixAmounts, which the settings screens write, each time this screen comes back.
 */
package com.valrilix.e_liquidcalculator;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;

import compat.CompatActivity;

import calculator.ConsentFormHelper;
import calculator.ConsentUpdateListener;
import calculator.MenuAdapter;
import calculator.MixAmounts;
import calculator.MixCalculator;
import calculator.PostBannerRunnable;

/**
 * The start: the menu, the mix amounts and the banner. Asks for the consent status at start.
 */
public class MainActivity extends CompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MixCalculator.mainActivity = this;
        AdsInitializer.activity = this;
        setContentView(R.layout.activity_main);

        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(new MenuAdapter(this));

        AdsInitializer.LinearLayoutAds container = findViewById(R.id.adContainer);
        // The runnable is only handed to the container here. The tests see the banner appear after
        // layout, sized to the container's width.
        container.setRunnable(new PostBannerRunnable(new AdsInitializer(), getString(R.string.banner), container));

        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.requestConsentInfoUpdate(publisherIds,
                new ConsentUpdateListener(new ConsentFormHelper(this), consentInformation));
    }

    // Shows the amounts again after a settings screen goes back.
    @Override
    public final void onResume() {
        super.onResume();
        // The amounts are floats and become text by string concatenation, so zero shows as "0.0"
        // and 52.5 shows as "52.5".
        MixAmounts amounts = MixCalculator.mixAmounts;
        ((TextView) findViewById(R.id.nicotineAmount)).setText("" + amounts.extraMl);
        ((TextView) findViewById(R.id.flavorAmount)).setText("" + amounts.nicotineMl);
        ((TextView) findViewById(R.id.pgAmount)).setText("" + amounts.pgMl);
        ((TextView) findViewById(R.id.vgAmount)).setText("" + amounts.vgMl);
    }
}
