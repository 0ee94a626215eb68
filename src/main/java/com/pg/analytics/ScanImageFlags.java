package com.pg.analytics;

/**
 * The capture flags of one scan, in the order the scan screen collects them; the scan response
 * event reports each of them.
 */
public class ScanImageFlags {
    private final boolean defaultImageSet;
    private final boolean userClosedAfterAnimation;
    private final boolean imageRecognitionEnabled;
    private final boolean edgeDetectionEnabled;

    public ScanImageFlags(boolean defaultImageSet, boolean userClosedAfterAnimation,
                          boolean imageRecognitionEnabled, boolean edgeDetectionEnabled) {
        this.defaultImageSet = defaultImageSet;
        this.userClosedAfterAnimation = userClosedAfterAnimation;
        this.imageRecognitionEnabled = imageRecognitionEnabled;
        this.edgeDetectionEnabled = edgeDetectionEnabled;
    }

    public boolean isDefaultImageSet() {
        return defaultImageSet;
    }

    public boolean isUserClosedAfterAnimation() {
        return userClosedAfterAnimation;
    }

    public boolean isImageRecognitionEnabled() {
        return imageRecognitionEnabled;
    }

    public boolean isEdgeDetectionEnabled() {
        return edgeDetectionEnabled;
    }
}
