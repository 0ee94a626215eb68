/*
 * Turns deeplink URLs into Android Intents. buildIntent runs the raw URL through resolveDeeplink,
 * which unwraps redirect links and rejects unknown hosts. It then sets the result as the Intent
 * data and copies each of its query parameters into the extras beside a boolean marker.
 * appendScreenToOpen reuses parseQueryParams to rewrite a URL's query.
 */
package com.evriren.pgapp.pgapplication.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public final class DeeplinkIntentBuilder {

    private static final String DEEPLINK_REDIRECT_HOST = "redirect.example";

    private static final String DEEPLINK_INTENT_EXTRA = "is_deep_link_flag";

    private static final String DEEPLINK_ADJUST_PARAM = "adjust_deeplink";

    private static final String DEEPLINK_VALID_SCHEME = "generic";

    @Inject
    public DeeplinkIntentBuilder() {
    }

    /**
     * Returns null only for null or empty input; a URL that does not resolve still yields an
     * Intent, just without data or extras.
     */
    public Intent buildIntent(String url) {
        if (StringUtils.isNullOrEmpty(url)) {
            return null;
        }
        Intent intent = new Intent();
        Logger.debug("BUSINESS", "Generating deeplink from: ", url);
        String buildUrl = resolveDeeplink(url);
        if (!StringUtils.isNullOrEmpty(buildUrl)) {
            intent.putExtra(DEEPLINK_INTENT_EXTRA, true);
            intent.setData(Uri.parse(buildUrl));
            Bundle bundle = new Bundle();
            // Extras come from the resolved URL, so a redirect link contributes its target's
            // parameters rather than its own.
            for (Map.Entry<String, String> entry : parseQueryParams(buildUrl).entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            intent.putExtras(bundle);
        }
        else {
            Logger.warn("", "Invalid deeplink " + url);
        }
        return intent;
    }

    public Map<String, String> parseQueryParams(String url) {
        Map<String, String> params = new HashMap<>();
        // When a parameter name repeats, the value parsed last overwrites the earlier ones in the
        // map.
        for (UrlQuerySanitizer.ParameterValuePair entry : new UrlQuerySanitizer(url).getParameterList()) {
            params.put(entry.mParameter, entry.mValue);
        }
        return params;
    }

    /**
     * Yields the URL to open, or an empty string for a missing or unmatched host; a redirect link
     * yields the adjust_deeplink value of its inner URL. If a needed parameter is absent,
     * Uri.parse fails and the catch returns the empty string.
     */
    public String resolveDeeplink(String url) {
        try {
            Uri deeplink = Uri.parse(url);
            if (deeplink.getHost() != null) {
                String data;
                // redirect hosts carry the real deeplink in a query parameter
                switch (deeplink.getHost()) {
                    case DEEPLINK_REDIRECT_HOST:
                        data = deeplink.getQueryParameter("");
                        Uri dataUri = Uri.parse(data);
                        data = dataUri.getQueryParameter(DEEPLINK_ADJUST_PARAM);
                        return Uri.parse(data).toString();
                    case DEEPLINK_VALID_SCHEME:
                        return deeplink.toString();
                    case "":
                        data = deeplink.getQueryParameter(DEEPLINK_ADJUST_PARAM);
                        return Uri.parse(data).toString();
                }
            }
        }
        catch (Exception e) {
            Logger.warnException("", e);
        }

        return "";
    }

    public String appendScreenToOpen(String url, String screenId) {
        try {
            Map<String, String> params = parseQueryParams(url);
            params.put("screentoopen", screenId);
            // The old query is cleared and every parameter re-appended, so an earlier screentoopen
            // value is replaced, and parameter order follows HashMap iteration rather than the
            // input.
            Uri.Builder builder = Uri.parse(url).buildUpon().clearQuery();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            return builder.build().toString();
        }
        catch (Exception e) {
            Logger.warnException("", e);
            return url;
        }
    }
}
