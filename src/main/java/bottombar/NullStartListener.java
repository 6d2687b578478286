/*
 * Animator listener whose only work is to check, when the animation starts, that it was given a
 * bar; a null bar throws NullPointerException there.
 */
package bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public final class NullStartListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public NullStartListener(BottomAppBar bottomAppBar) {
        this.bar = bottomAppBar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Objects.requireNonNull(this.bar);
    }
}
