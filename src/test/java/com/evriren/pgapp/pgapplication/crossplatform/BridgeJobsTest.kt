package com.evriren.pgapp.pgapplication.crossplatform

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeRegistry
import com.evriren.pgapp.pgapplication.crossplatform.channelhandlers.MbsFlutterHost
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.google.gson.JsonObject
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendState

/**
 * The bridge's jobs from the home screen of a signed-in member with the my-baby section on: home
 * builds the registry's MBS host, and its channel answers the method calls the Dart side sends
 * from the app's state.
 */
@RunWith(RobolectricTestRunner::class)
class BridgeJobsTest {

    private lateinit var backend: BackendState

    @Before
    fun setUp() {
        backend = MemberSession.start(""", "diaperSizeTrackerConfiguration": {"isMyBabySectionEnabled": true}""")
        val baby = JsonObject()
        baby.addProperty("id", 7)
        baby.addProperty("name", "Ola")
        baby.addProperty("birthday", java.time.LocalDate.now().minusMonths(5).toString())
        backend.memberByEmail(MemberSession.EMAIL)!!.dependents.add(baby)
    }

    @After
    fun tearDown() {
        // as home's onDestroy does, so the next home builds its own host
        BridgeRegistry.getInstance().mbsHost?.releaseEngine()
        MemberSession.stop()
    }

    private fun openHome(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).create().get()
        MemberSession.idle()
        return home
    }

    /** Sends a call as the Dart side does and returns what the app answered. */
    private fun call(method: String, arguments: Any? = null): Any? {
        var answer: Any? = "unanswered"
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = "error $errorCode" }
            override fun notImplemented() { answer = "notImplemented" }
        }
        assertTrue(MbsFlutterHost.flutterEngine.dartExecutor.deliver("mbs_native_bridge_channel", MethodCall(method, arguments), result))
        MemberSession.idle()
        return answer
    }

    @Test
    fun homeRegistersTheMbsHostWhoseChannelAnswersSettingsFromTheSession() {
        openHome()
        val host = BridgeRegistry.getInstance().mbsHost!!

        @Suppress("UNCHECKED_CAST")
        val settings = call("getSettings") as Map<String, Map<String, Any?>>
        assertEquals(host.crossPlatformViewModel.pgAccountManager.userToken, settings["userData"]!!["authToken"])
        assertEquals("http://localhost:8089/", settings["httpConfig"]!!["baseUrl"])
        // a method the app has no handler for gets no answer
        assertEquals("unanswered", call("noSuchMethod"))
        // the host told the Dart side who is signed in as it started
        assertTrue(MbsFlutterHost.flutterEngine.dartExecutor.sent.any { it.method == "authenticate" })
    }

    @Test
    fun notificationStatusFollowsThePermission() {
        openHome()
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        assertEquals(1, call("hotZoneGetNotificationStatus"))
        assertEquals(1, call("hotZoneRequestPushNotification"))
    }
}
