package com.pg.analytics

import android.content.Context
import com.evriren.pgapp.common.EnvironmentResolver
import com.evriren.pgapp.common.RegionChecker
import com.evriren.pgapp.preferences.AppPreferences
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.destinations.RecordingDestination
import com.segment.analytics.kotlin.destinations.braze.BrazeDestination
import kotlinx.coroutines.runBlocking
import java.util.UUID

/**
 * Joins the analytics classes through the project's own providers, the way the app's graph does,
 * and starts Segment with a write key as PgApp does (AppInfo, the app's ABTestTrackingConfig, where given). Each graph has its own write key, so its
 * Segment storage starts empty; [close] stops it and removes that storage.
 */
class AnalyticsTestGraph(context: Context, appInfo: AppInfo? = null) {
    private val writeKey = "test-" + UUID.randomUUID()
    val preferences = AppPreferences(context)
    val screenNames: ScreenNameManager = ScreenNameManagerFactory.newInstance(preferences)
    val segment: SegmentAnalyticsWrapper =
        SegmentAnalyticsWrapperFactory.newInstance(context, AnalyticsJsonMapperFactory.createPoints(screenNames), screenNames)
    val tracker: AnalyticsTracker = AnalyticsTrackerFactory.newInstance(
        segment, preferences, IdentityPropertiesBuilderFactory.createItem(),
        AnalyticsEventBuilderFactory.newInstance(
            appInfo, RegionChecker(EnvironmentResolver(context)), DeviceOrientationProviderFactory.createInfo(context)
        ),
        appInfo
    )

    init {
        tracker.initializeSuccess(writeKey, false)
        // Segment loads its state in the background; events sent before that are dropped.
        val deadline = System.currentTimeMillis() + 30_000
        while (runBlocking { segment.getAnalytics().settingsAsync() } == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
    }

    /** The Braze destination, which receives every event Segment processes. */
    val destination: RecordingDestination
        get() = segment.getAnalytics().find(BrazeDestination::class)!!

    /**
     * Waits until the destination holds [count] events of type [T], and returns those. Segment
     * processes events off the calling thread, and not always in the order they were sent.
     */
    inline fun <reified T : BaseEvent> await(count: Int = 1): List<T> {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            val found = synchronized(destination.events) { destination.events.filterIsInstance<T>() }
            if (found.size >= count) return found
            Thread.sleep(20)
        }
        return synchronized(destination.events) { destination.events.filterIsInstance<T>() }
    }

    fun close() {
        segment.getAnalytics().shutdown()
        segment.getAnalytics().purgeStorage()
        java.io.File("/tmp/analytics-kotlin/$writeKey").deleteRecursively()
    }
}
