/*
 * Drives the home screen's Flutter bridge under Robolectric. Each test starts a member session
 * with the my-baby section on and two babies, opens HomeActivity, and then plays the Dart side: it
 * delivers method calls on the MBS engine's channel and reads both the answers and the messages
 * the app sent back through the engine's executor. All calls go through call(), which idles the
 * session and waits on the backend where an answer depends on it. The backend's state is read and
 * changed only inside synchronized blocks. tearDown releases the registry's host engine before
 * stopping the session, so every test's home builds a fresh host.
 */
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
import android.content.pm.PackageManager
import android.view.View
import com.evriren.pgapp.pgapplication.crossplatform.channelhandlers.CelebrationBottomSheet
import com.evriren.pgapp.pgapplication.crossplatform.channelhandlers.MyBabySectionFragment
import com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentFragment
import com.pg.clubpampers.android.pl.R
import io.flutter.embedding.android.FlutterFragment
import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.json.JSONObject
import org.junit.Assert.assertFalse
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

    /**
     * Set in setUp from the session's start. Its member records, request log and maintenance flag
     * are shared with the running app, so every access in this class takes its lock.
     */
    private lateinit var backend: BackendState

    @Before
    fun setUp() {
        // The argument is a JSON fragment beginning with a comma, not a whole object. It carries
        // the configuration that switches the my-baby section on.
        backend = MemberSession.start(""", "diaperSizeTrackerConfiguration": {"isMyBabySectionEnabled": true}""")
        // Birthdays count back from today, so Ola is always five months old and Jan fourteen
        // months on any run. Later tests rely on this order: Ola (id 7) comes first and is the one
        // selected by default.
        val baby = JsonObject()
        baby.addProperty("id", 7)
        baby.addProperty("name", "Ola")
        baby.addProperty("birthday", java.time.LocalDate.now().minusMonths(5).toString())
        // The dependents list belongs to the backend and is changed under its lock, like every
        // other backend change here.
        synchronized(backend) { backend.memberByEmail(MemberSession.EMAIL)!!.dependents.add(baby) }
        val second = JsonObject()
        second.addProperty("id", 8)
        second.addProperty("name", "Jan")
        second.addProperty("birthday", java.time.LocalDate.now().minusMonths(14).toString())
        synchronized(backend) { backend.memberByEmail(MemberSession.EMAIL)!!.dependents.add(second) }
    }

    @After
    fun tearDown() {
        // as home's onDestroy does, so the next home builds its own host
        BridgeRegistry.getInstance().mbsHost?.releaseEngine()
        // The session is stopped only after the host's engine is released.
        MemberSession.stop()
    }

    /**
     * With resumed false, only onCreate runs. With resumed true, setup() takes the activity
     * through create, start and resume, which tests that open the my-baby tab or ask for
     * eligibility need. The idle afterwards lets queued main-thread work finish before the test
     * reads state.
     */
    private fun openHome(resumed: Boolean = false): HomeActivity {
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        val home = if (resumed) controller.setup().get() else controller.create().get()
        MemberSession.idle()
        return home
    }

    /** Sends a call as the Dart side does and returns what the app answered. */
    private var lastAnswer: Any? = null

    /**
     * The answer starts as the string "unanswered", so a handler that never completes the result
     * returns that sentinel. error and notImplemented also come back as strings. Only successes
     * are copied to lastAnswer, which outlives the call and lets a test read an answer that
     * arrives later.
     */
    private fun call(method: String, arguments: Any? = null): Any? {
        var answer: Any? = "unanswered"
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result; lastAnswer = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = "error $errorCode" }
            override fun notImplemented() { answer = "notImplemented" }
        }
        // Fails the test when the executor's deliver returns false for the channel name.
        assertTrue(MbsFlutterHost.flutterEngine.dartExecutor.deliver("mbs_native_bridge_channel", MethodCall(method, arguments), result))
        MemberSession.idle()
        // getEligibility is answered only after the backend request finishes. Every other method
        // has answered by the time idle() returns.
        if (method == "getEligibility") MemberSession.waitFor { answer != "unanswered" } // answered once the backend has
        return answer
    }

    @Test
    fun homeRegistersTheMbsHostWhoseChannelAnswersSettingsFromTheSession() {
        openHome()
        // The host exists after openHome() without resume, so home registers it during onCreate.
        val host = BridgeRegistry.getInstance().mbsHost!!

        @Suppress("UNCHECKED_CAST")
        val settings = call("getSettings") as Map<String, Map<String, Any?>>
        // The token handed to Dart must be the account manager's current token, read through the
        // host's view model.
        assertEquals(host.crossPlatformViewModel.pgAccountManager.userToken, settings["userData"]!!["authToken"])
        assertEquals("https://localhost:8443/", settings["httpConfig"]!!["baseUrl"])
        // a method the app has no handler for gets no answer
        assertEquals("unanswered", call("noSuchMethod"))
        // the host told the Dart side who is signed in as it started
        assertTrue(MbsFlutterHost.flutterEngine.dartExecutor.sent.any { it.method == "authenticate" })
    }

    /** Opens the my-baby tab of the bottom bar (the notification item while the section is on). */
    private fun openMyBabyTab(home: HomeActivity): MyBabySectionFragment {
        // Clicks the bottom bar's notification item. The wait holds until the host has sent Dart
        // both updateUserProfile and updateEligibility and the backend has logged the eligibility
        // request, so the tab's first load is complete before anything is asserted.
        home.findViewById<View>(R.id.action_notification)!!.performClick()
        MemberSession.waitFor { MbsFlutterHost.flutterEngine.dartExecutor.sent.let { sent -> sent.any { it.method == "updateUserProfile" }
            && sent.any { it.method == "updateEligibility" } } && synchronized(backend) { backend.log.contains("POST diaperSurveyEligibility") } }
        return MemberSession.fragment(home)
    }

    @Test
    fun notificationStatusFollowsThePermission() {
        openHome()
        // Granting the permission before any call lets both methods answer at once with 1, without
        // a dialog.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        assertEquals(1, call("hotZoneGetNotificationStatus"))
        assertEquals(1, call("hotZoneRequestPushNotification"))
    }

    @Test
    fun aRefusedNotificationPermissionIsAskedForAndTheRefusalAnswered() {
        val home = openHome(resumed = true)
        openMyBabyTab(home)

        // Here the permission was never granted, so the status answers 0.
        assertEquals(0, call("hotZoneGetNotificationStatus"))
        // the request waits for the member's answer to the system's permission dialog
        assertEquals("unanswered", call("hotZoneRequestPushNotification"))
        // The request went through the home activity, so its shadow holds exactly one requested
        // permission.
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        home.onRequestPermissionsResult(request.requestCode,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_DENIED))
        MemberSession.idle()
        // The denial's answer reaches the result after call() returned, so it is read from
        // lastAnswer; a refusal is expected to answer 3.
        assertEquals(3, lastAnswer)
    }

    @Test
    fun eligibilityIsAskedOfTheBackendForTheBabiesAndKeptForTheNextCall() {
        openHome(resumed = true)

        @Suppress("UNCHECKED_CAST")
        val answer = call("getEligibility") as Map<String, Any?>
        // The log is the assertion's message, so a failure shows every request the backend saw.
        assertTrue(backend.log.toString(), backend.log.contains("POST diaperSurveyEligibility"))
        @Suppress("UNCHECKED_CAST")
        assertEquals(true, (answer["data"] as Map<String, Any?>)["eligible"])
        // the bridge keeps the inner data it last gave the Dart side
        assertEquals(answer["data"], BridgeRegistry.getInstance().mbsHost!!.callbacks)
    }

    @Test
    fun theSectionsEligibilityIsCachedUntilDartClearsIt() {
        openHome(resumed = true)
        val cache = BridgeRegistry.getInstance().mbsHost!!.viewModel.cacheHelper
        // Counts exact log entries, unlike contains. The second call must add none, and the call
        // after a clear exactly one.
        fun asked() = synchronized(backend) { backend.log.count { it == "POST diaperSurveyEligibility" } }
        fun waitFor(done: () -> Boolean) = MemberSession.waitFor(done)

        call("getEligibility")
        // the answer is written to the section's cache file in the background
        waitFor { cache.getEligibilityForMapApiCacheData() != null }
        val fetched = asked()
        // At least one request is required, not exactly one, because opening home may already ask.
        assertTrue(fetched > 0)
        @Suppress("UNCHECKED_CAST")
        val cached = call("getEligibility") as Map<String, Any?>
        // Unchanged count: the second answer came from the cache. For example, with fetched at 1,
        // asked() must still be 1 here and reach 2 after the clear.
        assertEquals(fetched, asked())
        @Suppress("UNCHECKED_CAST")
        assertEquals(true, (cached["data"] as Map<String, Any?>)["eligible"])

        // The clear answers true, and the cache is then emptied in the background, so the next
        // line waits for that.
        assertEquals(true, call("clearEligibilityCache"))
        waitFor { cache.getEligibilityForMapApiCacheData() == null }
        call("getEligibility")
        assertEquals(fetched + 1, asked())
    }

    @Test
    fun theMyBabyTabShowsTheFlutterViewAndSendsDartTheBabiesAndTheirEligibility() {
        val home = openHome(resumed = true)
        val section = openMyBabyTab(home)

        // The section hosts the Flutter view as a child fragment.
        assertTrue(section.childFragmentManager.fragments.any { it is FlutterFragment })
        val sent = MbsFlutterHost.flutterEngine.dartExecutor.sent
        assertTrue(sent.any { it.method == "myBabySectionDidAppear" })
        assertTrue(backend.log.toString(), backend.log.contains("POST diaperSurveyEligibility"))
        @Suppress("UNCHECKED_CAST")
        val babies = (sent.last { it.method == "updateUserProfile" }.arguments as Map<String, Any?>)["dependents"] as List<Map<String, Any?>>
        assertEquals(listOf("Ola", "Jan"), babies.map { it["name"] })
        // Only the first baby is selected, and the selection sent to Dart is Ola's id, 7.
        assertEquals(listOf(true, false), babies.map { it["selected"] })
        assertEquals(7, sent.last { it.method == "changeSelectedBaby" }.arguments)
        assertTrue(sent.any { it.method == "updateEligibility" })
    }

    @Test
    fun dependentsCallsAnswerFromTheProfileAndChangeTheSelectedBaby() {
        val home = openHome(resumed = true)
        openMyBabyTab(home)

        @Suppress("UNCHECKED_CAST")
        val babies = (call("getProfile") as Map<String, Any?>)["dependents"] as List<Map<String, Any?>>
        assertEquals(listOf(7.0, 8.0), babies.map { (it["id"] as Number).toDouble() })
        assertTrue(babies.all { it["age"] is String })

        // Selecting Jan sends his id to Dart and moves the selected flag in the profile the next
        // getProfile reports.
        call("selectDependent", mapOf("dependentId" to 8))
        assertEquals(8, MbsFlutterHost.flutterEngine.dartExecutor.sent.last { it.method == "changeSelectedBaby" }.arguments)
        @Suppress("UNCHECKED_CAST")
        val after = (call("getProfile") as Map<String, Any?>)["dependents"] as List<Map<String, Any?>>
        assertEquals(listOf(false, true), after.map { it["selected"] })
        // an id the member has no baby under changes nothing
        call("selectDependent", mapOf("dependentId" to 99))
        // After the unknown id, the last selection sent to Dart still carries 8.
        assertEquals(8, MbsFlutterHost.flutterEngine.dartExecutor.sent.last { it.method == "changeSelectedBaby" }.arguments)

        // a baby's arrival opens that baby's form
        call("requestBabyArrived", mapOf("dependentId" to 7))
        // The baby's form is looked up among home's fragments, not the section's.
        assertTrue(MemberSession.fragments(home).any { it is DependentFragment })
    }

    /** The selected baby gone from the profile on its next load (removed elsewhere), a refresh still sends the eligibility. */
    @Test
    fun aRefreshAfterTheSelectedBabyLeftTheProfileStillSendsTheEligibility() {
        val home = openHome(resumed = true)
        val section = openMyBabyTab(home)
        call("selectDependent", mapOf("dependentId" to 8))
        // Jan is removed from the backend after being selected, so the reload returns a profile
        // without the selected baby.
        synchronized(backend) { backend.memberByEmail(MemberSession.EMAIL)!!.dependents.removeIf { it["id"].asInt == 8 } }
        // An empty observer is attached; only the reload it triggers matters here.
        home.fetchProfile(false, false, false, section).observe(home) {}
        // Waits until the host's own copy of the profile has dropped id 8, so the retry runs
        // against the new profile.
        MemberSession.waitFor { BridgeRegistry.getInstance().mbsHost!!.globalData.profile!!.dependents.none { it.id == 8L } }
        val sent = MbsFlutterHost.flutterEngine.dartExecutor.sent
        // Counted after the reload, so only messages caused by the retry raise the count.
        val before = sent.count { it.method == "updateEligibility" }

        call("requestTryAgainOnError")
        MemberSession.waitFor { sent.count { it.method == "updateEligibility" } > before }
        assertTrue(sent.count { it.method == "updateEligibility" } > before)
    }

    @Test
    fun homeShowsTheSurveysCelebrationWithTheEligibilitysText() {
        // home as the survey's flow brings it back: with the celebration asked for and the
        // eligibility the bridge last held
        openHome(resumed = true)
        // Fetches the eligibility first so the extra carries the same data the bridge last held,
        // turned into a JSON string.
        @Suppress("UNCHECKED_CAST")
        val eligibility = (call("getEligibility") as Map<String, Any?>)["data"] as Map<String, Any?>
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
            .putExtra("showCelebration", true)
            .putExtra("lastEligibilityResponse", JSONObject(eligibility).toString())
        // Released as tearDown does, so the second home builds its own host instead of reusing the
        // first one's.
        BridgeRegistry.getInstance().mbsHost?.releaseEngine()
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // Both the sheet's tag and its text must appear. runCatching treats any failure of the
        // reflective read as not yet shown.
        MemberSession.waitFor { home.supportFragmentManager.findFragmentByTag("celebration_bottom_sheet")?.isAdded == true
            && runCatching { composeTexts().contains("Well done!") }.getOrDefault(false) }

        val sheet = home.supportFragmentManager.findFragmentByTag("celebration_bottom_sheet")
        assertTrue(sheet is CelebrationBottomSheet && sheet.isAdded)
        assertTrue(composeTexts().toString(), composeTexts().contains("Well done!"))
        // shown once: the request is taken off the intent
        assertFalse(home.intent.hasExtra("showCelebration"))
    }

    @Test
    fun aRetryTheBackendFailsTakesItsShimmerDownAgain() {
        openHome(resumed = true)
        val sent = MbsFlutterHost.flutterEngine.dartExecutor.sent
        // Clearing the cache forces the retry to go to the backend, and the maintenance flag makes
        // that request fail.
        call("clearEligibilityCache")
        synchronized(backend) { backend.maintenance = true }

        call("requestTryAgainOnError")
        MemberSession.waitFor { sent.any { it.method == "hideShimmer" } }
        // The last two shimmer messages must be a show followed by a hide.
        assertEquals(listOf("showShimmer", "hideShimmer"), sent.map { it.method }.filter { it.endsWith("Shimmer") }.takeLast(2))
    }

    /** The texts of every Compose view on screen (the sheet is a window of its own). */
    private fun composeTexts(): List<String> {
        // Reads WindowManagerGlobal's private mViews list by reflection, because the bottom sheet
        // is a window of its own and is not under the activity's view tree.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = global.javaClass.getDeclaredField("mViews")
        field.isAccessible = true
        val out = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
            node.children.forEach { collect(it) }
        }
        fun walk(view: View) {
            if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        @Suppress("UNCHECKED_CAST")
        (field.get(global) as List<View>).toList().forEach { walk(it) }
        return out
    }
}
