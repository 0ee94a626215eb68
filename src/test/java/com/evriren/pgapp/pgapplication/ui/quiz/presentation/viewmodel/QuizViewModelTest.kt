/*
 * Builds QuizViewModel on an ApiTestGraph signed in as a fresh member and on an
 * AnalyticsTestGraph, then checks the submission stored by the test Backend and the properties of
 * the Quiz Details event. setUp signs the member up through the repository and stores the returned
 * token in the account manager before the view model is made.
 */
package com.evriren.pgapp.pgapplication.ui.quiz.presentation.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.api.ApiTestGraph
import com.evriren.pgapp.api.requests.QuizSubmissionReq
import com.evriren.pgapp.api.responses.QuizAttemptsEvent
import com.evriren.pgapp.api.responses.SignUpResponse
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.api.services.ApiResponse.Status
import com.evriren.pgapp.common.RegionChecker
import com.evriren.pgapp.locale.EnglishLocaleResolver
import com.pg.analytics.AnalyticsTestGraph
import com.segment.analytics.kotlin.core.TrackEvent
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend

/**
 * The quiz sheet's view model: the answers reach the backend stand-in for the signed-in member, and
 * the quiz details event carries the attempts as the sheet collected them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuizViewModelTest {
    private lateinit var api: ApiTestGraph
    private lateinit var analytics: AnalyticsTestGraph
    private lateinit var viewModel: QuizViewModel
    /**
     * Started when the test instance is built; setUp resets it before signing the member up.
     */
    private val server = Backend.startDefault()

    @Before
    fun setUp() {
        server.reset()
        api = ApiTestGraph()
        analytics = AnalyticsTestGraph(ApplicationProvider.getApplicationContext())
        val form = mapOf("locale" to "pl-PL", "email" to "ola@example.com", "password" to "secret-pass",
            "first_name" to "Ola", "last_name" to "Kowalska", "device_id" to "device-2")
        val signUp: ApiResponse<SignUpResponse> = ApiTestGraph.await(api.repository.signUp(HashMap(form)))
        // Stores the sign-up token under the member's email, so the repository's later calls are
        // made as this member.
        api.accountManager.createAccount("ola@example.com", signUp.data.token)
        api.repository.reset()
        viewModel = QuizViewModel(api.repository, api.translationLocale, EnglishLocaleResolver(api.environment),
            RegionChecker(api.resolver), analytics.tracker, api.preferences)
    }

    @After
    fun tearDown() = analytics.close()

    @Test
    fun submittedAnswersAreRecordedForTheMember() {
        val response: ApiResponse<Any> = ApiTestGraph.await(viewModel.submitQuiz(QuizSubmissionReq("pl-PL", "QZ-1", "camp-9")))
        assertEquals(Status.SUCCESS, response.status)
        val sent = server.state().extra["quizSubmissions"] as List<*>
        assertEquals(1, sent.size)
        val member = server.state().memberByEmail("ola@example.com")
        // The request carries only locale, quiz and campaign; the memberId in the stored body is
        // added on the way and must equal the signed-up member's id.
        assertEquals("{\"locale\":\"pl-PL\",\"quizId\":\"QZ-1\",\"campaignId\":\"camp-9\",\"memberId\":\"${member.id}\"}",
            sent[0].toString())
    }

    @Test
    fun quizDetailsCarryTheAttemptsWithoutTheOuterBrackets() {
        viewModel.trackQuizDetails("QZ-1", "camp-9", 2, 20, true, arrayListOf(
            QuizAttemptsEvent("Q1", "Ąa", true, 10), QuizAttemptsEvent("Q2", "B", false, 10)))
        val event = analytics.await<TrackEvent>().single { it.event == "Quiz Details" }
        // Each property is a JSON primitive read as its content string, so numbers and booleans
        // compare as "20" and "true".
        val props = event.properties.mapValues { it.value.jsonPrimitive.content }
        assertEquals("20", props["points_earned"])
        assertEquals("true", props["quiz_completed"])
        // The attempts arrive as JSON objects joined by a comma without the surrounding [ and ],
        // and the non-ASCII option Ąa stays unescaped.
        assertEquals("{\"question\":\"Q1\",\"selectedOption\":\"Ąa\",\"isCorrectAnswer\":true,\"pointsPerQuestion\":10}," +
            "{\"question\":\"Q2\",\"selectedOption\":\"B\",\"isCorrectAnswer\":false,\"pointsPerQuestion\":10}",
            props["quiz_attempts"])
    }
}
