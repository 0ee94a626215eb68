package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.AndroidInjector;

public interface ScanningResultSubcomponentTwo extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
