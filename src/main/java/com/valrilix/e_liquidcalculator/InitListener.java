/*
 * Marks AdsInitializer.initialized true when ads initialization reports completion to this
 * listener.
 */
package com.valrilix.e_liquidcalculator;

import adsinit.InitializationListener;

public final class InitListener implements InitializationListener
{
    @Override
    public final void onInitialized() {
        AdsInitializer.initialized = true;
    }
}
