/*
 * Serializes a list of certificates into a JSON array under a key, converting each one with the
 * inherited toJson.
 */
package app.certificate;

import java.security.cert.X509Certificate;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CertificateListField extends CertificateJsonBuilder {
    public final String key;
    public final List<X509Certificate> value;

    public CertificateListField(String key, List<X509Certificate> value) {
        this.key = key;
        this.value = value;
    }


    @Override
    public void writeTo(JSONObject jsonObject) throws JSONException {
        // A null list writes nothing, while an empty list, or one holding only nulls, writes an
        // empty array.
        if (value != null) {
            JSONArray arr = new JSONArray();
            for (X509Certificate c : value) {
                // Null entries are dropped, so three entries with one null give a two-element
                // array.
                if (c != null) {
                    arr.put(toJson(c));
                }
            }
            jsonObject.put(key, arr);
        }
    }

}
