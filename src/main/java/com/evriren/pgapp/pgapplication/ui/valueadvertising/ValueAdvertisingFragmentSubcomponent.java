/*
 * Marker AndroidInjector for the onboarding fragment, with a nested Factory type; neither declares
 * any methods.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising;

import dagger.android.AndroidInjector;

public interface ValueAdvertisingFragmentSubcomponent extends AndroidInjector {

    interface ValueAdvertisingFragmentSubcomponentBuilder extends AndroidInjector.Factory {}
}
