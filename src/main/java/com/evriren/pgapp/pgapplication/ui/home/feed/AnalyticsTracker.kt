/*
 * Wraps the injected analytics library tracker for the home feed; both home-event methods make the
 * same call, passing the event name and flag to trackCtaWithFlagTwo with the fixed screen value
 * "home".
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import com.pg.analytics.AnalyticsTracker as SegmentApiManager
import javax.inject.Inject

class AnalyticsTracker @Inject constructor(private val segmentApiManager: SegmentApiManager){

    fun trackHomeEvent(eventName: String,segmentFlag: Boolean) {
        segmentApiManager.trackCtaWithFlagTwo(eventName, "home", segmentFlag)
    }

    fun flushEvents() {
        segmentApiManager.trackPushOptInViewed()
    }

    fun trackHomeEventWithFlag(eventName: String,segmentFlag: Boolean) {
        segmentApiManager.trackCtaWithFlagTwo(eventName, "home", segmentFlag)
    }
}
