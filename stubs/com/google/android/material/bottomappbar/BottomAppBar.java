// Stand-in for Material's bottom app bar: its animators, a pending menu and the offsets it computes.
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;
import android.widget.Toolbar;

import androidx.appcompat.widget.ActionMenuView;

/**
 * This extends the platform Toolbar, while Material's BottomAppBar extends AppCompat's Toolbar.
 */
public class BottomAppBar extends Toolbar {

    /** The FAB's distance from the bar's end, in dp. */
    private static final float FAB_END_MARGIN_DP = 44f;

    public Animator k0;

    public Animator j0;

    /** A menu resource waiting to be inflated, or 0. */
    public int o0;

    public BottomAppBar(Context context) {
        super(context);
    }

    public void n(int menuRes) {
        inflateMenu(menuRes);
    }

    /** The FAB's horizontal offset from the centre: 0 centred (mode 0), towards the end (mode 1). */
    public float z(int alignmentMode) {
        if (alignmentMode != 1) {
            return 0f;
        }
        float offset = getWidth() / 2f - FAB_END_MARGIN_DP * getResources().getDisplayMetrics().density;
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL ? -offset : offset;
    }

    /** The menu's offset: moved to the start when an attached FAB sits at the end. */
    public int y(ActionMenuView menu, int alignmentMode, boolean attached) {
        if (alignmentMode != 1 || !attached) {
            return 0;
        }
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL ? getWidth() - menu.getRight() : -menu.getLeft();
    }
}
