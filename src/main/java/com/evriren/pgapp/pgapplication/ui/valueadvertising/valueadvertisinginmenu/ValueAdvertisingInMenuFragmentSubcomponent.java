/*
 * Dagger Android subcomponent that injects ValueAdvertisingInMenuFragment; its Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu;

import dagger.android.AndroidInjector;

public interface ValueAdvertisingInMenuFragmentSubcomponent extends AndroidInjector<ValueAdvertisingInMenuFragment> {

    interface Builder extends AndroidInjector.Factory<ValueAdvertisingInMenuFragment> {
    }
}
