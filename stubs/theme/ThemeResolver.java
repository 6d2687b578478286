// Stand-in for Material's theme attribute resolver.
package theme;

import android.content.Context;
import android.util.TypedValue;

public class ThemeResolver {

    /** The attribute's value in the context's theme, or null when the theme lacks it. */
    public static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    public static int resolveOrThrow(Context context, int attr, String component) {
        TypedValue value = resolve(context, attr);
        if (value == null) {
            // Material names the attribute by its resource entry name; this stub gives its hex id
            // instead.
            throw new IllegalArgumentException(component + " requires theme attribute 0x" + Integer.toHexString(attr) + " to be set in your app theme.");
        }
        return value.data;
    }
}
