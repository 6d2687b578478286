// Stand-in for the support library's colour maths: alpha and source-over compositing.
package graphics;

import android.graphics.Color;

public class ColorMath {

    /** A per-thread buffer for XYZ conversions. */
    public static final ThreadLocal<double[]> xyzCache = new ThreadLocal<>();

    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }

    /** Draws foreground over background. */
    public static int composite(int foreground, int background) {
        int fa = Color.alpha(foreground);
        int ba = Color.alpha(background);
        int alpha = 255 - (255 - ba) * (255 - fa) / 255;
        return Color.argb(alpha,
                channel(Color.red(foreground), fa, Color.red(background), ba, alpha),
                channel(Color.green(foreground), fa, Color.green(background), ba, alpha),
                channel(Color.blue(foreground), fa, Color.blue(background), ba, alpha));
    }

    private static int channel(int fc, int fa, int bc, int ba, int alpha) {
        return alpha == 0 ? 0 : (255 * fc * fa + bc * ba * (255 - fa)) / (alpha * 255);
    }
}
