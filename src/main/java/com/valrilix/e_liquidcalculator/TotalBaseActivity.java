/*
 * Edits MixCalculator.mixValues.totalMl and reruns the calculation before returning.
 */
package com.valrilix.e_liquidcalculator;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import compat.CompatActivity;

import calculator.MixCalculator;

public class TotalBaseActivity extends CompatActivity {


    public void setAndGoBack(View view) {
        EditText base = findViewById(R.id.millilitersOfBase);
        String value = base.getText().toString();
        // Characters other than digits and dots are removed, so 30 ml becomes 30. An empty or
        // unparsable result stores 0.
        value = value.replaceAll("[^\\d.]", "");
        try {
            MixCalculator.mixValues.totalMl = Float.parseFloat(value);
        } catch (Exception e) {
            MixCalculator.mixValues.totalMl = 0f;
        }

        MixCalculator.calculate();

        onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_base);

        EditText base = findViewById(R.id.millilitersOfBase);
        // The value is shown as a float string, so 30 appears as 30.0.
        base.setText("" + MixCalculator.mixValues.totalMl);
    }
}
