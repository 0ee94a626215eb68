/*
 * Dagger-Android injector interface for BabyPickerDialogFragment, with a nested Builder that
 * serves as the factory creating it.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog;

import dagger.android.AndroidInjector;

public interface BabyPickerDialogSubcomponent extends AndroidInjector<BabyPickerDialogFragment> {
    interface Builder extends AndroidInjector.Factory<BabyPickerDialogFragment> {
    }
}
