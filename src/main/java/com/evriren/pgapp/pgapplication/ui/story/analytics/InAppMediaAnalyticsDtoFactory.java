/*
 * Builds the analytics description of a media session from an InAppMediaRequest.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics;

import com.evriren.pgapp.pgapplication.ui.story.domain.InAppMediaRequest;

public interface InAppMediaAnalyticsDtoFactory {
    InAppMediaAnalyticsDTO create(InAppMediaRequest inAppMediaRequest);

}
