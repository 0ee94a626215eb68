package com.evriren.pgapp.pgapplication.ui.story.analytics;

import com.pg.analytics.EventPropertyMap;

/**
 * Maps the identifying fields of an analytics DTO to event properties.
 */
public interface InAppMediaAnalyticsPropertiesProvider {
    EventPropertyMap toProperties(InAppMediaAnalyticsDTO analyticsDTO);
}
