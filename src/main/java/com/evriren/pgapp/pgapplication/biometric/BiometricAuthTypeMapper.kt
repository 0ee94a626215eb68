/*
 * Maps each BiometricType to a fixed lowercase label; the when has no else branch, so any added
 * constant needs its own label here.
 */
package com.evriren.pgapp.pgapplication.biometric

object BiometricAuthTypeMapper {
    fun toLabel(biometricAuthenticationType: BiometricType): String {
        return when (biometricAuthenticationType) {
            BiometricType.BIOMETRICS -> "biometric"
            BiometricType.DEVICE_CREDENTIALS -> "device_credential"
            BiometricType.UNKNOWN -> "unknown"
        }
    }
}
