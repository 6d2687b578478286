// Stand-in for the consent SDK's ConsentFormListener: the consent form's events.
package com.google.ads.consent;

/**
 * Closing passes no status here, unlike the consent SDK's listener.
 */
public interface ConsentFormListener {
    /** Closed; true when the user prefers the ad-free version. */
    void a(Boolean adFree);

    /** The form could not load. */
    void b();

    /** Loaded. */
    void c();

    /** Opened. */
    void d();
}
