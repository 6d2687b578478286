// Stand-in for the mobile ads SDK's flags.
package adsinternal;

import android.content.Context;

public class Flags {

    public static final Flag backgroundInitEnabled = new Flag(true);

    public static final Flag caseInsensitiveRegex = new Flag(false);

    /** The flags are in memory here: nothing to load. */
    public static void initialize(Context context) {
    }
}
