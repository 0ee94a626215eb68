/*
 * Maps an OTP error code to a ready-made dialog builder, or returns null when the code has no
 * dialog. Two pairs of codes share a builder. The limit-exceeded codes get an icon, a title, a
 * description and an extra bottom view, but no button titles. The invalid and expired codes get a
 * title and two button titles. Every text is looked up by key in the injected TranslationStore
 * while the builder is being made.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.dialogs

import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class OtpErrorDialogFactory @Inject constructor(
    private val translationManager: TranslationStore
) {
    /**
     * Returns a new builder on each call and leaves building and showing to the caller. Any other
     * code, including an empty string, gives null, which callers must handle.
     */
    fun buildErrorDialog(errorType: String): GenericDialogFragment.Builder? {
        return when (errorType) {
            "otp_request_exceeded_limit", "otp_request_validation_exceeded_limit" ->
                GenericDialogFragment.Builder().apply {
                    // Both variants set cancelable to false.
                    setCancelable(false)
                    setIconResource(R.drawable.ic_exclamation)
                    setTitle(
                        translationManager.translate(
                            "two_factor_auth_error_dialog_request_code_limit_exceeded_title"
                        )
                    )
                    setDescription(
                        translationManager.translate(
                            "two_factor_auth_error_dialog_request_code_limit_exceeded_description"
                        )
                    )
                    // This layout is the only extra content in this variant. Because no button
                    // titles are set here, what the dialog offers for dismissal depends on
                    // GenericDialogFragment.
                    setSecondaryExtraViewResource(R.layout.two_fa_otp_limit_exceed_dialog_bottom_padding_view)
                }

            "otp_request_invalid", "otp_request_expired" ->
                GenericDialogFragment.Builder().apply {
                    // Invalid and expired codes share one title and one pair of button labels, so
                    // the user sees no difference between the two cases.
                    setCancelable(false)
                    setTitle(
                        translationManager.translate(
                            "two_factor_auth_error_dialog_invalid_code_title"
                        )
                    )
                    setPrimaryButtonTitle(
                        translationManager.translate(
                            "two_factor_auth_error_dialog_invalid_code_primary_action_button"
                        )
                    )
                    setSecondaryButtonTitle(
                        translationManager.translate(
                            "two_factor_auth_error_dialog_invalid_code_secondary_action_button"
                        )
                    )
                }

            else -> null
        }
    }
}
