/*
 * Lists the screens of the cashback flow, each paired with a fixed screen name string that
 * getScreenName returns.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

public enum CashBackFlowScreen {
        DEALS_CASHBACK("deals_cashback"),

        TRANSFER_CASHBACK_AUTHENTICATION_CONTACT("transfer_cashback_authentication_contact"),

        TRANSFER_CASHBACK_AUTHENTICATION_RESEND_CODE("transfer_cashback_authentication_resend_code"),

        TRANSFER_CASHBACK_AUTHENTICATION_SAFETY_CODE_ERROR("transfer_cashback_authentication_safety_code_error"),

        TRANSFER_CASHBACK_EXISTING_ACCOUNT_ERROR("transfer_cashback_existing_account_error"),

        TRANSFER_CASHBACK_AUTHENTICATION_INPUT("transfer_cashback_authentication_input"),

        TRANSFER_CASHBACK_VERIFICATION("transfer_cashback_verification"),

        TRANSFER_CASHBACK_AUTHENTICATION_SUCCESS("transfer_cashback_authentication_success"),

        /**
         * REDEEM_START_LINK and REDEEM_START_TRANSFER carry the same screen name, so the name
         * alone cannot tell them apart. Compare the constants when the difference matters.
         */
        REDEEM_START_LINK("transfer_cashback_balance"),
        CASHBACK_WALLET_UNLINKED("cb_wallet_paypal_unlinked"),
        REDEEM_START_TRANSFER("transfer_cashback_balance"),
        CASHBACK_PAYPAL_LINKED_SUCCESS("pp_link_success_autotransfer_with_cash"),
        TRANSFER_CASHBACK_SUCCESS("transfer_cashback_success"),
        TRANSFER_CASHBACK_LIMIT_REACHED("transfer_cashback_limit_reached");

        /**
         * Set once in the constructor and never changed.
         */
        private final String screenName;

        CashBackFlowScreen(final String screenName) {
            this.screenName = screenName;
        }

        public String getScreenName() {
            return screenName;
        }

        /**
         * Prints only the screen name, not the constant's name, so constants that share a name
         * print identically.
         */
        @Override
        public String toString() {
            return "CashBackFlowScreen{" +
                    "screenName='" + screenName + '\'' +
                    '}';
        }
    }
