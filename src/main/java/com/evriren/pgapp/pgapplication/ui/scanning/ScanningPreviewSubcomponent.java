package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.AndroidInjector;

public interface ScanningPreviewSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
