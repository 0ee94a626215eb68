package app.gallalio;

import android.content.Context;

/**
 * Native routine that signs a request; it needs the runner's native library.
 */
public final class FullNativesBridge {
    public static native String computeToken(Context context, byte[] key, String signature, byte[] input, byte[] report, long checksum);
}
