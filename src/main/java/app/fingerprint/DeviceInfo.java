/*
 * Builds the platform section from Build under fixed keys: the OS release, the SDK level, the
 * manufacturer and the model.
 */
package app.fingerprint;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The platform part of a report.
 */
public class DeviceInfo {
    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("os", Build.VERSION.RELEASE)
                .put("sdk", Build.VERSION.SDK_INT)
                .put("manufacturer", Build.MANUFACTURER)
                .put("model", Build.MODEL);
    }
}
