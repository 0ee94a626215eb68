package com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu;

import dagger.android.b;

/**
 * injects ValueAdvertisingInMenuFragment; Builder creates this subcomponent for it.
 */
public interface ValueAdvertisingInMenuFragmentSubcomponent extends b<ValueAdvertisingInMenuFragment> {

    interface Builder extends b.a<ValueAdvertisingInMenuFragment> {
    }
}
