/*
 * Dagger AndroidInjector with a nested AndroidInjector.Factory; neither declares any methods of
 * its own.
 */
package com.evriren.pgapp.pgapplication.ui.referral;

import dagger.android.AndroidInjector;

public interface ReferralHistoryFragmentSubcomponent extends AndroidInjector {

    public interface ReferralHistoryFragmentSubcomponentBuilder extends AndroidInjector.Factory {
    }

}
