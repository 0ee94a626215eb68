/*
 * Maps an API error type to referral-code error dialog data: invalid, limit exceeded or expired.
 * Any other string, including empty, yields null.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf

import javax.inject.Inject

class RafRegErrorMapper @Inject constructor(private val rafRegErrorDialogDataProvider: RafErrorDialogFactory) {

    fun mapApiError(apiError: String): RAFRegistrationErrorDTO? {
        return when (apiError) {
            "referrer_code_invalid" -> rafRegErrorDialogDataProvider.invalidCodeError()
            "referrer_code_invalid_exceeded_limit" -> rafRegErrorDialogDataProvider.limitReachedError()
            "referrer_code_expired" -> rafRegErrorDialogDataProvider.expiredCodeError()
            else -> null
        }
    }
}
