package com.evriren.pgapp.pgapplication.biometric;

/**
 * Kind of authentication in use: device credentials, biometrics, or unknown.
 */
public enum BiometricType {
    DEVICE_CREDENTIALS,
    BIOMETRICS,
    UNKNOWN
}
