// Stands in for the fingerprint result of the FingerprintJS Android library (not on Maven Central):
// a() is the device id, b() the fingerprint.
package com.fingerprintjs.android.fingerprint;

public final class b {
    public final String deviceId;
    public final String fingerprint;

    public b(String deviceId, String fingerprint) {
        this.deviceId = deviceId;
        this.fingerprint = fingerprint;
    }

    public String a() {
        return deviceId;
    }

    public String b() {
        return fingerprint;
    }
}
