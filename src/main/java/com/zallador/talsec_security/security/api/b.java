package com.zallador.talsec_security.security.api;

import java.util.Arrays;

public final class b {
    /**
     * Overwrites the bytes with zeros, so a digest does not stay in memory after use.
     */
    public static void a(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }
}
