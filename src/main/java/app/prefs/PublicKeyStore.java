/*
 * Keeps a public key and an ID string in HashedPreferences. The key is stored as Base64 of its
 * encoded form and rebuilt through KeyFactory as an X.509 spec. Missing entries and failures
 * during key rebuilding give null, not an exception.
 */
package app.prefs;

import android.content.Context;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import app.textcodec.TextCodec;

public class PublicKeyStore{

    public static final String idKey =
            TextCodec.decodeString("819FDD72F8A0D1E5ECC84364E7ED6580405A");

    public static final String publicKeyName =
            TextCodec.xorDecode(TextCodec.hexToBytes("819FDD72F8A0D1E5FDD3457AE1E75EB44C47"));
    public final HashedPreferences storage;

    public PublicKeyStore(Context context) {
        storage = new HashedPreferences(context);
    }

    /**
     * Returns null both when nothing is stored and when rebuilding fails. Callers cannot tell the
     * two cases apart.
     */
    public PublicKey getPublicKey() {
        if(!storage.hasKey(TextCodec.decodeString("819FDD72F8A0D1E5FDD3457AE1E75EB44C47"))) {
            return null;
        }
        String encodedKey = storage.getString(TextCodec.xorDecode(TextCodec.hexToBytes("819FDD72F8A0D1E5FDD3457AE1E75EB44C47")));
        // Decoding runs before the try block, so this step is not covered by the catch below.
        byte[] decoded = Base64.decode(encodedKey, Base64.NO_WRAP);
        try {
            // The algorithm name must match the one used for the key passed to setPublicKey.
            // Otherwise generatePublic fails and null is returned.
            KeyFactory keyFactory = KeyFactory.getInstance(TextCodec.xorDecode(TextCodec.hexToBytes("B1A5F2")));
            return keyFactory.generatePublic(new X509EncodedKeySpec(decoded));
        } catch (Exception e) {
           return null;
        }
    }

    /**
     * The hasKey check and the read use the same key name, so the value is looked up under the
     * hashed or the plain form the same way both times.
     */
    public String getId() {
        if(!storage.hasKey(TextCodec.decodeString("819FDD72F8A0D1E5ECC84364E7ED6580405A"))) {
            return null;
        }
        return storage.getString(TextCodec.xorDecode(TextCodec.hexToBytes("819FDD72F8A0D1E5ECC84364E7ED6580405A")));
    }

    public void setId(String id) {
        storage.putString(TextCodec.decodeString("819FDD72F8A0D1E5ECC84364E7ED6580405A"), id);
    }

    /**
     * getEncoded gives the standard X.509 encoding for common public key types. This is what
     * getPublicKey parses.
     */
    public void setPublicKey(PublicKey key) {
        String encoded = Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP);
        storage.putString(TextCodec.decodeString("819FDD72F8A0D1E5FDD3457AE1E75EB44C47"), encoded);
    }

    public boolean hasId() {
        return storage.hasKey(TextCodec.decodeString("819FDD72F8A0D1E5ECC84364E7ED6580405A"));
    }
}
