package com.zallador.talsec_security.security;

/**
 * Routines of the runner's native library. The library is loaded by the classes that call these;
 * without it every call throws UnsatisfiedLinkError.
 */
public final class FullNatives {
    public static final FullNatives a_4 = new FullNatives();

    public native void x(int threatId);

    public native byte[] y(byte[] first, byte[] firstTag, byte[] second, byte[] secondTag);
}
