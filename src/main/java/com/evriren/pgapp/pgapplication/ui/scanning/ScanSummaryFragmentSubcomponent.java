/*
 * Bare AndroidInjector subtype declaring only a Builder that extends AndroidInjector.Factory,
 * nothing else.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.AndroidInjector;

public interface ScanSummaryFragmentSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
