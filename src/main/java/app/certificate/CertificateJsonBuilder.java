/*
 * Turns an X509Certificate into a flat JSON object with issuer and subject names, alternative
 * names, unique IDs and the serial number. The alternative names become string arrays, and
 * failures there collapse to an empty array. Unique ID bit arrays become one character per bit.
 * Subclasses inherit toJson and may override it, and they also become JsonWriter implementations.
 */
package app.certificate;

import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.textcodec.TextCodec;

public abstract class CertificateJsonBuilder implements JsonWriter {

    public final static String issuerNameKey =
            TextCodec.decodeString("8A85C063F4BC");
    public final static String issuerAltNamesKey =
            TextCodec.xorDecode(TextCodec.hexToBytes("8A85C063F4BCF7D6F9C35578E9F068A94C70AF761EFE"));
    public final static String issuerUniqueIdKey =
            TextCodec.xorDecode(TextCodec.hexToBytes("8A85C063F4BCFFDE"));
    public final static String serialNumberKey =
            TextCodec.xorDecode(TextCodec.hexToBytes("9093C17FF0A2"));
    public final static String subjectNameKey =
            TextCodec.xorDecode(TextCodec.hexToBytes("9083D17CF4ADC2"));
    public final static String subjectAltNamesKey =
            TextCodec.xorDecode(TextCodec.hexToBytes("9083D17CF4ADC2FBE1D24264E6E575B65F5B807A16E861"));
    public final static String subjectUniqueIdKey =
            TextCodec.xorDecode(TextCodec.hexToBytes("9083D17CF4ADC2F3E9"));

    /**
     * Any exception, including a parsing failure or an element that is not a List, gives the same
     * empty array as a certificate with no such extension.
     */
    public final JSONArray subjectAltNamesJson(X509Certificate x509Certificate) {
        try {
            return toJsonArray(x509Certificate.getSubjectAlternativeNames());
        } catch (Exception ignore) {}
        return new JSONArray();
    }

    public final JSONArray issuerAltNamesJson(X509Certificate x509Certificate) {
        try {
            return toJsonArray(x509Certificate.getIssuerAlternativeNames());
        } catch (Exception ignore) {}
        return new JSONArray();
    }

    /**
     * Maps each bit to one of two one-character strings, keeping bit order. For example,
     * {true,false,true} gives three characters in the pattern first, second, first. A null array
     * returns null, so toJson then leaves that key out.
     */
    public final String bitsToString(boolean[] uniqueIdBits) {
        if (uniqueIdBits == null) return null;
        StringBuilder uniqueId = new StringBuilder();
        for (boolean b : uniqueIdBits) {
            if (b) {
                uniqueId.append(TextCodec.decodeString("D2"));
            } else {
                uniqueId.append(TextCodec.decodeString("D3"));
            }
        }
        return uniqueId.toString();
    }

    /**
     * Each element is expected to be a List, as in the X509Certificate alternative-name format of
     * a type number plus a value. Its toString form is stored, so the type number stays in the
     * text. A null collection yields an empty array.
     */
    public final JSONArray toJsonArray(Collection c) {
        JSONArray jArray = new JSONArray();
        if (c == null) return jArray;

        for (Object each : c) {
            List list = (List) each;
            jArray.put(list.toString());
        }
        return jArray;
    }

    /**
     * Not final, so subclasses can add fields after calling this. The serial number is stored as a
     * BigInteger and is not converted to a string first.
     */
    public JSONObject toJson(X509Certificate x509Certificate) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        // Both DN names use the legacy Principal getName form.
        jsonObject.put(issuerNameKey, x509Certificate.getIssuerDN().getName());
        jsonObject.put(issuerAltNamesKey, issuerAltNamesJson(x509Certificate));

        jsonObject.put(issuerUniqueIdKey, bitsToString(x509Certificate.getIssuerUniqueID()));

        jsonObject.put(serialNumberKey, x509Certificate.getSerialNumber());

        jsonObject.put(subjectNameKey, x509Certificate.getSubjectDN().getName());
        jsonObject.put(subjectAltNamesKey, subjectAltNamesJson(x509Certificate));

        jsonObject.put(subjectUniqueIdKey, bitsToString(x509Certificate.getSubjectUniqueID()));
        return jsonObject;
    }
}
