/*
 * An AndroidInjector with a nested Builder that extends AndroidInjector.Factory; no members are
 * added.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies;

import dagger.android.AndroidInjector;

public interface PreemiesSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
