package com.evriren.pgapp.pgapplication.biometric;

/**
 * Callback pair that receives a BiometricCryptographyResult on success or on failure.
 */
public interface BiometricResultListener {
    void onSuccess(BiometricCryptographyResult biometricResultData);

    void onFailure(BiometricCryptographyResult biometricResultData);
}
