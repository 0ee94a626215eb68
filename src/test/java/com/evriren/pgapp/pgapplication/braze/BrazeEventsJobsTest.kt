package com.evriren.pgapp.pgapplication.braze

import android.Manifest
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.braze.Braze
import com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferContainerSectionBaseFragment
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Braze's custom events as the app logs them: the offers tab logs its event to Braze each time it
 * shows, and the SDK's data call carries it to Braze's servers (the BrazeArea stand-in keeps it).
 * An in-app message that event triggers (from the stand-in's triggers) goes through the app's
 * handler: its review button is taken by the app, which asks for the in-app review.
 */
@RunWith(RobolectricTestRunner::class)
class BrazeEventsJobsTest {

    @After
    fun tearDown() = MemberSession.stop()

    @Test
    fun theOffersTabLogsItsCustomEventToBraze() {
        // Granted at install on a device; Braze checks them before it goes online.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val backend = MemberSession.start(""", "offersScreenConfiguration": {"isOfferTabEnabled": true}""")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        MemberSession.idle()

        home.findViewById<NavigationBarView>(R.id.bottomNavMenu)!!.selectedItemId = R.id.action_notification
        MemberSession.idle()
        MemberSession.fragment<OfferContainerSectionBaseFragment>(home)

        // The SDK sends its queued events on its own schedule; a flush asks it to send them now.
        val event = "\"name\":\"ce\",\"data\":{\"n\":\"Braze Offers Event\"}"
        fun sent() = synchronized(backend) { backend.extra["brazeData"].toString() }
        val end = System.currentTimeMillis() + 20_000
        while (event !in sent() && System.currentTimeMillis() < end) {
            Braze.getInstance(home).requestImmediateDataFlush()
            MemberSession.idle(25)
        }
        assertTrue(sent(), event in sent())
    }

    @Test
    fun aTriggeredInAppMessagesReviewButtonGoesThroughTheAppsHandler() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val backend = MemberSession.start(""", "offersScreenConfiguration": {"isOfferTabEnabled": true}""")
        @Suppress("UNCHECKED_CAST")
        synchronized(backend) { (backend.extra.getOrPut("brazeTriggers") { mutableListOf<JsonObject>() } as MutableList<JsonObject>).add(
            JsonParser.parseString("""{"id": "T-review", "type": "inapp", "start_time": -1, "end_time": -1,
                "priority": 1, "min_seconds_since_last_trigger": -1, "trigger_condition": [{"type": "custom_event",
                "data": {"event_name": "Braze Offers Event"}}], "data": {"type": "MODAL", "header": "Enjoying the club?",
                "message": "Tell others in the store", "click_action": "NONE", "message_close": "SWIPE",
                "animate_in": false, "animate_out": false, "extras": {}, "btns": [{"id": 0, "text": "Rate us",
                "click_action": "URI", "uri": "pampersclubplnotif://generic?screentoopen=in_app_review"}]}}""").asJsonObject) }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        fun sent() = synchronized(backend) { backend.extra["brazeData"].toString() }
        MemberSession.waitFor { "\"triggers\"" in sent() }

        home.findViewById<NavigationBarView>(R.id.bottomNavMenu)!!.selectedItemId = R.id.action_notification
        fun find(view: View): Button? = when {
            view is Button && view.text.toString() == "Rate us" -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var rate: Button? = null
        MemberSession.waitFor { find(home.window.decorView).also { rate = it } != null }
        assertNotNull(sent(), rate)
        rate!!.performClick()

        fun tracked() = MemberSession.tracked().map { it.event }
        MemberSession.waitFor { "Rate App Deeplink" in tracked() }
        assertTrue(tracked().toString(), "Rate App Deeplink" in tracked())
    }
}
