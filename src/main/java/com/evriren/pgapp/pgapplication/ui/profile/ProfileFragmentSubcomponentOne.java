/*
 * Declares a Dagger Android injector type with a nested factory builder and no members of its own.
 */
package com.evriren.pgapp.pgapplication.ui.profile;

import dagger.android.AndroidInjector;

public interface ProfileFragmentSubcomponentOne extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {}
}
