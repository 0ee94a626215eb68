/*
 * Value object carrying four flags about the camera: whether flash is enabled, whether luminosity
 * is enabled, and whether each of those two features is enabled. The constructor sets all four and
 * there are only getters. equals, hashCode and toString all use the same four fields, so two
 * instances with identical flags compare equal and hash alike.
 */
package com.pg.analytics;

public final class CameraLuminosityAnalytics {
    private boolean cameraFlashEnabled;
    private boolean cameraLuminosityEnabled;
    private boolean cameraFlashFeatureEnabled;
    private boolean luminosityFeatureEnabled;

    public CameraLuminosityAnalytics(boolean isCameraFlashEnabled, boolean isCameraLuminosityEnabled, boolean isCameraFlashFeatureEnabled, boolean isLuminosityFeatureEnabled) {
        cameraFlashEnabled = isCameraFlashEnabled;
        cameraLuminosityEnabled = isCameraLuminosityEnabled;
        cameraFlashFeatureEnabled = isCameraFlashFeatureEnabled;
        luminosityFeatureEnabled = isLuminosityFeatureEnabled;
    }

    public final boolean isFlashEnabled() {
        return this.cameraFlashEnabled;
    }

    public final boolean isFlashFeatureEnabled() {
        return this.cameraFlashFeatureEnabled;
    }

    public final boolean isLuminosityEnabled() {
        return this.cameraLuminosityEnabled;
    }

    public final boolean isLuminosityFeatureEnabled() {
        return this.luminosityFeatureEnabled;
    }

    /**
     * Compares the flags in the order flash, luminosity, flash feature, luminosity feature and
     * stops at the first difference; a null argument fails the instanceof check and yields false.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof com.pg.analytics.CameraLuminosityAnalytics)) {
            return false;
        }

        com.pg.analytics.CameraLuminosityAnalytics other = (com.pg.analytics.CameraLuminosityAnalytics)object;
        if (this.cameraFlashEnabled != other.cameraFlashEnabled) {
            return false;
        } else if (this.cameraLuminosityEnabled != other.cameraLuminosityEnabled) {
            return false;
        } else if (this.cameraFlashFeatureEnabled != other.cameraFlashFeatureEnabled) {
            return false;
        } else {
            return this.luminosityFeatureEnabled == other.luminosityFeatureEnabled;
        }
    }

    /**
     * Folds the four Boolean hashes with multiplier 31, so field order matters. Boolean.hashCode
     * gives 1231 for true and 1237 for false, so four false flags give
     * ((1237*31+1237)*31+1237)*31+1237 = 38079808.
     */
    public int hashCode() {
        return ((((Boolean.hashCode(this.cameraFlashEnabled) * 31)
                + Boolean.hashCode(this.cameraLuminosityEnabled)) * 31)
                + Boolean.hashCode(this.cameraFlashFeatureEnabled)) * 31
                + Boolean.hashCode(this.luminosityFeatureEnabled);
    }

    /**
     * The label reads CameraLuminosityAnalyticsDTO rather than the class name, and it names the
     * fields by the constructor's parameter names.
     */
    public String toString() {
        return "CameraLuminosityAnalyticsDTO(isCameraFlashEnabled=" + this.cameraFlashEnabled
                + ", isCameraLuminosityEnabled=" + this.cameraLuminosityEnabled
                + ", isCameraFlashFeatureEnabled=" + this.cameraFlashFeatureEnabled
                + ", isLuminosityFeatureEnabled=" + this.luminosityFeatureEnabled + ")";
    }
}
