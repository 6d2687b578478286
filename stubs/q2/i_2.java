// Stand-in for the mobile ads SDK's ad view: loading shows a plain placeholder of the ad's size.
package q2;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class i_2 extends FrameLayout {

    public String adUnitId;

    public f_2 adSize;

    public e_2 request;

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    /** Loads an ad for the request. */
    public void a(e_2 request) {
        // No request is sent and no listener is told, unlike the real SDK, which loads the ad
        // asynchronously.
        this.request = request;
        float density = getResources().getDisplayMetrics().density;
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad " + adSize.width + "x" + adSize.height);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setTextColor(Color.BLACK);
        removeAllViews();
        addView(placeholder, new LayoutParams(Math.round(adSize.width * density), Math.round(adSize.height * density)));
    }
}
