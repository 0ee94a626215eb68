package com.airbnb.deeplinkdispatch.base;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for deeplinkdispatch's base.Utils (com.airbnb:deeplinkdispatch-base, not served by Maven
 * Central): joins the string chunks of a registry's match index into its bytes.
 */
public final class Utils {
    private Utils() {
    }

    public static byte[] readMatchIndexFromStrings(String[] strings) {
        StringBuilder index = new StringBuilder();
        for (String chunk : strings) {
            index.append(chunk);
        }
        return index.toString().getBytes(StandardCharsets.UTF_8);
    }
}
