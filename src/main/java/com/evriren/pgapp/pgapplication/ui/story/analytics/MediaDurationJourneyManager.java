/*
 * Starts, stops and clears duration measurement, and returns the collected data.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics;

public interface MediaDurationJourneyManager {

    MediaDurationData getMediaDurationData();

    void stop();

    void start();

    void clear();
}
