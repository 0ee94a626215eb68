/*
 * Builds one-time-password requests for the change-email flow and passes them to PgRepository,
 * returning whatever the repository call returns. Both requests take the locale and device id from
 * DeviceInfoProvider and the user id from the profile held in SplashState. Only the send request
 * also sets the email notification type.
 */
package com.evriren.pgapp.pgapplication.ui.changeemailaddress

import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.requests.changeemail.SendOTPNotificationRequest
import com.evriren.pgapp.api.requests.changeemail.ValidateOTPRequest
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider
import javax.inject.Inject

class ChangeEmailUseCase @Inject constructor(
    private val apiUtils: DeviceInfoProvider,
    private val pgRepository: PgRepository,
    private val globalData: SplashState,
) {
    /**
     * This is a getter, so the profile is read from SplashState on each call instead of being
     * captured once.
     */
    val currentProfile get() = globalData.getProfile()
    fun sendOtpNotification(action: String) =
        with(SendOTPNotificationRequest()) {
            locale = apiUtils.locale
            deviceId = apiUtils.device.id
            type = ChangeEmailActivity.ChangeEmailNotificationType.EMAIL.type
            // A missing profile or id gives an empty userId instead of throwing.
            userId = currentProfile?.id.orEmpty()
            this.action = action
            pgRepository.sendOTPNotification(this)
        }

    fun validateOtp(action: String, otpCode: String) =
        with(ValidateOTPRequest()) {
            this.otpCode = otpCode
            locale = apiUtils.locale
            deviceId = apiUtils.device.id
            userId = currentProfile?.id.orEmpty()
            this.action = action
            pgRepository.validateOTPRequest(this)
        }
}
