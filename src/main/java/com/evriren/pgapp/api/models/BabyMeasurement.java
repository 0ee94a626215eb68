package com.evriren.pgapp.api.models;

import java.io.Serializable;

/**
 * A measured value of a baby with its unit, e.g. 52.5 "cm".
 */
public class BabyMeasurement implements Serializable {

    private final Float value;
    private final String unit;

    public BabyMeasurement(Float value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    public Float getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
