// Stand-in for the consent SDK's ConsentForm: a plain dialog offering the options its builder turned on.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {

    private final Builder builder;

    public ConsentForm(Builder builder) {
        this.builder = builder;
    }

    /** Loads the form: c() when it has a privacy policy URL, b() otherwise. */
    public void g() {
        // Nothing is fetched: the outcome depends only on whether a URL was given, while the
        // consent SDK loads its form into a web view.
        if (builder.url == null) {
            builder.listener.b();
        } else {
            builder.listener.c();
        }
    }

    /** Shows the form; a pick stores its status and closes the form. */
    public void h() {
        List<String> labels = new ArrayList<>();
        List<ConsentStatus> picks = new ArrayList<>();
        if (builder.personalized) {
            labels.add("Personalized ads");
            picks.add(ConsentStatus.PERSONALIZED);
        }
        if (builder.nonPersonalized) {
            labels.add("Non-personalized ads");
            picks.add(ConsentStatus.NON_PERSONALIZED);
        }
        if (builder.adFree) {
            labels.add("Ad-free version");
            picks.add(null);
        }
        // This is a plain list dialog, while the consent SDK shows a web page in its dialog.
        new AlertDialog.Builder(builder.context)
                .setTitle("Privacy: " + builder.url)
                .setCancelable(false)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> {
                    ConsentStatus pick = picks.get(which);
                    if (pick != null) {
                        ConsentInformation.getInstance(builder.context).status = pick;
                    }
                    builder.listener.a(pick == null);
                })
                .show();
        builder.listener.d();
    }

    public static class Builder {

        final Context context;
        final URL url;
        ConsentFormListener listener;
        boolean personalized;
        boolean nonPersonalized;
        boolean adFree;

        public Builder(Context context, URL url) {
            this.context = context;
            this.url = url;
        }

        public Builder h(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** Offers personalized ads. */
        public Builder j() {
            personalized = true;
            return this;
        }

        /** Offers non-personalized ads. */
        public Builder i() {
            nonPersonalized = true;
            return this;
        }

        /** Offers the ad-free version. */
        public Builder g() {
            adFree = true;
            return this;
        }
    }
}
