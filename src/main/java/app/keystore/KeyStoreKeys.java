/*
 * Builds the app's single key handle. It loads the keystore named by the decoded provider string,
 * then picks HardwareKey on API 31 (Build.VERSION_CODES.S) and above or AndroidKey below. Both use
 * the same alias and the spec from buildSpec. A keystore that cannot be obtained or loaded becomes
 * KeyStoreException2 code -7772.
 */
package app.keystore;

import android.os.Build;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import app.errors.KeyStoreException2;
import app.textcodec.TextCodec;

public abstract class KeyStoreKeys {

    public static final String KEY_ALIAS =
            TextCodec.decodeString("D0C7D073A6FCD08BEB934127BFE165BC110EFC2243BC2B35F7C9D72B07E93C5580958326A6F68E83EF9E1574B9B239EE1807F72A4AB57736F3C9847C0BEB3055");
    public static final String ALGORITHM = TextCodec.xorDecode(TextCodec.hexToBytes("A2B3E0"));

    public static KeyOperations createDefaultKey() throws KeyStoreException2 {
        KeyStore keyStore = loadKeyStore();
        // On API 31 and above hardware backing is judged by security level; below it,
        // isInsideSecureHardware is used.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? createSecureKey(KEY_ALIAS, keyStore)
                : createFallbackKey(KEY_ALIAS, keyStore);
    }

    public static KeyStore loadKeyStore() throws KeyStoreException2 {
        try {
            KeyStore keyStore = KeyStore.getInstance(TextCodec.decodeString("A23A1375F8C6C1B8928B45E2BCC4FD"));
            // load(null) initializes the store without an input stream; a KeyStore must be loaded
            // before any entry is read or written.
            keyStore.load(null);
            return keyStore;
        } catch (KeyStoreException | IOException | CertificateException | NoSuchAlgorithmException ex) {
            // Each of the four checked exceptions maps to code -7772 with the original as the
            // cause.
            throw new KeyStoreException2(-7772, TextCodec.decodeString("A684C179E3EEC1D2E4CA4236E4EB60BB4050A93B3AC641"), ex);
        }
    }

    public static KeyOperations createSecureKey(String alias, KeyStore keyStore) {
        SecretKeyWrapper.KeySpec params = buildSpec(alias);
        return new HardwareKey(params, keyStore);
    }

    public static KeyOperations createFallbackKey(String alias, KeyStore keyStore) {
        SecretKeyWrapper.KeySpec params = buildSpec(alias);
        return new AndroidKey(params, keyStore);
    }

    public static SecretKeyWrapper.KeySpec buildSpec(String alias) {
        // The size 16 is in bytes: createEntry allocates 16 random bytes and validateKeyInfo
        // divides KeyInfo's 128 bits by 8 to compare. The purpose is encryption only, so
        // validateKeyInfo rejects a stored key with any other purpose set.
        return new SecretKeyWrapper.KeySpec(
                alias,
                16,
                TextCodec.decodeString("A2B3E0"),
                KeyProperties.PURPOSE_ENCRYPT,
                TextCodec.xorDecode(TextCodec.hexToBytes("A0B4F0")),
                TextCodec.xorDecode(TextCodec.hexToBytes("AD99E377F5AADFD4EA")));
    }
}
