package com.valrilix.e_liquidcalculator;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import compat.CompatActivity;

import calculator.MixValues;
import calculator.MixCalculator;

public class BaseActivity extends CompatActivity {


    /**
     * Each spinner entry must read as two numbers joined by a slash. For example, "70/30" sets
     * pgPercent 70 and vgPercent 30. An entry with no slash, or with a part that is not a
     * number, throws.
     */
    public void setAndGoBack(View view) {

        Spinner spinner = findViewById(R.id.spinner);
        String values = spinner.getSelectedItem().toString();

        MixValues mixes = MixCalculator.mixValues;
        mixes.vgPercent = Float.parseFloat(values.split("/")[1]);
        mixes.pgPercent = Float.parseFloat(values.split("/")[0]);

        // Recalculates before going back, so the previous screen shows the new results.
        MixCalculator.calculate();

        onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        Spinner spinner = findViewById(R.id.spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.type_of_base, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
// Apply the adapter to the spinner
        spinner.setAdapter(adapter);
    }
}
