/*
 * Enumerates the content link targets, from help and terms pages to reward catalogue links; the
 * constants carry no data.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities;

public enum ContentLink {
    HELP, PG_TERMS_CONDITIONS, PAMPERS_CASH_TERMS_CONDITIONS, GENERIC, PAMPERS_LOYALTY_TERMS,
    PRIVACY_POLICY, CHARITY_DONATIONS, PERSONAL_INFO, CHANGE_EMAIL, PRIVACY_CHOICE,
    CASH_BACK_MORE_INFO_LINK,
    PAMPERS_PRODUCTS_GROUP_LINK,
    REWARD_CATALOGUE_SWEEPSTAKES_WINNER_LINK,
    REWARD_CATALOGUE_DIGITAL_COUPON_LINK
}
