/*
 * Turns API results and connectivity checks into plain callbacks and maps for the cross-platform
 * bridge. observeApiLiveData maps each value a LiveData emits through handleApiResponse, which
 * uses buildResponseMap to produce a map with "status", "statusCode" and either "data" or "error",
 * and hands it to the caller's callback. runWithLoader runs a task only while isBaseActivity
 * reports network access, and otherwise goes through showNoInternetDialog and tries again.
 */
package com.evriren.pgapp.pgapplication.crossplatform.bridge.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeHost
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations

fun BridgeHost.observeApiLiveData(
    liveData: LiveData<*>,
    callback: (Map<String, Any?>) -> Unit,
) {
    // Prefers the attached Flutter activity and falls back to the activity; with neither, nothing is
    // observed and callback never runs.
    val owner = flutterFragmentActivity ?: (activity as? LifecycleOwner) ?: return
    // The mapped LiveData only runs its transform while observed, so the empty observer is what
    // drives the callback for as long as owner is active; every emitted value must be an
    // ApiResponse or the cast throws.
    LiveDataTransformations.map(liveData) { response ->
        handleApiResponse(callback, response as ApiResponse<*>)
    }.observe(owner) {}
}

private fun BridgeHost.handleApiResponse(
    callback: (Map<String, Any?>) -> Unit,
    response: ApiResponse<*>,
) {
    // A successful response whose data is null takes the else branch, so the caller gets status
    // true with no "data" key.
    if (response.isSuccessful && response.data != null) {
        callback(
            buildResponseMap(
                status = response.isSuccessful,
                statusCode = response.apiStatusCode,
                data = toJsonMap(response.data!!)
            )
        )
    } else {
        callback(
            buildResponseMap(
                status = response.isSuccessful,
                statusCode = response.apiStatusCode,
                errorResponse = response.errorResponseString
            )
        )
    }
}

// Runs the process right away when possible, otherwise shows the retry dialog and tries again on retry.
fun BridgeHost.runWithLoader(process: () -> Unit) {
    if (this.isBaseActivity()) {
        process()
    } else {
        // The loader is hidden while the dialog is up and shown again on retry only if it was
        // visible before, so a hidden loader is not brought back.
        val isAlreadyVisible = pgLoader.isShowing
        if (isAlreadyVisible) dismissLoader()
        showNoInternetDialog {
            if (isAlreadyVisible) pgLoader.show()
            // Retrying recurses, so each retry made while still offline shows the dialog again.
            runWithLoader(process)
        }
    }
}

/**
 * For example, status false, code 400 and an error body of {"errors":[...]} give "error" set to
 * that list; a body that does not parse to a map with an "errors" key is stored as the raw string.
 */
private fun BridgeHost.buildResponseMap(
    status: Boolean,
    statusCode: Int,
    data: Map<String, Any?>? = null,
    errorResponse: String? = null
): MutableMap<String, Any?> {
    val responseMap = mutableMapOf<String, Any?>(
        "status" to status,
        "statusCode" to statusCode
    )
    if (data != null) {
        responseMap["data"] = data
    }
    if (errorResponse != null) {
        val parsedError = parseJsonMap(errorResponse)
        if (!parsedError.isNullOrEmpty() && parsedError.containsKey("errors")) {
            responseMap["error"] = parsedError["errors"] as Any
        } else {
            responseMap["error"] = errorResponse
        }
    }

    return responseMap
}
