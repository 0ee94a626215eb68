/*
 * Declares a Dagger AndroidInjector with a nested AndroidInjector.Factory, neither adding methods
 * of its own.
 */
package com.evriren.pgapp.pgapplication.ui.referral;

import dagger.android.AndroidInjector;

public interface ReferralInviteFragmentSubcomponent extends AndroidInjector {

    public interface ReferralInviteFragmentSubcomponentBuilder extends AndroidInjector.Factory {
    }

}
