/*
 * Marker types for injecting the activity: an AndroidInjector and its nested Factory, declaring
 * nothing further.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising;

import dagger.android.AndroidInjector;

public interface ValueAdvertisingActivitySubcomponent extends AndroidInjector {
    interface ValueAdvertisingActivitySubcomponentBuilder extends AndroidInjector.Factory {}
}
