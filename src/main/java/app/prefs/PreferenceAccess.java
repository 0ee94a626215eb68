/*
 * Reads, writes and removes one string under a fixed key in a HashedPreferences instance.
 */
package app.prefs;

import android.content.Context;

import app.textcodec.TextCodec;

public class PreferenceAccess {

    public static final String valueKey =
            TextCodec.decodeString("9199DC62CEBED7D9E6C74073");

    public final HashedPreferences storage;

    public PreferenceAccess(Context context) {
        storage = new HashedPreferences(context);
    }

    public void clear() {
        storage.remove(valueKey);
    }

    public String read() {
        return storage.getString(valueKey);
    }

    /**
     * A null value is ignored, so clear is the only way to remove the entry.
     */
    public void write(String value) {
        if (value != null) {
            storage.putString(valueKey, value);
        }
    }
}
