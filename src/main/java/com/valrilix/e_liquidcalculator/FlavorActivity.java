/*
 * Screen that edits MixCalculator.nicotineSettings.percent and reruns the calculation before going
 * back.
 */
package com.valrilix.e_liquidcalculator;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import compat.CompatActivity;

import calculator.MixCalculator;

public class FlavorActivity extends CompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flavor);

        // Prefills from MixCalculator.nicotineSettings.percent, the same field that setAndGoBack writes.
        EditText base = findViewById(R.id.percentage);
        base.setText("" + MixCalculator.nicotineSettings.percent);


    }

    public void setAndGoBack(View view) {
        EditText base = findViewById(R.id.percentage);
        String value = base.getText().toString();

        // Everything except digits and dots is dropped, so 12,5% becomes 125. Input that still
        // fails to parse, such as an empty field or 1.2.3, stores 0.
        value = value.replaceAll("[^\\d.]", "");
        try {
            MixCalculator.nicotineSettings.percent = Float.parseFloat(value);
        } catch (Exception e) {
            MixCalculator.nicotineSettings.percent = 0f;
        }

        MixCalculator.calculate();

        onBackPressed();
    }
}
