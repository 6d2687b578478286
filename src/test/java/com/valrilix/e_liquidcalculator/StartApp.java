/*
 * Starts MainActivity on a 411×891 dp screen and waits for the banner to land in the ad container.
 * It then walks the window's views, and those of any showing dialog, printing their visible text.
 * Both windows are drawn into one bitmap, with the dialog centred over the screen. Nothing is
 * asserted, so the run only fails on an exception, such as an unwritable output file.
 */
package com.valrilix.e_liquidcalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start under Robolectric (not part of the test run): mvn -q test -Dtest=StartApp.
 * Prints the main screen's texts and draws it, with the consent form over it, to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdsInitializer.LinearLayoutAds container = activity.findViewById(R.id.adContainer);
        // Up to 250 tries 20 ms apart, about five seconds. If the banner never comes, the loop
        // just ends and the screen is drawn without it.
        for (int i = 0; i < 250 && container.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // NATIVE graphics mode makes draw produce real pixels in this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View form = dialog.getWindow().getDecorView();
            print(form);
            // The dialog has its own window, so its decor view is drawn separately. It is shifted
            // by half the size difference on each axis to centre it.
            canvas.translate((screen.getWidth() - form.getWidth()) / 2f, (screen.getHeight() - form.getHeight()) / 2f);
            form.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first, in child index order. isShown is false when the view or any ancestor is hidden,
     * so text in hidden branches is skipped.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
