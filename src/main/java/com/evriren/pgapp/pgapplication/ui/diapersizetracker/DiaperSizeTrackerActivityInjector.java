/*
 * Static setters that each assign one of three view-model factories to a package-visible field of
 * DiaperSizeTrackerActivity. Each setter writes the field directly with no null check, so a null
 * factory is stored as given. The activity must receive these injections before it reads the
 * fields.
 */
package com.evriren.pgapp.pgapplication.ui.diapersizetracker;

import com.evriren.pgapp.pgapplication.crossplatform.bridge.CrossPlatformBridge;
import com.evriren.pgapp.pgapplication.crossplatform.mpf.MpfViewModel;

public abstract class DiaperSizeTrackerActivityInjector {

    public static void injectDiaperSizeTrackerViewModelFactory(DiaperSizeTrackerActivity diaperSizeTrackerActivity, DiaperSizeTrackerViewModel.Factory diaperSizeTrackerViewModelFactory) {
        diaperSizeTrackerActivity.diaperSizeTrackerViewModelFactory = diaperSizeTrackerViewModelFactory;
    }

    public static void injectCrossPlatformViewModelFactory(DiaperSizeTrackerActivity diaperSizeTrackerActivity, CrossPlatformBridge.CrossPlatformViewModelFactory factory) {
        diaperSizeTrackerActivity.crossPlatformViewModelFactory = factory;
    }

    public static void injectMpfBridgeViewModelFactory(DiaperSizeTrackerActivity diaperSizeTrackerActivity, MpfViewModel.MpfViewModelFactory factory) {
        diaperSizeTrackerActivity.mpfBridgeViewModelFactory = factory;
    }
}
