/*
 * Builds linked-success models by resolving translation keys through TranslationStore. The two
 * forced variants use identical title, subtitle and description keys and differ only in
 * shouldShowBalance. The two autopay variants share a title key and both take their message key
 * from payType.description. The with-balance autopay variant also puts the next transfer date into
 * its description.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.paypallinked

import com.evriren.pgapp.pgapplication.translation.TranslationStore
import javax.inject.Inject

class CashBackLinkedSuccessModelFactory @Inject constructor(
    private val translationManager: TranslationStore
) {

    /**
     * Returns the same texts as createForcedLinkedNoBalance. The only difference is that the
     * points line is allowed.
     */
    fun createForcedLinkedWithBalance(): CashBackLinkedSuccessModel {
        return CashBackLinkedSuccessModel(
            title = translate("cashback_paypal_wallet_force_paypal_link_success_screen_title"),
            message = translate("cashback_paypal_wallet_force_paypal_link_success_screen_subtitle"),
            description = translate("cashback_paypal_wallet_force_paypal_link_success_screen_description"),
            shouldShowBalance = true
        )
    }

    fun createForcedLinkedNoBalance(): CashBackLinkedSuccessModel {
        return CashBackLinkedSuccessModel(
            title = translate("cashback_paypal_wallet_force_paypal_link_success_screen_title"),
            message = translate("cashback_paypal_wallet_force_paypal_link_success_screen_subtitle"),
            description = translate("cashback_paypal_wallet_force_paypal_link_success_screen_description"),
            shouldShowBalance = false
        )
    }

    fun createLinkedWithBalance(
        payType: PaypalLinkedPaymentStatus,
        nextAutoTransferDate: String
    ): CashBackLinkedSuccessModel {
        // The replace runs on the translated text, so the [NEXT_TRANSFER_DATE] token must appear
        // in the translation. Every occurrence is replaced. If the token is absent, the date never
        // appears.
        return CashBackLinkedSuccessModel(
            title = translate("cashback_success_paypal_linked_autopay_success_screen_title"),
            message = translate(payType.description),
            description = translate("cashback_redeem_paypal_already_linked_title").replace("[NEXT_TRANSFER_DATE]", nextAutoTransferDate),
            shouldShowBalance = true
        )
    }

    /**
     * No date is needed here, because the description comes from a separate no-balance key.
     */
    fun createLinkedNoBalance(payType: PaypalLinkedPaymentStatus): CashBackLinkedSuccessModel {
        return CashBackLinkedSuccessModel(
            title = translate("cashback_success_paypal_linked_autopay_success_screen_title"),
            message = translate(payType.description),
            description = translate("cashback_success_paypal_linked_autopay_success_screen_no_balance_sub_description"),
            shouldShowBalance = false
        )
    }

    /**
     * Every text in the models passes through here, one key at a time. What a missing key yields
     * is up to TranslationStore.
     */
    fun translate(key: String): String {
        return translationManager.getTranslatedText(key)
    }
}
