/*
 * Takes the onboarding's join button through to the survey page under a remote config whose survey
 * URL holds a placeholder. Robolectric only records the start, so the test builds the survey
 * activity from the very intent the onboarding asked for. It then waits for the survey fragment's
 * web view to load a URL with the configured prefix and checks that the placeholder was filled.
 * Finally it hands the web view's client a request for one of the app's own links, which must end
 * the survey with RESULT_FIRST_USER and return the link in the result's bundleId extra.
 */
package com.evriren.pgapp.pgapplication.ui.survey.segmenta

import android.app.Activity
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.evriren.pgapp.pgapplication.ui.onboarding.RegistrationOnBoardingActivity
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.fragment
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.idle
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Segmanta survey: the onboarding's join opens the survey page of the remote config in its web
 * view (the placeholder filled in); the page's last link, one of the app's own, closes the survey
 * and hands the link back to the onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class SegmantaSurveyJobsTest {

    /**
     * Appended to the session's remote config: the onboarding variant, plus onboarding settings
     * with the survey feature on; `${'$'}` puts a literal dollar into the raw string, so the URL
     * keeps its braced placeholder for the app to fill.
     */
    private val config = ", \"valueAdvertisingConfiguration\": " + Gson().toJson("""{"onboarding_screens": "VARIANT_1"}""") +
        ", \"authenticationConfig\": " + Gson().toJson("""{"onboarding": {"featureEnabled": true, "segmentaFeatureEnabled": true,
        "segmentaSurveyUrl": "https://survey.example.com/s/club?erid={${'$'}seg_erid}"}}""")

    @After
    fun tearDown() = MemberSession.stop()

    @Test
    fun theOnboardingsSurveyOpensItsPageAndItsLastLinkReturnsToTheApp() {
        // signIn = false keeps the member signed out for the onboarding, and the one banner
        // carries VARIANT_1, the onboarding variant set in config.
        MemberSession.start(config, signIn = false) { backend -> backend.extra["advertise"] = mutableListOf(JsonObject().apply {
            addProperty("id", "A-1"); addProperty("type", "onboarding"); addProperty("order", 1)
            addProperty("title", "Scan codes, collect points"); addProperty("description", ""); addProperty("image", "")
            add("variants", com.google.gson.JsonArray().apply { add("VARIANT_1") })
        }) }
        val onboarding = Robolectric.buildActivity(RegistrationOnBoardingActivity::class.java).setup().get()
        idle()
        onboarding.findViewById<android.view.View>(R.id.IllJoinButton)!!.performClick()
        // The start can come after asynchronous work, so the test polls; peek leaves the recorded
        // start in place for the read below.
        MemberSession.waitFor { shadowOf(onboarding).peekNextStartedActivityForResult() != null }

        // nextStartedActivityForResult takes the recorded start off the shadow's queue; its intent
        // holds whatever the onboarding passed to the survey.
        val asked = shadowOf(onboarding).nextStartedActivityForResult.intent
        val survey = Robolectric.buildActivity(SegmantaSurveyActivity::class.java, asked).setup().get()
        // runCatching counts a missing fragment or view as "not yet", since either may not exist
        // while the activity settles.
        MemberSession.waitFor { runCatching { shadowOf(fragment<SegementaSurveyFragment>(survey).requireView()
            .findViewById<WebView>(R.id.webviewContent)!!).lastLoadedUrl?.startsWith("https://survey.example.com/s/club?erid=") }.getOrNull() == true }
        val web = fragment<SegementaSurveyFragment>(survey).requireView().findViewById<WebView>(R.id.webviewContent)!!
        val loaded = shadowOf(web).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("https://survey.example.com/s/club?erid="))
        assertFalse(loaded, loaded.contains("seg_erid"))

        // the page's last step leads to the app's own link
        val link = "pampersclubplnotif://generic?route=home"
        // A true result means the web view does not load the link itself; the client ends the
        // survey instead, as the next three checks confirm.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request(link)))
        assertTrue(survey.isFinishing)
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(survey).resultCode)
        assertEquals(link, shadowOf(survey).resultIntent.getStringExtra("bundleId"))
    }

    /**
     * A main-frame GET with a gesture and no headers, as an ordinary tap on a link would produce;
     * only the URL varies between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
