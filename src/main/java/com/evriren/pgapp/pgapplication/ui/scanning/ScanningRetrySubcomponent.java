package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.AndroidInjector;

public interface ScanningRetrySubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
