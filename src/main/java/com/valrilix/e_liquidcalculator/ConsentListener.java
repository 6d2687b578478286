/*
 * Logs the outcome of the consent info update requested by initializeAds under the CONSENT tag;
 * neither callback changes any state.
 */
package com.valrilix.e_liquidcalculator;

import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

public final class ConsentListener implements ConsentInfoUpdateListener {


    @Override
    public final void onConsentInfoUpdated(ConsentStatus consentStatus) {
        Log.d("CONSENT" , "updated successfuly");
    }

    @Override
    public final void a() {
        Log.d("CONSENT" , "failed consent");
    }
}
