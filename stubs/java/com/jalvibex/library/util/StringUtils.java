package com.jalvibex.library.util;

/** Stand-in for the Jalvibex SDK's string helper (the SDK is served by no registry). */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
