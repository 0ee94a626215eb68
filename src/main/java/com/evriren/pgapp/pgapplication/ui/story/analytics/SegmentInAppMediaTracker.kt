/*
 * Sends in-app media analytics events. Each method turns its DTO into properties through the
 * injected provider, then passes them with a fixed event name to the AnalyticsTracker's
 * trackWithScreenViewedCheck. No properties are added here and no state is kept, so the event name
 * is the only thing each method contributes.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics

import com.pg.analytics.AnalyticsTracker
import javax.inject.Inject

internal class SegmentInAppMediaTracker @Inject constructor(
    private val segmentApiManager: AnalyticsTracker,
    private val inAppMediaAnalyticsPropertiesProvider: InAppMediaAnalyticsPropertiesProvider): InAppMediaAnalyticsManager {

    override fun trackOpened(inAppMediaOpenedDTO: InAppMediaOpenedDTO) {
        val properties = inAppMediaAnalyticsPropertiesProvider.toProperties(inAppMediaOpenedDTO)
        segmentApiManager.trackWithScreenViewedCheck("In App Media Opened", properties)
    }

    override fun trackAction(inAppMediaActionDTO: InAppMediaActionDTO) {
        val properties = inAppMediaAnalyticsPropertiesProvider.toProperties(inAppMediaActionDTO)
        segmentApiManager.trackWithScreenViewedCheck("In App Media Action", properties)
    }

    override fun trackSequenceViewed(storySequenceViewedDTO: StorySequenceViewedDTO) {
        val properties = inAppMediaAnalyticsPropertiesProvider.toProperties(storySequenceViewedDTO)
        segmentApiManager.trackWithScreenViewedCheck("Story Sequence Viewed", properties)
    }

    override fun trackViewed(inAppMediaViewedDTO: InAppMediaViewedDTO) {
        val properties = inAppMediaAnalyticsPropertiesProvider.toProperties(inAppMediaViewedDTO)
        segmentApiManager.trackWithScreenViewedCheck("In App Media Viewed", properties)
    }

    /**
     * This reuses the "In App Media Action" name, so auto-expanded and ordinary actions arrive as
     * one event and differ only in their properties, which here lack card order and story id.
     */
    override fun trackAutoExpandedAction(inAppMediaAutoExpandedActionDTO: InAppMediaAutoExpandedActionDTO) {
        val properties = inAppMediaAnalyticsPropertiesProvider.toProperties(inAppMediaAutoExpandedActionDTO)
        segmentApiManager.trackWithScreenViewedCheck("In App Media Action", properties)

    }
}
