/*
 * Gives the quiz screens access to repository calls, locale and market lookups, and analytics
 * tracking. The two network calls return the repository's LiveData recast to
 * LiveData<ApiResponse<*>>, so observers must check the payload type themselves. Each tracking
 * method builds a fresh EventPropertyMap and hands it to trackWithScreenViewedCheck. The quiz
 * summary event also flattens the attempt list into a single JSON string property.
 */
package com.evriren.pgapp.pgapplication.ui.quiz.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.requests.InAppMediaStoryRequest
import com.evriren.pgapp.api.requests.QuizSubmissionReq
import com.evriren.pgapp.api.responses.QuizAttemptsEvent
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.common.RegionChecker
import com.evriren.pgapp.locale.EnglishLocaleResolver
import com.evriren.pgapp.pgapplication.utilities.extensions.unescapeUnicode
import com.evriren.pgapp.preferences.AppPreferences
import com.evriren.pgapp.translation.TranslationLocaleProvider
import com.google.gson.Gson
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.EventPropertyMap
import javax.inject.Inject

class QuizViewModel @Inject constructor(
    private val repository: PgRepository,
    private val translationLocaleProvider: TranslationLocaleProvider,
    private val fallbackLocaleProvider: EnglishLocaleResolver,
    private val marketMapper: RegionChecker,
    private val segmentApiManager: AnalyticsTracker,
    private val pgPreferences: AppPreferences,
):ViewModel() {

    /**
     * Generic types are erased at runtime, so this cast checks only the LiveData class; a
     * mismatched payload type shows up only when an observer reads the response data.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadHomeFeedInAppMedia(inAppMediaStoryRequest: InAppMediaStoryRequest) =
        repository.getHomeFeedInAppMedia(inAppMediaStoryRequest) as LiveData<ApiResponse<*>>

    fun getTranslationLocale(): String {
        return translationLocaleProvider.getLocale()
    }

    fun getPgPreferences(): AppPreferences {
        return pgPreferences
    }

    fun isSupportedMarket(): Boolean {
        return marketMapper.isUs()
    }

    fun getFallbackLocale(): String = fallbackLocaleProvider.resolve()

    @Suppress("UNCHECKED_CAST")
    fun submitQuiz(quizSubmissionReq: QuizSubmissionReq) =
        repository.quizSubmission(quizSubmissionReq) as LiveData<ApiResponse<*>>

    fun trackPlayVideoClicked() {
        val eventProperties = EventPropertyMap()
        eventProperties.put("CTA", "play_the_video")
        eventProperties.put("screen_name", "quiz_pop_up")
        segmentApiManager.trackWithScreenViewedCheck("CTA Clicked", eventProperties)
    }

    fun trackCloseQuizInfoClicked() {
        val eventProperties = EventPropertyMap()
        eventProperties.put("CTA", "close_quiz_info")
        eventProperties.put("screen_name", "quiz_pop_up")
        segmentApiManager.trackWithScreenViewedCheck("CTA Clicked", eventProperties)
    }

    /**
     * All CTA events share the event name "CTA Clicked" and differ only by the CTA and screen_name
     * properties; screen falls back to "quiz_question" when the caller passes none.
     */
    fun trackCtaClick(ctaAction: String, screen: String = "quiz_question",) {
        val eventProperties = EventPropertyMap()
        eventProperties.put("CTA", ctaAction)
        eventProperties.put("screen_name", screen)
        segmentApiManager.trackWithScreenViewedCheck("CTA Clicked", eventProperties)
    }

    fun trackQuizDetails(
        quizId: String,
        brazeCampaignId: String,
        totalQuestions: Int,
        pointsEarned: Int,
        isQuizCompleted: Boolean,
        quizAttempts: ArrayList<QuizAttemptsEvent>
    ) {
        val eventProperties = EventPropertyMap()

        eventProperties.put("quiz_id", quizId)
        eventProperties.put("braze_campaign_id", brazeCampaignId)
        eventProperties.put("total_questions", totalQuestions)
        eventProperties.put("points_earned", pointsEarned)
        eventProperties.put("quiz_completed", isQuizCompleted)

        // Convert the attempts to a JSON string without the outer [ ] and with unicode unescaped
        val json = formatAttempts(quizAttempts)
        eventProperties.put("quiz_attempts", json)

        segmentApiManager.trackWithScreenViewedCheck("Quiz Details", eventProperties)
    }

    /**
     * Gson serialises a non-null list as a JSON array, so dropping the first and last characters
     * removes the brackets: [{"a":1},{"a":2}] becomes {"a":1},{"a":2}, and an empty list's "[]"
     * becomes an empty string.
     */
    private fun formatAttempts(attempts: ArrayList<QuizAttemptsEvent>): String {
        val raw = Gson().toJson(attempts)
        val inner = raw.substring(1, raw.length - 1)
        return inner.unescapeUnicode()
    }
}
