package com.evriren.pgapp.pgapplication.ui.survey

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.ui.common.components.SurveyAnswerPicker
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.fragment
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.idle
import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.MultiAnswerSurveyFragment
import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.MultiQuestionSurveyActivity
import com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.SingleChoiceSurveyFragment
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
 * Surveys: a multi-question survey the backend stand-in offers, answered through its screens (a
 * multiple-answer list, then a dropdown), its answers kept by the backend and the thank-you shown.
 */
@RunWith(RobolectricTestRunner::class)
class SurveyJobsTest {

    private lateinit var backend: BackendState

    private val survey = """{"_id": "habits", "surveyId": "habits", "surveyTitle": "Your habits", "feedback": "message",
        "feedbackTitle": "Thank you!", "feedbackSubTitle": "", "viewType": "multiple", "numberOfQuestions": 2,
        "questions": [
          {"id": "q1", "title": "Which products do you use?", "eventTitle": "products", "display": "multipleOptions",
           "minLimit": 1, "limit": 3, "limitMessage": "Pick at least one", "answers": ["Diapers", "Wipes", "Pants"], "answersImageUrl": ["", "", ""]},
          {"id": "q2", "title": "How old is your baby?", "eventTitle": "age", "display": "simpleDropMenu",
           "minLimit": 1, "limit": 1, "limitMessage": "", "answers": ["0-6 months", "6-12 months"], "answersImageUrl": ["", ""]}]}"""

    @Before
    fun setUp() {
        backend = MemberSession.start()
        backend.extra["surveys"] = linkedMapOf("habits" to JsonParser.parseString(survey).asJsonObject)
    }

    @After
    fun tearDown() = MemberSession.stop()

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aMultiQuestionSurveyIsAnsweredAndItsAnswersReachTheBackend() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        MultiQuestionSurveyActivity.start(home, "habits", "1")
        val screen = Robolectric.buildActivity(MultiQuestionSurveyActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()

        val first = fragment<MultiAnswerSurveyFragment>(screen).requireView()
        val answers = first.findViewById<RecyclerView>(R.id.rvAnswers)!!
        answers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        answers.layout(0, 0, 1080, 4000)
        answers.getChildAt(0).performClick()
        idle()
        answers.getChildAt(2).performClick()
        idle()
        first.findViewById<View>(R.id.btnSubmitAns)!!.performClick()
        idle()

        val second = fragment<SingleChoiceSurveyFragment>(screen).requireView()
        second.findViewById<SurveyAnswerPicker>(R.id.dropdownAnswerPicker)!!.selectItem(1, true)
        idle()
        second.findViewById<View>(R.id.btnSubmitAns)!!.performClick()
        idle()

        val kept = (backend.extra["surveyAnswers"] as Map<String, List<JsonObject>>)["habits"]!!
        assertEquals(1, kept.size)
        val sent = kept[0].getAsJsonArray("questions").map { it.asJsonObject }
        assertEquals(listOf("Diapers", "Pants"), sent.filter { it.get("id").asString == "q1" }.map { it.get("answer").asString })
        assertEquals(listOf("6-12 months"), sent.filter { it.get("id").asString == "q2" }.map { it.get("answer").asString })
        assertTrue(fragment<SurveyThankYouFragment>(screen).isAdded)
    }

    @Test
    fun aQuestionSubmittedWithoutAnAnswerShowsItsLimitMessageAndSendsNothing() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        MultiQuestionSurveyActivity.start(home, "habits", "1")
        val screen = Robolectric.buildActivity(MultiQuestionSurveyActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()

        val first = fragment<MultiAnswerSurveyFragment>(screen)
        first.requireView().findViewById<View>(R.id.btnSubmitAns)!!.performClick()
        idle()

        val popup = first.childFragmentManager.findFragmentByTag("MINIMUM_POPUP") as GenericDialogFragment
        assertEquals("Pick at least one", popup.requireView().findViewById<android.widget.TextView>(R.id.dialogFragmentTitle)!!.text.toString())
        assertTrue(first.isResumed)
        assertTrue((backend.extra["surveyAnswers"] as Map<*, *>?).orEmpty()["habits"] == null)
    }
}
