package com.evriren.pgapp.pgapplication.ui.scanning;

import dagger.android.AndroidInjector;

public interface ScanningSummarySubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
