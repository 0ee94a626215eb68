/*
 * Carries the outcome of a biometric cryptographic operation: a success holds the output text and
 * the auth type, while a failure holds an Error with a code string and extra details. The two
 * fixed codes are what the error checks in BiometricCredentialStore look for.
 */
package com.evriren.pgapp.pgapplication.biometric

data class BiometricCryptographyResult(
    var isSuccess: Boolean = false,
    var cryptoResult: String = "",
    var error: Error? = null,
    var biometricAuthenticationType: BiometricType = BiometricType.UNKNOWN
) {

    companion object {
        const val BIOMETRIC_ERROR_CODE = "biometrics_unrecognized_error"
        const val CRYPTO_ERROR_CODE = "crypto_unrecoverable_key_error"

        fun success(result: String, biometricAuthenticationType: BiometricType) =
            BiometricCryptographyResult(
                isSuccess = true,
                cryptoResult = result,
                biometricAuthenticationType = biometricAuthenticationType
            )

        /**
         * Failures keep the default UNKNOWN auth type and an empty cryptoResult.
         */
        fun failure(pgDefinedError: String, extraErrorCode: Int, errorString: String) =
            BiometricCryptographyResult(
                isSuccess = false,
                error = Error(
                    pgDefinedError = pgDefinedError,
                    extraErrorCode = extraErrorCode,
                    extraErrorString = errorString
                )
            )

        /**
         * Both shortcut failures set extraErrorCode to -1 and extraErrorString to empty, so only
         * the code string tells them apart.
         */
        fun unrecognizedBiometricsError() =
            failure(
                pgDefinedError = BIOMETRIC_ERROR_CODE,
                extraErrorCode = -1,
                errorString = ""
            )

        fun unrecoverableKeyError() =
            failure(
                pgDefinedError = CRYPTO_ERROR_CODE,
                extraErrorCode = -1,
                errorString = ""
            )
    }

    data class Error(
        var pgDefinedError: String,
        var extraErrorCode: Int,
        var extraErrorString: String
    )
}
