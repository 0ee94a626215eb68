/*
 * Hosts the change-email flow in a container activity and picks its first fragment from the flow
 * type sent in the intent. start and startForResult put the flow type and social-user extras into
 * the intent. createFragmentAt copies those into userViewModel before choosing between the OTP and
 * option fragments. Errors whose message is a known OTP error code get a custom dialog that cannot
 * be cancelled. Its buttons either push null into the email change state stream (type again), push
 * null into the result stream (send new code), or finish the activity. Any other error falls back
 * to the base dialog.
 */
package com.evriren.pgapp.pgapplication.ui.changeemailaddress

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evriren.pgapp.pgapplication.ui.common.ContainerActivity
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.pg.clubpampers.android.pl.R

class ChangeEmailActivity : ContainerActivity() {

    protected override fun createFragmentAt(position: Int): Fragment {
        // initFlowType runs on each call and stores the intent's values in userViewModel before
        // the flow type is read back. AUTHENTICATION opens the OTP fragment; PROFILE and
        // CHANGE_EMAIL_NEW_2FA_FLOW open the option fragment.
        initFlowType()
        return if (userViewModel.getEmailChangeActivity() == ChangeEmailFlowType.AUTHENTICATION) {
            ChangeEmailOtpFragment.create()
        } else {
            ChangeEmailOptionFragment.create()
        }
    }

    override fun showErrorDialog(
        title: String?,
        message: String?,
        buttonText: String?,
        dialogId: String?,
        requestCode: Int
    ) {
        // The message doubles as the error code. For example, "otp_request_expired" builds a
        // custom dialog, while any other text, or null, goes to the base implementation.
        val dialog: GenericDialogFragment? = createOtpErrorDialog(message)
        if (dialog != null) {
            // The loading overlay is hidden before the dialog appears.
            hideLoadingOverlay()
            showError(title, message, buttonText, dialogId, requestCode)
            dialog.show(getSupportFragmentManager(), ChangeEmailActivity::class.java.getSimpleName())
        } else {
            super.showErrorDialog(title, message, buttonText, dialogId, requestCode)
        }
    }

    private fun createOtpErrorDialog(type: String?): GenericDialogFragment? {
        val builder: GenericDialogFragment.Builder = GenericDialogFragment.Builder().setIconResource(R.drawable.ic_exclamation)
        // Without cancel, the user must choose one of the dialog's buttons.
        builder.setCancelable(false)
        // A null code becomes an empty string, which matches no branch and so returns null.
        val safeCode: String = if (type != null) type else ""

        // Invalid and expired codes both offer type again, which retries, and send new code, which
        // resends. An exceeded request limit offers only close. An exceeded validation limit
        // offers only resend.
        when (safeCode) {
            "otp_request_invalid" -> {
                builder.setTitle(translate("otp_request_invalid_dialog_title"))
                builder.setPrimaryButtonTitle(
                    translate("two_factor_auth_code_entry_error_invalid_code_primary_action_button_type_again")
                )
                builder.setPrimaryClickListener(
                    View.OnClickListener { view: View? -> this.retryFromInvalidDialog(view) })
                builder.setSecondaryButtonTitle(
                    translate("two_factor_auth_code_entry_error_invalid_code_secondary_action_button_send_new_code")
                )
                return builder.setSecondaryClickListener(
                    View.OnClickListener { view: View? -> this.resendFromInvalidDialog(view) }).build()
            }

            "otp_request_expired" -> {
                builder.setTitle(translate("otp_request_expired_dialog_title"))
                builder.setPrimaryButtonTitle(
                    translate("two_factor_auth_code_entry_error_invalid_code_primary_action_button_type_again")
                )
                builder.setPrimaryClickListener(
                    View.OnClickListener { view: View? -> this.retryFromExpiredDialog(view) })
                builder.setSecondaryButtonTitle(
                    translate("two_factor_auth_code_entry_error_invalid_code_secondary_action_button_send_new_code")
                )
                return builder.setSecondaryClickListener(
                    View.OnClickListener { view: View? -> this.resendFromExpiredDialog(view) }).build()
            }

            "otp_request_exceeded_limit" -> {
                builder.setTitle(translate("otp_request_exceeded_limit_dialog_title"))
                builder.setPrimaryButtonTitle(translate("common_close"))
                return builder.setPrimaryClickListener(
                    View.OnClickListener { view: View? -> this.closeExceededLimit(view) }).build()
            }

            "otp_request_validation_exceeded_limit" -> {
                builder.setTitle(translate("otp_request_validation_exceeded_limit_dialog_title"))
                builder.setPrimaryButtonTitle(
                    translate("two_factor_auth_code_entry_error_invalid_code_secondary_action_button_send_new_code")
                )
                return builder.setPrimaryClickListener(
                    View.OnClickListener { view: View? -> this.resendFromLimitDialog(view) }).build()
            }

            else -> return null
        }
    }

    /**
     * Finishing ends the whole change-email flow, not just the dialog.
     */
    private fun closeExceededLimit(view: View?) {
        finish()
    }

    private fun resendFromLimitDialog(view: View?) {
        resendOtpRequest()
    }

    private fun retryFromExpiredDialog(view: View?) {
        retryOtpRequest()
    }

    private fun resendFromExpiredDialog(view: View?) {
        resendOtpRequest()
    }

    private fun retryFromInvalidDialog(view: View?) {
        retryOtpRequest()
    }

    private fun resendFromInvalidDialog(view: View?) {
        resendOtpRequest()
    }

    /**
     * Retry pushes null into the email change state stream, while resend pushes null into the
     * result stream. What follows depends on whoever observes those streams.
     */
    private fun retryOtpRequest() {
        userViewModel.getEmailChangeState().sendNull()
    }

    private fun resendOtpRequest() {
        userViewModel.getEmailChangeResult().sendNull()
    }

    private fun initFlowType() {
        // The intent must carry a ChangeEmailFlowType under key_flow_type, because the cast to a
        // non-null type throws if it is missing.
        val flowType: ChangeEmailActivity.ChangeEmailFlowType =
            intent?.getSerializableExtra("key_flow_type") as ChangeEmailFlowType
        // The social-user extra, false when absent, is passed to setUserSuspended as it stands.
        userViewModel.setUserSuspended(intent?.getBooleanExtra("key_is_social_user", false))
        userViewModel.setEmailChangeStatus(flowType)
        // Only the AUTHENTICATION flow sets the PUSH notification type here. The other flows leave
        // it unchanged.
        if (flowType == ChangeEmailActivity.ChangeEmailFlowType.AUTHENTICATION) {
            userViewModel.setEmailChangeListener(ChangeEmailActivity.ChangeEmailNotificationType.PUSH)
        }
    }

    internal enum class SocialType(val value: String) {
        FACEBOOK("Facebook"),
        GOOGLE("Google");

        companion object {
            fun fromValue(socialType: String): SocialType {
                // The match ignores case, and any other value maps to GOOGLE. For example,
                // "facebook" gives FACEBOOK, while "twitter" or "" gives GOOGLE.
                return if (FACEBOOK.value.equals(socialType, ignoreCase = true)) FACEBOOK else GOOGLE
            }
        }
    }

    enum class ChangeEmailNotificationType(val type: String) {
        EMAIL("email"), PUSH("push")
    }

    enum class ChangeEmailFlowType {
        AUTHENTICATION, PROFILE, CHANGE_EMAIL_NEW_2FA_FLOW
    }

    companion object {
        /**
         * Both starters write the same extras and flags and then slide the activity in. This one
         * expects no result back.
         */
        fun start(
            flowType: ChangeEmailFlowType,
            activity: FragmentActivity,
            isSocialUser: Boolean
        ) {
            val intent: Intent = Intent(activity, ChangeEmailActivity::class.java)
            intent.putExtra("key_is_social_user", isSocialUser)
            intent.putExtra("key_flow_type", flowType)
            intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.anim_enter_slide_in, R.anim.anim_enter_slide_out)
        }

        fun startForResult(
            flowType: ChangeEmailFlowType,
            activity: FragmentActivity,
            isSocialUser: Boolean,
            requestCode: Int
        ) {
            val intent: Intent = Intent(activity, ChangeEmailActivity::class.java)
            intent.putExtra("key_is_social_user", isSocialUser)
            intent.putExtra("key_flow_type", flowType)
            intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            // The result comes back to the caller under requestCode.
            activity.startActivityForResult(intent, requestCode)
            activity.overridePendingTransition(R.anim.anim_enter_slide_in, R.anim.anim_enter_slide_out)
        }
    }
}
