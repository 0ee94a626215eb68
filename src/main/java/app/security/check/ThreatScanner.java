/*
 * Implements both RuntimeState and its PackageDetails as one process-wide object reached through
 * getInstance, so getPackageDetails returns the object itself. The field collector and the scan
 * configuration are built once and shared by every caller. The installer is read at construction
 * and reused by getExtra and getSource. Other values are read afresh on each call from the storage
 * holder, the Fingerprinter, SessionId or the package manager. Failures while reading package data
 * come back as null rather than as exceptions.
 */
package app.security.check;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import app.certificate.JsonFieldCollector;
import app.fingerprint.Fingerprinter;
import app.fingerprint.SessionId;
import app.fingerprint.ValueSource;
import app.prefs.StorageHolder;
import com.zallador.talsec_security.security.runner.RunnerConfig;

/**
 * The process-wide RuntimeState: one field collector that every check writes to, the configured
 * lists, and what the system knows of this installation.
 */
public final class ThreatScanner implements RuntimeState, RuntimeState.PackageDetails {

    /**
     * It is volatile so that the double-checked lock in getInstance publishes a fully constructed
     * object to other threads.
     */
    public static volatile ThreatScanner instance;

    public final StorageHolder storage;
    public final Context context;
    public final JsonFieldCollector fieldCollector = new JsonFieldCollector();
    public final ScanConfig detectionConfig;

    public ThreatScanner(StorageHolder storage, Context context, RunnerConfig.RuleSet rules) {
        this.storage = storage;
        // Keeping the application context avoids holding a shorter-lived context for the life of
        // the process.
        this.context = context.getApplicationContext();
        // The installer is read only once, so a later change of installer is not seen.
        this.detectionConfig = new ScanConfig(rules, ScanConfig.installerOf(context));
    }

    /**
     * The arguments are used only on the first call.
     */
    public static ThreatScanner getInstance(StorageHolder storage, Context context, RunnerConfig.RuleSet rules) {
        // The outer check skips the lock once an instance exists; the inner check, under the lock,
        // stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (ThreatScanner.class) {
                if (instance == null) {
                    instance = new ThreatScanner(storage, context, rules);
                }
            }
        }
        return instance;
    }

    @Override
    public JsonFieldCollector getFieldCollector() {
        return fieldCollector;
    }

    @Override
    public ScanConfig getDetectionConfig() {
        return detectionConfig;
    }

    @Override
    public ValueSource getKeyStoreConfig() {
        // Looked up from the Fingerprinter on each call rather than stored.
        return Fingerprinter.Companion.getInstance(context);
    }

    @Override
    public PackageDetails getPackageDetails() {
        return this;
    }

    @Override
    public String getDeviceData() {
        // The raw flag bytes become a single unwrapped Base64 line.
        return Base64.encodeToString(storage.getStore().readBytes(), Base64.NO_WRAP);
    }

    @Override
    public String getServerData() {
        return storage.getStore().getDeviceId();
    }

    @Override
    public String getIdentifier() {
        return storage.getStore().uuid;
    }

    @Override
    public String getPayloadData() {
        return SessionId.getSessionId();
    }

    @Override
    public String getExtra() {
        return detectionConfig.getSessionId();
    }

    @Override
    public String getPackageName() {
        return context.getPackageName();
    }

    @Override
    public String getVersionName() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public String getAppHash() {
        // Hashes the whole installed package file at sourceDir in 8 KiB chunks; try-with-resources
        // closes the stream on every path.
        try (InputStream in = new FileInputStream(context.getApplicationInfo().sourceDir)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            return Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getSource() {
        return detectionConfig.getSessionId();
    }

    @Override
    public String[] getPackageSourceNames() {
        // getInstallSourceInfo exists only from API 30, so older devices get null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return null;
        }
        try {
            InstallSourceInfo info = context.getPackageManager().getInstallSourceInfo(context.getPackageName());
            // The order is installing, initiating, then originating package; any entry may itself
            // be null.
            return new String[]{info.getInstallingPackageName(), info.getInitiatingPackageName(), info.getOriginatingPackageName()};
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
