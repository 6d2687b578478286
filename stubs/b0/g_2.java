// Stand-in for AppCompat's font loader.
package b0;

import android.content.Context;
import android.graphics.Typeface;

public class g_2 {

    public static Typeface b(Context context, int fontId) {
        // Resources.getFont needs API 26, which the compat loader does not.
        return context.getResources().getFont(fontId);
    }
}
