/*
 * Raw AndroidInjector declaration; the nested Builder extends AndroidInjector.Factory and stays
 * empty.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3;

import dagger.android.AndroidInjector;

public interface ParentingV3RouteSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
