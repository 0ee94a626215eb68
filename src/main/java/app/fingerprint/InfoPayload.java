/*
 * Puts the session id under the key "session"; a null id leaves the key out, because
 * JSONObject.put with null removes it.
 */
package app.fingerprint;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The session part of a report.
 */
public class InfoPayload {
    public final String sessionId;

    public InfoPayload(String sessionId) {
        this.sessionId = sessionId;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("session", sessionId);
    }
}
