/*
 * Finds pop-over content for a link URL in a remote-config JSON string stored under the key
 * "gdprURLsToOverride". Gson parses that string into a model that holds a list of pop-over models.
 * Each call reads and parses the config again, and nothing is cached. The result is the first
 * entry whose URL equals the argument, or null when parsing fails, the list is null or empty, or
 * nothing matches.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.dialogs;

import com.evriren.pgapp.api.models.GDPRPopOverDialogModel;
import com.evriren.pgapp.api.models.GDPRRemoteConfigValuesModel;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.GsonHolder;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Inject;

public class GdprPopOverModelProvider {

    private final PgFirebaseRemoteConfigs remoteConfigs;

    @Inject
    public GdprPopOverModelProvider(PgFirebaseRemoteConfigs remoteConfigs) {
        this.remoteConfigs = remoteConfigs;
    }

    // Returns null when the remote config value cannot be parsed.
    private GDPRRemoteConfigValuesModel getRemoteGdprConfig() {
        String remoteGdprConfig = remoteConfigs.getStringValue("gdprURLsToOverride");
        GDPRRemoteConfigValuesModel gdprRemoteConfigValuesModel = null;
        try {
            // Any exception, such as one from malformed JSON, is logged and not rethrown, so the
            // caller sees null.
            gdprRemoteConfigValuesModel = GsonHolder.getGson().fromJson(remoteGdprConfig, GDPRRemoteConfigValuesModel.class);
        } catch (Exception ex) {
            Logger.errorException("PnG", ex, "Unable to parse gdprURLsToOverride from remote configs.");
        }

        return gdprRemoteConfigValuesModel;
    }

    public GDPRPopOverDialogModel getPopOverModelForUrl(String url) {
        GDPRRemoteConfigValuesModel remoteConfigModel = getRemoteGdprConfig();
        // A missing or empty list means no URL is overridden.
        if (remoteConfigModel == null || remoteConfigModel.getGdprPopOverDialogModels() == null || remoteConfigModel.getGdprPopOverDialogModels().isEmpty()) {
            return null;
        }

        for (GDPRPopOverDialogModel popOverDialogModel : remoteConfigModel.getGdprPopOverDialogModels()) {
            // The match is exact and case-sensitive, and url must not be null. If two entries
            // share a URL, the one earlier in the list wins.
            if (url.equals(popOverDialogModel.getGdprURL())) {
                return popOverDialogModel;
            }
        }

        return null;
    }

}
