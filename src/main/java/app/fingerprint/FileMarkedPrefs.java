/*
 * Wraps one private SharedPreferences file with string access. Every write goes through apply, so
 * it is queued to disk asynchronously while reads through prefs see it at once.
 */
package app.fingerprint;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * A private preferences file. Entries left under the given legacy keys are dropped when it is
 * opened.
 */
public class FileMarkedPrefs {
    public static final String separatorPath = File.separator;

    public final SharedPreferences prefs;

    public FileMarkedPrefs(Context context, String name, String[] legacyKeys) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Removing absent keys is harmless, so this runs on every open; an empty array only
        // applies an empty edit.
        for (String key : legacyKeys) {
            editor.remove(key);
        }
        editor.apply();
    }

    public String getString(String key) {
        // A missing key gives null; storing null through putString removes the key, so that also
        // reads back as null.
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }

    public boolean hasKey(String key) {
        return prefs.contains(key);
    }
}
