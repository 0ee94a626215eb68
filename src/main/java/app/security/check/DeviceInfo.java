/*
 * Reads the device facts fresh on each call from Build, a system property, BiometricManager,
 * Google Play services availability and the package manager, so nothing is cached. The context is
 * the only stored state, and the biometric, Play services and installer queries need it.
 */
package app.security.check;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.biometric.BiometricManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * The device facts a report carries, read when asked.
 */
public class DeviceInfo {
    public final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    /** BiometricManager's answer for strong biometrics. */
    public int getBiometricStatus() {
        // Returns one of BiometricManager's status codes, for example success or no hardware,
        // rather than a boolean.
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    /** The same for weak biometrics; null below API 30, where that question cannot be asked. */
    public Integer getBiometricCode() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return null;
        }
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
    }

    public String getSystemInfo() {
        return Build.VERSION.RELEASE;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public boolean isPlayServicesAvailable() {
        // Any result other than SUCCESS, such as an update being required, counts as unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /** Whether the package that installed the app is still installed. */
    public boolean isPackageInstalled() {
        // installerOf returns null when no installer is recorded or the lookup throws, and that
        // case reports false.
        String installer = ScanConfig.installerOf(context);
        if (installer == null) {
            return false;
        }
        try {
            // Flag 0 only asks whether the package exists; NameNotFoundException means it is no
            // longer installed.
            context.getPackageManager().getPackageInfo(installer, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public String getBuildId() {
        return Build.ID;
    }

    public String getFingerprint() {
        return Build.FINGERPRINT;
    }

    public String getBuildTags() {
        return Build.TAGS;
    }

    public String getKernelInfo() {
        // On Android this JVM property holds the kernel release string.
        return System.getProperty("os.version");
    }

    public int getFlagOne() {
        return Build.VERSION.SDK_INT;
    }

    public String getFlagTwo() {
        // The ABIs are joined in the device's preference order, for example
        // "arm64-v8a,armeabi-v7a".
        return String.join(",", Build.SUPPORTED_ABIS);
    }

    public String getSecurityPatch() {
        return Build.VERSION.SECURITY_PATCH;
    }
}
