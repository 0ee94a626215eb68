/*
 * Holds survey eligibility, display fields, dependent recommendations and two MbsData blocks.
 */
package com.evriren.pgapp.api.responses.diapersizetracker

/**
 * Strings default to empty but accept null; the two MbsData fields have no default and must be
 * passed.
 */
data class DiaperSurveyEligibilityResponse(
    val eligible: Boolean = false,
    val surveyCtaDeeplinkUrl: String? = "",
    val surveyCTAImageUrl: String? = "",
    val surveyCardType: String? = "",
    val surveyId: String? = "",
    val surveyImageUrl: String? = "",
    val surveyTitle: String? = "",
    val dependents: List<DependentRecommendation>? = emptyList(),
    val mbsFirstTimeNoReco: MbsData?,
    val mbsCelebration: MbsData?
)
