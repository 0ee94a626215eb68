package com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for BabyPickerDialogFragment; its Builder is the factory form.
 */
public interface BabyListingSubcomponent extends AndroidInjector<BabyPickerDialogFragment> {
    interface Builder extends AndroidInjector.Factory<BabyPickerDialogFragment> {
    }
}
