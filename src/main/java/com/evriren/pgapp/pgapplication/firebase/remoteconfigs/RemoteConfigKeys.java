/*
 * Builds remote config key names by joining prefixes and a key with underscores, and holds no
 * state. A null argument appears as the text "null" in the key, because Java string concatenation
 * does that.
 */
package com.evriren.pgapp.pgapplication.firebase.remoteconfigs;

public abstract class RemoteConfigKeys {

    public static String prefixKeyWithCountry(String key, String country) {
        return country + "_" + key;
    }

    public static String prefixKeyWithCountryAndroid(String key, String product, String country) {
        // The order is product, country, then the literal "android": ("x", "sit", "jp") gives
        // "sit_jp_android_x".
        return product + "_" + country + "_android_" + key;
    }

    public static String androidKey(String key) {
        return "android_" + key;
    }

    public static String prefixKeyWithRegion(String key, String region) {
        return region + "_" + key;
    }

    public static String androidKeyWithPrefix(String key, String prefix) {
        return prefix + "_android_" + key;
    }

    public static String prefixKeyWithCountryAndRegion(String key, String product, String country) {
        return product + "_" + country + "_" + key;
    }

    public static String androidKeyWithCountry(String key, String country) {
        return country + "_android_" + key;
    }
}
