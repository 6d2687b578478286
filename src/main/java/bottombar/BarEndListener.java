/*
 * Animator listener bound to one BottomAppBar that sets the bar's j0 field to null once the
 * animation ends.
 */
package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public final class BarEndListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public BarEndListener(BottomAppBar bottomAppBar) {
        this.bar = bottomAppBar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Objects.requireNonNull(this.bar);
        this.bar.j0 = null;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Start only checks that a bar was given and changes nothing.
        Objects.requireNonNull(this.bar);
    }
}
