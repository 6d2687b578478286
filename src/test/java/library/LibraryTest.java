/*
 * Robolectric tests that pin down how the Api wrapper hands on its builder and its legacy build
 * call, how the two exceptions word their messages, and what the BottomAppBar animation listeners
 * do to the bar's animators, the FAB and a pending menu. The views are never attached to a window,
 * so each test gives them their sizes by hand.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiclient.Api;
import apiclient.ApiException;
import apiclient.MissingFeatureException;
import bottombar.BarClearListener;
import bottombar.BarEndListener;
import bottombar.FabTranslationListener;
import bottombar.MenuUpdateListener;
import bottombar.NullStartListener;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void apiKeepsBuilderAndHandsLegacyCallsOn() {
        // Every call on the proxy returns null, but assertSame only compares references, so the
        // handler is never invoked.
        Api.Client client = (Api.Client) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Api.Client.class}, (proxy, method, args) -> null);
        // A one-element array lets the anonymous builder record the options it is handed.
        Object[] received = new Object[1];
        Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions> builder = new Api.AbstractClientBuilder<>() {
            @Override
            public Api.Client buildClient(Context context, Looper looper, o3.c_2 settings, Api.ApiOptions.NoOptions options,
                                          n3.c_2 callbacks, n3.i_2 listener) {
                received[0] = options;
                return client;
            }
        };
        Api<Api.ApiOptions.NoOptions> api = new Api<>("Test.API", builder, new Api.ClientKey<>());
        assertEquals("Test.API", api.name);
        assertSame(builder, api.clientBuilder);
        // The test requires buildClientLegacy to pass its arguments on to buildClient: the same
        // client comes back, and the options reach it unchanged.
        assertSame(client, api.clientBuilder.buildClientLegacy(null, null, new o3.c_2(), Api.ApiOptions.NO_OPTIONS, null, null));
        assertSame(Api.ApiOptions.NO_OPTIONS, received[0]);
        Api.AbstractClientBuilder<Api.Client, Object> base = new Api.AbstractClientBuilder<>() { };
        // A builder that overrides nothing must refuse the legacy call with
        // UnsupportedOperationException, even when every argument is null.
        assertThrows(UnsupportedOperationException.class, () -> base.buildClientLegacy(null, null, null, null, null, null));
    }

    @Test
    public void exceptionMessages() {
        assertEquals("7: network", new ApiException(new Status(7, "network")).getMessage());
        // A null message still keeps the colon and space, giving "8: ".
        assertEquals("8: ", new ApiException(new Status(8, null)).getMessage());
        assertEquals("Missing auth", new MissingFeatureException(new l3.d_2("auth")).getMessage());
    }

    @Test
    public void barListenersClearAnimatorsAndMoveTheFab() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        BottomAppBar bar = new BottomAppBar(activity);
        // The bar is never attached, so this layout call is the only source of the 400-pixel width
        // that the offsets are computed from.
        bar.layout(0, 0, 400, 56);
        bar.k0 = new ValueAnimator();
        bar.j0 = new ValueAnimator();
        new BarClearListener(bar).onAnimationEnd(bar.k0);
        new BarEndListener(bar).onAnimationEnd(bar.j0);
        assertNull(bar.k0);
        assertNull(bar.j0);
        new NullStartListener(bar).onAnimationStart(null);

        FloatingActionButton fab = new FloatingActionButton(activity);
        // Starting INVISIBLE makes the later check prove that the listener showed the FAB.
        fab.setVisibility(View.INVISIBLE);
        new FabTranslationListener(bar, 1).a(fab);
        // 156 matches the bar's z(1): 400 / 2 - 44 dp, where 44 dp is 44 pixels at Robolectric's
        // default density of 1.
        assertEquals(156f, fab.getTranslationX(), 0f);
        assertEquals(View.VISIBLE, fab.getVisibility());
    }

    @Test
    public void menuUpdateSwapsPendingMenuThenMovesIt() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        int[] inflated = new int[1];
        // n is overridden to record the menu resource instead of inflating it.
        BottomAppBar bar = new BottomAppBar(activity) {
            @Override
            public void n(int menuRes) {
                inflated[0] = menuRes;
            }
        };
        bar.layout(0, 0, 400, 56);
        ActionMenuView menu = new ActionMenuView(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(50, 50);
        params.leftMargin = 100;
        activity.setContentView(menu, params);
        // Running the main looper lays out the content view, so the menu's left edge sits at its
        // 100-pixel margin before any listener reads it.
        shadowOf(Looper.getMainLooper()).idle();

        bar.o0 = 42;
        MenuUpdateListener cancelled = new MenuUpdateListener(bar, menu, 1, true);
        // After a cancel, the end callback must leave both the pending menu and the translation
        // untouched.
        cancelled.onAnimationCancel(null);
        cancelled.onAnimationEnd(null);
        assertEquals(42, bar.o0);
        assertEquals(0f, menu.getTranslationX(), 0f);

        new MenuUpdateListener(bar, menu, 1, true).onAnimationEnd(null);
        // An end with no cancel inflates the pending 42 and clears it to 0, but the shift does not
        // appear until the looper runs.
        assertEquals(42, inflated[0]);
        assertEquals(0, bar.o0);
        assertEquals(0f, menu.getTranslationX(), 0f);
        shadowOf(Looper.getMainLooper()).idle();
        // In mode 1 with the FAB attached, the menu moves to the start by its left edge, giving
        // -100 in a left-to-right layout.
        assertEquals(-100f, menu.getTranslationX(), 0f);

        menu.setTranslationX(0f);
        new MenuUpdateListener(bar, menu, 1, true).onAnimationEnd(null);
        // With no menu pending, the shift must happen at once, without running the looper.
        assertEquals(-100f, menu.getTranslationX(), 0f);
    }
}
