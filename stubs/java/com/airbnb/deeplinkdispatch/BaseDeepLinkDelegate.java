package com.airbnb.deeplinkdispatch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for deeplinkdispatch's BaseDeepLinkDelegate (com.airbnb:deeplinkdispatch, not served by
 * Maven Central): starts the activity that the registries map the calling intent's URI to, with
 * the URI as data, its query and path parameters as extras, and the DeepLink.IS_DEEP_LINK flag.
 */
public class BaseDeepLinkDelegate {
    private final List<? extends BaseRegistry> registries;

    public BaseDeepLinkDelegate(List<? extends BaseRegistry> registries) {
        this.registries = registries;
    }

    public void dispatchFrom(Activity activity) {
        Intent source = activity.getIntent();
        Uri uri = source == null ? null : source.getData();
        if (uri == null) {
            Log.e("DeepLinkDelegate", "No Uri in given activity's intent.");
            return;
        }
        for (BaseRegistry registry : registries) {
            Map.Entry<String, Map<String, String>> match = registry.match(uri);
            if (match == null) {
                continue;
            }
            Intent intent = new Intent();
            intent.setClassName(activity, match.getKey());
            intent.setAction(source.getAction());
            intent.setData(uri);
            if (source.getExtras() != null) {
                intent.putExtras(source.getExtras());
            }
            for (String name : uri.getQueryParameterNames()) {
                intent.putExtra(name, uri.getQueryParameter(name));
            }
            for (Map.Entry<String, String> param : match.getValue().entrySet()) {
                intent.putExtra(param.getKey(), param.getValue());
            }
            intent.putExtra(DeepLink.URI, uri.toString());
            intent.putExtra(DeepLink.IS_DEEP_LINK, true);
            activity.startActivity(intent);
            return;
        }
        Log.e("DeepLinkDelegate", "No registered entity to handle deep link: " + uri);
    }
}
