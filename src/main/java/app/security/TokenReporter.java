/*
 * Reports a host and key with a Context and exposes a token.
 */
package app.security;

import android.content.Context;

public interface TokenReporter {

    void report(String host, String key, Context context) throws ConfigException;

    String getToken();
}
