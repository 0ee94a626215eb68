/*
 * Sends a two-factor token with a normalized phone number to the repository and maps the live
 * response into a validation result. The number is rebuilt as the country code followed by the
 * stripped displayed text. Each emitted response becomes either a valid result or an invalid one
 * that carries the response as its error.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth.tokenvalidation

import androidx.lifecycle.LiveData
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.requests.ValidateTwoFATokenRequest
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations
import com.evriren.pgapp.pgapplication.utilities.PhoneNumberHelper
import javax.inject.Inject

class TwoFactorTokenValidator @Inject constructor(
    private val pgRepository: PgRepository,
    private val phoneNumberUtils: PhoneNumberHelper
) {

    private fun buildDisplayNumber(uiDisplayedNumber: String): String {
        return phoneNumberUtils.countryCode.toString() + phoneNumberUtils.stripNonDigits(uiDisplayedNumber)
    }

    fun validateToken(token: String, uiDisplayedNumber: String): LiveData<TwoFactorTokenValidationResult?> {
        return LiveDataTransformations.map(
                pgRepository.validateTwoFAToken(
                        ValidateTwoFATokenRequest(token, buildDisplayNumber(uiDisplayedNumber))
                )
        ) { toValidationResult(it as ApiResponse<*>) }
    }

    companion object {

        private fun toValidationResult(response: ApiResponse<*>): TwoFactorTokenValidationResult? {
            if (response.isSuccessful) {
                return TwoFactorTokenValidationResult(true)

            } else {
                // An unsuccessful response is kept whole as the error, so callers can see why
                // validation failed.
                return TwoFactorTokenValidationResult(false, response)

            }
        }
    }
}
