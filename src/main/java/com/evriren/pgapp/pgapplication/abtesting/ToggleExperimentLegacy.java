/*
 * An on/off experiment whose constants each store a fixed flag: CONTROL_GROUP is disabled and
 * VARIANT_A is enabled.
 */
package com.evriren.pgapp.pgapplication.abtesting;

public enum ToggleExperimentLegacy {
    CONTROL_GROUP(false),
    VARIANT_A(true);

    private final boolean enabled;

    ToggleExperimentLegacy(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
