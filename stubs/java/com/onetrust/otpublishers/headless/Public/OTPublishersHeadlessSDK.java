package com.onetrust.otpublishers.headless.Public;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for OneTrust's headless consent SDK (com.onetrust.cmp, not served by Maven Central).
 * startSDK takes the domain as downloaded without reaching a network and keeps it for the process;
 * no choice is ever made here, so every consent group answers -1, as the SDK does before a
 * choice. The preference center has no UI: showing it only tells the listener.
 */
public class OTPublishersHeadlessSDK {
    private static JSONObject domainGroupData = new JSONObject();
    private static OTEventListener listener;

    public OTPublishersHeadlessSDK(Context context) {
    }

    public void startSDK(String domainUrl, String domainId, String language, OTSdkParams params, OTCallback callback) {
        if (domainUrl == null || domainUrl.isEmpty() || domainId == null || domainId.isEmpty()) {
            callback.onFailure(new OTResponse("OneTrust", 400, "domain missing"));
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put("domainUrl", domainUrl);
            data.put("domainId", domainId);
            data.put("language", language);
            data.put("countryCode", params == null ? null : params.getOTCountryCode());
            domainGroupData = data;
        } catch (JSONException e) {
            callback.onFailure(new OTResponse("OneTrust", 500, e.getMessage()));
            return;
        }
        callback.onSuccess(new OTResponse("OneTrust", 200, "started"));
    }

    public JSONObject getDomainGroupData() {
        return domainGroupData;
    }

    public int getConsentStatusForGroupId(String groupId, String defaultStatus) {
        return -1;
    }

    public void addEventListener(FragmentActivity activity, OTEventListener eventListener) {
        listener = eventListener;
    }

    public void showPreferenceCenterUI(FragmentActivity activity, OTConfiguration configuration) {
        if (listener != null) {
            listener.onShowPreferenceCenter();
        }
    }
}
