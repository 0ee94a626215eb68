/*
 * Builds the success screen text models by looking up fixed translation keys in the
 * TranslationStore.
 */
package com.evriren.pgapp.pgapplication.ui.cashback

import com.evriren.pgapp.pgapplication.translation.TranslationStore
import javax.inject.Inject

class CashBackSuccessScreenTranslationModelFactory @Inject constructor(
    private val translationManager: TranslationStore,
) {

    fun createSuccessModel() =
        CashBackSuccessScreenTranslationModel(
            translate("code_scanning_thankyou_cashback_redeem_paypal_connect_title"),
            translate("code_scanning_thankyou_cashback_redeem_paypal_connect_description"),
            translate("cashback_redeem_paypal_success_send_my_cash_paypal_button"),
        )

    /**
     * Uses the same three fields under force-unlink keys, with forceUnlinked set to true.
     * createSuccessModel leaves it at the default, false.
     */
    fun createForceUnlinkModel() =
        CashBackSuccessScreenTranslationModel(
            translate("cashback_paypal_wallet_success_screen_force_unlink_title"),
            translate("cashback_paypal_wallet_success_screen_force_unlink_subtitle"),
            translate("cashback_paypal_wallet_success_screen_force_unlink_button_title"),
            true,
        )

    /**
     * Lookups run on every create call, so each model reflects the store's translations at that
     * moment.
     */
    private fun translate(key: String): String = translationManager.getTranslatedText(key)
}
