/*
 * Computes nicotine, base and extra volumes for a mix from static shared settings and writes them
 * into the static mixAmounts. When the inputs are invalid, it shows a toast through mainActivity
 * and leaves the previous amounts unchanged.
 */
package calculator;

import android.widget.Toast;

import com.valrilix.e_liquidcalculator.MainActivity;

import java.io.Serializable;

public final class MixCalculator implements Serializable {

    public static MainActivity mainActivity;

    public static boolean extraEnabled = false;

    public static NicotineSettings nicotineSettings = new NicotineSettings();

    public static BaseSettings baseSettings = new BaseSettings();

    public static MixValues mixValues = new MixValues();

    public static MixAmounts mixAmounts = new MixAmounts();

    public static void calculate() {
        MixValues values = mixValues;
        float total = values.totalMl;
        float extra = 0.0f;
        if (extraEnabled) {
            BaseSettings settings = baseSettings;
            // Example: a total of 100 with extraFactor 0.5, totalRatio 2 and baseRatio 1 gives 100
            // * 0.5 / 2 = 25 ml.
            extra = total * settings.extraFactor / (settings.totalRatio / settings.baseRatio);
        }
        float nicotine = nicotineSettings.percent * (total / 100.0f);
        // What remains after nicotine and extra base is split by the two percentages
        float remainder = total - nicotine - extra;
        float pg = values.pgPercent * (remainder / 100.0f);
        float vg = values.vgPercent * (remainder / 100.0f);
        // Continuing the example: 3% nicotine is 3 ml, which leaves 72, and a 50/50 split gives 36
        // and 36. The sum is 100, so it passes. Percentages adding up to more than 100 push the
        // sum over the total and stop here.
        if (Math.abs(nicotine) + Math.abs(pg) + Math.abs(vg) + Math.abs(extra) > total) {
            Toast.makeText(mainActivity, "You inserted wrong values! Check them!", Toast.LENGTH_LONG).show();
            return;
        }
        // With extra disabled, extraMl keeps its earlier value.
        if (extraEnabled) {
            mixAmounts.extraMl = extra;
        }
        MixAmounts amounts = mixAmounts;
        amounts.nicotineMl = nicotine;
        amounts.pgMl = pg;
        amounts.vgMl = vg;
    }
}
