package security.keyguard;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Keyguard probe that determines whether the device requires a secure lock credential.
 */
public class KeyguardCheck {

    public final KeyguardManager keyguardManager;

    public KeyguardCheck(KeyguardManager keyguardManager) {
        this.keyguardManager = keyguardManager;
    }

    /**
     * This returns null when the system service is unavailable, so callers must check before use.
     */
    public static KeyguardCheck fromContext(Context context) {
        KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
        if (keyguardManager != null) {
            return new KeyguardCheck(keyguardManager);
        }
        return null;
    }

    /**
     * Keyguard check: returns true if the device has a secure lock screen.
     *
     * @return true if the device is secured
     */
    public final boolean checkDeviceSecure() {
        // This is true only when a PIN, pattern or password is set.
        return keyguardManager.isDeviceSecure();
    }

    /**
     * Returns whether the device has a secure lock screen.
     *
     * @return true if the device is secured
     */
    public boolean isDeviceSecure() {
        return checkDeviceSecure();
    }
}
