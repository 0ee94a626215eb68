/*
 * Provides a static setter that puts a BabyTimePicker into a BabyDetailsFragment's field.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift.babydetails;

public abstract class BabyDetailsFieldInjector {
    public static void injectTimePickerHelper(BabyDetailsFragment instance, BabyTimePicker timePickerHelper) {
        instance.timePickerHelper = timePickerHelper;
    }
}
