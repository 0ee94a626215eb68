package app.detection;

import android.content.Context;
import android.util.Pair;

/**
 * Native scans of the installed app; they need the runner's native library.
 */
public final class NativesBridge {
    public static native String collectStrings(Context context, String[] ignoredTargets);

    public static native String collectHashes(Context context, String[] allowed);

    public static native Pair collectPairs(Context context, String[] targets);
}
