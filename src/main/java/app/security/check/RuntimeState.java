package app.security.check;

import app.certificate.JsonFieldCollector;
import app.fingerprint.ValueSource;

/**
 * What the checks and the reports read about the app and this installation.
 */
public interface RuntimeState {

    JsonFieldCollector getFieldCollector();

    ScanConfig getDetectionConfig();

    ValueSource getKeyStoreConfig();

    PackageDetails getPackageDetails();

    /** The stored check flags, Base64. */
    String getDeviceData();

    String getServerData();

    String getIdentifier();

    String getPayloadData();

    String getExtra();

    interface PackageDetails {
        String getPackageName();

        String getVersionName();

        /** Digest of the installed package file, or null when it cannot be read. */
        String getAppHash();

        /** The package that installed the app, or null. */
        String getSource();

        /** Installer, initiator and originator as the system knows them; null before API 30. */
        String[] getPackageSourceNames();
    }
}
