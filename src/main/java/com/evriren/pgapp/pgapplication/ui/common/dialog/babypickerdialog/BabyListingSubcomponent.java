package com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for BabyPickerListingFragment; its Builder is the factory form.
 */
public interface BabyListingSubcomponent extends AndroidInjector<BabyPickerListingFragment> {
    interface Builder extends AndroidInjector.Factory<BabyPickerListingFragment> {
    }
}
