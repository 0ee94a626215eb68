/*
 * Settings for one picker wheel: an integer range that defaults to 0..99, a starting value, a unit
 * translation key, and optional parallel arrays of option labels and their numeric values.
 */
package com.evriren.pgapp.pgapplication.ui.profile.measurement;

import java.util.Arrays;

public class NumberPickerModel {

    private int minValue = 0;
    private int maxValue = 99;
    /**
     * When both are set, valuesText and values pair by index, as with the inch fractions ".1/4"
     * and 0.25.
     */
    private String[] valuesText;
    private float[] values;
    /**
     * Defaults to 0 and is not checked against minValue or maxValue.
     */
    private int value;
    private String unitTranslationKey;

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public String getUnitTranslationKey() {
        return unitTranslationKey;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the stored array itself, so edits made by a caller change this model.
     */
    public float[] getValues() {
        return values;
    }

    public String[] getValuesText() {
        return valuesText;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setUnitTranslationKey(String unitTranslationKey) {
        this.unitTranslationKey = unitTranslationKey;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setValues(float[] values) {
        this.values = values;
    }

    public void setValuesText(String[] valuesText) {
        this.valuesText = valuesText;
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" for an array that was never set.
        return "NumberPickerModel{" +
                "minValue=" + minValue +
                ", maxValue=" + maxValue +
                ", valuesText=" + Arrays.toString(valuesText) +
                ", values=" + Arrays.toString(values) +
                ", value=" + value +
                ", unitTranslationKey='" + unitTranslationKey + '\'' +
                '}';
    }
}
