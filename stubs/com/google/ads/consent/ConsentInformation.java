// Stand-in for the consent SDK's ConsentInformation: keeps this app's consent choice in memory.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {

    private static ConsentInformation instance;

    private final Context app;

    /**
     * The status is kept only in memory, while the consent SDK persists it.
     */
    ConsentStatus status = ConsentStatus.UNKNOWN;

    private ConsentInformation(Context app) {
        this.app = app;
    }

    /** One instance per application. */
    public static synchronized ConsentInformation getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new ConsentInformation(app);
        }
        return instance;
    }

    /** Answers on the main thread with the stored status. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        // No server is asked and publisherIds is ignored, unlike the consent SDK.
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(status));
    }

    /** The stored status, UNKNOWN until the user chooses. */
    public ConsentStatus c() {
        return status;
    }

    /** In the EEA or location unknown: with no location service here, always true. */
    public boolean h() {
        return true;
    }

    /** Called after the ads start-up; the stand-in has nothing to sync. */
    public void b() {
    }
}
