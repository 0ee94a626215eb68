/*
 * Drives AnalyticsTracker through an AnalyticsTestGraph that uses a fresh Segment write key per
 * test, then waits on the Braze destination for the track and identify events. stopSegment shuts
 * the client down and removes its storage, so no events carry over between tests.
 */
package com.pg.analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.segment.analytics.kotlin.core.IdentifyEvent
import com.segment.analytics.kotlin.core.TrackEvent
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventTrackingTest {

    private val graph = AnalyticsTestGraph(ApplicationProvider.getApplicationContext())

    @After
    fun stopSegment() = graph.close()

    @Test
    fun ctaReachesTheClientWithTheBuilderProperties() {
        graph.tracker.trackCloseScreen("rewards_catalogue")

        val cta = graph.await<TrackEvent>().single()
        assertEquals("CTA Clicked", cta.event)
        assertEquals(
            mapOf("CTA" to "close_screen", "screen_name" to "rewards_catalogue", "type" to "button"),
            cta.properties.mapValues { it.value.jsonPrimitive.content }
        )
        // A screen_name among the properties becomes the current screen.
        assertEquals("rewards_catalogue", graph.screenNames.getScreenName())
    }

    @Test
    fun memberIsIdentifiedAndTraitsFollowTheSignIn() {
        graph.tracker.setUserId("member-42")
        graph.tracker.setUserAttributes(AnalyticsPropertyMap().apply {
            setProperty("user_tier", 2)
            setProperty("first_name", null)
        })

        // setUserId and setUserAttributes each send an identify, so two are awaited. Their order
        // is not fixed, which is why single picks the one carrying the traits.
        val identifies = graph.await<IdentifyEvent>(2)
        assertEquals(listOf("member-42", "member-42"), identifies.map { it.userId })
        val traits = identifies.single { "user_tier" in it.traits }.traits
        assertEquals("2", traits["user_tier"]!!.jsonPrimitive.content)
        assertFalse("null traits are left out", "first_name" in traits)
    }

    @Test
    fun emptyUserIdKeepsThePreviousIdentity() {
        graph.tracker.setUserId("member-7")
        // The test expects the empty id to send nothing, so the two identifies are from the first
        // setUserId and the attribute, both under the earlier id.
        graph.tracker.setUserId("")
        graph.tracker.setUserAttribute("retailer_choice", "pharmacy")

        val identifies = graph.await<IdentifyEvent>(2)
        assertEquals(listOf("member-7", "member-7"), identifies.map { it.userId })
    }
}
