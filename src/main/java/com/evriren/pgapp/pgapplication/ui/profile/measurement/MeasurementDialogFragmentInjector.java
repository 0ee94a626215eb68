/*
 * Static helper that assigns the picker controller directly to MeasurementDialogFragment's
 * presenter field.
 */
package com.evriren.pgapp.pgapplication.ui.profile.measurement;

public abstract class MeasurementDialogFragmentInjector {

    public static void injectPresenter(MeasurementDialogFragment measurementDialogFragment, MeasurementPickerController presenter) {
        measurementDialogFragment.presenter = presenter;
    }
}
