/*
 * Static text helpers: blank and empty checks, URL host extraction, a check that text parses as a
 * long, and a substring that clamps its bounds. Parse failures are logged at debug level through
 * Logger instead of being thrown.
 */
package com.evriren.pgapp.common.utilities;

import com.evriren.pgapp.common.logger.Logger;

import java.net.MalformedURLException;
import java.net.URL;

public abstract class StringUtils {

    public static String formatInt(int i) {
        return String.format("%d", i);
    }

    /**
     * Helper method to extract a host info. For eg: https://www.example.com/home will return
     * example.com.
     *
     * @param url URL string.
     * @return Host info.
     */
    public static String extractHost(String url) {
        try {
            String host = new URL(url).getHost();
            if (host.startsWith("www.")) {
                host = host.substring(4);
            }
            return host;
        } catch (MalformedURLException e) {
            Logger.debugException("NETWORK", e);
            return "";
        }
    }

    public static boolean isBlank(CharSequence cs) {
        int strLen;
        // Null, empty and whitespace-only text all count as blank.
        if (cs != null && (strLen = cs.length()) != 0) {
            for (int i = 0; i < strLen; ++i) {
                if (!Character.isWhitespace(cs.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    public static boolean isBlankTrimmed(String text) {
        // Unlike isBlank, this needs non-null text, and trim removes only characters up to U+0020,
        // so some Unicode spaces that isBlank accepts make this return false.
        return text.trim().isEmpty();
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isLong(String str) {
        try {
            // Null or out-of-range text throws NumberFormatException here and so yields false
            // after a debug log.
            Long.parseLong(str);
            return true;
        } catch (NumberFormatException ignored) {
            Logger.debugException("BUSINESS", ignored);
            return false;
        }
    }

    public static String safeSubstring(final String input, int lowerRange, int upperRange) {
        // Both bounds are clamped into 0..length, so ("PnG.NETWORK", 0, 23) returns all 11
        // characters and crossed bounds return "" instead of throwing; input must not be null.
        int start = Math.min(Math.max(0, lowerRange), input.length());
        int end = Math.min(input.length(), Math.max(0, upperRange));
        return start < end ? input.substring(start, end) : "";
    }
}
