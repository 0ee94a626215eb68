/*
 * isEnabled is true for every constant except CONTROL_GROUP.
 */
package com.evriren.pgapp.pgapplication.abtesting;

public enum ToggleExperiment {
    CONTROL_GROUP, VARIANT_A;

    public boolean isEnabled() {
        return this != CONTROL_GROUP;
    }
}
