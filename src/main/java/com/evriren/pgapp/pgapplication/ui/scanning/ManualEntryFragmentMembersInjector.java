/*
 * Static helper that assigns a FormValidator to the presenter field of a
 * ScanningManualEntryFragment.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import com.evriren.pgapp.pgapplication.utilities.FormValidator;

public abstract class ManualEntryFragmentMembersInjector {

    public static void injectPresenter(ScanningManualEntryFragment instance, FormValidator presenter) {
        instance.presenter = presenter;
    }

}
