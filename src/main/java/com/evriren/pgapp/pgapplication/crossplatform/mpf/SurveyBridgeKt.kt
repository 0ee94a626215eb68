/*
 * Connects Flutter method channels to the survey repository calls. Each public factory returns a
 * handler that reads the channel arguments and builds a request. It then runs the repository call
 * inside runWithLoader and replies through MethodChannel.Result once observeApiLiveData delivers a
 * response map. Loading questions takes a survey id string plus the translation provider's locale,
 * while saving turns the argument map into a DSTSubmitQuestionnaireRequest.
 */
package com.evriren.pgapp.pgapplication.crossplatform.mpf

import com.evriren.pgapp.api.requests.DSTSubmitQuestionnaireRequest
import com.evriren.pgapp.api.requests.DSTSurveyQuestionsAnswersRequest
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.crossplatform.bridge.common.observeApiLiveData
import com.evriren.pgapp.pgapplication.crossplatform.bridge.common.runWithLoader
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Builds the request from the current locale and the survey id, then hands the repository's live
 * data to observeApiLiveData, which passes the response map to result.
 */
private fun MpfFlutterActivity.requestSurveyQuestionsAnswers(
    surveyId: String,
    result: (response: Map<String, Any?>) -> Unit
) {
    val langCode = crossPlatformViewModel.translationProvider.locale
    val request = DSTSurveyQuestionsAnswersRequest(langCode, surveyId)

    val surveyAnswers = crossPlatformViewModel.pgRepository.dstSurveyQuestionsAnswers(request)

    observeApiLiveData(surveyAnswers, result)
}

fun MpfFlutterActivity.getSaveSurveyListener(): MethodChannel.MethodCallHandler {
    return MethodChannel.MethodCallHandler { call, result ->
        this.handleSaveSurvey(call, result)
    }
}

private fun MpfFlutterActivity.handleSaveSurvey(
    call: MethodCall,
    result: MethodChannel.Result,
) {
    // The safe cast means null or non-map arguments skip the whole block, so no request is sent.
    val arguments = call.arguments as? Map<String, Any>
    arguments?.let {
        // Round-trip the channel map through JSON to build the typed request
        val string = GsonHolder.getGson().toJson(it)
        val request = GsonHolder.getGson().fromJson<DSTSubmitQuestionnaireRequest>(
            string,
            DSTSubmitQuestionnaireRequest::class.java
        )
        runWithLoader { sendSubmitQuestionnaire(request) { result.success(it) } }
    }
}

fun MpfFlutterActivity.getSurveyListener(): MethodChannel.MethodCallHandler {
    return MethodChannel.MethodCallHandler { call, result ->
        this.handleSurvey(call, result)
    }
}

private fun MpfFlutterActivity.handleSurvey(
    call: MethodCall,
    result: MethodChannel.Result,
) {
    // Hard cast: the arguments must be the survey id string, otherwise a ClassCastException is
    // thrown here.
    val arguments = call.arguments as String
    runWithLoader {
        requestSurveyQuestionsAnswers(
            surveyId = arguments
        ) {
            // clearSurveyResponse runs on every delivered response, before the map goes back to
            // Flutter.
            mpfViewModel.diaperSizeTrackerHelper.clearSurveyResponse()
            result.success(it)
        }
    }
}

/**
 * Submits through the repository and forwards the response map the same way the questions request
 * does.
 */
private fun MpfFlutterActivity.sendSubmitQuestionnaire(
    request: DSTSubmitQuestionnaireRequest,
    result: (response: Map<String, Any?>) -> Unit
) {
    val surveySubmitResponse = crossPlatformViewModel.pgRepository.dstSubmitQuestionnaire(request)
    observeApiLiveData(surveySubmitResponse, result)
}
