/*
 * Adapter of four fixed menu entries, each drawn as a styled square button that opens one
 * calculator screen. A click builds the target intent, sets the shared activity in AdsInitializer
 * from MixCalculator.mainActivity, initializes ads and increments a static click counter. On
 * counts divisible by three, the target opens through InterstitialLoadCallback and
 * InterstitialDismissCallback; on any other count it opens at once. MixCalculator.mainActivity
 * must be set before the first click.
 */
package calculator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.valrilix.e_liquidcalculator.AdsInitializer;
import com.valrilix.e_liquidcalculator.BaseActivity;
import com.valrilix.e_liquidcalculator.FlavorActivity;
import com.valrilix.e_liquidcalculator.NicotineActivity;
import com.valrilix.e_liquidcalculator.R;
import com.valrilix.e_liquidcalculator.TotalBaseActivity;

import java.util.HashMap;

public final class MenuAdapter extends BaseAdapter {

    public Context context;

    /**
     * Maps each position to its label. Its size is the adapter count, so the keys must stay 0 to
     * size minus 1 and match the branches in the click handler.
     */
    public HashMap<Integer, String> labels = new HashMap<>();

    public MenuAdapter(Context context) {
        this.context = context;
        this.labels.put(0, "Nicotine");
        this.labels.put(1, "Base");
        this.labels.put(2, "Flavor");
        this.labels.put(3, "Total ml");
    }

    @Override
    public final int getCount() {
        return this.labels.size();
    }

    @Override
    public final Object getItem(int i) {
        // Returns null here and id 0 below for every position, so callers must work from the
        // position alone.
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(final int position, View view, ViewGroup viewGroup) {
        // A new wrapper and button are built on every call, and the recycled view argument is
        // ignored.
        LinearLayout linearLayout = new LinearLayout(this.context);
        // 140 dp. At density 2.0 this makes a 280 px square button.
        int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140.0f, this.context.getResources().getDisplayMetrics());
        Button button = new Button(this.context);
        button.setText(this.labels.get(Integer.valueOf(position)));
        button.setHeight(applyDimension);
        button.setWidth(applyDimension);
        button.setBackground(this.context.getResources().getDrawable(R.drawable.bg_button_color));
        button.setTextColor(this.context.getResources().getColor(R.color.white));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.0f);
        button.setTypeface(b0.g_2.b(this.context, R.font.helvetica));
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View clicked) {
                Intent intent;
                MenuAdapter menuAdapter = MenuAdapter.this;
                int index = position;
                // Position mapping: 0 Nicotine, 1 Base, 2 Flavor, 3 Total ml. Any other position
                // returns without opening anything or counting a click.
                if (index != 0) {
                    if (index == 1) {
                        intent = new Intent(menuAdapter.context, BaseActivity.class);
                    } else if (index == 2) {
                        intent = new Intent(menuAdapter.context, FlavorActivity.class);
                    } else if (index != 3) {
                        return;
                    } else {
                        intent = new Intent(menuAdapter.context, TotalBaseActivity.class);
                    }
                } else {
                    intent = new Intent(menuAdapter.context, NicotineActivity.class);
                }
                AdsInitializer adsInitializer = new AdsInitializer();
                // Sets the shared activity before initializeAds and before any ad request, since both
                // read the static field.
                Activity activity = AdsInitializer.activity = MixCalculator.mainActivity;
                adsInitializer.initializeAds();
                // An interstitial is shown on every third menu click
                AdsInitializer.clickCount = AdsInitializer.clickCount + 1;
                // The counter is static, so it counts clicks across all adapters. Clicks 2, 5 and
                // 8 request an interstitial, and the target then opens from the ad callbacks. That
                // is why this branch returns without starting the activity.
                if (AdsInitializer.clickCount % 3 == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("npa", ConsentInformation.getInstance(AdsInitializer.activity).c().equals(ConsentStatus.NON_PERSONALIZED) ? "1" : "0");
                    q2.e_2.a_2 requestBuilder = new q2.e_2.a_2();
                    requestBuilder.a(bundle);
                    q2.e_2 adRequest = new q2.e_2(requestBuilder);
                    Context context = AdsInitializer.activity;
                    // The request carries the same npa flag as the banner. The load callback owns
                    // the intent and opens it on load failure or from the dismiss callback.
                    z2.a_2.a(context, context.getString(R.string.interstitial), adRequest, new InterstitialLoadCallback(intent));
                    return;
                }
                activity.startActivity(intent);
            }
        });
        // A 20 dp margin on every side of the button; at density 2.0 that is 40 px.
        int applyDimension2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, this.context.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(applyDimension2, applyDimension2, applyDimension2, applyDimension2);
        button.setLayoutParams(layoutParams);
        // Centering the wrapper keeps the fixed-size button in the middle of its cell.
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(button);
        return linearLayout;
    }
}
