/*
 * Checks that a value from a ValueSource and a key pair in the Android Keystore stay the same
 * across runs. On the first run it stores the value and the generated public key through
 * PublicKeyStore. Later runs compare the current value with the stored one, and test the stored
 * public key against the Keystore private key with an encrypt–decrypt round trip. buildResult
 * folds both outcomes into a DeviceStatus, which runCheck times and hands to
 * BaseKeyStoreCheck.runChecks.
 */
package app.security.keystore;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import app.certificate.ReportSender;
import app.fingerprint.ValueSource;
import app.prefs.PublicKeyStore;
import app.security.DeviceStatus;
import app.textcodec.TextCodec;
import com.zallador.talsec_security.security.runner.ThreatListener;

import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;
import java.util.UUID;

import javax.crypto.Cipher;

public class KeyStoreCheck extends BaseKeyStoreCheck {
    public static final String KEY_STORE_PROVIDER = TextCodec.xorDecode(TextCodec.hexToBytes("A298D764FEA7D2F1E8DF7462E7F664"));
    public static final String KEY_ALIAS = TextCodec.decodeString("B797DF65F4ADF4D3E3C24E78EF");
    public static final String CIPHER_TRANSFORMATION = TextCodec.xorDecode(TextCodec.hexToBytes("B1A5F239D48DF495DDED6445B9D460BB4D57A07C"));

    /**
     * Persists the first-run value and the public key between runs.
     */
    public final PublicKeyStore prefs;
    public final ValueSource keyHolder;

    public KeyStoreCheck(ReportSender reporter, ThreatListener runner, Context context,
                         ValueSource keyHolder) {
        super(reporter, runner);
        this.prefs = new PublicKeyStore(context);
        this.keyHolder = keyHolder;
    }

    /**
     * Each DeviceStatus flag is true for the good case: value unchanged, no key mismatch, key
     * present. For example, a Keystore entry that has gone missing while the value matches gives
     * (true, true, false).
     */
    private DeviceStatus buildResult(Context context) {
        boolean hashUnchanged = !hasHashChanged();
        KeyCheckResult keyResult = checkKeyPresence(context);
        return new DeviceStatus(hashUnchanged, !keyResult.keyMismatch,
                !keyResult.keyMissing);
    }

    public void runCheck(Context context) {
        super.runChecks(runTimed(() -> buildResult(context)));
    }

    @Override
    public void execute(Context context) {
        runCheck(context);
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    // Returns true when the current value differs from the one stored on first run.
    public final boolean hasHashChanged() {
        // A null current value counts as unchanged, and nothing is stored.
        String currentHash = keyHolder.getFirstValue();
        if (currentHash == null) return false;

        if (prefs.hasId()) {
            String stored = prefs.getId();
            if (!currentHash.equals(stored)) {
                // The event records both the stored value and the current value.
                addEvent(TextCodec.decodeString("879FD757FFAAC4D5E4C26E72CBEC60B14E5B"),
                        TextCodec.xorDecode(TextCodec.hexToBytes("AC9AD72CB1")) + stored +
                                TextCodec.xorDecode(TextCodec.hexToBytes("CFD6DD73E6F496")) + currentHash);
                return true;
            }
        } else {
            // When no value is stored yet, the current one becomes the baseline and this run
            // passes.
            prefs.setId(currentHash);
        }
        return false;
    }

    /**
     * Both flags false means the key is fine. checkKeyPresence returns at most one of them true.
     */
    public static class KeyCheckResult {
        public final boolean keyMismatch;
        public final boolean keyMissing;

        public KeyCheckResult(boolean keyMismatch, boolean keyMissing) {
            this.keyMismatch = keyMismatch;
            this.keyMissing = keyMissing;
        }
    }

    /**
     * The result depends on whether a public key was saved earlier. With none saved, a new pair is
     * generated and the check passes. If a key was saved but the alias is gone from the Keystore,
     * it records an event, regenerates and reports keyMissing. If the round trip fails, it records
     * an event and reports keyMismatch. If the round trip succeeds, the check passes. Any
     * exception, such as a Keystore load failure, also gives a passing result.
     */
    public final KeyCheckResult checkKeyPresence(Context context) {
        try {
            KeyStore ks = KeyStore.getInstance(TextCodec.decodeString("A298D764FEA7D2F1E8DF7462E7F664"));
            // load(null) initialises the Android Keystore, which takes no stream or password.
            ks.load(null);

            PublicKey storedKey = prefs.getPublicKey();
            if (storedKey != null) {
                if (!ks.containsAlias(TextCodec.xorDecode(TextCodec.hexToBytes("B797DF65F4ADF4D3E3C24E78EF")))) {
                    addEvent(
                            TextCodec.xorDecode(TextCodec.hexToBytes("879FD75DF4B7E5CEE2D44255E0E56FB84C")),
                            TextCodec.xorDecode(TextCodec.hexToBytes("829ADA77E2EED8D5F9864179FDEA65"))
                    );
                    // The pair is regenerated before returning, so the saved public key is
                    // replaced and later runs test against the new pair.
                    generateKey(ks, context);
                    return new KeyCheckResult(false, true);
                }

                // If the alias exists but its entry is not a private-key entry, the code falls
                // through and regenerates, and this run passes.
                KeyStore.PrivateKeyEntry entry = getPrivateKeyEntry(ks);
                if (entry != null) {
                    // A fresh random UUID is used as the test message on each run.
                    String testData = UUID.randomUUID().toString();
                    if (!verifyRoundTrip(storedKey, entry, testData)) {
                        addEvent(
                            TextCodec.xorDecode(TextCodec.hexToBytes("879FD75DF4B7E5CEE2D44255E0E56FB84C")),
                                TextCodec.xorDecode(TextCodec.hexToBytes("8893CA66F0A7C49AE0CF547BE9F062B7"))
                        );
                        return new KeyCheckResult(true, false);
                    }
                    return new KeyCheckResult(false, false);
                }
            }

            // Reached when no public key is saved or the entry could not be read as a private key.
            // Both cases create a new pair and pass.
            generateKey(ks, context);
            return new KeyCheckResult(false, false);

        } catch (Exception e) {
            return new KeyCheckResult(false, false);
        }
    }

    /**
     * Returns null instead of throwing when the entry is absent, of another type, or unreadable.
     * No protection parameter is passed.
     */
    public final KeyStore.PrivateKeyEntry getPrivateKeyEntry(KeyStore ks) {
        try {
            KeyStore.Entry entry = ks.getEntry(TextCodec.decodeString("B797DF65F4ADF4D3E3C24E78EF"), null);
            if (entry instanceof KeyStore.PrivateKeyEntry) {
                return (KeyStore.PrivateKeyEntry) entry;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Any existing entry under the alias is deleted first, so a fresh pair is generated. All
     * failures are swallowed, so the caller cannot tell whether a key was created.
     */
    public final void generateKey(KeyStore ks, Context context) {
        try {
            if (ks.containsAlias(TextCodec.decodeString("B797DF65F4ADF4D3E3C24E78EF"))) {
                ks.deleteEntry(TextCodec.xorDecode(TextCodec.hexToBytes("B797DF65F4ADF4D3E3C24E78EF")));
            }

            KeyPairGenerator generator = KeyPairGenerator.getInstance(
                    TextCodec.xorDecode(TextCodec.hexToBytes("B1A5F2")),
                    TextCodec.xorDecode(TextCodec.hexToBytes("A298D764FEA7D2F1E8DF7462E7F664")));

            // Key size 2048, encrypt and decrypt purposes, and no user authentication, so the
            // round trip can run without the user unlocking the device.
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
                    TextCodec.xorDecode(TextCodec.hexToBytes("B797DF65F4ADF4D3E3C24E78EF")),
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
            )
                    .setKeySize(2048)
                    .setEncryptionPaddings(
                            TextCodec.xorDecode(TextCodec.hexToBytes("B3BDF045A09ED7DEE9CF4971")))
                    .setUserAuthenticationRequired(false)
                    .build();

            generator.initialize(spec);
            PublicKey publicKey = generator.generateKeyPair().getPublic();

            // The public key is saved only after the alias is confirmed. This keeps prefs from
            // holding a public key for a pair the Keystore does not have.
            if (ks.containsAlias(TextCodec.xorDecode(
                    TextCodec.hexToBytes("B797DF65F4ADF4D3E3C24E78EF")))) {
                prefs.setPublicKey(publicKey);
            }

        } catch (Exception ignored) {
        }
    }

    // Encrypts with the stored public key and decrypts with the keystore's private key.
    public final boolean verifyRoundTrip(PublicKey publicKey, KeyStore.PrivateKeyEntry entry,
                                    String testData) {
        // Any cipher or key failure returns false, as does a mismatched plaintext. A public key
        // from a different pair makes decryption throw or produce different text, and both give
        // false.
        try {
            Cipher encryptCipher = Cipher.getInstance(TextCodec.decodeString("B1A5F239D48DF495DDED6445B9D460BB4D57A07C"));
            encryptCipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] encrypted = encryptCipher.doFinal(testData.getBytes(StandardCharsets.UTF_8));

            Cipher decryptCipher = Cipher.getInstance(TextCodec.xorDecode(TextCodec.hexToBytes("B1A5F239D48DF495DDED6445B9D460BB4D57A07C")));
            decryptCipher.init(Cipher.DECRYPT_MODE, entry.getPrivateKey());
            byte[] decrypted = decryptCipher.doFinal(encrypted);

            return testData.equals(new String(decrypted, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return false;
        }
    }
}
