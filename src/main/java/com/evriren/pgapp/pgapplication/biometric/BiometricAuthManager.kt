/*
 * Wraps the AndroidX biometric prompt around Keystore-backed encryption and decryption of strings.
 * A caller starts with authenticateToEncrypt or authenticateToDecrypt, and showPrompt builds a
 * prompt with an AuthCallback. When the user authenticates, that callback calls the manager's
 * private encryptData or decryptData with the key name and text it was given, then passes the
 * result to the listener. Crypto failures become result objects instead of exceptions, so the
 * listener sees every outcome through onSuccess or onFailure. canAuthenticate keeps a cached
 * availability flag between calls.
 */
package com.evriren.pgapp.pgapplication.biometric

import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext
import com.evriren.pgapp.common.logger.Logger
import javax.crypto.Cipher
import javax.inject.Inject
import java.security.GeneralSecurityException

class BiometricAuthManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val cryptographyManager: KeystoreCipher
) {

    companion object {
        private const val BIOMETRIC_MANAGER = "PgBiometricManager"
    }

    /**
     * Authenticators the prompt accepts: from API 30 (R), strong biometrics or the device PIN,
     * pattern or password; below that, weak biometrics or the device credential.
     */
    private val authenticatorMask =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            BIOMETRIC_STRONG or DEVICE_CREDENTIAL
        } else {
            BIOMETRIC_WEAK or DEVICE_CREDENTIAL
        }
    /**
     * Only biometrics are checked here, without DEVICE_CREDENTIAL, so a device with a screen lock
     * but no enrolled biometric makes canAuthenticate return false even though the prompt would
     * accept the credential.
     */
    private val canAuthenticateTypes =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            BIOMETRIC_STRONG
        } else {
            BIOMETRIC_WEAK
        }
    /**
     * Null until the first canAuthenticate call; after that it holds the last answer.
     */
    private var cachedAvailability: Boolean? = null

    /**
     * showPrompt creates a new one for each prompt, holding the mode, key name and input text so
     * the success path knows which cipher operation to run.
     */
    class AuthCallback internal constructor(
        private val callback: BiometricResultListener,
        private val mode: CipherMode,
        private val manager: BiometricAuthManager,
        private val keyName: String,
        private val text: String
    ) : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            // Errors such as cancellation end the prompt; the error code and message are passed
            // through unchanged.
            callback.onFailure(
                BiometricCryptographyResult.failure(
                    "biometrics_unrecoverable_error",
                    errorCode,
                    errString.toString()
                )
            )
        }

        /**
         * BiometricPrompt calls this for each rejected attempt while the prompt stays open, so a
         * listener can get several failures and then a success from the same prompt.
         */
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            callback.onFailure(BiometricCryptographyResult.unrecognizedBiometricsError())
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            // The cipher work starts only after the user has authenticated; the prompt is shown
            // without a CryptoObject, so the cipher is built here rather than unlocked by the
            // prompt.
            val authResult = when (mode) {
                CipherMode.ENCRYPT -> manager.encryptData(keyName, text, result.authenticationType)
                CipherMode.DECRYPT -> manager.decryptData(keyName, text, result.authenticationType)
            }
            // A failed cipher operation still arrives here as a successful prompt, so the result's
            // own flag chooses which listener method is called.
            if (authResult.isSuccess) {
                callback.onSuccess(authResult)
            } else {
                callback.onFailure(authResult)
            }
        }
    }

    /**
     * Never throws. GeneralSecurityException becomes unrecoverableKeyError and any other exception becomes
     * unrecognizedBiometricsError.
     */
    private fun encryptData(keyName: String, data: String, authType: Int):
            BiometricCryptographyResult {
        return try {
            val cipher = getEncryptCipher(keyName)
            val encrypted = cryptographyManager.encrypt(data, cipher)
            BiometricCryptographyResult.success(encrypted, mapAuthType(authType))
        } catch (exception: GeneralSecurityException) {
            Logger.errorException(BIOMETRIC_MANAGER, exception)
            BiometricCryptographyResult.unrecoverableKeyError()
        } catch (exception: Exception) {
            Logger.errorException(BIOMETRIC_MANAGER, exception)
            BiometricCryptographyResult.unrecognizedBiometricsError()
        }
    }

    /**
     * The encrypted string is used twice: to set up the cipher and as the input to decrypt.
     * IllegalStateException is also reported as unrecoverableKeyError.
     */
    private fun decryptData(keyName: String, data: String, authType: Int): BiometricCryptographyResult {
        return try {
            val cipher = getDecryptCipher(keyName, data)
            val decrypted = cryptographyManager.decrypt(data, cipher)
            BiometricCryptographyResult.success(decrypted, mapAuthType(authType))
        } catch (exception: GeneralSecurityException) {
            Logger.errorException(BIOMETRIC_MANAGER, exception)
            BiometricCryptographyResult.unrecoverableKeyError()
        } catch (exception: IllegalStateException) {
            Logger.errorException(BIOMETRIC_MANAGER, exception)
            BiometricCryptographyResult.unrecoverableKeyError()
        } catch (exception: Exception) {
            Logger.errorException(BIOMETRIC_MANAGER, exception)
            BiometricCryptographyResult.unrecognizedBiometricsError()
        }
    }

    /**
     * Translates the prompt's authentication type into BiometricType; any value other than the two
     * named ones, such as the prompt's unknown type, becomes UNKNOWN.
     */
    private fun mapAuthType(authType: Int): BiometricType =
        when (authType) {
            BiometricPrompt.AUTHENTICATION_RESULT_TYPE_DEVICE_CREDENTIAL -> BiometricType.DEVICE_CREDENTIALS
            BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC -> BiometricType.BIOMETRICS
            else -> BiometricType.UNKNOWN
        }

    private val biometricManager: BiometricManager
        get() = BiometricManager.from(context)

    fun hasKey(keyName: String): Boolean = cryptographyManager.containsKey(keyName)

    /**
     * Queries the system on the first call, and again on later calls while the cached answer is
     * true. Once a query returns anything but BIOMETRIC_SUCCESS, every later call returns the
     * cached false without asking again. Example: the cache holds true, biometrics are then
     * removed, the next call queries and stores false, and later calls skip the query.
     */
    fun canAuthenticate(): Boolean {
        if (cachedAvailability != null) {
            if (cachedAvailability == true) {
                cachedAvailability = biometricManager.canAuthenticate(canAuthenticateTypes) == BIOMETRIC_SUCCESS
            }
        } else {
            cachedAvailability = biometricManager.canAuthenticate(canAuthenticateTypes) == BIOMETRIC_SUCCESS
        }

        return cachedAvailability ?: false
    }

    private fun getDecryptCipher(keyName: String, encryptedData: String): Cipher {
        return cryptographyManager.createDecryptCipher(keyName, encryptedData)
    }

    private fun getEncryptCipher(keyName: String): Cipher {
        // Encryption builds its cipher from the key name and the fixed 300 argument only, whereas
        // getDecryptCipher also needs the encrypted text.
        return cryptographyManager.createEncryptCipher(keyName, 300)
    }

    /**
     * Shows the prompt and, after authentication, encrypts data under keyName; the result reaches
     * callback on the main thread.
     */
    fun authenticateToEncrypt(
        activity: FragmentActivity,
        title: String,
        keyName: String,
        data: String,
        callback: BiometricResultListener
    ) {
        showPrompt(activity, title, keyName, data, callback, CipherMode.ENCRYPT)
    }

    /**
     * Same flow as encryption, but data is the encrypted string and the listener receives the
     * decrypted text.
     */
    fun authenticateToDecrypt(
        activity: FragmentActivity,
        title: String,
        keyName: String,
        data: String,
        callback: BiometricResultListener
    ) {
        showPrompt(activity, title, keyName, data, callback, CipherMode.DECRYPT)
    }

    private fun showPrompt(
        activity: FragmentActivity,
        title: String,
        keyName: String,
        data: String,
        callback: BiometricResultListener,
        mode: CipherMode
    ) {
        // The main executor means AuthCallback, and with it the cipher work and the listener, runs
        // on the main thread.
        val executor = ContextCompat.getMainExecutor(context)
        val prompt = BiometricPrompt(
            activity,
            executor,
            AuthCallback(callback, mode, this, keyName, data)
        )
        // No negative button is set, which the library requires when the device credential is
        // allowed; confirmation is off so a passive biometric such as face completes without an
        // extra tap.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setAllowedAuthenticators(authenticatorMask)
            .setConfirmationRequired(false)
            .build()
        prompt.authenticate(promptInfo)
    }
}
