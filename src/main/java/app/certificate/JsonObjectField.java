/*
 * Writes a JSONObject under a key. A null object is swapped for an empty one at construction, so
 * writeTo always emits the key.
 */
package app.certificate;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectField implements JsonWriter {
    public final String key;
    public final JSONObject value;

    public JsonObjectField(String key, JSONObject value) {
        this.key = key;
        if (value == null) {
            this.value = new JSONObject();
        } else {
            this.value = value;
        }
    }

    @Override
    public void writeTo(JSONObject jsonObject) throws JSONException {
        jsonObject.put(key, value);
    }
}
