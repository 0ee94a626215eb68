/*
 * Declares one tracking method per event kind, each taking its own DTO: opened, action, sequence
 * viewed, viewed, and auto-expanded action.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics;

public interface InAppMediaAnalyticsManager {

    void trackOpened(InAppMediaOpenedDTO dto);

    void trackAction(InAppMediaActionDTO dto);

    void trackSequenceViewed(StorySequenceViewedDTO dto);

    void trackViewed(InAppMediaViewedDTO dto);

    void trackAutoExpandedAction(InAppMediaAutoExpandedActionDTO dto);

}
