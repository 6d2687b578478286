/*
 * Animator listener that, unless the animation was cancelled, swaps in a pending menu on the bar
 * and then sets the menu view's horizontal offset. A nonzero o0 on the bar marks a menu resource
 * that is waiting; the listener clears o0, empties the current menu and inflates the new resource
 * through n.
 */
package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public final class MenuUpdateListener extends AnimatorListenerAdapter {

    public final boolean attached;

    public final int alignmentMode;

    public final ActionMenuView menuView;

    public final BottomAppBar bar;

    public boolean cancelled;

    public MenuUpdateListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.alignmentMode = i;
        this.attached = z;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Once set, the flag stays true, so a later end callback on this listener does nothing.
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            BottomAppBar bottomAppBar = this.bar;
            int pendingMenuResId = bottomAppBar.o0;
            boolean menuReplaced = pendingMenuResId != 0;
            if (pendingMenuResId != 0) {
                // o0 is reset before the new menu is applied, so the same pending resource is not
                // read and applied again.
                bottomAppBar.o0 = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.n(pendingMenuResId);
            }
            Objects.requireNonNull(this.bar);
            MenuTranslateRunnable menuTranslateRunnable = new MenuTranslateRunnable(this.bar, this.menuView, this.alignmentMode, this.attached);
            // After a menu swap the translation is posted to the view's queue and runs later on
            // the UI thread; with no swap it is applied immediately inside this callback.
            if (menuReplaced) {
                this.menuView.post(menuTranslateRunnable);
            } else {
                menuTranslateRunnable.run();
            }
        }
    }
}
