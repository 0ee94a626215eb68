/*
 * Maps fixed integer codes to named app destinations and back. Each constant stores its code, and
 * getCode reads it. fromCode turns an integer into a constant through an explicit switch and
 * returns UNDEFINED for anything unmatched. The codes, not the declaration order, are the stable
 * key, since ordinals and codes differ.
 */
package com.evriren.pgapp.pgapplication.ui.home;

public enum DeepLinkDestination {
    /**
     * UNDEFINED is the fallback of fromCode, and its code -1 maps back to it: fromCode(-1) reaches
     * the default branch and returns UNDEFINED.
     */
    UNDEFINED(-1),
    POINTS_HISTORY(1),
    MY_BABY(2),
    PROFILE_SETTINGS(3),
    HELP(4),
    PG_TERMS(5),
    MEMBER_BENEFIT(6),
    PAMPERS_TERMS(7),
    PRIVACY(8),
    MY_REWARDS(9),
    EXPLORE_PAMPERS(10),
    NOTIFICATIONS_CASH_BACK(11),
    CASH_BACK_REDEEM(12),
    REFER_A_FRIEND(13),
    T_SHIRT_BABY_LISTING(14),
    PRODUCTS_AND_POINTS(15),
    PERSONAL_INFO_LINK(16),
    CASH_BACK_MORE_INFO_LINK(17),
    REWARD_ON_CASH_BACK(18),
    PAMPERS_PRODUCTS_GROUP_LINK(19),
    RECEIPT_SCANNING_WEB_VIEW(20),
    SET_ADDITIONAL_SECURITY(21),
    REWARDS_CATALOG(22),
    SCAN(23),
    CHANGE_EMAIL_LINK(24),
    ON_BOARDING_POPUP_CAROUSEL_HOME_FEED(25),
    ON_BOARDING_POPUP_CAROUSEL_PROFILE(26),
    ON_BOARDING_POPUP_CAROUSEL_MY_BALANCE(27),
    PAMPERS_CASH_TERMS_CONDITIONS(28),
    PARENTING(29),
    /**
     * Declared before PRIVACY_CHOICE and HOME although its code is 32, so its ordinal is 30 while
     * its code is 32. PRIVACY_CHOICE has ordinal 31 and code 30, so nothing may rely on ordinal
     * equalling code.
     */
    MY_BABY_SECTION(32),
    PRIVACY_CHOICE(30),
    HOME(31);

    private final int code;

    DeepLinkDestination(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Neither scans values() nor reads the code field; each code is matched by its own case, so a
     * new constant needs a new case here or it decodes to UNDEFINED. Any code outside 1 to 32,
     * such as 0 or 99, returns UNDEFINED, and getCode on that result gives -1, not the input.
     */
    public static DeepLinkDestination fromCode(int code) {
        switch (code) {
            case 1:
                return POINTS_HISTORY;
            case 2:
                return MY_BABY;
            case 3:
                return PROFILE_SETTINGS;
            case 4:
                return HELP;
            case 5:
                return PG_TERMS;
            case 6:
                return MEMBER_BENEFIT;
            case 7:
                return PAMPERS_TERMS;
            case 8:
                return PRIVACY;
            case 9:
                return MY_REWARDS;
            case 10:
                return EXPLORE_PAMPERS;
            case 11:
                return NOTIFICATIONS_CASH_BACK;
            case 12:
                return CASH_BACK_REDEEM;
            case 13:
                return REFER_A_FRIEND;
            case 14:
                return T_SHIRT_BABY_LISTING;
            case 15:
                return PRODUCTS_AND_POINTS;
            case 16:
                return PERSONAL_INFO_LINK;
            case 17:
                return CASH_BACK_MORE_INFO_LINK;
            case 18:
                return REWARD_ON_CASH_BACK;
            case 19:
                return PAMPERS_PRODUCTS_GROUP_LINK;
            case 20:
                return RECEIPT_SCANNING_WEB_VIEW;
            case 21:
                return SET_ADDITIONAL_SECURITY;
            case 22:
                return REWARDS_CATALOG;
            case 23:
                return SCAN;
            case 24:
                return CHANGE_EMAIL_LINK;
            case 25:
                return ON_BOARDING_POPUP_CAROUSEL_HOME_FEED;
            case 26:
                return ON_BOARDING_POPUP_CAROUSEL_PROFILE;
            case 27:
                return ON_BOARDING_POPUP_CAROUSEL_MY_BALANCE;
            case 28:
                return PAMPERS_CASH_TERMS_CONDITIONS;
            case 29:
                return PARENTING;
            case 30:
                return PRIVACY_CHOICE;
            case 31:
                return HOME;
            case 32:
                return MY_BABY_SECTION;
            default:
                return UNDEFINED;
        }
    }
}
