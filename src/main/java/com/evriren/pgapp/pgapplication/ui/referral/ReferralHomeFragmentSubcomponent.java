/*
 * Declares a Dagger AndroidInjector and nested AndroidInjector.Factory, both adding no methods.
 */
package com.evriren.pgapp.pgapplication.ui.referral;

import dagger.android.AndroidInjector;

public interface ReferralHomeFragmentSubcomponent extends AndroidInjector {

    public interface ReferralHomeFragmentSubcomponentBuilder extends AndroidInjector.Factory {
    }

}
