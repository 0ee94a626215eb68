/*
 * Pairs a survey with a poll submission response, the two values the poll thank-you fragments
 * assign together before binding.
 */
package com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou

import com.evriren.pgapp.api.models.survey.SubmitSurveyPollResponse
import com.evriren.pgapp.api.models.survey.SurveyBE

data class SurveyThankYouPollDataWrapper(
    val survey: SurveyBE.Survey,
    val submitSurveyPollResponse: SubmitSurveyPollResponse
)
