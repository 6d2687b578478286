// Stand-in for Material's floating action button: shown on request, telling its listener.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    /** Shows the button and tells the listener. */
    public void m(a_2 listener, boolean fromUser) {
        // The button is shown at once here, while Material's button may animate first and call
        // back afterward.
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.b();
        }
    }

    public abstract static class a_2 {
        /** The button was hidden. */
        public void a(FloatingActionButton button) {
        }

        /** The button was shown. */
        public void b() {
        }
    }
}
