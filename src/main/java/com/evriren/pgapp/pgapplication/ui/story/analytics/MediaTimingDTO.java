/*
 * Exposes a media item's exposure time, loading time and duration as floats.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics;

public interface MediaTimingDTO {
    float getMediaExposureTime();

    float getMediaLoadingTime();

    float getMediaDuration();

}
