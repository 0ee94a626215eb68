/*
 * Reads the cash back configuration as a JSON string from remote configs under the key
 * "cashbackConfiguration" and deserializes it with the shared Gson instance. A parse error or a
 * null result is logged and turned into a CashBackConfigException. loadConfiguration catches that
 * exception and hands callers a default-constructed configuration instead.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.configs;

import com.evriren.pgapp.api.models.cashback.CashBackConfiguration;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.GsonHolder;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Inject;

public class CashBackConfigLoader {
    private final PgFirebaseRemoteConfigs remoteConfigs;

    @Inject
    public CashBackConfigLoader(PgFirebaseRemoteConfigs remoteConfigs) {
        this.remoteConfigs = remoteConfigs;
    }

    private CashBackConfiguration parseConfiguration() throws CashBackConfigException {
        var json = remoteConfigs.getStringValue("cashbackConfiguration");

        CashBackConfiguration result;
        try {
            result = GsonHolder.getGson().fromJson(json, CashBackConfiguration.class);
            if (result == null) {
                throw newConfigError("Cash back configuration is null");
            }
        } catch (Exception ex) {
            throw newConfigError("Unable to parse cash back configuration");
        }

        return result;
    }

    /**
     * Builds the exception and logs it under the tag AppLog for the caller to throw; the exception
     * is created without a message, so the message text appears only in the log.
     */
    private CashBackConfigException newConfigError(String message) {
        var ex = new CashBackConfigException();
        Logger.errorException("AppLog", ex, message);
        return ex;
    }

    public CashBackConfiguration loadConfiguration() {
        try {
            return parseConfiguration();
        } catch (CashBackConfigException ignored) {
            // Fallback is an empty configuration from the no-argument constructor, so a malformed
            // remote value does not reach callers as an exception.
            return new CashBackConfiguration();
        }
    }
}
