package app.fingerprint;

import android.content.Context;

import app.prefs.HashedPreferences;

/**
 * The runner's hashed preferences store for its settings.
 */
public class TokenStore extends HashedPreferences {
    public TokenStore(Context context) {
        super(context);
    }
}
