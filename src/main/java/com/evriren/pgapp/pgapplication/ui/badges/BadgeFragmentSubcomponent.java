/*
 * A Dagger Android injector interface whose nested Builder is its AndroidInjector.Factory.
 */
package com.evriren.pgapp.pgapplication.ui.badges;

import dagger.android.AndroidInjector;

public interface BadgeFragmentSubcomponent extends AndroidInjector {
    public interface Builder extends AndroidInjector.Factory {
    }
}
