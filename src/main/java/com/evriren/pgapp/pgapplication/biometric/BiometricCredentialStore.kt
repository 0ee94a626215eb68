/*
 * Keeps biometric login state in AppPreferences: credentials joined as "email,password", their
 * user id, the auth type and a rotating key alias. getRotatedCryptoKey advances and saves the
 * alias, and getCryptoKeyOrDefault reads it back, falling back to the environment name when none
 * is stored. The error checks compare a result's pgDefinedError with the codes in
 * BiometricCryptographyResult, ignoring case.
 */
package com.evriren.pgapp.pgapplication.biometric

import com.evriren.pgapp.common.EnvironmentConfig
import com.evriren.pgapp.preferences.AppPreferences
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import javax.inject.Inject

class BiometricCredentialStore @Inject constructor(
    private val configuration: EnvironmentConfig,
    private val pgPreferences: AppPreferences,
    private val keyRotateHelper: KeyRotateHelper
) {
    fun clearCredentials() = pgPreferences.clearCredentials()

    fun getEmail(credentialsStr: String): String {
        val delimiterIndex = credentialsStr.indexOf(",")

        return when {
            delimiterIndex > 0 -> {
                credentialsStr.substring(0, delimiterIndex)
            }
            else -> {
                ""
            }
        }
    }
    /**
     * Returns everything after the first comma, so a password that contains commas stays whole;
     * with no comma it returns "". For example, "a,b,c" gives "b,c".
     */
    fun getPassword(credentialsStr: String): String {
        val delimiterIndex = credentialsStr.indexOf(",")

        return when {
            delimiterIndex in 0 until credentialsStr.length -> credentialsStr.substring(delimiterIndex + 1, credentialsStr.length)
            else -> ""
        }
    }

    /**
     * Each call moves the stored alias one version forward and persists it, so later
     * getCryptoKeyOrDefault calls return the new alias. With nothing stored it starts from the
     * environment's name: "key" becomes "key_0", then "key_1".

     */
    fun getRotatedCryptoKey(): String {
        var keyName = pgPreferences.alternativeEncryptKey.takeUnless { it.isNullOrEmpty() } ?: configuration.getEnvironmentName()
        keyName = keyRotateHelper.rotateKeyName(keyName)
        pgPreferences.alternativeEncryptKey = keyName
        return keyName
    }

    fun getCryptoKeyOrDefault(): String {
        val key = pgPreferences.alternativeEncryptKey
        return if (key.isNonEmpty()) key else configuration.getEnvironmentName()
    }
    fun isBiometricsUnrecognizedError(failure: BiometricCryptographyResult): Boolean {
        return failure.error?.pgDefinedError?.equals(
            BiometricCryptographyResult.BIOMETRIC_ERROR_CODE,
            true
        ) == true
    }

    fun isCryptoUnrecoverableKeyError(failure: BiometricCryptographyResult): Boolean {
        return failure.error?.pgDefinedError?.equals(
            BiometricCryptographyResult.CRYPTO_ERROR_CODE,
            true
        ) == true
    }

    fun isInvalidCredentialsError(errorStr: String): Boolean {
        // This is an exact, case-sensitive match, so "Invalid_Credentials" returns false.
        return "invalid_credentials".equals(errorStr, false)
    }

    fun buildCredentials(email: String, pswd: String): String = "$email,$pswd"


    /**
     * Returns null when the stored text is not a BiometricType constant name, because valueOf
     * throws and the exception is caught.
     */
    fun getAuthenticationType2(): BiometricType? =
        try {
            BiometricType.valueOf(pgPreferences.authenticationType)
        } catch (e: Exception) {
            null
        }

    fun getEncryptedCredentials2(): String = pgPreferences.encryptedCredentials


    /**
     * authenticationType is stored as given, and getAuthenticationType2 reads it back only if it
     * matches a BiometricType constant name.
     */
    fun saveCredentials(encryptedCredentials: String, authenticationType: String, userId: String) {
        pgPreferences.apply {
            this.encryptedCredentials = encryptedCredentials
            this.encryptedCredentialsUserId = userId
            this.authenticationType = authenticationType
        }
    }
    }
