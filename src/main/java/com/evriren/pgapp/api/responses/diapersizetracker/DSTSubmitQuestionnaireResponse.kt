/*
 * Holds the result returned after a diaper size tracker questionnaire is submitted: the answers,
 * the measurements, the recommended size in several forms, and a list of products.
 */
package com.evriren.pgapp.api.responses.diapersizetracker

/**
 * Every parameter has a default, so an empty constructor call works, and any absent field is left
 * as null, or as false for slider. Callers must null-check every other value, including questions
 * and products. The recommended size is given as strings and as recommendedSizeInt.
 */
data class DSTSubmitQuestionnaireResponse(
    val babyAge: Int? = null,
    val cardType: String? = null,
    val channel: String? = null,
    val createdAt: String? = null,
    val currentBrand: String? = null,
    val currentHeight: String? = null,
    val currentSize: String? = null,
    val currentWeight: String? = null,
    val date: String? = null,
    val dependentId: String? = null,
    val gender: String? = null,
    val howWasYourBabyMeasured: String? = null,
    val id: Int? = null,
    val locale: String? = null,
    val market: String? = null,
    val questions: List<DSTSubmittedQuestion>? = null,
    val products: List<DSTProduct>? = null,
    val recommendedSize: String? = null,
    val recommendedSizeType: String? = null,
    val recommendedSizeAbsolute: String? = null,
    val recommendedSizeInt: Int? = null,
    val model: String? = null,
    val visual: String? = null,
    val slider: Boolean = false,
    val sliderDownSizeCount: String? = null,
    val sliderUpSizeCount: String? = null,
    val surveyId: String? = null,
    val timestamp: String? = null,
    val updatedAt: String? = null,
    val userId: String? = null,
    val whenMeasurementWasTaken: String? = null
)
