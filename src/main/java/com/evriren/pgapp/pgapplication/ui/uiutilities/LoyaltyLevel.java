/*
 * Converts between numeric loyalty codes and the four tiers, and gives each code a lowercase tier
 * name.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities;

/**
 * Maps a numeric loyalty level code to a level and its name.
 */

public enum LoyaltyLevel {
    LEVEL_MEMBER(0), LEVEL_BRONZE(1), LEVEL_SILVER(2), LEVEL_GOLD(3);

    private final int code;

    LoyaltyLevel(final int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Only codes 1 to 3 pick a higher tier; every other int, including 0 and negatives, maps to
     * LEVEL_MEMBER.
     */
    public static LoyaltyLevel fromCode(final int code) {
        if (code == 1) return LEVEL_BRONZE;
        else if (code == 2) return LEVEL_SILVER;
        else if (code == 3) return LEVEL_GOLD;

        return LEVEL_MEMBER;
    }

    /**
     * Resolves the code through fromCode, so 2 gives "silver" and any code outside 1 to 3, such as
     * 7 or -1, gives "regular".
     */
    public static String levelNameOf(final int code) {
        if (fromCode(code) == LEVEL_BRONZE) return "bronze";
        else if (fromCode(code) == LEVEL_SILVER) return "silver";
        else if (fromCode(code) == LEVEL_GOLD) return "gold";
        else if (fromCode(code) == LEVEL_MEMBER) return "regular";

        return "unknown";
    }
}
