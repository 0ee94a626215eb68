package com.zallador.talsec_security.security.api;

import android.content.Context;

import com.zallador.talsec_security.security.runner.SecurityRunner;

/**
 * Starts and stops the process-wide security runner.
 */
public final class e {
    /**
     * The runner's classes load its native library when they are first used. Where that library is
     * not there, the error ends the start here and the runner stays unstarted.
     */
    public static void a(Context context) {
        try {
            SecurityRunner.getInstance(context, null);
        } catch (LinkageError nativePartMissing) {
        }
    }

    public static void c() {
        SecurityRunner runner = SecurityRunner.instance;
        if (runner != null) {
            runner.shutdown();
        }
    }
}
