/*
 * Builds the three referral error dialogs, each as a RAFRegistrationErrorDTO that pairs a dialog
 * builder with button actions and a viewed analytics event. Every dialog starts from
 * createBaseDialog and then gets its title, body and button texts by key from the injected
 * TranslationStore. The RafErrorAction values tell the caller what each button should do; the
 * factory itself shows nothing.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.registrationvarb.raf

import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.pg.analytics.EventPropertyMap
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class RafErrorDialogFactory @Inject constructor(
    private val translationManager: TranslationStore
) {
    /**
     * These are the actions the caller performs when a button is pressed. A dialog that lacks a
     * given button leaves its action null.
     */
    enum class RafErrorAction {
        OPEN_BOTTOM_SHEET,
        UPDATE_PROFILE,
        DISMISS
    }

    private fun createBaseDialog(): GenericDialogFragment.Builder {
        return GenericDialogFragment.Builder().apply {
            setIconResource(R.drawable.ic_exclamation)
            setCancelable(false)
        }
    }

    /**
     * All three errors share the same event name and screen_name, and only error_message differs.
     * For example, limitReachedError sends attempt_exceeded.
     */
    private fun buildViewedEvent(errorMessage: String): RafRegistrationErrorPopupAnalyticsDTO {
        return RafRegistrationErrorPopupAnalyticsDTO(
            eventName = "Error Dialog Viewed",
            properties = EventPropertyMap().apply {
                put("error_message", errorMessage)
                put("screen_name", "registering_via_raf")
            }
        )
    }

    private fun translate(key: String): String {
        return translationManager.getTranslation(key)
    }

    fun expiredCodeError(): RAFRegistrationErrorDTO {
        val errorMessage = "raf_code_expired"
        return RAFRegistrationErrorDTO(
            dialogBuilder = createBaseDialog().apply {
                setTitle(translate("referral_code_expired_error_popup_title"))
                setDescription(translate("referral_code_expired_error_popup_body"))
                setPrimaryButtonTitle(translate("referral_code_expired_error_popup_primary_button"))
                // Only the expired-code dialog has a second, underlined button: the primary button
                // dismisses, and the underlined one reopens the code bottom sheet.
                setUnderlineCtaTitle(translate("referral_code_expired_error_popup_secondary_button"))
                // The expired and invalid dialogs add this extra view layout, while
                // limitReachedError adds none.
                setExtraViewResource(R.layout.code_error_dialog_duplicate_code)
            },
            primaryCTA = RafErrorAction.DISMISS,
            underLineCTA = RafErrorAction.OPEN_BOTTOM_SHEET,
            errorDialogViewedEvent = buildViewedEvent(errorMessage)
        )
    }

    fun invalidCodeError(): RAFRegistrationErrorDTO {
        val errorMessage = "raf_invalid_code"
        return RAFRegistrationErrorDTO(
            dialogBuilder = createBaseDialog().apply {
                setTitle(translate("referral_code_invalid_error_popup_title"))
                setDescription(translate("referral_code_invalid_error_popup_body"))
                setPrimaryButtonTitle(translate("referral_code_invalid_error_popup_primary_button"))
                setExtraViewResource(R.layout.code_error_dialog_duplicate_code)
            },
            primaryCTA = RafErrorAction.OPEN_BOTTOM_SHEET,
            errorDialogViewedEvent = buildViewedEvent(errorMessage)
        )
    }

    fun limitReachedError(): RAFRegistrationErrorDTO {
        val errorMessage = "attempt_exceeded"
        return RAFRegistrationErrorDTO(
            dialogBuilder = createBaseDialog().apply {
                setTitle(translate("referral_code_limit_reached_error_popup_title"))
                setDescription(translate("referral_code_limit_reached_error_popup_body"))
                setPrimaryButtonTitle(translate("referral_code_limit_reached_error_popup_primary_button"))
            },
            primaryCTA = RafErrorAction.UPDATE_PROFILE,
            errorDialogViewedEvent = buildViewedEvent(errorMessage)
        )
    }
}
