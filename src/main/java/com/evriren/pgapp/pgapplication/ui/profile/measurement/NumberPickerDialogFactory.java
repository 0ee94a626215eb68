/*
 * Builds the picker dialog models for height and weight in metric and imperial units. Each model
 * lists its pickers in wheel order, each with a unit translation key and a range. It also carries
 * title and button keys, the measurement system, the dialog type and whether the system toggle is
 * shown. Metric height also sets a flag on the shared GiftingHeightPicker config and reads its min
 * and max height for the first picker in the list.
 */
package com.evriren.pgapp.pgapplication.ui.profile.measurement;

import com.evriren.pgapp.pgapplication.ui.common.GiftingHeightPicker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NumberPickerDialogFactory {

    /**
     * Shared config object. createHeightMetricDialog changes its enabled state and then reads the
     * height range from it.
     */
    private GiftingHeightPicker measurementConfig;

    @Inject
    public NumberPickerDialogFactory(GiftingHeightPicker measurementConfig) {
        this.measurementConfig = measurementConfig;
    }

    private NumberPickerModel createInchesPicker() {
        NumberPickerModel inchesPicker = new NumberPickerModel();
        inchesPicker.setUnitTranslationKey("common_unit_of_measurement_inch_abbrev");
        // Labels and values pair by index: index 2 shows ".1/2" and holds 0.5.
        inchesPicker.setValuesText(new String[]{".0", ".1/4", ".1/2", ".3/4"});
        inchesPicker.setValues(new float[]{0, 0.25f, 0.5f, 0.75f});
        return inchesPicker;
    }

    /**
     * Sets only the pickers, the title and the button keys. Callers add the system, the type and
     * the toggle flag.
     */
    private NumberPickerDialogModel createDialogModel(List<NumberPickerModel> pickers, String title, String positive, String negative) {
        NumberPickerDialogModel dialogModel = new NumberPickerDialogModel();
        dialogModel.setTitleTranslationKey(title);
        dialogModel.setPositiveButtonTranslationKey(positive);
        dialogModel.setNegativeButtonTranslationKey(negative);
        dialogModel.setNumberPickers(pickers);
        return dialogModel;
    }

    private List<NumberPickerModel> createPickerList(String firstUnitKey, String secondUnitKey) {
        List<NumberPickerModel> pickers = new ArrayList<>();
        // A null key leaves that picker out, so the list holds zero, one or two pickers, and index
        // 0 may then be the second unit.
        if (firstUnitKey != null) {
            NumberPickerModel firstPicker = new NumberPickerModel();
            firstPicker.setUnitTranslationKey(firstUnitKey);
            pickers.add(firstPicker);
        }
        if (secondUnitKey != null) {
            NumberPickerModel secondPicker = new NumberPickerModel();
            secondPicker.setUnitTranslationKey(secondUnitKey);
            pickers.add(secondPicker);
        }

        return pickers;
    }

    public NumberPickerDialogModel createHeightImperialDialog(boolean heightMeasurementSystemToggle) {
        NumberPickerModel feetPicker = new NumberPickerModel();
        feetPicker.setUnitTranslationKey("common_unit_of_measurement_feet_abbrev");

        NumberPickerModel inchesMaxPicker = new NumberPickerModel();
        // Whole inches 0..11. This wheel has no unit key, unlike the feet and fraction wheels.
        inchesMaxPicker.setMaxValue(11);

        // The third wheel carries four labelled fractions with their values instead of a plain
        // numeric range.
        NumberPickerModel inchesPicker = createInchesPicker();
        List<NumberPickerModel> pickers = new ArrayList<>();
        pickers.add(feetPicker);
        pickers.add(inchesMaxPicker);
        pickers.add(inchesPicker);

        NumberPickerDialogModel dialogModel = new NumberPickerDialogModel();
        dialogModel.setTitleTranslationKey("common_height");
        dialogModel.setPositiveButtonTranslationKey("common_done");
        dialogModel.setNegativeButtonTranslationKey("common_cancel");
        dialogModel.setNumberPickers(pickers);
        dialogModel.setMeasurementSystem(MeasurementSystem.IMPERIAL);
        dialogModel.setDialogType(NumberPickerDialogType.HEIGHT);
        dialogModel.setMeasurementSystemToggleShown(heightMeasurementSystemToggle);
        return dialogModel;
    }

    public NumberPickerDialogModel createWeightImperialDialog(boolean weightMeasurementSystemToggle) {
        List<NumberPickerModel> pickers = createPickerList("common_unit_of_measurement_pounds_abbrev", "common_unit_of_measurement_ounce_abbrev");
        // Ounces run 0..15, while pounds keep the default 0..99.
        pickers.get(1).setMaxValue(15);
        NumberPickerDialogModel dialogModel = createDialogModel(pickers, "common_weight", "common_done", "common_cancel");
        dialogModel.setMeasurementSystem(MeasurementSystem.IMPERIAL);
        dialogModel.setDialogType(NumberPickerDialogType.WEIGHT);
        dialogModel.setMeasurementSystemToggleShown(weightMeasurementSystemToggle);
        return dialogModel;
    }

    public NumberPickerDialogModel createHeightMetricDialog(boolean heightMeasurementSystemToggle, boolean showPrimaryUnitToggle, boolean usePickersAsHeightConfig) {
        // Set before the range is read from the same config below.
        measurementConfig.setConfigEnabled(usePickersAsHeightConfig);

        String firstPicker = null;
        // With the primary-unit toggle on, the meter picker is left out. The list then holds only
        // the centimeter picker, so index 0 below gets the configured height range.
        if (!showPrimaryUnitToggle) {
            firstPicker = "common_unit_of_measurement_meter_abbrev";
        }

        List<NumberPickerModel> pickers = createPickerList(firstPicker, "common_unit_of_measurement_centimeter_abbrev");
        pickers.get(0).setMinValue(measurementConfig.getMinHeight());
        pickers.get(0).setMaxValue(measurementConfig.getMaxHeight());
        // The first wheel starts at the minimum height.
        pickers.get(0).setValue(measurementConfig.getMinHeight());

        NumberPickerDialogModel dialogModel = createDialogModel(pickers, "common_height", "common_done", "common_cancel");
        dialogModel.setMeasurementSystem(MeasurementSystem.METRIC);
        dialogModel.setMeasurementSystemToggleShown(heightMeasurementSystemToggle);
        dialogModel.setDialogType(NumberPickerDialogType.HEIGHT);
        return dialogModel;
    }

    public NumberPickerDialogModel createWeightMetricDialog(boolean weightMeasurementSystemToggle) {
        List<NumberPickerModel> pickers = createPickerList("common_unit_of_measurement_kilogram_abbrev", "common_unit_of_measurement_gram_abbrev");
        // Kilograms run 0..9 and grams 0..999, so the two wheels can read, for example, 3 kg and
        // 450 g.
        pickers.get(0).setMaxValue(9);
        pickers.get(1).setMaxValue(999);
        NumberPickerDialogModel dialogModel = createDialogModel(pickers, "common_weight", "common_done", "common_cancel");
        dialogModel.setMeasurementSystem(MeasurementSystem.METRIC);
        dialogModel.setMeasurementSystemToggleShown(weightMeasurementSystemToggle);
        dialogModel.setDialogType(NumberPickerDialogType.WEIGHT);
        return dialogModel;
    }
}
