/*
 * Contract for objects that add their own entry to a given JSONObject.
 */
package app.certificate;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonWriter {
    public void writeTo(JSONObject jsonObject) throws JSONException;
}
