/*
 * Callback that, when it receives a floating action button, moves the button horizontally to the
 * position the bar computes for the alignment mode stored here.
 */
package bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

public final class FabTranslationListener extends FloatingActionButton.a_2 {

    public final int alignmentMode;

    public final BottomAppBar bar;

    public FabTranslationListener(BottomAppBar bottomAppBar, int i) {
        this.bar = bottomAppBar;
        this.alignmentMode = i;
    }

    @Override
    public final void a(FloatingActionButton floatingActionButton) {
        // The X offset comes from the bar's z method for the mode captured at construction.
        floatingActionButton.setTranslationX(this.bar.z(this.alignmentMode));
        // The nested callback only checks the bar reference.
        floatingActionButton.m(new FloatingActionButton.a_2() {

            @Override
            public final void b() {
                Objects.requireNonNull(FabTranslationListener.this.bar);
            }
        }, true);
    }
}
