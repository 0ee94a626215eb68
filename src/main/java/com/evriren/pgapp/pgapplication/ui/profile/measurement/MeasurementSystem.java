/*
 * Measurement systems a dialog can use, with TOGGLE alongside METRIC and IMPERIAL.
 */
package com.evriren.pgapp.pgapplication.ui.profile.measurement;

public enum MeasurementSystem {
    METRIC, IMPERIAL, TOGGLE
}
