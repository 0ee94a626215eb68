/*
 * Gives each install a random UUID. It is created and saved by the first instance, and later
 * instances read it back. The class also keeps a byte array stored as Base64 text for
 * BitFlagStore. getDeviceId returns the path reported by an AssetCopier made from the same
 * context.
 */
package app.prefs;

import android.content.Context;
import android.util.Base64;

import java.util.UUID;

import app.fingerprint.AssetCopier;
import app.textcodec.TextCodec;

public final class DeviceIdentity extends HashedPreferences {
    public static final String uuidKey =
            TextCodec.decodeString("8A98C062F0A0D5DFC4C2");

    public static final String byteKey =
            TextCodec.xorDecode(TextCodec.hexToBytes("859AD271E2"));

    public final String uuid;

    public final AssetCopier provider;

    public DeviceIdentity(Context context) {
        super(context);
        // The value is checked before writing, so only the first construction generates a UUID.
        // After that the saved one is reused.
        if (!hasKey(uuidKey)) {
            uuid = UUID.randomUUID().toString();
            putString(uuidKey, uuid);
        } else {
            uuid = getString(uuidKey);
        }
        provider = new AssetCopier(context);
    }

    public String getDeviceId() {
        return provider.getPath();
    }

    public byte[] readBytes() {
        // With nothing stored yet, the result is two zero bytes, which is the default size of
        // BitFlagStore.
        if(!hasKey(byteKey)) {
            return new byte[2];
        }
        return Base64.decode(getString(TextCodec.xorDecode(TextCodec.hexToBytes("859AD271E2"))), Base64.NO_WRAP);
    }

    /**
     * NO_WRAP keeps the value on one line, which matches the decode flag in readBytes.
     */
    public void writeBytes(byte[] iv) {
        putString(TextCodec.decodeString("859AD271E2"), Base64.encodeToString(iv, Base64.NO_WRAP));
    }
}
