/*
 * Builds and loads a consent form that points at a privacy policy page, and reacts to two of its
 * callbacks. When a receives true it opens a store listing, and c calls h on the stored form. The
 * form is kept in a field because the listener reaches it through that field after construction.
 */
package calculator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;

import java.net.MalformedURLException;
import java.net.URL;

public final class ConsentFormHelper {

    public final Context context;

    public ConsentForm form;

    public ConsentFormHelper(Context context) {
        this.context = context;
    }

    public final void showForm() {
        URL url;
        try {
            url = new URL("https://privacy.example/privacy.html");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A malformed address leaves the URL null, and the form is still built with it.
            url = null;
        }
        ConsentForm.Builder builder = new ConsentForm.Builder(this.context, url);
        builder.h(new ConsentFormListener() {

            @Override
            public final void a(Boolean adFree) {
                // The Boolean is unboxed here, so a null argument throws NullPointerException.
                if (adFree) {
                    ConsentFormHelper.this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.e_liquidpro")));
                }
            }

            @Override
            public final void b() {
            }

            @Override
            public final void c() {
                ConsentFormHelper.this.form.h();
            }

            @Override
            public final void d() {
            }
        });
        builder.j();
        builder.i();
        builder.g();
        // The field is assigned before g runs, so callback c can reach the form through it.
        this.form = new ConsentForm(builder);
        this.form.g();
    }
}
