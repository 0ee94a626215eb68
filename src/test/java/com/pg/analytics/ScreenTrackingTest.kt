/*
 * Calls AnalyticsTracker's screen and error tracking through an AnalyticsTestGraph and checks what
 * reaches the Braze destination. Each named screen should send one screen event plus one "Screen
 * Viewed" track, and ApiErrorTracker should send an "Error Dialog Viewed" track. Each test has its
 * own write key, and stopSegment removes that storage afterwards.
 */
package com.pg.analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.segment.analytics.kotlin.core.ScreenEvent
import com.segment.analytics.kotlin.core.TrackEvent
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenTrackingTest {

    private val graph = AnalyticsTestGraph(ApplicationProvider.getApplicationContext())

    @After
    fun stopSegment() = graph.close()

    @Test
    fun screenViewIsTrackedOnceWithItsNameAndRemembered() {
        graph.tracker.trackScreenViewedByName("rewards_catalogue")

        val screens = graph.await<ScreenEvent>()
        // await returns as soon as at least one event is there, and single() then fails if a
        // second track event had also arrived.
        val viewed = graph.await<TrackEvent>().single()
        assertEquals(listOf("rewards_catalogue"), screens.map { it.name })
        assertEquals("Screen Viewed", viewed.event)
        assertEquals("rewards_catalogue", viewed.properties["screen_name"]!!.jsonPrimitive.content)
        // The test device runs in portrait, and the event builder's orientation provider reports
        // that as DeviceOrientation.
        assertEquals("portrait", viewed.properties["DeviceOrientation"]!!.jsonPrimitive.content)
        // Kept in the preferences, so a new manager reads the same name back.
        assertEquals("rewards_catalogue", ScreenNameManagerFactory.newInstance(graph.preferences).getScreenName())
    }

    @Test
    fun screenWithoutNameIsNotTracked() {
        graph.tracker.trackScreenViewedByName("")
        graph.tracker.trackScreenViewedByName(null)
        graph.tracker.trackScreenViewedByName("home")

        // The empty and null names send neither event, so "home" alone produces the one screen
        // event and the one track.
        assertEquals(listOf("home"), graph.await<ScreenEvent>().map { it.name })
        assertEquals(1, graph.await<TrackEvent>().size)
    }

    @Test
    fun apiErrorWithoutScreenIsStillTracked() {
        ApiErrorTrackerFactory.createProduct(graph.tracker)
            .trackError(null, "server_error", "try later", "{}", "/scan", 500)

        val error = graph.await<TrackEvent>().single()
        assertEquals("Error Dialog Viewed", error.event)
        assertEquals("server_error", error.properties["error_message"]!!.jsonPrimitive.content)
        assertEquals("/scan", error.properties["api_endpoint"]!!.jsonPrimitive.content)
        // The status code is compared as its text content "500", whatever its JSON type.
        assertEquals("500", error.properties["api_status_code"]!!.jsonPrimitive.content)
        assertTrue("a null screen is left out", "screen_name" !in error.properties)
    }
}
