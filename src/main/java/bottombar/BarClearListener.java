/*
 * Animator listener bound to one BottomAppBar; both callbacks throw NullPointerException if the
 * listener was built with a null bar.
 */
package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public final class BarClearListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public BarClearListener(BottomAppBar bottomAppBar) {
        this.bar = bottomAppBar;
    }

    /**
     * When the animation ends, this clears k0 on the bar.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        Objects.requireNonNull(this.bar);
        this.bar.k0 = null;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Only checks the bar reference; the start of the animation changes no state.
        Objects.requireNonNull(this.bar);
    }
}
