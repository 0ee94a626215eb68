/*
 * Field-injection helper whose static method writes the given view-model factory straight into the
 * activity's package-visible field and does nothing else.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising;

public abstract class ValueAdvertisingActivityInjector {

    public static void injectViewModelFactory(
            ValueAdvertisingBaseActivity instance,
            ValueAdvertisingViewModel.ValueAdvertisingViewModelFactory viewModelFactory) {

        instance.valueAdvertisingViewModelFactory = viewModelFactory;
    }
}
