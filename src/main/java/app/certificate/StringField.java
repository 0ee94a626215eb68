/*
 * A key and string value pair that writes itself into a JSONObject and compares by both fields, so
 * it can serve in hash-based sets and maps.
 */
package app.certificate;

import static app.textcodec.TextCodec.decodeString;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class StringField implements JsonWriter {
    public final String key;
    public final String value;

    public StringField(String key, String value) {
        this.key = key;
        // A null value is replaced at construction by a decoded fallback string, so writeTo puts
        // that string instead of null.
        if (value == null) {
            this.value = decodeString("8D83DF7A");
        } else {
            this.value = value;
        }
    }

    @Override
    public void writeTo(JSONObject jsonObject) throws JSONException {
        jsonObject.put(key, value);
    }

    @Override
    public boolean equals(Object x) {
        if (this == x) return true;
        if (x == null || getClass() != x.getClass()) return false;
        StringField jsonField = (StringField) x;
        return Objects.equals(key, jsonField.key) && Objects.equals(value, jsonField.value);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping the two consistent.
        return Objects.hash(key, value);
    }
}
