package com.evriren.pgapp.pgapplication.biometric

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject

/**
 * Class used to encrypt and decrypt text messages with a key stored in the Android Keystore.
 * [encrypt] and [decrypt] take a [Cipher] as parameter.
 */


class KeystoreCipher  @Inject constructor(){

    /**
     * Stored format is "iv||data". Base64 output never contains '|', so the separator cannot occur
     * inside either part.
     */
    private val separator = "||"
    private var ivIndex = 0
    private val dataIndex = 1
    private val keySize: Int = 256
    private val keystoreProvider = "AndroidKeyStore"
    private val blockMode: String = KeyProperties.BLOCK_MODE_GCM
    private val padding: String = KeyProperties.ENCRYPTION_PADDING_NONE
    private val algorithm: String = KeyProperties.KEY_ALGORITHM_AES


    /**
     * Splits the combined iv/encryptedData string and returns the encrypted data part.
     */
    private fun getCipherTextBytes(encryptedData: String): ByteArray? {
        val split = encryptedData.split(separator)
        // A string without the separator has no data part and yields null.
        return if (split.size < 2) null else Base64.decode(split[dataIndex], Base64.NO_WRAP)
    }

    /**
     * Splits the combined iv/encryptedData string and returns the iv part.
     */
    private fun getIvBytes(encryptedData: String): ByteArray? {
        val split = encryptedData.split(separator)
        return if (split.isEmpty()) null else Base64.decode(split[ivIndex], Base64.NO_WRAP)
    }

    /**
     * Instantiates and returns Cipher instance with [algorithm], [blockMode] block mode and [padding] padding.
     */
    private fun createCipher(): Cipher {
        // Resolves to "AES/GCM/NoPadding". GCM needs no padding, and the key is generated with
        // these same settings.
        val transformation = "$algorithm/$blockMode/$padding"
        return Cipher.getInstance(transformation)
    }

    /**
     * Gets the AES SecretKey associated with the key alias [keyName].
     * The key must have been previously generated.
     */
    private fun getSecretKey(keyName: String): SecretKey {
        // Android Keystore entries have no password, hence null. A missing alias throws
        // IllegalStateException.
        return loadKeyStore().getKey(keyName, null) as SecretKey?
            ?: throw IllegalStateException()
    }

    /**
     * Generates a [SecretKey] and stores it in the Android Keystore.
     */
    private fun generateSecretKey(keyName: String, validitySeconds: Int): SecretKey {
        val keyStore = loadKeyStore()

        // Remove any existing key with this alias before generating a new one
        if (keyStore.getKey(keyName, null) != null) {
            keyStore.deleteEntry(keyName)
        }

        val builder = KeyGenParameterSpec.Builder(
            keyName,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
        builder.setBlockModes(blockMode)
        builder.setEncryptionPaddings(padding)
        builder.setKeySize(keySize)
        builder.setUserAuthenticationRequired(true) //Ensure user authentication is required (at the OS level) to use the key
        builder.setInvalidatedByBiometricEnrollment(true) //Invalidate keys if enrollment of biometric data changes
        // The key stays usable for this many seconds after the user authenticates. -1 requires
        // authentication for every use.
        builder.setUserAuthenticationValidityDurationSeconds(validitySeconds)
        val keyGenParams = builder.build()
        val keyGenerator = KeyGenerator.getInstance(algorithm, keystoreProvider)
        keyGenerator.init(keyGenParams)
        return keyGenerator.generateKey()
    }

    /**
     * Loads Android Keystore.
     */
    private fun loadKeyStore(): KeyStore {
        val keyStore = KeyStore.getInstance(keystoreProvider)
        // The Android Keystore is loaded without a stream, and it must be loaded before any
        // lookup.
        keyStore.load(null)
        return keyStore
    }

    /**
     * Combines the Initialization Vector ([iv]) with the [data] into a string that is separated by the separator.
     * It is important that the iv is stored with the encrypted data because it needs the same iv to decrypt the data.
     */
    private fun joinIvAndData(iv: ByteArray, data: ByteArray): String {
        val ivText = Base64.encodeToString(iv, Base64.NO_WRAP)
        val dataText = Base64.encodeToString(data, Base64.NO_WRAP)
        return ivText + separator + dataText
    }

    fun containsKey(keyName: String): Boolean {
        return loadKeyStore().containsAlias(keyName)
    }

    fun decrypt(encryptedData: String, cipher: Cipher): String {
        // GCM verifies the authentication tag here. A wrong key, a wrong iv or altered data makes
        // doFinal throw.
        val text = cipher.doFinal(getCipherTextBytes(encryptedData))
        return text.decodeToString()
    }

    fun encrypt(plainText: String, cipher: Cipher): String {
        // The provider chose this iv during init. It must be stored with the ciphertext because
        // decryption needs it.
        val encryptionInitializationVector = cipher.iv
        val encryptedText = cipher.doFinal(plainText.encodeToByteArray())
        return joinIvAndData(encryptionInitializationVector, encryptedText)
    }

    /**
     * Returns Cipher object ready for 'decrypt' operation
     */
    fun createDecryptCipher(keyName: String, encryptedData: String): Cipher {
        val cipher = createCipher()
        val secretKey = getSecretKey(keyName)
        // The 128-bit tag length must match the one used when encrypting, and the iv must come
        // from the same stored string being decrypted.
        cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, getIvBytes(encryptedData)))
        return cipher
    }

    /**
     * Returns Cipher object ready for 'encrypt' operation
     */
    fun createEncryptCipher(keyName: String, validitySeconds: Int): Cipher {
        val cipher = createCipher()
        val secretKey = generateSecretKey(keyName, validitySeconds)
        // No iv is passed, so the provider generates a random one that encrypt reads back.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        return cipher
    }
}
