/*
 * Collects static helpers: a luminance test and an alpha-scaled blend for packed colors, theme
 * attribute lookup, a climb up a frame's parent chain, regex-based ad unit remapping from JSON,
 * and a Future wait that survives interrupts. getEffectiveAdUnitId calls anyRegexMatches twice per
 * mapping, once for its including list and once for its excluding list. The only reused state is a
 * per-thread buffer held by ColorMath.
 */
package ads.util;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import settings.SettingsProvider;

import jobs.MarkerKey;
import jobs.RootFrame;
import jobs.TargetFrame;

import config.ValueSupplier;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONObject;

import tasks.TaskContext;

import adsruntime.AdsRuntime;

import adsclient.FlagRegistry;

import adsinternal.Flag;
import adsinternal.Flags;

public final class ColorUtils implements ValueSupplier {

    /**
     * Shared instance created at class load; through it the class acts as a ValueSupplier whose
     * supply returns a flag read from the current settings.
     */
    public static final ColorUtils instance;
    static{instance = new ColorUtils();}

    // converts the sRGB color to XYZ and checks whether its luminance is above half
    public static boolean isLightColor(int color) {
        // A color int of 0 returns false at once. Alpha is otherwise ignored, so transparent white
        // 0x00FFFFFF still counts as light.
        if (color == 0) { return false; }
        // A thread that finds no buffer in ColorMath's thread-local creates a three-slot array and
        // stores it there for its later calls.
        ThreadLocal<double[]> threadLocal = graphics.ColorMath.xyzCache;
        double[] xyz = threadLocal.get();
        if (xyz == null) {
            xyz = new double[3];
            threadLocal.set(xyz);
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        if (xyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        double redRatio = red / 255.0;
        double linearRed = redRatio < 0.04045d ? redRatio / 12.92d : Math.pow((redRatio + 0.055d) / 1.055d, 2.4d);
        double greenRatio = green / 255.0;
        double linearGreen = greenRatio < 0.04045d ? greenRatio / 12.92d : Math.pow((greenRatio + 0.055d) / 1.055d, 2.4d);
        double blueRatio = blue / 255.0;
        double linearBlue = blueRatio < 0.04045d ? blueRatio / 12.92d : Math.pow((blueRatio + 0.055d) / 1.055d, 2.4d);
        xyz[0] = ((0.1805d * linearBlue) + ((0.3576d * linearGreen) + (0.4124d * linearRed))) * 100.0d;
        xyz[1] = ((0.0722d * linearBlue) + ((0.7152d * linearGreen) + (0.2126d * linearRed))) * 100.0d;
        xyz[2] = ((linearBlue * 0.9505d) + ((linearGreen * 0.1192d) + (linearRed * 0.0193d))) * 100.0d;
        // Only Y decides. White gives Y = 100, so 1.0 > 0.5 is true. Gray 128,128,128 linearizes
        // to about 0.216 per channel, so Y is about 21.6 and the color counts as dark.
        return xyz[1] / 100.0d > 0.5d;
    }

    /**
     * Returns null unless handle is a frames.Frame and context, which must not be null, holds
     * MarkerKey.KEY. The climb starts at the parent, so the handle itself is never returned. It
     * stops with null on a RootFrame or a null parent, and otherwise returns the first TargetFrame
     * ancestor.
     */
    public static final TargetFrame findFirstMatch(tasks.TaskHandle handle, TaskContext context) {
        if (!(handle instanceof frames.Frame)) { return null; }
        if (context.get(MarkerKey.KEY) == null) { return null; }
        frames.Frame frame = (frames.Frame) handle;
        TargetFrame match;
        while (true) {
            if (frame instanceof RootFrame) {
                match = null;
                break;
            }
            frame = frame.parent();

            if (frame == null) {
                match = null;
                break;
            } else if (frame instanceof TargetFrame) {
                match = (TargetFrame) frame;
                break;
            }
        }
        return match;
    }

    /**
     * Null patterns, a null value or an empty array give false. lookingAt anchors only at the
     * start, so pattern ban matches banner_1 but not top_banner. A pattern that fails to compile
     * is reported and skipped, and the loop goes on.
     */
    public static boolean anyRegexMatches(JSONArray patterns, String value) {
        if (!(patterns == null || value == null)) {
            for (int i = 0; i < patterns.length(); i++) {
                String pattern = patterns.optString(i);
                try {
                    Flag flag = Flags.caseInsensitiveRegex;

                    boolean matches;
                    if(((Boolean) FlagRegistry.instance.reader.read(flag)).booleanValue()) {
                        matches =Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).matcher(value).lookingAt();
                    }
                    else{
                    matches =Pattern.compile(pattern).matcher(value).lookingAt();
                    }
                    if (matches) {
                        return true;
                    }
                } catch (PatternSyntaxException e) {
                    AdsRuntime.instance.errorReporter.report(e, "RtbAdapterMap.hasAtleastOneRegexMatch");
                }
            }
        }
        return false;
    }
    @Override
    public Object supply() {
        return SettingsProvider.instance.get().readFlag();
    }

  public static int resolveThemeInt(Context context, int attributeResId, int defaultValue) {
        TypedValue resolvedAttribute = theme.ThemeResolver.resolve(context, attributeResId);
        return resolvedAttribute != null ? resolvedAttribute.data : defaultValue;
    }

    public static int getThemeAttr(View view, int resource) {
        return theme.ThemeResolver.resolveOrThrow(view.getContext(), resource,view.getClass().getCanonicalName());
    }

    /**
     * The alpha of secondColor is scaled before compositing, so ratio 0.5 on an opaque color gives
     * round(127.5) = 128.
     */
    public static int blendColor(int firstColor, int secondColor, float ratio) {
        int alpha = Math.round(Color.alpha(secondColor) * ratio);
        secondColor = graphics.ColorMath.withAlpha(secondColor, alpha);
        return graphics.ColorMath.composite(secondColor, firstColor);
    }

    /**
     * Each InterruptedException is noted and get is retried. Before returning, or before
     * rethrowing anything else such as ExecutionException, the interrupt status is set again if
     * one was swallowed, so the caller still sees it.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            try {
                Object obj = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return obj;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    /**
     * The first mapping whose including patterns match adUnitId and whose excluding patterns do
     * not wins; otherwise the result is an empty string. A mapping with no including array never
     * matches, while a missing excluding array excludes nothing. Example: including [ban],
     * excluding [banner_test] and id banner_main return that mapping's id.
     */
    public static String getEffectiveAdUnitId(JSONObject adUnitConfig, String adUnitId, String mappingsKey) {
        if (adUnitConfig == null) {
            return "";
        }

        JSONArray mappings = adUnitConfig.optJSONArray(mappingsKey);
        if (mappings != null) {
            for (int i = 0; i < mappings.length(); i++) {
                JSONObject mapping = mappings.optJSONObject(i);
                if (mapping != null) {
                    JSONArray including = mapping.optJSONArray("including");
                    JSONArray excluding = mapping.optJSONArray("excluding");
                    if (anyRegexMatches(including, adUnitId) && !anyRegexMatches(excluding, adUnitId)) {
                        return mapping.optString("effective_ad_unit_id", "");
                    }
                }
            }
        }
        return "";
    }

    public static void logError(String msg,Exception exception){
        Log.e("OMIDLIB", msg, exception);
    }
}
