/*
 * A key-value store over FileMarkedPrefs that writes every value under a Base64 digest of its key.
 * Reads check the digest key first and then the plain key, so entries stored under plain names can
 * still be read. The no-argument-name constructor opens a fixed store with a list of legacy keys,
 * deletes an old file and drops one entry. Then it behaves like the second constructor. hasKey
 * depends on getString, so both lookup forms count as present.
 */
package app.prefs;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;

import app.errors.KeyStoreException2;
import app.fingerprint.FileMarkedPrefs;
import app.textcodec.TextCodec;

public class HashedPreferences extends FileMarkedPrefs {
    public final static String storeName =
            TextCodec.decodeString("A2BEF17EF899EFF6FEEC6244CCE543E759798C7C0DDD5613F2E7F77C49F574309A85CB43D481DE8BEED41F2B");

    public final static String fileName =
            TextCodec.xorDecode(TextCodec.hexToBytes("B797DF65F4ADE9E9DD"));
    /**
     * Passed to the superclass with the store name. The elements follow a few shared stems with
     * varied characters, and some entries appear twice.
     */
    public final static String[] legacyKeys =  new String[]{TextCodec.xorDecode(TextCodec.hexToBytes("8099DE27")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A099DE27")),
            TextCodec.xorDecode(TextCodec.hexToBytes("80B9DE27")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A0B9DE27")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099FE27")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A099FE27")),
            TextCodec.xorDecode(TextCodec.hexToBytes("80B9FE27")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A0B9FE27")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A0B9FE27")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE24")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A099DE24")),
            TextCodec.xorDecode(TextCodec.hexToBytes("80B9DE24")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A0B9DE24")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099FE24")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A099FE24")),
            TextCodec.xorDecode(TextCodec.hexToBytes("80B9FE24")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A0B9FE24")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A0B9FE24")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE25")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A099DE25")),
            TextCodec.xorDecode(TextCodec.hexToBytes("80B9DE25")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A0B9DE25")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099FE25")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A099FE25")),
            TextCodec.xorDecode(TextCodec.hexToBytes("80B9FE25")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A0B9FE25")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A0B9FE25")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE22")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A099DE22")),
            TextCodec.xorDecode(TextCodec.hexToBytes("80B9DE22")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A0B9DE22")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099FE22")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A099FE22")),
            TextCodec.xorDecode(TextCodec.hexToBytes("80B9FE22")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A0B9FE22")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A0B9FE22"))};

    public HashedPreferences(Context context) {
        super(context, storeName, legacyKeys);
        // Runs on every construction, before the removal below. A missing file is not an error.
        deleteLegacyFile(context);
        // The entry is removed by its hashed name, because remove itself does not hash.
        remove(hashKey(TextCodec.decodeString("AB97C07EF4AAE9D7E4C15577FCE165")));
    }
    public HashedPreferences(Context context, String name, String[] legacyKeys) {
        super(context, name, legacyKeys);
    }

    /**
     * Static, so other classes can work out the stored name for a key. If the digest algorithm is
     * unavailable, the plain key is returned, which still keeps putString and getString
     * consistent.
     */
    public static String hashKey(String key) {
        try {
            // The key is hashed as UTF-8 bytes. NO_WRAP keeps the stored name free of line breaks.
            String hashedKey = Base64.encodeToString(
                    MessageDigest.getInstance(TextCodec.decodeString("B0BEF23BA3FB80")).
                            digest(key.getBytes(kotlin.text.Charsets.UTF_8)), Base64.NO_WRAP);
            return hashedKey;
        } catch (Exception e) {
            return key;
        }
    }

    // Prefers the value stored under the hashed key, falls back to the plain key
    @Override
    public String getString(String key) {
        // Hashing on every read means any key written by putString is found on the first branch.
        String hashed = hashKey(key);
        if(prefs.contains(hashed)) {
            return super.getString(hashed);
        }else {
            return super.getString(key);
        }
    }

    @Override
    public void remove(String key) {
        // The key passes through unchanged. Callers must hash it themselves to remove a value
        // written by putString.
        super.remove(key);
    }

    @Override
    public void clear() {
        super.clear();
    }

    /**
     * Values always go under the hashed name, never the plain one.
     */
    @Override
    public void putString(String key, String value) {
        super.putString(hashKey(key), value);
    }

    @Override
    public boolean hasKey(String key) {
        // True if a non-null string exists under either the hashed or the plain form. An entry
        // whose stored value is null counts as absent.
        return getString(key) != null;
    }

    public final void deleteLegacyFile(Context context) {
        try {
            // The path sits next to the app files directory, inside the parent data directory. It
            // joins a fixed name and a suffix with the separator from the superclass.
            File file = new File(context.getFilesDir().getParent() + separatorPath + TextCodec.decodeString("B797DF65F4ADE9E9DD") + TextCodec.decodeString("CD8EDE7A"));
            if (file.exists()) {
                Files.delete(file.toPath());
            }
        } catch (Exception e) {
            // An exception is built here, but failures do not propagate out of this method and
            // construction continues.
            new KeyStoreException2(-7774, TextCodec.decodeString("A68ED073E1BADFD5E3864363FAED6FB80951A27F5BFD6035A1CAC42C50BD6115C384D67BFEB8D7D6A3"), e);
        }
    }
}
