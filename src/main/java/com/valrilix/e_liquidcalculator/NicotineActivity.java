/*
 * Maps three text fields and a switch onto MixCalculator.baseSettings and extraEnabled. The second
 * field is stored multiplied by the first as totalRatio, and onCreate divides it back for display.
 * setAndGoBack saves all three fields, recalculates and leaves. swichNicotine only flips
 * extraEnabled, resets the fields and recalculates at once.
 */
package com.valrilix.e_liquidcalculator;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import compat.CompatActivity;

import calculator.BaseSettings;
import calculator.MixCalculator;

/**
 * Edits MixCalculator.baseSettings and the extraEnabled switch. Saved values only change when setAndGoBack
 * runs.
 */
public class NicotineActivity extends CompatActivity {

    public void setAndGoBack(View view) {

        EditText editText = this.findViewById(R.id.mlBaseNicotine);
        EditText editText2 = this.findViewById(R.id.nicotineMl);
        EditText editText3 = this.findViewById(R.id.nicotineConcentration);

        String value = editText.getText().toString();
        String value2 = editText2.getText().toString();
        String value3 = editText3.getText().toString();


        // Stripping to digits and dots turns 5 mg into 5 and -3 into 3 before parsing.
        value = value.replaceAll("[^\\d.]", "");
        value2 = value2.replaceAll("[^\\d.]", "");
        value3 = value3.replaceAll("[^\\d.]", "");

        BaseSettings base = MixCalculator.baseSettings;
        base.baseRatio = parseOrZero(value);
        // Example: a base of 10 and a field value of 3 store totalRatio 30, and onCreate later
        // shows 30 / 10 = 3. A base of 0 makes totalRatio 0 whatever the second field holds.
        base.totalRatio = base.baseRatio * parseOrZero(value2);
        base.extraFactor = parseOrZero(value3);

        MixCalculator.calculate();

        this.onBackPressed();
    }

    // empty or malformed fields count as zero
    private static float parseOrZero(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nicotine);

        Switch switchN = this.findViewById(R.id.switchNicotine);

        if (MixCalculator.extraEnabled) {
            switchN.setText("Nicotine");
        } else {
            switchN.setText("No Nicotine");
        }

        switchN.setChecked(MixCalculator.extraEnabled);

        EditText editText = this.findViewById(R.id.mlBaseNicotine);
        BaseSettings base = MixCalculator.baseSettings;
        editText.setText("" + base.baseRatio);
        // If either value is 0 the field shows 0. Float division does not throw here; it would
        // print Infinity for x / 0 or NaN for 0 / 0.
        if (base.baseRatio == 0f || base.totalRatio == 0f) {
            editText = this.findViewById(R.id.nicotineMl);
            editText.setText("" + (0f));
        } else {
            editText = this.findViewById(R.id.nicotineMl);
            editText.setText("" + (base.totalRatio / base.baseRatio));
        }
        editText = this.findViewById(R.id.nicotineConcentration);
        editText.setText("" + base.extraFactor);

        // The fields are editable only while the switch is on, the same rule swichNicotine
        // applies.
        this.findViewById(R.id.mlBaseNicotine).setEnabled(switchN.isChecked());
        this.findViewById(R.id.nicotineMl).setEnabled(switchN.isChecked());
        this.findViewById(R.id.nicotineConcentration).setEnabled(switchN.isChecked());
    }

    /**
     * Switching on clears the fields for new input; switching off fills them with "0". Base values
     * are not saved here, so calculate uses the old base with the new extraEnabled.
     */
    public void swichNicotine(View view) {
        Switch switchN = (Switch) view;
        if (switchN.isChecked()) {
            switchN.setText("Nicotine");
            EditText editText = this.findViewById(R.id.mlBaseNicotine);
            editText.setText("");
            editText = this.findViewById(R.id.nicotineMl);
            editText.setText("");
            editText = this.findViewById(R.id.nicotineConcentration);
            editText.setText("");
        } else {
            switchN.setText("No Nicotine");
            EditText editText = this.findViewById(R.id.mlBaseNicotine);
            editText.setText("0");
            editText = this.findViewById(R.id.nicotineMl);
            editText.setText("0");
            editText = this.findViewById(R.id.nicotineConcentration);
            editText.setText("0");
        }

        MixCalculator.extraEnabled = switchN.isChecked();
        this.findViewById(R.id.mlBaseNicotine).setEnabled(switchN.isChecked());
        this.findViewById(R.id.nicotineMl).setEnabled(switchN.isChecked());
        this.findViewById(R.id.nicotineConcentration).setEnabled(switchN.isChecked());

        MixCalculator.calculate();

    }
}
