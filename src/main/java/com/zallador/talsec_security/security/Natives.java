package com.zallador.talsec_security.security;

/**
 * Routines of the runner's native library. The library is loaded by the classes that call these;
 * without it every call throws UnsatisfiedLinkError.
 */
public final class Natives {
    public static final Natives a_4 = new Natives();

    public native boolean e();

    public static native byte[] r(String first, String second, String third, String fourth, String fifth, String sixth);
}
