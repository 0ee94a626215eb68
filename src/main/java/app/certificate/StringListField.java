/*
 * Holds a key and a list of strings and writes them as a JSON array. Equality and hashing use the
 * key and the list contents.
 */
package app.certificate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a list of strings as a JSON array under a key.
 */

public class StringListField implements JsonWriter {
    public final String key;
    public final List<String> values;

    public StringListField(String key, List<String> values) {
        this.key = key;
        // A null list becomes a new empty list, so writeTo always writes an array, possibly an
        // empty one.
        if (values == null) {
            this.values = new ArrayList<>();
        } else {
            // A non-null list is kept by reference, so changing it later changes both the output
            // and the hash code, which matters while the field sits in a hash-based set.
            this.values = values;
        }
    }

    @Override
    public void writeTo(JSONObject jsonObject) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (String value : values) {
            jsonArray.put(value);
        }
        jsonObject.put(key, jsonArray);
    }

    @Override
    public boolean equals(Object x) {
        if (this == x) return true;
        if (x == null || getClass() != x.getClass()) return false;
        StringListField jsonField = (StringListField) x;
        // List equality compares elements in order, so [a,b] and [b,a] are not equal.
        return Objects.equals(key, jsonField.key) && Objects.equals(values, jsonField.values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, values);
    }
}
