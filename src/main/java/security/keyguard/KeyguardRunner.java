package security.keyguard;

import android.content.Context;

import app.errors.KeyStoreException2;

import app.keystore.KeyOperations;

import app.prefs.BitFlagStore;

import com.zallador.talsec_security.security.runner.ThreatListener;

/**
 * Keyguard threat runner. It probes the Android keystore key and reports whether the device
 * is protected by a secure lock screen.
 */
public final class KeyguardRunner extends BaseRunner {

    public final KeyguardCheck keyguardCheck;

    public KeyguardRunner(KeyguardCheck keyguardCheck, BitFlagStore flagStore, ThreatListener listenerBase) {
        super(flagStore, listenerBase);
        this.keyguardCheck = keyguardCheck;
    }

    /**
     * Both of these report false, so this runner only acts through execute or direct calls.
     */
    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void execute(Context context) {
        runKeyguardCheck();
    }

    /**
     * Lookup and generation errors are swallowed, so a failed generation leaves no key and gives
     * no signal.
     */
    public void runSafely(KeyOperations keyOperations) {
        try {
            if(!keyOperations.hasKey()) {
                keyOperations.generateKey();
            }
        } catch (KeyStoreException2 ignored) {
        }
    }

    /**
     * Returns true when reading the key fails with error code -7779; other errors are rethrown.
     */
    public final boolean probeCheck(KeyOperations keyOperations) throws KeyStoreException2 {
        // Only error code -7779 counts as a hit. Any other keystore error goes to the caller.
        try {
            keyOperations.getKey();
            return false;
        } catch (KeyStoreException2 keyStoreException) {
            if(keyStoreException.getErrorCode() == -7779) {
                return true;
            }
            throw keyStoreException;
        }
    }

    /**
     * Deleting first forces a fresh key. Errors from hasKey or deleteKey propagate, but generation
     * errors do not.
     */
    public final void enforceCheck(KeyOperations keyOperations) throws KeyStoreException2 {
        if(keyOperations.hasKey()) {
            keyOperations.deleteKey();
        }
        runSafely(keyOperations);
    }

    /**
     * Reports whether the device has a secure lock screen.
     */
    public void runKeyguardCheck() {
        // handleResult stores the status and raises the keyguard code only when the device is not
        // secure.
        handleResult(keyguardCheck.isDeviceSecure());
    }

    /**
     * Runs the key check in three steps:
     *
     * <ol>
     *   <li>If the device is not secure, record a negative result.</li>
     *   <li>Probe the keystore key.</li>
     *   <li>If the probe hits the error code, delete and regenerate the key.</li>
     * </ol>
     */
    public void runWithCheck(KeyOperations keyOperations) {
        // If the probe throws, false is recorded. If the probe returned true and regeneration then
        // throws, true is still recorded.
        boolean result = false;
        if(!keyguardCheck.isDeviceSecure()) {
            // An insecure device stores false and raises no key-reset code.
            recordSuccess(false);
            return;
        }

        try {
            result = probeCheck(keyOperations);

            if(result) {
                enforceCheck(keyOperations);
            }
        } catch(KeyStoreException2 exception) {
        }

        recordSuccess(result);
    }
}
