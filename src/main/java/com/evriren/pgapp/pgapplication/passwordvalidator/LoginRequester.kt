/*
 * Sends an email or phone-number sign-in to the repository and turns each API response into a
 * PasswordValidationResult LiveData. login builds the form from device parameters plus the
 * advertising id and credentials, and switchMap feeds every emitted response through
 * toLoginResult.
 */
package com.evriren.pgapp.pgapplication.passwordvalidator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.responses.SignInResponse
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.common.EnvironmentConfig
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import javax.inject.Inject

class LoginRequester @Inject constructor( private val repository: PgRepository,
                                          private val configuration: EnvironmentConfig,
                                          private val pgApiUtils: DeviceInfoProvider,
                                          private val globalData: SplashState) {

     private fun toLoginResult(email: String, password: String, response: ApiResponse<*>): LiveData<PasswordValidationResult> {
        val result = MutableLiveData<PasswordValidationResult>()

        // Success requires both a successful call and a SignInResponse token that passes
        // isNonEmpty; a successful response with an empty token falls through to fromResponse,
        // which carries the raw response as extra.
        if (response.isSuccessful) {
            if ((response.data as SignInResponse?)?.token.isNonEmpty()) {
                result.postValue(PasswordValidationResult.ofSuccess(email, password, (response.data as SignInResponse).token!!))
                return result
            }
        }
        result.postValue(PasswordValidationResult.fromResponse(response))
        return result
    }

    fun login(email: String, password: String): LiveData<PasswordValidationResult> {
         // deviceParams must not be null or the !! throws; apply writes the advertising id into
         // the returned map itself, as do the puts below.
         val deviceParam = pgApiUtils.deviceParams!!.apply {
                 put("advertising_id", globalData.source)
             }
             // Japan-format configurations send the login under email_or_phone_number, all others
             // under email.
             if (configuration.isJapanFormat) {
                 deviceParam["email_or_phone_number"] = email
             } else {
                 deviceParam["email"] = email
             }
             deviceParam["password"] = password
        val responseResult = repository.login(deviceParam as Map<String, String>)
        return LiveDataTransformations.switchMap(responseResult as LiveData<ApiResponse<*>>) { response ->
            toLoginResult(email, password, response)
        }
    }
}
