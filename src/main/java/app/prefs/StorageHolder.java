/*
 * Creates one DeviceIdentity and one TokenStore from the same context, once, and hands out those
 * same instances. Building DeviceIdentity saves a new UUID on the first run.
 */
package app.prefs;

import android.content.Context;

import app.fingerprint.TokenStore;

public class StorageHolder {
    public final DeviceIdentity store;
    public final TokenStore settings;
    public StorageHolder(Context context) {
        store = new DeviceIdentity(context);
        settings = new TokenStore(context);
    }
    public DeviceIdentity getStore() {
        return store;
    }
    public TokenStore getSettings() {
        return settings;
    }
}
