/*
 * Declares a Dagger AndroidInjector with a nested AndroidInjector.Factory, neither adding methods
 * of its own.
 */
package com.evriren.pgapp.pgapplication.ui.referral;

import dagger.android.AndroidInjector;

public interface ReferralDetailFragmentSubcomponent extends AndroidInjector {

    public interface ReferralDetailFragmentSubcomponentBuilder extends AndroidInjector.Factory {
    }

}
