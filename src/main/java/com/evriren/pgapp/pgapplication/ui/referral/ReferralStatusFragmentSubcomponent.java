/*
 * Dagger AndroidInjector with a nested AndroidInjector.Factory; neither declares any methods of
 * its own.
 */
package com.evriren.pgapp.pgapplication.ui.referral;

import dagger.android.AndroidInjector;

public interface ReferralStatusFragmentSubcomponent extends AndroidInjector {

    public interface ReferralStatusFragmentSubcomponentBuilder extends AndroidInjector.Factory {
    }

}
