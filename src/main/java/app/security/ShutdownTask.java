/*
 * Runs a SecurityManager's checkers in a fixed order on each run: the first and last blocks always
 * execute, while the middle block needs a key obtained once at construction.
 */
package app.security;

import android.content.Context;

import app.errors.KeyStoreException2;
import app.keystore.KeyOperations;
import app.keystore.KeyStoreKeys;

public final class ShutdownTask implements Runnable {

    public final SecurityManager manager;
    public final Context         context;
    public final KeyOperations probe;

    public ShutdownTask(SecurityManager manager, Context context) {
        this.manager = manager;
        this.context = context;
        // The key is created once here and reused by every run; a KeyStoreException2 leaves it
        // null, which skips the middle block on all runs.
        this.probe = createProbe();
    }

    public final KeyOperations createProbe() {
        try {
            return KeyStoreKeys.createDefaultKey();
        } catch (KeyStoreException2 e) {
            return null;
        }
    }

    @Override
    public void run() {

        // 1. Always run
        manager.appChecker.performChecks(context);

        manager.emulatorChecker.runChecks(context);

        manager.fileChecker.check(context);

        // rootChecker is null when no keyguard group was found, so each use is guarded;
        // debugChecker is assigned in the SecurityManager constructor.
        if (manager.rootChecker != null) {
            manager.rootChecker.runKeyguardCheck();
        }

        // 2. Only when a key could be obtained
        if (probe != null) {
            manager.debugChecker.runCheck();

            if (manager.rootChecker != null) {
                manager.rootChecker.runSafely(probe);

                manager.rootChecker.runWithCheck(probe);
            }
        }

        // 3. Always run
        manager.accessibilityChecker.runCheck(context);

        manager.keyChecker.runCheck(context);

        manager.overlayChecker.checkNetwork(context);
    }
}
