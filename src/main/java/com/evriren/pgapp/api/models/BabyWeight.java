package com.evriren.pgapp.api.models;

/**
 * api baby weight model class
 */
public class BabyWeight extends BabyMeasurement {
    /**
     * Passes value and unit unchanged to BabyMeasurement.
     */
    public BabyWeight(Float value, String unit) {
        super(value, unit);
    }
}
