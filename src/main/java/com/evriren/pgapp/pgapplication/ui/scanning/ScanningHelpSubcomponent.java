package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.AndroidInjector;

public interface ScanningHelpSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
