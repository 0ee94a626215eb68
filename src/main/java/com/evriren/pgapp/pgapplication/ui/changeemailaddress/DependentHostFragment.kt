/*
 * Builds the requests and analytics events for a change-email flow in three steps: send an OTP,
 * validate it, then submit the new email. The notification channel, the validated code, the social
 * flag and the flow type live in fields here. The user id is read and written through the injected
 * ChangeEmailPresenter, so it must be set before any request is built. Each request method fills a
 * request object from these values plus the device locale and id, and returns the repository's
 * LiveData unchanged.
 */
package com.evriren.pgapp.pgapplication.ui.changeemailaddress

import androidx.lifecycle.LiveData
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.requests.changeemail.ChangeEmailRequest
import com.evriren.pgapp.api.requests.changeemail.SendOTPNotificationRequest
import com.evriren.pgapp.api.requests.changeemail.ValidateOTPRequest
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailActivity.ChangeEmailFlowType
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailActivity.ChangeEmailNotificationType
import com.evriren.pgapp.pgapplication.ui.changeemailaddress.ChangeEmailActivity.SocialType
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.evriren.pgapp.preferences.AppPreferences
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.EventPropertyMap
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class DependentHostFragment @Inject constructor(
        private val apiUtils: DeviceInfoProvider,
        private val pgRepository: PgRepository,
        private val pgPreferences: AppPreferences,
        private val segmentApiManager: AnalyticsTracker,
        private val changeEmailFlowData: ChangeEmailPresenter
) {
    /**
     * One-shot event channels that observers of this flow read through dialogEvents and
     * navigationEvents.
     */
    private val mDialogEvents = SingleLiveEvent<Any>()
    private val mNavigationEvents = SingleLiveEvent<Any>()

    /**
     * Holds only what setOtpCode stores. submitEmailChange sends it as it is, so a submit without
     * an earlier setOtpCode carries this initial value.
     */
    private var mOtpCode = ""
    /**
     * Starts as PUSH. sendOtpNotification reads its type, so call setEmailChangeNotificationType
     * first to use another channel.
     */
    private var emailChangeNotificationType =
            ChangeEmailNotificationType.PUSH
    /**
     * Set by setSocialUser. It feeds isSocialUser in the change request and both
     * isAnalyticsAllowed and isChangeAllowed.
     */
    private var socialUser = false
    private var mFlowType = ChangeEmailFlowType.AUTHENTICATION

    /**
     * Any value that fromValue does not map to FACEBOOK, unknown ones included, falls back to the
     * Google key. The result is the key string itself.
     */
    fun getSocialDialogTitle(socialAccountType: String): String {
        return if (SocialType.FACEBOOK == SocialType.fromValue(socialAccountType)) {
            "update_email_address_facebook_account_dialog_title"
        } else "update_email_address_google_account_dialog_title"
    }

    fun getSocialDialogMessage(socialAccountType: String): String {
        return if (SocialType.FACEBOOK == SocialType.fromValue(socialAccountType)) {
            "update_email_address_facebook_account_dialog_message"
        } else "update_email_address_google_account_dialog_message"
    }

    fun getSocialIconRes(socialAccountType: String): Int {
        return if (SocialType.fromValue(socialAccountType) == SocialType.FACEBOOK) {
            R.drawable.ic_facebook
        } else R.drawable.ic_google
    }

    /**
     * True only when the channel set through setEmailChangeNotificationType is EMAIL, so the
     * default PUSH gives false.
     */
    val isEmailNotification: Boolean
        get() = ChangeEmailNotificationType.EMAIL === emailChangeNotificationType

    val navigationEvents: SingleLiveEvent<Any>
        get() = mNavigationEvents

    val dialogEvents: SingleLiveEvent<Any>
        get() = mDialogEvents

    val flowType: ChangeEmailFlowType
        get() = mFlowType

    /**
     * checkLimitOnly is copied unchanged into the request. The other fields come from the device
     * info, the current channel and the stored user id, and the action is always CHANGE_EMAIL.
     */
    fun sendOtpNotification(checkLimitOnly:Boolean): LiveData<*> {
        val sendOTPNotificationRequest = SendOTPNotificationRequest()
        sendOTPNotificationRequest.locale = apiUtils.locale
        sendOTPNotificationRequest.deviceId = apiUtils.device.id
        sendOTPNotificationRequest.type = emailChangeNotificationType.type
        sendOTPNotificationRequest.userId = getUserId()
        sendOTPNotificationRequest.action = ChangeEmailMode.CHANGE_EMAIL.value
        sendOTPNotificationRequest.checkLimitOnly = checkLimitOnly

        return pgRepository.sendOTPNotification(sendOTPNotificationRequest)
    }

    fun setEmailChangeNotificationType(emailChangeNotificationType: ChangeEmailNotificationType) {
        this.emailChangeNotificationType = emailChangeNotificationType
    }

    /**
     * Does not keep otpCode. submitEmailChange sends only the code that is later passed to
     * setOtpCode.
     */
    fun validateOtp(otpCode:String): LiveData<*> {
        val changeEmailTokenValidationRequest = ValidateOTPRequest()
        changeEmailTokenValidationRequest.otpCode = otpCode
        changeEmailTokenValidationRequest.locale = apiUtils.locale
        changeEmailTokenValidationRequest.deviceId = apiUtils.device.id
        changeEmailTokenValidationRequest.userId = getUserId()
        changeEmailTokenValidationRequest.action = ChangeEmailMode.CHANGE_EMAIL.value

        return pgRepository.validateOTPRequest(changeEmailTokenValidationRequest)
    }

    fun setOtpCode(validatedOtpCode:String) {
        mOtpCode = validatedOtpCode
    }

    fun setFlowType(changeEmailFlowType:ChangeEmailFlowType) {
        mFlowType = changeEmailFlowType
    }

    fun trackScreen(screenName:String) {
        val eventPropertyMap = EventPropertyMap()
        eventPropertyMap.put("screen_name", screenName)
        segmentApiManager.trackWithScreenViewedCheck("Screen Viewed", eventPropertyMap)
    }

    fun trackCta(ctaName:String, screenName:String) {
        val eventPropertyMap = EventPropertyMap()
        eventPropertyMap.put("CTA", ctaName)
        eventPropertyMap.put("screen_name", screenName)
        segmentApiManager.trackWithScreenViewedCheck("CTA Clicked", eventPropertyMap)
    }

    /**
     * The screen name is always "profile" here, whatever the flow type; only the dialog message
     * changes with the social account type.
     */
    fun trackSocialDialogViewed(socialAccountType:String) {
        var dialogMessage: String
        val eventPropertyMap = EventPropertyMap()
        eventPropertyMap.put("screen_name", "profile")
        dialogMessage = if (SocialType.FACEBOOK == SocialType.fromValue(socialAccountType)) {
            "change_email_social_login_facebook"
        } else {
            "change_email_social_login_google"
        }
        eventPropertyMap.put("dialog_message", dialogMessage)
        segmentApiManager.trackWithScreenViewedCheck("Dialog Viewed", eventPropertyMap)
    }

    /**
     * Every request and user-id event reads whatever id was last saved in ChangeEmailPresenter.
     */
    fun getUserId(): String {
        return changeEmailFlowData.getSavedUserId()
    }

    fun setUserId(userId: String) {
        changeEmailFlowData.saveUserId(userId)
    }

    fun setSocialUser(social:Boolean) {
        this.socialUser = social
    }

    fun submitEmailChange(password: String, updatedEmail:String): LiveData<*> {
        val changeEmailRequest = ChangeEmailRequest()
        changeEmailRequest.email = updatedEmail
        changeEmailRequest.password = password
        changeEmailRequest.deviceId = apiUtils.device.id
        changeEmailRequest.isSocialUser = this.socialUser
        changeEmailRequest.userId = getUserId()
        changeEmailRequest.otpCode = mOtpCode
        return pgRepository.changeEmailRequest(changeEmailRequest)
    }

    /**
     * Clears credentials only when the flow's user id equals the stored encrypted-credentials user
     * id and encrypted credentials are present. A mismatch or a failing read leaves them in place.
     */
    fun clearSavedCredentialsIfCurrent() {
        if (isCurrentUser(getUserId())) {
            pgPreferences.clearCredentials()
        }
    }

    /**
     * Unlike screenName, every flow type other than PROFILE maps to "login" here. For example,
     * CHANGE_EMAIL_NEW_2FA_FLOW yields "login" in this event but "2fa_exposed" in
     * trackEmailChangeComplete.
     */
    fun trackCtaUpdateEmail(changeEmailFlowType: ChangeEmailFlowType) {
        val trackEvent = EventPropertyMap()
        trackEvent.put("CTA", "update_email_address")

        when(changeEmailFlowType) {
            ChangeEmailFlowType.PROFILE -> {
                trackEvent.put("screen_name", "profile")
            }
            else -> {
                trackEvent.put("screen_name", "login")
            }
        }
        segmentApiManager.trackWithScreenViewedCheck("CTA Clicked", trackEvent)
    }

    /**
     * This flag and isChangeAllowed come from socialUser alone and are always opposite: a social
     * user gives false here and true there.
     */
    val isAnalyticsAllowed: Boolean
        get() = !socialUser

    /**
     * A social user has no password, so the change goes through without one.
     */
    val isChangeAllowed: Boolean
        get() = socialUser

    /**
     * Any exception from the preference reads becomes false. Because of the &&, the credential
     * check runs only when the ids match.
     */
    private fun isCurrentUser(userId: String): Boolean {
        return try {
            userId == pgPreferences.getEncryptedCredentialsUserId() && hasEncryptedCredentials()
        } catch (e: Exception) {
            false
        }
    }

    private fun hasEncryptedCredentials(): Boolean {
        // Null and empty both count as no credentials.
        return !pgPreferences.getEncryptedCredentials().isNullOrEmpty()
    }

    fun trackEmailChangeCodeInput(){
        val eventPropertyMap = EventPropertyMap()
        eventPropertyMap.put("user_id", getUserId())
        segmentApiManager.trackWithScreenViewedCheck("Email Change Code Input", eventPropertyMap)
    }

    fun trackEmailChangeVerificationComplete(){
        val eventPropertyMap = EventPropertyMap()
        eventPropertyMap.put("user_id", getUserId())
        segmentApiManager.trackWithScreenViewedCheck("Email Change Verification Complete", eventPropertyMap)
    }

    /**
     * The screen name follows the flow type from setFlowType. It defaults to AUTHENTICATION, which
     * gives "login".
     */
    fun trackEmailChangeComplete(){
        val eventPropertyMap = EventPropertyMap()
        eventPropertyMap.put("screen_name", screenName())
        segmentApiManager.trackWithScreenViewedCheck("Email Change Complete", eventPropertyMap)
    }

    /**
     * The when has no else, so it must cover every ChangeEmailFlowType constant; a new constant
     * stops compilation until it is mapped here.
     */
    private fun screenName(): String {
        return when (flowType) {
            ChangeEmailFlowType.PROFILE -> "profile"
            ChangeEmailFlowType.AUTHENTICATION -> "login"
            ChangeEmailFlowType.CHANGE_EMAIL_NEW_2FA_FLOW -> "2fa_exposed"
        }
    }
}
