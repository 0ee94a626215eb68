package app.nativecheck;

/**
 * Native root probes; they need the runner's native library.
 */
public final class NativeChecks {
    public static native String[] getNames();

    public static native boolean verifyNames(String[] sourceDirs);

    public static native int[] getFlags();

    public static native boolean isCompromised();
}
