/*
 * Serializes one X509Certificate through the inherited toJson and stores the result under its key.
 */
package app.certificate;

import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Writes a single X509Certificate under a key.
 *
 * */

public class CertificateField extends CertificateJsonBuilder {
    public final String key;
    public final X509Certificate value;


    public CertificateField(String key, X509Certificate cert) {
        this.key = key;
        this.value = cert;
    }


    @Override
    public void writeTo(JSONObject jsonObject) throws JSONException {
        // A null certificate leaves the target untouched, so the key is absent rather than null.
        if (value != null) {
            JSONObject certObject = toJson(value);
            jsonObject.put(key, certObject);
        }
    }

}
