package com.evriren.pgapp.common;

import java.util.Locale;

/**
 * Formats ids and codes the way the analytics properties carry them.
 */
public final class AnalyticsFormatter {

    private AnalyticsFormatter() {
    }

    /**
     * The id without surrounding blanks; a null or blank id gives null, so the property is left
     * out.
     */
    public static String formatTopicId(String topicId) {
        if (topicId == null || topicId.trim().isEmpty()) {
            return null;
        }
        return topicId.trim();
    }

    /**
     * Lower case, with every run of characters other than letters and digits turned into one
     * underscore: "Spring Bonus" gives "spring_bonus".
     */
    public static String formatPromoCode(String promoCode) {
        return promoCode.trim().toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "_");
    }
}
