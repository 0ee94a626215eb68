/*
 * Static helpers that write an adapter, a view model and a dependent-edit view-model factory
 * straight into BabyPickerDialogFragment's fields, so those fields must be visible to this
 * package.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog;

import com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentEditViewModel;

public abstract class BabyPickerFragmentInjector {
    /**
     * Each helper overwrites the field's current value and does no null check.
     */
    public static void injectAdapter(BabyPickerDialogFragment babyPickerDialogFragment, BabyListingAdapter babyAdapter) {
        babyPickerDialogFragment.adapter = babyAdapter;
    }

    public static void injectViewModel(BabyPickerDialogFragment babyPickerDialogFragment,
                                       BabyPickerViewModel babyPickerViewModel) {
        babyPickerDialogFragment.viewModel = babyPickerViewModel;
    }

    public static void injectViewModelFactory(BabyPickerDialogFragment babyPickerDialog,
                                               DependentEditViewModel.DependentEditViewModelFactory dependentEditViewModelFactory) {
        babyPickerDialog.viewModelFactory = dependentEditViewModelFactory;
    }
}
