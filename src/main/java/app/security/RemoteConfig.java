/*
 * Parses a JSON configuration object into final fields: two required root values, then optional
 * groups for certificate and package lists, version data, protection levels, reporting, license
 * and contact details. The constructor reads each group once with optJSONObject and passes it to
 * static helpers that all return null for a null group, so a missing group leaves its fields null
 * (reportEnabled false) rather than failing. Only a missing or unreadable app id or timestamp
 * stops construction, with a ConfigException. Lookup keys are decoded from hex at runtime through
 * TextCodec.
 */
package app.security;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.textcodec.TextCodec;

public final class RemoteConfig {

    // ─── Root-level fields ──────────────────────────────────────────────────

    public final String appId;
    /**
     * Required; read with getLong, so a missing value, or one org.json cannot turn into a long,
     * makes the constructor throw.
     */
    public final Long   timestamp;

    /**
     * Each of these four arrays is null when its group or key is missing or when no non-empty
     * string is left after filtering, so none of them is ever an empty array.
     */
    public final String[] signingCertificates;

    public final String[] installers;

    public final String[] allowedPackages;

    public final String[] blockedPackages;

    // ─── Levels (null when absent or empty) ─────────────────────────────────

    public final Integer debuggerLevel;
    /**
     * Like debuggerLevel above, every level field holds 0 to 3 from parseLevel, or null when the
     * levels group or its key is missing or empty.
     */
    public final Integer hookLevel;
    public final Integer emulatorLevel;
    public final Integer tamperLevel;
    public final Integer signatureLevel;
    public final Integer networkLevel;
    public final Integer overlayLevel;
    public final Integer accessibilityLevel;
    public final Integer installerLevel;
    public final Integer timeLevel;
    public final Integer clockLevel;
    public final Integer keyLevel;
    public final Integer fileLevel;

    /**
     * Null when the report group is missing or the value is an empty string.
     */
    public final String  reportUrl;
    public final String  reportToken;
    /**
     * False unless the report group exists and its flag key holds a true value.
     */
    public final boolean           reportEnabled;

    public final Integer maxVersion;
    /**
     * Map of string keys to string values; null without a version group, and empty when the group
     * has no extras object.
     */
    public final HashMap extras;

    /**
     * Null when the license group or key is missing, or when Base64 or key decoding fails.
     */
    public final PublicKey publicKey;
    public final String    licenseKey;

    public final String hostName;
    public final String apiKey;
    /**
     * Read through the primary expiry key with a fallback to the alternate key; null if neither
     * gives a long.
     */
    public final Long   expiry;

    // ─── Key constants ──────────────────────────────────────────────────────

    public static final String APP_ID_KEY      = TextCodec.decodeString("8099DD70F8A9E0DFFFD54E79E6");
    public static final String TIMESTAMP_KEY   = TextCodec.xorDecode(TextCodec.hexToBytes("8484D275F49ED3C8E4C94352FDE145BE5D5B"));

    public static final String CERTIFICATES_GROUP_KEY  = TextCodec.xorDecode(TextCodec.hexToBytes("8298D764FEA7D2"));
    public static final String SIGNATURE_LIST_KEY     = TextCodec.xorDecode(TextCodec.hexToBytes("9397D07DF0A9D3F4ECCB4265"));
    public static final String INSTALLER_LIST_KEY    = TextCodec.xorDecode(TextCodec.hexToBytes("8093C162F8A8DFD9ECD2425EE9F769BA5A"));
    public static final String ALLOWED_PACKAGES_KEY   = TextCodec.xorDecode(TextCodec.hexToBytes("9083C366FEBCC2DFE9E74B62EDF66FBE5D57B87E28F97D22A2DC"));
    public static final String BLOCKED_PACKAGES_KEY   = TextCodec.xorDecode(TextCodec.hexToBytes("8292D77FE5A7D9D4ECCA6675EBE172AC405CA77712F96B07AFC6C22C52B77712"));

    public static final String LEVELS_GROUP_KEY     = TextCodec.xorDecode(TextCodec.hexToBytes("9193D275E5A7D9D4FE"));

    public static final String DEBUGGER_LEVEL_KEY   = TextCodec.xorDecode(TextCodec.hexToBytes("9384DA60F8A2D3DDE8C26675EBE172AC"));
    public static final String HOOK_LEVEL_KEY       = TextCodec.xorDecode(TextCodec.hexToBytes("8793D163F6"));
    public static final String EMULATOR_LEVEL_KEY   = TextCodec.xorDecode(TextCodec.hexToBytes("8286C35FFFBAD3DDFFCF536F"));
    public static final String TAMPER_LEVEL_KEY     = TextCodec.xorDecode(TextCodec.hexToBytes("909FDE63FDAFC2D5FF"));
    public static final String SIGNATURE_LEVEL_KEY  = TextCodec.xorDecode(TextCodec.hexToBytes("8B99DC7DE2"));
    public static final String NETWORK_LEVEL_KEY     = TextCodec.xorDecode(TextCodec.hexToBytes("8793C57FF2ABF4D3E3C24E78EF"));
    public static final String OVERLAY_LEVEL_KEY   = TextCodec.xorDecode(TextCodec.hexToBytes("9698DC70F7A7D5D3ECCA7462E7F664"));
    public static final String ACCESSIBILITY_LEVEL_KEY  = TextCodec.xorDecode(TextCodec.hexToBytes("8C94D563E2ADD7CEE4C9495FFBF774BA5A"));
    public static final String INSTALLER_LEVEL_KEY  = TextCodec.xorDecode(TextCodec.hexToBytes("9093D063E3ABFEDBFFC25077FAE14FB05D7FB87A12E17332ABCA"));
    public static final String TIME_LEVEL_KEY = TextCodec.xorDecode(TextCodec.hexToBytes("908FC062F4A3E0EAC3"));
    public static final String CLOCK_LEVEL_KEY    = TextCodec.xorDecode(TextCodec.hexToBytes("8793C55BFEAAD3"));
    public static final String KEY_LEVEL_KEY      = TextCodec.xorDecode(TextCodec.hexToBytes("8292D153FFAFD4D6E8C2"));
    public static final String FILE_LEVEL_KEY       = TextCodec.xorDecode(TextCodec.hexToBytes("8E99DD7FE5A1C4D3E3C1"));

    public static final String REPORT_GROUP_KEY     = TextCodec.xorDecode(TextCodec.hexToBytes("8698D766FEA7D8CEFE"));
    public static final String REPORT_URL_KEY       = TextCodec.xorDecode(TextCodec.hexToBytes("8298D764FEA7D2F6E2C1407FE6E354AD45"));
    public static final String REPORT_TOKEN_KEY     = TextCodec.xorDecode(TextCodec.hexToBytes("8298D764FEA7D2F6E2C1407FE6E340AA5D56A16912F77324AEC0D8"));
    public static final String REPORT_ENABLED_KEY   = TextCodec.xorDecode(TextCodec.hexToBytes("8286C37FF2BCCFCAF9E75262E0E16FAB405DAF6F12E27C"));

    public static final String LICENSE_GROUP_KEY    = TextCodec.xorDecode(TextCodec.hexToBytes("8286C37FD2BCCFCAF9"));
    public static final String PUBLIC_KEY_KEY       = TextCodec.xorDecode(TextCodec.hexToBytes("9383D17AF8ADFDDFF4E04864CDEA62AD504EBA7214E3"));
    public static final String LICENSE_KEY_KEY      = TextCodec.xorDecode(TextCodec.hexToBytes("881B0179908F16119691116B6E57217C"));

    public static final String VERSION_GROUP_KEY    = TextCodec.xorDecode(TextCodec.hexToBytes("9093D064F4BAE0DBF8CA53"));
    public static final String MAX_VERSION_KEY      = TextCodec.xorDecode(TextCodec.hexToBytes("9593C165F8A1D8"));
    public static final String EXTRAS_KEY           = TextCodec.xorDecode(TextCodec.hexToBytes("8797C777"));

    public static final String CONTACT_GROUP_KEY     = TextCodec.xorDecode(TextCodec.hexToBytes("8E97DF61F0BCD3FEE8D24275FCED6EB1"));
    public static final String HOST_NAME_KEY        = TextCodec.xorDecode(TextCodec.hexToBytes("9193DE79E5ABF4D6ECC54C7AE1F7758A5B52"));
    public static final String API_KEY_KEY          = TextCodec.xorDecode(TextCodec.hexToBytes("916688D74C9B506E76A87BFEEB3F46E657D0AB50EB"));
    public static final String EXPIRY_KEY           = TextCodec.xorDecode(TextCodec.hexToBytes("9193DE79E5ABF4D6ECC54C7AE1F7758B4053AB740EF94235B5C6D92D"));
    public static final String HOST_NAME_ALT_KEY          = TextCodec.xorDecode(TextCodec.hexToBytes("9193DE79E5ABF4D6E2C54C7AE1F7758A5B52"));
    public static final String API_KEY_ALT_KEY            = TextCodec.xorDecode(TextCodec.hexToBytes("919AC482B6F0AB78D4E1DE7403827C8E17B234BE82"));
    public static final String EXPIRY_ALT_KEY             = TextCodec.xorDecode(TextCodec.hexToBytes("9193DE79E5ABF4D6E2C54C7AE1F7758B4053AB740EF94235B5C6D92D"));

    // ─── Constructors ───────────────────────────────────────────────────────

    public RemoteConfig(JSONObject json) throws ConfigException {
        // Required root fields
        try {
            // getString and getLong throw JSONException when the key is missing, and getLong also
            // throws when the value cannot be read as a long.
            this.appId     = json.getString(APP_ID_KEY);
            this.timestamp = json.getLong(TextCodec.decodeString("8484D275F49ED3C8E4C94352FDE145BE5D5B"));
        } catch (JSONException e) {
            TextCodec.decodeString("B384DC60F8BDDFD5E3C34355E7EA67B64E");
            TextCodec.decodeString("AE97DD72F0BAD9C8F4864479E6E268B80958A77E17E9323DAEDCC52050B92A");
            // Thrown through the message-only constructor, so getCause returns null and the
            // JSONException is not carried along.
            throw new ConfigException(TextCodec.decodeString("AE97DD72F0BAD9C8F4864479E6E268B80958A77E17E9323DAEDCC52050B9"));
        }

        // optJSONObject gives null when the group is missing or is not an object, and each helper
        // below returns null for a null group.
        JSONObject certGroup = json.optJSONObject(TextCodec.decodeString("8298D764FEA7D2"));
        // All four lists come from the same certificates group; optStringArray does the filtering.
        this.signingCertificates = optStringArray(certGroup, TextCodec.decodeString("9397D07DF0A9D3F4ECCB4265"));
        this.installers      = optStringArray(certGroup, TextCodec.decodeString("8093C162F8A8DFD9ECD2425EE9F769BA5A"));
        this.allowedPackages = optStringArray(certGroup, TextCodec.decodeString("9083C366FEBCC2DFE9E74B62EDF66FBE5D57B87E28F97D22A2DC"));
        this.blockedPackages = optStringArray(certGroup, TextCodec.decodeString("8292D77FE5A7D9D4ECCA6675EBE172AC405CA77712F96B07AFC6C22C52B77712"));

        JSONObject versionGroup = json.optJSONObject(TextCodec.decodeString("9093D064F4BAE0DBF8CA53"));
        // Both values come from one version group; getMaxVersion and getExtras read no instance
        // fields, so calling them while other fields are still unset does not depend on assignment
        // order.
        this.maxVersion = getMaxVersion(versionGroup);
        this.extras     = getExtras(versionGroup);

        JSONObject levels = json.optJSONObject(TextCodec.decodeString("9193D275E5A7D9D4FE"));
        // Each level is mapped on its own: a missing key leaves only that field null, while an
        // unrecognised value becomes 3.
        this.debuggerLevel      = parseLevel(levels, TextCodec.decodeString("9384DA60F8A2D3DDE8C26675EBE172AC"));
        this.hookLevel          = parseLevel(levels, TextCodec.decodeString("8793D163F6"));
        this.emulatorLevel      = parseLevel(levels, TextCodec.decodeString("8286C35FFFBAD3DDFFCF536F"));
        this.tamperLevel        = parseLevel(levels, TextCodec.decodeString("909FDE63FDAFC2D5FF"));
        this.signatureLevel     = parseLevel(levels, TextCodec.decodeString("8B99DC7DE2"));
        this.networkLevel        = parseLevel(levels, TextCodec.decodeString("8793C57FF2ABF4D3E3C24E78EF"));
        this.overlayLevel       = parseLevel(levels, TextCodec.decodeString("9698DC70F7A7D5D3ECCA7462E7F664"));
        this.accessibilityLevel = parseLevel(levels, TextCodec.decodeString("8C94D563E2ADD7CEE4C9495FFBF774BA5A"));
        this.installerLevel     = parseLevel(levels, TextCodec.decodeString("9093D063E3ABFEDBFFC25077FAE14FB05D7FB87A12E17332ABCA"));
        this.timeLevel          = parseLevel(levels, TextCodec.decodeString("908FC062F4A3E0EAC3"));
        this.clockLevel         = parseLevel(levels, TextCodec.decodeString("8793C55BFEAAD3"));
        this.keyLevel           = parseLevel(levels, TextCodec.decodeString("8292D153FFAFD4D6E8C2"));
        this.fileLevel          = parseLevel(levels, TextCodec.decodeString("8E99DD7FE5A1C4D3E3C1"));

        JSONObject report = json.optJSONObject(TextCodec.decodeString("8698D766FEA7D8CEFE"));
        this.reportUrl    = optString(report, TextCodec.decodeString("8298D764FEA7D2F6E2C1407FE6E354AD45"));
        this.reportToken  = optString(report, TextCodec.decodeString("8298D764FEA7D2F6E2C1407FE6E340AA5D56A16912F77324AEC0D8"));
        // The report null check is needed because optBoolean is called on the group itself; a
        // missing flag falls back to false.
        this.reportEnabled = report != null && report.optBoolean(TextCodec.decodeString("8286C37FF2BCCFCAF9E75262E0E16FAB405DAF6F12E27C"), false);

        JSONObject license = json.optJSONObject(TextCodec.decodeString("8286C37FD2BCCFCAF9"));
        // The license key string and the public key are read separately, so a bad public key
        // leaves licenseKey in place.
        this.licenseKey  = optString(license, TextCodec.decodeString("881B0179908F16119691116B6E57217C"));
        this.publicKey   = parsePublicKey(license, TextCodec.decodeString("9383D17AF8ADFDDFF4E04864CDEA62AD504EBA7214E3"));

        // Each value falls back to the alternate key when the primary key has no value
        JSONObject contact = json.optJSONObject(TextCodec.decodeString("8E97DF61F0BCD3FEE8D24275FCED6EB1"));
        // The inner call only picks the key: if the primary key gives a non-empty string, that key
        // is read again and returned; otherwise the alternate key is read. Example: the primary
        // holds "", so the inner call yields null and the alternate value is used; if both are
        // empty, hostName is null.
        this.hostName = optString(contact, optString(contact, TextCodec.decodeString("9193DE79E5ABF4D6ECC54C7AE1F7758A5B52")) != null
                ? TextCodec.decodeString("9193DE79E5ABF4D6ECC54C7AE1F7758A5B52")
                : TextCodec.decodeString("9193DE79E5ABF4D6E2C54C7AE1F7758A5B52"));
        this.apiKey   = optString(contact, optString(contact, TextCodec.decodeString("916688D74C9B506E76A87BFEEB3F46E657D0AB50EB")) != null
                ? TextCodec.decodeString("916688D74C9B506E76A87BFEEB3F46E657D0AB50EB")
                : TextCodec.decodeString("919AC482B6F0AB78D4E1DE7403827C8E17B234BE82"));
        // Same fallback for expiry, using optLong: the alternate key is read only when the primary
        // is missing or cannot become a long.
        this.expiry   = optLong(contact, optLong(contact, TextCodec.decodeString("9193DE79E5ABF4D6ECC54C7AE1F7758B4053AB740EF94235B5C6D92D")) != null
                ? TextCodec.decodeString("9193DE79E5ABF4D6ECC54C7AE1F7758B4053AB740EF94235B5C6D92D")
                : TextCodec.decodeString("9193DE79E5ABF4D6E2C54C7AE1F7758B4053AB740EF94235B5C6D92D"));
    }

    // ─── Helpers ────────────────────────────────────────────────────────────

    public static String optString(JSONObject json, String key) {
        // For a missing key optString returns an empty string, which is mapped to null so callers
        // only need to test for null.
        if (json == null) return null;
        String v = json.optString(key);
        return (v == null || v.isEmpty()) ? null : v;
    }

    public static Long optLong(JSONObject json, String key) {
        if (json == null) return null;
        // Any JSONException, whether from a missing key or a value that cannot become a long, is
        // turned into null.
        try { return json.getLong(key); } catch (JSONException e) { return null; }
    }

    /**
     * Maps four fixed strings, compared exactly with equals, to levels 3, 2, 1 and 0. Examples: a
     * null group or a missing key gives null; a recognised string gives its level; any other
     * non-empty text gives 3, the highest level, not null.
     */
    public static Integer parseLevel(JSONObject group, String key) {
        if (group == null) return null;
        String v = group.optString(key);
        if (v == null || v.isEmpty()) return null;
        if (v.equals(TextCodec.decodeString("A8BFFF5A"))) return 3;
        if (v.equals(TextCodec.decodeString("A0B7FF5AD38FF5F1ABED6E5AC4"))) return 2;
        if (v.equals(TextCodec.decodeString("A0B7FF5AD38FF5F1"))) return 1;
        if (v.equals(TextCodec.decodeString("AAB1FD59C38B"))) return 0;
        TextCodec.decodeString("B384DC60F8BDDFD5E3C34355E7EA67B64E");
        TextCodec.xorDecode(TextCodec.hexToBytes("B698D878FEB9D89AFFC34675FCED6EB10913EE"));
        // Unrecognised values fall back to level 3
        return 3;
    }

    /**
     * Collects the array's non-empty strings in order. Example: ["a", "", "b"] gives {"a", "b"},
     * while [""] or a missing array gives null, as does a null group. optString turns non-string
     * elements into text.
     */
    public static String[] optStringArray(JSONObject group, String key) {
        if (group == null) return null;
        JSONArray arr = group.optJSONArray(key);
        java.util.List<String> result = new ArrayList<>();
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                String v = arr.optString(i);
                if (v != null && !v.isEmpty()) result.add(v);
            }
        }
        return result.isEmpty() ? null : result.toArray(new String[0]);
    }

    /**
     * Decodes the value with Base64.NO_WRAP as an X.509-encoded public key, with the KeyFactory
     * algorithm name decoded at runtime. Bad Base64, an unavailable algorithm or an invalid key
     * spec all return null, so a malformed key looks the same as a missing one.
     */
    public static PublicKey parsePublicKey(JSONObject group, String key) {
        if (group == null) return null;
        String b64 = group.optString(key);
        if (b64 == null || b64.isEmpty()) return null;
        try {
            byte[] bytes = Base64.decode(b64, Base64.NO_WRAP);
            KeyFactory kf = KeyFactory.getInstance(TextCodec.decodeString("B1A5F2"));
            return kf.generatePublic(new X509EncodedKeySpec(bytes));
        } catch (Exception e) {
            return null;
        }
    }

    public final Integer getMaxVersion(JSONObject versionGroup) {
        if (versionGroup == null) return null;
        try {
            // get throws for a missing key, which the catch turns into null. org.json stores whole
            // numbers in int range as Integer, so 5 passes, while 5.0, a number beyond int range
            // or the string "5" gives null.
            Object v = versionGroup.get(TextCodec.decodeString("9593C165F8A1D8"));
            if (v instanceof Integer) return (Integer) v;
            return null;
        } catch (Exception ignored) { return null; }
    }

    public final HashMap getExtras(JSONObject versionGroup) {
        if (versionGroup == null) return null;
        // A version group without an extras object still gives an empty map, not null.
        HashMap map = new HashMap();
        JSONObject extras = versionGroup.optJSONObject(TextCodec.decodeString("8797C777"));
        if (extras != null) {
            Iterator<String> keys = extras.keys();
            while (keys.hasNext()) {
                // The try sits inside the loop, so an entry that getString rejects is skipped
                // without losing the others.
                try {
                    String k = keys.next();
                    map.put(k, extras.getString(k));
                } catch (Exception ignored) {}
            }
        }
        return map;
    }
}
