/*
 * Plain holder describing one picker dialog: the ordered picker models, translation keys for the
 * title and both buttons, height or weight, the measurement system, and whether the
 * metric/imperial switch is shown. Setters store references as passed, so later changes to the
 * list show through getNumberPickers. Fields that were never set read as null.
 */
package com.evriren.pgapp.pgapplication.ui.profile.measurement;

import java.util.List;

public class NumberPickerDialogModel {

    /**
     * Its size decides how many wheels MeasurementDialogFragment sets up: one, two, or three.
     */
    private List<NumberPickerModel> numberPickers;
    private String titleTranslationKey;
    private String positiveButtonTranslationKey;
    private String negativeButtonTranslationKey;
    /**
     * Null until set. Each public factory method sets HEIGHT or WEIGHT.
     */
    private NumberPickerDialogType dialogType;
    private MeasurementSystem measurementSystem;
    /**
     * Boxed, so it is null until setMeasurementSystemToggleShown runs. Each public factory method
     * sets it from its toggle argument.
     */
    private Boolean measurementSystemToggleShown;

    public MeasurementSystem getMeasurementSystem() {
        return measurementSystem;
    }

    public Boolean getMeasurementSystemToggleShown() {
        return measurementSystemToggleShown;
    }

    public String getNegativeButtonTranslationKey() {
        return negativeButtonTranslationKey;
    }

    public NumberPickerDialogType getDialogType() {
        return dialogType;
    }

    public List<NumberPickerModel> getNumberPickers() {
        return numberPickers;
    }

    public String getPositiveButtonTranslationKey() {
        return positiveButtonTranslationKey;
    }

    public String getTitleTranslationKey() {
        return titleTranslationKey;
    }

    public void setMeasurementSystem(MeasurementSystem measurementSystem) {
        this.measurementSystem = measurementSystem;
    }

    public void setMeasurementSystemToggleShown(Boolean measurementSystemToggleShown) {
        this.measurementSystemToggleShown = measurementSystemToggleShown;
    }

    public void setNegativeButtonTranslationKey(String negativeButtonTranslationKey) {
        this.negativeButtonTranslationKey = negativeButtonTranslationKey;
    }

    public void setDialogType(NumberPickerDialogType dialogType) {
        this.dialogType = dialogType;
    }

    public void setNumberPickers(List<NumberPickerModel> numberPickers) {
        this.numberPickers = numberPickers;
    }

    public void setPositiveButtonTranslationKey(String positiveButtonTranslationKey) {
        this.positiveButtonTranslationKey = positiveButtonTranslationKey;
    }

    public void setTitleTranslationKey(String titleTranslationKey) {
        this.titleTranslationKey = titleTranslationKey;
    }

    @Override
    public String toString() {
        // Prints dialogType under the label numberPickerDialogType. The list prints through each
        // NumberPickerModel's own toString.
        return "NumberPickerDialogModel{" +
                "numberPickers=" + numberPickers +
                ", titleTranslationKey='" + titleTranslationKey + '\'' +
                ", positiveButtonTranslationKey='" + positiveButtonTranslationKey + '\'' +
                ", negativeButtonTranslationKey='" + negativeButtonTranslationKey + '\'' +
                ", numberPickerDialogType=" + dialogType +
                ", measurementSystem=" + measurementSystem +
                ", measurementSystemToggleShown=" + measurementSystemToggleShown +
                '}';
    }
}
