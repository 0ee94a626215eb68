/*
 * Dagger-Android subcomponent contract declaring only a raw AndroidInjector and an empty factory
 * builder.
 */
package com.evriren.pgapp.pgapplication.ui.diapersizetracker;

import dagger.android.AndroidInjector;

public interface DiaperSizeTrackerThirteenthSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
