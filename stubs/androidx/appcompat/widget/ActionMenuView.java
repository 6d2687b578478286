// Stand-in for AppCompat's action menu view.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * This is a LinearLayout here, while AppCompat's ActionMenuView extends LinearLayoutCompat.
 */
public class ActionMenuView extends LinearLayout {

    public ActionMenuView(Context context) {
        super(context);
    }
}
