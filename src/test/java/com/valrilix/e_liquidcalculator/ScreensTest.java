/*
 * Robolectric tests for the four settings screens. Each screen is opened alone while a built
 * MainActivity sits in MixCalculator.mainActivity. A test types into fields, presses save, and
 * then reads the static MixCalculator objects the screen wrote. Input keeps its number and drops
 * other text, so "12 ml" saves 12 and "10 %" saves 10. The last test chains all four screens and
 * checks the amounts the main screen shows on resume.
 */
package com.valrilix.e_liquidcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import calculator.BaseSettings;
import calculator.MixCalculator;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void reset() {
        AppState.reset();
        // The screens reach the main screen through this static field, so it is set before any
        // screen opens.
        MixCalculator.mainActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /**
     * Every save is expected to finish the screen, including a save whose values are rejected.
     */
    private static void save(Activity screen) {
        screen.findViewById(R.id.save).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void totalMlIsPrefilledAndSavesDigits() {
        MixCalculator.mixValues.totalMl = 50f;
        TotalBaseActivity screen = open(TotalBaseActivity.class);
        assertEquals("50.0", text(screen, R.id.millilitersOfBase));
        type(screen, R.id.millilitersOfBase, "12 ml");
        save(screen);
        assertEquals(12f, MixCalculator.mixValues.totalMl, 0f);

        screen = open(TotalBaseActivity.class);
        // Text with no digits saves 0.
        type(screen, R.id.millilitersOfBase, "ml");
        save(screen);
        assertEquals(0f, MixCalculator.mixValues.totalMl, 0f);
    }

    @Test
    public void baseSplitsThePickedRatio() {
        BaseActivity screen = open(BaseActivity.class);
        Spinner spinner = screen.findViewById(R.id.spinner);
        String[] ratios = screen.getResources().getStringArray(R.array.type_of_base);
        assertEquals(ratios.length, spinner.getCount());
        // Position 1 of the type_of_base array is "70/30". Saving it splits into pgPercent 70 and
        // vgPercent 30.
        spinner.setSelection(1);
        save(screen);
        assertEquals("70/30", ratios[1]);
        assertEquals(70f, MixCalculator.mixValues.pgPercent, 0f);
        assertEquals(30f, MixCalculator.mixValues.vgPercent, 0f);
    }

    @Test
    public void flavorIsPrefilledAndSaved() {
        MixCalculator.nicotineSettings.percent = 4f;
        FlavorActivity screen = open(FlavorActivity.class);
        assertEquals("4.0", text(screen, R.id.percentage));
        type(screen, R.id.percentage, "10 %");
        save(screen);
        assertEquals(10f, MixCalculator.nicotineSettings.percent, 0f);
    }

    @Test
    public void nicotineSwitchAndFields() {
        NicotineActivity screen = open(NicotineActivity.class);
        Switch toggle = screen.findViewById(R.id.switchNicotine);
        assertEquals("No Nicotine", toggle.getText().toString());
        assertFalse(screen.findViewById(R.id.nicotineMl).isEnabled());
        toggle.performClick();
        assertTrue(MixCalculator.extraEnabled);
        assertEquals("Nicotine", toggle.getText().toString());
        assertEquals("", text(screen, R.id.mlBaseNicotine));
        assertTrue(screen.findViewById(R.id.nicotineMl).isEnabled());
        // With 10, "20 ml" and "3 mg", save stores baseRatio 10, totalRatio 200 (equal to 10 × 20
        // here) and extraFactor 3.
        type(screen, R.id.mlBaseNicotine, "10");
        type(screen, R.id.nicotineMl, "20 ml");
        type(screen, R.id.nicotineConcentration, "3 mg");
        save(screen);
        BaseSettings base = MixCalculator.baseSettings;
        assertEquals(10f, base.baseRatio, 0f);
        assertEquals(200f, base.totalRatio, 0f);
        assertEquals(3f, base.extraFactor, 0f);

        // Reopening reads extraEnabled back, so the switch is checked and nicotineMl is prefilled
        // as "20.0". Switching off resets the concentration to "0" and disables mlBaseNicotine.
        screen = open(NicotineActivity.class);
        toggle = screen.findViewById(R.id.switchNicotine);
        assertTrue(toggle.isChecked());
        assertEquals("20.0", text(screen, R.id.nicotineMl));
        toggle.performClick();
        assertFalse(MixCalculator.extraEnabled);
        assertEquals("No Nicotine", toggle.getText().toString());
        assertEquals("0", text(screen, R.id.nicotineConcentration));
        assertFalse(screen.findViewById(R.id.mlBaseNicotine).isEnabled());
    }

    @Test
    public void overflowingValuesShowToastAndKeepAmounts() {
        // A flavor of 150 percent of a 100 ml total cannot fit. The toast appears, and the amounts
        // keep their earlier values: pgMl stays 7 and nicotineMl stays 0.
        MixCalculator.mixValues.totalMl = 100f;
        MixCalculator.mixAmounts.pgMl = 7f;
        FlavorActivity screen = open(FlavorActivity.class);
        type(screen, R.id.percentage, "150");
        save(screen);
        assertEquals("You inserted wrong values! Check them!", ShadowToast.getTextOfLatestToast());
        assertEquals(7f, MixCalculator.mixAmounts.pgMl, 0f);
        assertEquals(0f, MixCalculator.mixAmounts.nicotineMl, 0f);
    }

    @Test
    public void mainScreenShowsNewAmountsAfterScreensGoBack() {
        // Worked example: total 100, flavor 10, base 70/30, and nicotine 10, 20 and 3. The shown
        // amounts 15, 10, 52.5 and 22.5 add up to 100. The 75 left after 15 and 10 splits 70/30
        // into 52.5 and 22.5, and 15 matches 100 × 3 / 20.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Activity screen = open(TotalBaseActivity.class);
        type(screen, R.id.millilitersOfBase, "100");
        save(screen);
        screen = open(FlavorActivity.class);
        type(screen, R.id.percentage, "10");
        save(screen);
        screen = open(BaseActivity.class);
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(1);
        save(screen);
        screen = open(NicotineActivity.class);
        screen.findViewById(R.id.switchNicotine).performClick();
        type(screen, R.id.mlBaseNicotine, "10");
        type(screen, R.id.nicotineMl, "20");
        type(screen, R.id.nicotineConcentration, "3");
        save(screen);

        // Pausing and resuming runs onResume again, which rereads MixCalculator.mixAmounts.
        main.pause().resume();
        MainActivity activity = main.get();
        assertEquals("15.0", text(activity, R.id.nicotineAmount));
        assertEquals("10.0", text(activity, R.id.flavorAmount));
        assertEquals("52.5", text(activity, R.id.pgAmount));
        assertEquals("22.5", text(activity, R.id.vgAmount));
    }
}
