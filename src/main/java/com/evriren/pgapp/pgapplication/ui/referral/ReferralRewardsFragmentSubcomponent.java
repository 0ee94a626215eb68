/*
 * Dagger AndroidInjector with a nested AndroidInjector.Factory; neither declares any methods of
 * its own.
 */
package com.evriren.pgapp.pgapplication.ui.referral;

import dagger.android.AndroidInjector;

public interface ReferralRewardsFragmentSubcomponent extends AndroidInjector {

    public interface ReferralRewardsFragmentSubcomponentBuilder extends AndroidInjector.Factory {
    }

}
