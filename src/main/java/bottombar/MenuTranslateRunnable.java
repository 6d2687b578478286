/*
 * Runnable that moves an action menu view sideways to the offset returned by the bar's y method
 * for the stored alignment mode and attached flag. It can be run at once or posted to the view's
 * queue.
 */
package bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuTranslateRunnable implements Runnable {

    public final boolean attached;

    public final int alignmentMode;

    public final ActionMenuView menuView;

    public final BottomAppBar bar;

    public MenuTranslateRunnable(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.alignmentMode = i;
        this.attached = z;
    }

    @Override
    public final void run() {
        this.menuView.setTranslationX(this.bar.y(this.menuView, this.alignmentMode, this.attached));
    }
}
