/*
 * Seven PayPal link and payout states, each carrying a snake_case status key that equals its
 * constant name in lowercase.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

public enum PayPalLinkState {
    NOT_LINKED("not_linked"),
    UNLINKED("unlinked"),
    LINKED_WITH_HISTORY("linked_with_history"),
    LINKED_NO_HISTORY("linked_no_history"),
    FORCE_UNLINKED("force_unlinked"),
    PAYPAL_TRANSACTION_FAILED("paypal_transaction_failed"),
    PAYPAL_MANUAL_TRANSFER("paypal_manual_transfer")
    ;

    private String statusKey;

    PayPalLinkState(String statusKey) {
        this.statusKey = statusKey;
    }

}
