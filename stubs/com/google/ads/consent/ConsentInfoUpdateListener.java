// Stand-in for the consent SDK's ConsentInfoUpdateListener: the answer to a consent status request.
package com.google.ads.consent;

/**
 * Failure gives no reason here, while the consent SDK's failure callback passes one.
 */
public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    /** The request failed. */
    void a();
}
