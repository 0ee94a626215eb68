package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.AndroidInjector;

public interface ScanningHistorySubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
