/*
 * Sensor check results, with NO_ERROR for the passing case.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities;

public enum SensorStatus  {
    SENSOR_NOT_AVAILABLE,
    IMPROVE_LIGHT,
    NO_ERROR,
    GRAVITY
};
