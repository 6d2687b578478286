/*
 * Listener for consent status updates. It opens the consent form through the helper only when h on
 * the consent information returns true and the status is still unknown. The callback a does
 * nothing.
 */
package calculator;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public final class ConsentUpdateListener implements ConsentInfoUpdateListener {

    public final ConsentInformation consentInformation;

    public final ConsentFormHelper helper;

    public ConsentUpdateListener(ConsentFormHelper consentFormHelper, ConsentInformation consentInformation) {
        this.helper = consentFormHelper;
        this.consentInformation = consentInformation;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void onConsentInfoUpdated(ConsentStatus consentStatus) {
        if (this.consentInformation.h() && consentStatus == ConsentStatus.UNKNOWN) {
            this.helper.showForm();
        }
    }
}
