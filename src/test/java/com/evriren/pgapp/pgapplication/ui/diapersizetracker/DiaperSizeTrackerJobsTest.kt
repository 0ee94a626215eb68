/*
 * Tests the diaper size tracker from the baby picker to the recommendation screen. setUp starts a
 * session with the recommendation screen enabled and gives the member a five-month-old dependent
 * with id 7. openTracker builds HomeActivity, lets it start DiaperSizeTrackerActivity and builds
 * that activity from the captured intent. The Flutter flow's part is played by hand. The app's
 * outgoing calls appear in dartExecutor.sent. fromDart delivers a MethodCall on the bridge channel
 * and waits for the app's answer. tearDown releases any open bridge session before it stops the
 * member session.
 */
package com.evriren.pgapp.pgapplication.ui.diapersizetracker

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeRegistry
import com.evriren.pgapp.pgapplication.crossplatform.mpf.MpfFlutterActivity
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.babylisting.BabySelectorFragment
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.fragment
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.idle
import com.evriren.pgapp.pgapplication.ui.recommendationscreen.ProductFragment
import com.evriren.pgapp.pgapplication.ui.recommendationscreen.RecommendationScreenActivity
import com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.pg.clubpampers.android.pl.R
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendState
import java.time.LocalDate

/**
 * Diaper size tracker: the baby selector lists the member's babies; picking one hands the baby to
 * the size tracker's Flutter flow, whose questionnaire and recommendation the app's bridge fetches
 * from and sends to the backend stand-in. The test plays the Dart side's calls to the bridge (no
 * Dart runs under the Flutter stand-in, which answers the app's calls as done).
 */
@RunWith(RobolectricTestRunner::class)
class DiaperSizeTrackerJobsTest {

    /**
     * Assigned in setUp; the tests read its request log to confirm which calls reached it.
     */
    private lateinit var backend: BackendState
    /**
     * Every call between the app and the flow goes through this one channel name.
     */
    private val channel = "mpf_native_bridge_channel"

    @Before
    fun setUp() {
        // The value of diaperSizeTrackerConfiguration is a JSON string that holds
        // isRecommendationScreenEnable true.
        backend = MemberSession.start(""", "diaperSizeTrackerConfiguration": "{\"isRecommendationScreenEnable\": true}"""")
        // Adds dependent 7, named Zosia, with a birthday five months ago and babyMonth 5. The
        // saveSurvey calls below send dependentId "7" and the same birthday.
        synchronized(backend) { backend.memberByEmail(MemberSession.EMAIL)!!.dependents.add(JsonObject().apply {
            addProperty("id", 7); addProperty("name", "Zosia")
            addProperty("birthday", LocalDate.now().minusMonths(5).toString()); addProperty("babyMonth", 5)
        }) }
    }

    @After
    fun tearDown() {
        // The flow's bridge stays registered process-wide (a flow left open behind the
        // recommendation screen); the app releases it as its process goes to the background.
        BridgeRegistry.getInstance().mpfActivity?.releaseSession()
        // Releases the bridge first and stops the session after it.
        MemberSession.stop()
    }

    /** Calls the app's bridge as the Flutter flow does and waits for its answer. */
    @Suppress("UNCHECKED_CAST")
    private fun fromDart(method: String, arguments: Any?): Map<String, Any?> {
        // answer stays null until a callback runs. success stores the result, error stores the
        // error code and notImplemented stores a string, so the wait ends on every outcome. If the
        // answer is not a map, for example an error code, the cast on return throws
        // ClassCastException.
        var answer: Any? = null
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = errorCode }
            override fun notImplemented() { answer = "not implemented" }
        }
        // The test fails at once if deliver returns false.
        assertTrue(MpfFlutterActivity.flutterEngine.dartExecutor.deliver(channel, MethodCall(method, arguments), result))
        MemberSession.waitFor { answer != null }
        return answer as Map<String, Any?>
    }

    /** Home opens the tracker, as its section's button does. */
    private fun openTracker(): DiaperSizeTrackerActivity {
        // The tracker is started from a built home activity, and its intent is captured with
        // nextStartedActivity and used to build it.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        DiaperSizeTrackerActivity.start(home)
        return Robolectric.buildActivity(DiaperSizeTrackerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            .also { idle() }
    }

    @Test
    fun aBabyPickedTakesTheQuestionnaireAndGetsItsRecommendedSize() {
        val tracker = openTracker()
        // requireView throws until the fragment has a view. runCatching turns that into false with
        // getOrDefault, so the wait goes on instead of failing.
        MemberSession.waitFor { runCatching { fragment<BabySelectorFragment>(tracker).requireView().findViewById<RecyclerView>(R.id.myBabyListRecyclerView)!!.getChildAt(0) != null }.getOrDefault(false) }

        val list = fragment<BabySelectorFragment>(tracker).requireView().findViewById<RecyclerView>(R.id.myBabyListRecyclerView)!!
        // Child 0 is the first laid-out row of the list, here the only dependent.
        val row = list.getChildAt(0)
        assertEquals("Zosia", row.findViewById<TextView>(R.id.babyNameTextView)!!.text.toString())

        val dart = MpfFlutterActivity.flutterEngine.dartExecutor
        row.performClick()
        // Clicking the row sends the picked baby to the flow as a setDependent call, which the
        // test waits for.
        MemberSession.waitFor { dart.sent.any { it.method == "setDependent" } }
        // Takes the latest setDependent call and reads its argument map.
        val picked = dart.sent.last { it.method == "setDependent" }.arguments as Map<*, *>
        assertEquals("Zosia", picked["name"])

        // The survey id "dst-1" is sent again with saveSurvey below.
        val survey = fromDart("fetchSurvey", "dst-1")
        assertEquals(true, survey["status"])
        assertEquals(2, ((survey["data"] as Map<*, *>)["questions"] as List<*>).size)
        // Both answers carry answerSizingScore "2", with currentSize "2" and the dependent's id
        // and birthday from setUp.
        val saved = fromDart("saveSurvey", mapOf("surveyId" to "dst-1", "dependentId" to "7", "currentSize" to "2",
            "birthDate" to LocalDate.now().minusMonths(5).toString(),
            "questions" to listOf(mapOf("questionId" to "q1", "answerSizingScore" to "2"), mapOf("questionId" to "q2", "answerSizingScore" to "2"))))
        // Five months old wears size 3; both answers say it has become too small: one size up.
        val recommendation = saved["data"] as Map<*, *>
        assertEquals("Size 4", recommendation["recommendedSize"])
        assertEquals("up", recommendation["recommendedSizeType"])
        // The recommendation has to come from a POST to diaperSizeRecommendation that reached the
        // backend.
        assertTrue(backend.log.contains("POST diaperSizeRecommendation"))
    }

    /** The baby picker's add-baby link has its words and its close shows and closes the tracker (the link had no words, the close no picture: 0 high). */
    @Test
    fun theBabyPickersAddLinkHasItsWordsAndItsCloseClosesTheTracker() {
        val tracker = openTracker()
        // Waits only until the picker has a view, because this test needs no rows.
        MemberSession.waitFor { runCatching { fragment<BabySelectorFragment>(tracker).requireView() }.isSuccess }
        assertTrue(fragment<BabySelectorFragment>(tracker).requireView().findViewById<TextView>(R.id.addBabyLink)!!.text.isNotBlank())

        val close = tracker.findViewById<View>(R.id.crossButton)!!
        // The close has to be shown and laid out with a height above zero before it is clicked.
        assertTrue(close.isShown && close.height > 0)
        close.performClick()
        MemberSession.waitFor { tracker.isFinishing }
        assertTrue(tracker.isFinishing)
    }

    /** Past the questions (none loaded here), the first info step has the first info screen's title and text, the summary the second's. */
    @Test
    fun theInfoStepsTitlesMatchTheirTexts() {
        val tracker = openTracker()
        // Reads the view model scoped to the tracker activity and drives it directly, without
        // touching any view.
        val model = ViewModelProvider(tracker)[DiaperSizeTrackerViewModel::class.java]

        assertTrue(model.isFirstStep())
        assertEquals(model.getTranslation("dst_baby_more_info_screen_1_title"), model.getTitleText())
        assertEquals(model.getTranslation("dst_baby_more_info_screen_1_description"), model.getBabyDescription())
        // Two nextIndex calls move the model from the first info step to the summary step, since
        // no questions are loaded.
        model.nextIndex()
        model.nextIndex()
        assertTrue(model.isSummaryStep())
        assertEquals(model.getTranslation("dst_baby_more_info_screen_2_title"), model.getTitleText())
    }

    @Test
    fun theFlowsSettingsComeFromTheSessionAndItsCelebrationClosesTheTracker() {
        val tracker = openTracker()
        // The tracker registers its bridge on open; `!!` fails the test if nothing is registered.
        val bridge = BridgeRegistry.getInstance().mpfActivity!!

        @Suppress("UNCHECKED_CAST")
        val settings = fromDart("getSettings", null) as Map<String, Map<String, Any?>>
        assertEquals("https://localhost:8443/", settings["httpConfig"]!!["baseUrl"])
        // The token has to be non-empty, so that the equality below cannot pass with both sides
        // null.
        val token = bridge.crossPlatformViewModel.pgAccountManager.userToken
        assertTrue(!token.isNullOrEmpty())
        assertEquals(token, settings["userData"]!!["authToken"])
        assertEquals("pampers", settings["themeVariant"])

        // the flow's last screen asks for the celebration: outside home, the tracker closes
        MpfFlutterActivity.flutterEngine.dartExecutor.deliver(channel, MethodCall("showSurveyCelebration", null), object : MethodChannel.Result {
            // The reply is ignored; the test checks the tracker's finishing instead.
            override fun success(result: Any?) {}
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        })
        MemberSession.waitFor { tracker.isFinishing }
        assertTrue(tracker.isFinishing)
    }

    @Test
    fun theRecommendationScreenShowsTheRecommendedProductsAndBuyOpensTheProductPage() {
        val tracker = openTracker()
        val dart = MpfFlutterActivity.flutterEngine.dartExecutor
        // Answers every call the app makes to the flow with success(null), so those calls complete
        // in this test.
        dart.setDartHandler(channel) { _, result -> result.success(null) }
        MemberSession.waitFor { runCatching { fragment<BabySelectorFragment>(tracker).requireView().findViewById<RecyclerView>(R.id.myBabyListRecyclerView)!!.getChildAt(0) != null }.getOrDefault(false) }
        fragment<BabySelectorFragment>(tracker).requireView().findViewById<RecyclerView>(R.id.myBabyListRecyclerView)!!.getChildAt(0).performClick()
        MemberSession.waitFor { dart.sent.any { it.method == "setDependent" } }
        // Saves currentSize "3" with a single answer scored "0"; its data map is what
        // showNewRecoScreen hands back below.
        val saved = fromDart("saveSurvey", mapOf("surveyId" to "dst-1", "dependentId" to "7", "currentSize" to "3",
            "birthDate" to LocalDate.now().minusMonths(5).toString(),
            "questions" to listOf(mapOf("questionId" to "q1", "answerSizingScore" to "0"))))

        // The flow hands the recommendation back to the app, which opens its recommendation screen.
        dart.deliver(channel, MethodCall("showNewRecoScreen", saved["data"]), object : MethodChannel.Result {
            override fun success(result: Any?) {}
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        })
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity can take it
        // on the next line.
        MemberSession.waitFor { app.peekNextStartedActivity() != null }
        val reco = Robolectric.buildActivity(RecommendationScreenActivity::class.java, app.nextStartedActivity).setup().get()
        // Waits for both tabs before it reads their titles and the first product page.
        MemberSession.waitFor { reco.findViewById<TabLayout>(R.id.recommendedTypeTab)?.tabCount == 2 }
        val tabs = reco.findViewById<TabLayout>(R.id.recommendedTypeTab)!!
        assertEquals(listOf("Diapers", "Wipes"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val page = fragment<ProductFragment>(reco).requireView()
        assertEquals("Diapers", page.findViewById<TextView>(R.id.recommended_product_name)!!.text.toString())
        // The size shown comes from the recommendation saved above.
        assertEquals("Size 3", page.findViewById<TextView>(R.id.recommended_sizeText)!!.text.toString())

        reco.findViewById<View>(R.id.cartButton)!!.performClick()
        // Clicking the cart button has to start StaticPageActivity as the next activity.
        assertEquals(StaticPageActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }
}
