package app.certificate;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFieldCollector {
    public final Map<String, ReportField> fieldsByKey = new HashMap<>(10);

    /**
     * Returns JSON representation of this object.
     */
    public synchronized JSONObject toJson() throws JSONException {
        JSONObject rv = new JSONObject();
        for (var entry : fieldsByKey.entrySet()) {
            rv.put(entry.getKey(), entry.getValue().toJson());
        }
        return rv;
    }


    /**
     * Adds a new field under the given key, or updates the field already stored under it.
     *
     * @param value key under which the field is mapped
     */
    public synchronized void addValue(String value, ReportField.Result type, Long timestamp) {
        ReportField field = fieldsByKey.get(value);
        if (field != null) {
            updateField(field, type, timestamp);
        } else {
            fieldsByKey.put(value, new ReportField(type, timestamp));
        }
    }

    /**
     * Updates an existing {@link ReportField}, passing the timestamp when one is provided.
     */
    public final void updateField(ReportField field, ReportField.Result type, Long timestamp) {
        // Without a timestamp, only the kind is recorded.
        if (timestamp != null) {
            field.recordAt(type, timestamp);
        } else {
            field.record(type);
        }
    }

}
