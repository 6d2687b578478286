// Stand-in for the mobile ads SDK's ad request: the extras it carries.
package q2;

import android.os.Bundle;

public class e_2 {

    public final Bundle extras;

    public e_2(a_2 builder) {
        this.extras = builder.extras;
    }

    public static class a_2 {

        final Bundle extras = new Bundle();

        /** Adds the network extras. */
        public a_2 a(Bundle bundle) {
            // Merged into one bundle, not kept per adapter as in the real SDK.
            extras.putAll(bundle);
            return this;
        }
    }
}
