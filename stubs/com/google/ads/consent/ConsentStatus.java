// Stand-in for the consent SDK's ConsentStatus: the user's answer about ad personalization.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
