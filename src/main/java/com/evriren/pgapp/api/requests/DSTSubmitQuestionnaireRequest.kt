/*
 * Bundles measurement, survey, user and locale values with a list of answered questions into one
 * mutable data class.
 */
package com.evriren.pgapp.api.requests

/**
 * Each property has a default, so an empty instance can be built and filled in later; only channel
 * starts non-empty, as "mobile", and balance starts at 0.0.
 */
data class DSTSubmitQuestionnaireRequest(
    var channel: String = "mobile",
    var birthDate: String = "",
    var currentBrand: String = "",
    var currentHeight: String = "",
    var currentSize: String = "",
    var currentWeight: String = "",
    var whenMeasurementWasTaken: String = "",
    var gender: String = "",
    var howWasYourBabyMeasured: String = "",
    var date: String = "",
    var dependentId: String = "",
    var dependentIdNumber: String = "",
    var locale: String = "",
    var questions: MutableList<AnsweredQuestionnaire> = mutableListOf(),
    var surveyName: String = "",
    var surveyId: String = "",
    var userId: String = "",
    var productRecoLogic: String = "",
    var pdpVariant: String = "",
    var balance: Double = 0.0,
)
