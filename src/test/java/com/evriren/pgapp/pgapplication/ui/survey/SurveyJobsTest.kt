/*
 * Each test seeds the signed-in session's backend with the four-question habits survey. openSurvey
 * then follows the launch chain itself: home is built from the deep-link intent, the activity home
 * starts is read from Robolectric's shadow and built, and the wait ends once the first question's
 * fragment has a view. The first test answers each question in its own fragment, idling the main
 * looper after each tap so the next fragment is in place, and finally reads what the backend kept.
 * The second test stops at the first question to check its minimum.
 */
package com.evriren.pgapp.pgapplication.ui.survey

import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.laidOut
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.ui.common.components.CustomEditTextField
import com.evriren.pgapp.pgapplication.ui.common.components.SurveyAnswerPicker
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.fragment
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.idle
import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.MultiAnswerSurveyFragment
import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.MultiQuestionSurveyActivity
import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.RankingSurveyFragment
import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.SingleChoiceSurveyFragment
import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.TextAnswerSurveyFragment
import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.SurveyThankYouFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pg.clubpampers.android.pl.R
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
 * Surveys: a multi-question survey the backend stand-in offers, opened by its deep link, answered through its screens (a
 * multiple-answer list, a dropdown, star ratings, a searched list), its answers kept by the backend and the thank-you shown.
 */
@RunWith(RobolectricTestRunner::class)
class SurveyJobsTest {

    /**
     * The session's backend state; the waits read it under its lock, as do the survey helpers that
     * write it.
     */
    private lateinit var backend: BackendState

    /**
     * One question per display type: q1 needs one to three picks and holds the limit message, q3
     * needs both features rated, and of q4's three countries only Poland and Portugal contain
     * "Po".
     */
    private val survey = """{"_id": "habits", "surveyId": "habits", "surveyTitle": "Your habits", "feedback": "message",
        "feedbackTitle": "Thank you!", "feedbackSubTitle": "", "viewType": "multiple", "numberOfQuestions": 4,
        "questions": [
          {"id": "q1", "title": "Which products do you use?", "eventTitle": "products", "display": "multipleOptions",
           "minLimit": 1, "limit": 3, "limitMessage": "Pick at least one", "answers": ["Diapers", "Wipes", "Pants"], "answersImageUrl": ["", "", ""]},
          {"id": "q2", "title": "How old is your baby?", "eventTitle": "age", "display": "simpleDropMenu",
           "minLimit": 1, "limit": 1, "limitMessage": "", "answers": ["0-6 months", "6-12 months"], "answersImageUrl": ["", ""]},
          {"id": "q3", "title": "Rate these features", "eventTitle": "features", "display": "stars",
           "minLimit": 2, "limit": 2, "limitMessage": "", "answers": ["Scanning", "Rewards"], "answersImageUrl": ["", ""]},
          {"id": "q4", "title": "Where do you live?", "eventTitle": "country", "display": "searchDropMenu",
           "minLimit": 1, "limit": 1, "limitMessage": "", "answers": ["Spain", "Poland", "Portugal"], "answersImageUrl": ["", "", ""]}]}"""

    @Before
    fun setUp() {
        // Surveys are offered by id, so the deep link's surveyId=habits finds this one.
        backend = MemberSession.start { it.extra["surveys"] = linkedMapOf("habits" to JsonParser.parseString(survey).asJsonObject) }
    }

    @After
    fun tearDown() = MemberSession.stop()

    /** The survey's deep link (as a push or a card opens it) opens home, which opens the survey. */
    private fun openSurvey(): MultiQuestionSurveyActivity {
        // The built deep-link intent is retargeted at HomeActivity so Robolectric can build home
        // from it with the survey parameters intact.
        val intent = DeeplinkIntentBuilder().buildIntent("pampersclubplnotif://generic?screentoopen=in_app_survey&surveyId=habits&surveyCount=1")!!
            .setClass(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // Robolectric does not launch started activities itself, so the test waits until home has
        // recorded one.
        MemberSession.waitFor { shadowOf(home).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(MultiQuestionSurveyActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The fragment lookup throws while the fragment is absent, and runCatching counts that as
        // not ready yet.
        MemberSession.waitFor { runCatching { fragment<MultiAnswerSurveyFragment>(screen).view != null }.getOrDefault(false) }
        return screen
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aMultiQuestionSurveyIsAnsweredAndItsAnswersReachTheBackend() {
        val screen = openSurvey()

        val first = fragment<MultiAnswerSurveyFragment>(screen).requireView()
        // Laid out so the list has child views to click.
        val answers = laidOut(first.findViewById<RecyclerView>(R.id.rvAnswers)!!)
        answers.getChildAt(0).performClick()
        idle()
        // Picks the first and third answers, Diapers and Pants, within q1's limit of three.
        answers.getChildAt(2).performClick()
        idle()
        first.findViewById<View>(R.id.btnSubmitAns)!!.performClick()
        idle()

        val second = fragment<SingleChoiceSurveyFragment>(screen).requireView()
        // Index 1 of q2's answers is 6-12 months.
        second.findViewById<SurveyAnswerPicker>(R.id.dropdownAnswerPicker)!!.selectItem(1, true)
        idle()
        second.findViewById<View>(R.id.btnSubmitAns)!!.performClick()
        idle()

        val third = fragment<RankingSurveyFragment>(screen).requireView()
        val ranked = laidOut(third.findViewById<RecyclerView>(R.id.rvAnswers)!!)
        // Four stars for Scanning and two for Rewards; these become the answer values 4 and 2.
        ranked.getChildAt(0).findViewById<View>(R.id.starFour)!!.performClick()
        idle()
        ranked.getChildAt(1).findViewById<View>(R.id.starTwo)!!.performClick()
        idle()
        third.findViewById<View>(R.id.btnSubmitAns)!!.performClick()
        idle()

        val fourth = fragment<TextAnswerSurveyFragment>(screen).requireView()
        // Typing Po filters q4's three countries down to two, and the first row shown is Poland.
        fourth.findViewById<CustomEditTextField>(R.id.searchAnswerEditText)!!.setText("Po")
        idle()
        val found = laidOut(fourth.findViewById<RecyclerView>(R.id.answerListRecyclerView)!!)
        assertEquals(2, found.adapter!!.itemCount)
        found.getChildAt(0).findViewById<View>(R.id.searchItemTextView)!!.performClick()
        idle()
        fourth.findViewById<View>(R.id.btnSubmitAns)!!.performClick()
        // Waits both for the backend to hold the habits answers and for the thank-you fragment to
        // be added, since the two can happen in either order.
        MemberSession.waitFor { synchronized(backend) { (backend.extra["surveyAnswers"] as Map<*, *>?)?.get("habits") != null }
            && runCatching { fragment<SurveyThankYouFragment>(screen).isAdded }.getOrDefault(false) }

        val kept = (backend.extra["surveyAnswers"] as Map<String, List<JsonObject>>)["habits"]!!
        assertEquals(1, kept.size)
        // Each chosen option is its own entry in the questions array, so a question's answers are
        // gathered by filtering on its id.
        val sent = kept[0].getAsJsonArray("questions").map { it.asJsonObject }
        assertEquals(listOf("Diapers", "Pants"), sent.filter { it.get("id").asString == "q1" }.map { it.get("answer").asString })
        assertEquals(listOf("6-12 months"), sent.filter { it.get("id").asString == "q2" }.map { it.get("answer").asString })
        assertEquals(listOf("Scanning" to "4", "Rewards" to "2"),
            sent.filter { it.get("id").asString == "q3" }.map { it.get("answer").asString to it.get("answerValue").asString })
        assertEquals(listOf("Poland"), sent.filter { it.get("id").asString == "q4" }.map { it.get("answer").asString })
        assertTrue(fragment<SurveyThankYouFragment>(screen).isAdded)
        // the survey sends no button texts, so its thank-you page shows no button (they showed, doing nothing)
        val thanks = fragment<SurveyThankYouFragment>(screen).requireView()
        assertTrue(listOf(R.id.thankYouPrimaryButton, R.id.thankYouSecondaryButton).none { thanks.findViewById<View>(it)!!.isShown })
    }

    @Test
    fun aQuestionSubmittedWithoutAnAnswerShowsItsLimitMessageAndSendsNothing() {
        val screen = openSurvey()

        val first = fragment<MultiAnswerSurveyFragment>(screen)
        // Submitting with nothing picked falls short of q1's minLimit of 1.
        first.requireView().findViewById<View>(R.id.btnSubmitAns)!!.performClick()
        idle()

        // The limit popup is shown in the question fragment's own child fragment manager under
        // this tag.
        val popup = first.childFragmentManager.findFragmentByTag("MINIMUM_POPUP") as GenericDialogFragment
        assertEquals("Pick at least one", popup.requireView().findViewById<android.widget.TextView>(R.id.dialogFragmentTitle)!!.text.toString())
        // The member stays on the first question, and the backend keeps nothing for the survey.
        assertTrue(first.isResumed)
        assertTrue((backend.extra["surveyAnswers"] as Map<*, *>?).orEmpty()["habits"] == null)
    }
}
