package security.root;

import android.content.Context;

import java.io.File;

import app.nativecheck.SecurityConstants;

/**
 * Looks for the probe files in the probe directories and for system paths the app can write to.
 */
public class RootDetector {

    public enum State { SKIPPED, CLEAN, ROOTED, COMPROMISED }

    public final Context context;

    public RootDetector(Context context) {
        this.context = context;
    }

    /**
     * SKIPPED without a context; ROOTED when a probe file exists; COMPROMISED when a probe path is
     * writable; otherwise CLEAN.
     */
    public State getState() {
        if (context == null) {
            return State.SKIPPED;
        }
        for (String directory : SecurityConstants.PROBE_DIRECTORIES) {
            for (String file : SecurityConstants.PROBE_FILES) {
                if (new File(directory + file).exists()) {
                    return State.ROOTED;
                }
            }
        }
        for (String path : SecurityConstants.PROBE_PREFIXES) {
            if (new File(path).canWrite()) {
                return State.COMPROMISED;
            }
        }
        return State.CLEAN;
    }
}
