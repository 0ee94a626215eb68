/*
 * Exposes the session ID, campaign IDs and media type that describe one in-app media session.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics;

public interface InAppMediaAnalyticsDTO {
    String getMediaSessionId();

    InAppMediaType getMediaType();

    String getBrazeCampaignId();

    String getContentfulStoryId();

}
