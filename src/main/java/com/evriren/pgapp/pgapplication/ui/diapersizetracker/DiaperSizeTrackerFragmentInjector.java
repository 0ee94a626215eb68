/*
 * Static setters that each assign one of four view-model factories to a package-visible field of
 * DiaperSizeTrackerFragment. Three of them mirror the activity injector: the size-tracker,
 * cross-platform and MPF bridge factories. Each setter stores its argument directly without a null
 * check. The fragment must receive these injections before it builds any of its view models.
 */
package com.evriren.pgapp.pgapplication.ui.diapersizetracker;

import com.evriren.pgapp.pgapplication.crossplatform.bridge.CrossPlatformBridge;
import com.evriren.pgapp.pgapplication.crossplatform.mpf.MpfViewModel;
import com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentEditViewModel;

public abstract class DiaperSizeTrackerFragmentInjector {

    /**
     * Only the fragment receives the dependent-edit factory; the activity injector has no
     * counterpart for it.
     */
    public static void injectDependentViewModelFactory(DiaperSizeTrackerFragment fragment, DependentEditViewModel.DependentEditViewModelFactory factory) {
        fragment.dependentViewModelFactory = factory;
    }

    public static void injectCrossPlatformViewModelFactory(DiaperSizeTrackerFragment fragment, CrossPlatformBridge.CrossPlatformViewModelFactory factory) {
        fragment.crossPlatformViewModelFactory = factory;
    }

    public static void injectMpfBridgeViewModelFactory(DiaperSizeTrackerFragment fragment, MpfViewModel.MpfViewModelFactory factory) {
        fragment.mpfBridgeViewModelFactory = factory;
    }

    public static void injectDiaperSizeTrackerViewModelFactory(DiaperSizeTrackerFragment fragment, DiaperSizeTrackerViewModel.Factory factory) {
        fragment.diaperSizeTrackerViewModelFactory = factory;
    }
}
