package com.evriren.pgapp.api.models;

/**
 * api baby height model class
 */
public class BabyHeight extends BabyMeasurement {
    /**
     * Passes value and unit unchanged to BabyMeasurement.
     */
    public BabyHeight(Float value, String unit) {
        super(value, unit);
    }
}
