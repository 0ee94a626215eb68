package com.evriren.pgapp.pgapplication.ui.survey.homefeed

import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.laidOut
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.shownTexts
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.ui.common.components.SurveyRatingStar
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.fragment
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.idle
import com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.FeedSurveyThankYou3Fragment
import com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.ThankYouFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendState

/**
 * The home feed's survey: a Braze survey card (from the Braze stand-in) names the backend's survey;
 * the feed's survey section asks its question (answers to pick, or stars), refuses a submit with no
 * answer, sends the answer to the backend stand-in and thanks the member, a poll with its results so
 * far. What the tests read and tap is what the member sees (shown on screen, not hidden).
 */
@RunWith(RobolectricTestRunner::class)
class FeedSurveyJobsTest {

    private lateinit var backend: BackendState

    /** Braze content cards on, and the home feed with its survey section. */
    private val config = """, "contentCardsConfig": "{\"isFeatureEnabled\": true}", "homeFeedConfiguration": """ + Gson().toJson(
        """{"ab_test_name": "home", "ab_test_variant": "A", "homeScreenLayout": "VARIANT_A", "rewardsLayout": "VARIANT_A",
        "currencySymbol": "", "welcomeSectionVariant": "", "pampersProductSectionVariant": "", "showSurveySection": true}""")

    @After
    fun tearDown() = MemberSession.stop()

    /** The feed's survey card as Braze's servers send it, naming the backend's survey. */
    @Suppress("UNCHECKED_CAST")
    private fun surveyCard(backend: BackendState, surveyId: String) {
        val card = JsonParser.parseString("""{"id": "S-$surveyId", "tp": "text_announcement", "tt": "Tell us", "ds": "", "i": "",
            "u": "", "dm": "", "ca": ${System.currentTimeMillis() / 1000}, "ea": -1, "v": false, "cl": false, "p": false, "db": true,
            "e": {"category": "news", "promo_type": "survey", "is_home_feed_survey": "true", "survey_id": "$surveyId", "survey_count": "1"}}""")
        (backend.extra.getOrPut("brazeCards") { mutableListOf<JsonObject>() } as MutableList<JsonObject>).add(card.asJsonObject)
    }

    /** A tap on a view the member sees. */
    private fun tap(view: View) {
        assertTrue("hidden: $view", view.isShown && view.height > 0)
        view.performClick()
    }

    private inline fun <reified T> shows(home: HomeActivity) = MemberSession.fragments(home).map { it.javaClass.simpleName }.let {
        assertTrue("shown: $it; backend: ${backend.log}", it.contains(T::class.java.simpleName))
    }

    @Suppress("UNCHECKED_CAST")
    private fun sent(surveyId: String, field: String = "answer") = (backend.extra["surveyAnswers"] as Map<String, List<JsonObject>>?).orEmpty()[surveyId].orEmpty()
        .map { r -> r.getAsJsonArray("questions").map { it.asJsonObject.get(field).asString } }

    /** Home for a signed-in member whose Braze feed holds the survey card [surveyId]; the feed shows [T]. */
    private inline fun <reified T : Fragment> feedShowing(surveyId: String): Pair<HomeActivity, View> {
        backend = MemberSession.start(config) { surveyCard(it, surveyId) }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Braze's cards come on the SDK's threads, once its server config (content cards on) has come.
        val end = System.currentTimeMillis() + 15000
        do idle(10) while (MemberSession.fragments(home).none { it is T } && System.currentTimeMillis() < end)
        shows<T>(home)
        return home to fragment<T>(home).requireView()
    }

    @Test
    fun aPollIsAnsweredInTheFeedAndShowsItsResults() {
        val (home, question) = feedShowing<FeedSurveyQAFragment>("feed-poll")
        assertTrue(shownTexts(question).toString(), shownTexts(question).contains("Which size does your baby wear?"))
        tap(question.findViewById(R.id.btnSubmitAns)!!)
        idle()
        // no answer picked: the question's limit message, and nothing sent
        val error = fragment<GenericDialogFragment>(home).requireView()
        assertTrue(shownTexts(error).toString(), shownTexts(error).contains("Choose at least 1 answer"))
        assertEquals(listOf<List<String>>(), sent("feed-poll"))
        // one button: the secondary one, which the dialog has no title for, stays hidden
        assertTrue(!error.findViewById<View>(R.id.dialogFragmentSecondaryButton)!!.isShown)
        tap(error.findViewById(R.id.dialogFragmentPrimaryButton)!!)
        tap(laidOut(question.findViewById<RecyclerView>(R.id.rvFeedSurvey)!!).getChildAt(2))
        tap(question.findViewById(R.id.btnSubmitAns)!!)
        MemberSession.waitFor { MemberSession.fragments(home).any { it is FeedSurveyThankYou3Fragment } }
        idle()

        assertEquals(listOf(listOf("Size 3")), sent("feed-poll"))
        val thanks = fragment<FeedSurveyThankYou3Fragment>(home).requireView()
        val results = laidOut(thanks.findViewById<RecyclerView>(R.id.rvPolls)!!)
        assertEquals(4, results.adapter!!.itemCount)
        val picked = shownTexts(results.getChildAt(2))
        assertTrue(picked.toString(), picked.containsAll(listOf("Size 3", "100%")))
    }

    @Test
    fun aStarRatingIsSentAndThanked() {
        val (home, rating) = feedShowing<FeedSurveyStarRatingFragment>("feed-rating")
        assertTrue(shownTexts(rating).toString(), shownTexts(rating).contains("Rate the club"))
        tap(rating.findViewById<SurveyRatingStar>(R.id.surveyStarRatingStarComponent)!!.findViewById(R.id.starFour)!!)
        tap(rating.findViewById(R.id.btnSubmitAns)!!)
        MemberSession.waitFor { MemberSession.fragments(home).any { it is ThankYouFragment } }
        idle()

        assertEquals(listOf(listOf("4")), sent("feed-rating", "answerValue"))
        assertTrue(shownTexts(fragment<ThankYouFragment>(home).requireView()).contains("Thank you!"))
    }
}
