/*
 * Passes API error details unchanged to AnalyticsTracker.trackErrorDialogDetailed. A null or empty
 * screen first logs a ScreenNameMissing warning, yet the event is still sent with that same screen
 * value.
 */
package com.pg.analytics

import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.StringUtils
import javax.inject.Inject

class ApiErrorTracker @Inject constructor(private val segmentApiManager: AnalyticsTracker) {

    fun trackError(screen: String?, errorMessage: String, errorMessageDetail: String,
                   apiResponse: String, apiEndpoint: String, errorApiResponseCode: Int) {

        if (StringUtils.isNullOrEmpty(screen)) {
            Logger.warnException(
                "ErrorDialogTracker",
                ScreenNameMissing(screen, errorMessage)
            )
        }
        segmentApiManager.trackErrorDialogDetailed(screen, errorMessage, errorMessageDetail,
            apiResponse, apiEndpoint, errorApiResponseCode)
    }
}
