/*
 * Reads and writes the "uri" entry of a push bundle and checks parsed uris against a fixed host
 * list and Braze's remote schemes.
 */
package com.evriren.pgapp.pgapplication.pushnotification;

import android.net.Uri;
import android.os.Bundle;

import com.evriren.pgapp.common.utilities.StringUtils;
import com.braze.support.BrazeFileUtils;

import javax.inject.Inject;

public class PushUriHelper {

    @Inject
    PushUriHelper() {
    }

    String getUri(Bundle bundle) {
        // Returns "" rather than null when the key is absent.
        return bundle.getString("uri", "");
    }

    boolean isAllowedDeepLink(String uri) {
        if (StringUtils.isNullOrEmpty(uri)) {
            return false;
        }

        Uri parsedUri = Uri.parse(uri);
        return isAllowedHost(parsedUri.getHost());
    }

    boolean isRemoteUri(String uri) {
        if (StringUtils.isNullOrEmpty(uri)) {
            return false;
        }
        Uri parsedUri = Uri.parse(uri);
        return BrazeFileUtils.REMOTE_SCHEMES.contains(parsedUri.getScheme());
    }

    boolean isAllowedHost(String uriHost) {
        if (uriHost == null) {
            return false;
        }

        switch (uriHost) {
            case "deeplink.example":
            case "brand.example":
            case "generic":
                return true;
            default:
                return false;
        }
    }

    void putUri(Bundle bundle, String uri) {
        bundle.putString("uri", uri);
    }
}
