/*
 * Puts every static the app and ad code keep between tests back to its start value, and runs the
 * main looper's queued work on demand. Tests call reset before building activities, because
 * MainActivity writes into these same statics.
 */
package com.valrilix.e_liquidcalculator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import adsclient.AdsSettingsManager;
import adsinternal.InitFlags;
import calculator.BaseSettings;
import calculator.MixAmounts;
import calculator.MixCalculator;
import calculator.MixValues;
import calculator.NicotineSettings;

/** Test helper: the app's static state as at a fresh start, and the main looper run dry. */
final class AppState {

    static void reset() {
        MixCalculator.extraEnabled = false;
        MixCalculator.mixValues = new MixValues();
        MixCalculator.nicotineSettings = new NicotineSettings();
        MixCalculator.baseSettings = new BaseSettings();
        MixCalculator.mixAmounts = new MixAmounts();
        AdsInitializer.initialized = false;
        // The click count starts at 1, not 0. This fixes which menu click in a test brings up the
        // interstitial dialog.
        AdsInitializer.clickCount = 1;
        AdsInitializer.interstitialAd = null;
        AdsSettingsManager manager = AdsSettingsManager.getInstance();
        manager.initializing = false;
        manager.initialized = false;
        manager.listeners.clear();
        InitFlags.backgroundInit.value = false;
        InitFlags.executorInit.value = false;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
