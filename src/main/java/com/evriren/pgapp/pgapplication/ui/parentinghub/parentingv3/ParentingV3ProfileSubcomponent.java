/*
 * Declares a raw AndroidInjector with a nested raw AndroidInjector.Factory Builder.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3;

import dagger.android.AndroidInjector;

public interface ParentingV3ProfileSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
