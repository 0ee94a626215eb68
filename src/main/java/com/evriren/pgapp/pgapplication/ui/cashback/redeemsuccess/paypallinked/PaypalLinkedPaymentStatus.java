/*
 * Ties each of three payment outcomes to a fixed key string in the same form as the keys this
 * feature passes to getTranslatedText2; getDescription returns that key unchanged.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.paypallinked;

public enum PaypalLinkedPaymentStatus {
    MANUAL_PAID("cashback_success_paypal_linked_manual_pay_success_success_description"),
    NOT_PAID("cashback_success_paypal_linked_autopay_success_screen_no_balance_description"),
    AUTO_PAID("cashback_success_paypal_linked_autopay_success_screen_description");

    private final String description;

    PaypalLinkedPaymentStatus(String description) {
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }

}
