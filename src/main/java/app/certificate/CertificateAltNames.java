/*
 * Wraps the base report with one nested attributes object built from a type string and two lists
 * of items that each write their own fields. buildReport first lets the base class fill in the
 * common fields, then checks that the type is set and that at least one list has content. Only
 * then does it call buildJson and attach the result.
 */
package app.certificate;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.security.check.RuntimeState;
import app.textcodec.TextCodec;

/**
 * A report whose nested section holds two optional groups of entries and a type tag. All three
 * fields are fixed at construction.
 */
public final class CertificateAltNames extends BaseReport {
    public final static String nestedKey =
            TextCodec.decodeString("8A98D07FF5ABD8CEDFC35779FAF0");
    public final static String typeKey =
            TextCodec.xorDecode(TextCodec.hexToBytes("978FC373"));

    public final static String primaryKey =
            TextCodec.xorDecode(TextCodec.hexToBytes("8A98D579"));

    public final static String secondaryKey =
            TextCodec.xorDecode(TextCodec.hexToBytes("8593D262E4BCD3EEE8D5537FE6E348B84751BC7E1F"));
    /**
     * Required by buildReport. A null value makes it throw instead of building the section.
     */
    public final String type;

    /**
     * Each non-null element must implement JsonWriter, or the cast in buildJson throws
     * ClassCastException.
     */
    public final List primaryItems;

    public final List secondaryItems;

    public CertificateAltNames(RuntimeState state,
                        com.zallador.talsec_security.security.runner.RunnerSession runnerSession,
                        String type,
                        List primaryItems,
                        List secondaryItems,
                        JsonFieldCollector second,
                        String ipAddress,
                        boolean vpnTurnedOn) {
        // The base class receives the session, collector, address and VPN flag. This class uses
        // only the three fields set below.
        super(state, runnerSession, second, ipAddress, vpnTurnedOn);
        this.type = type;
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
    }

    /**
     * Adds the nested attributes to the base report.
     *
     * @return the report with the nested attributes
     * @throws JSONException when the type is missing or both item lists are empty
     */
    @Override
    public JSONObject buildReport() throws JSONException {
        JSONObject jsonReport = super.buildReport();

        // If both lists are null or empty, no partial section is emitted and the whole report
        // fails with JSONException.
        if (type != null && ((primaryItems != null && !primaryItems.isEmpty()) || (secondaryItems != null && !secondaryItems.isEmpty()))) {
            JSONObject attributes = buildJson();
            jsonReport.put(nestedKey, attributes);
        } else {
            throw new JSONException(TextCodec.decodeString("A197D736F0BCD1CFE0C34962A8ED6FFF634DA175"));
        }

        return jsonReport;
    }

    /**
     * Each list writes into a single shared object, so two items that write the same key leave
     * only the later value.
     */
    public final JSONObject buildJson() throws JSONException {
        JSONObject attributes = new JSONObject();
        if (primaryItems != null && !primaryItems.isEmpty()) {
            JSONObject primary = new JSONObject();
            for (Object item : primaryItems) {
                // Null entries are skipped, so a list with only nulls still produces an empty
                // group object.
                if (item != null) ((JsonWriter) item).writeTo(primary);
            }
            attributes.put(primaryKey, primary);
        }

        if (secondaryItems != null && !secondaryItems.isEmpty()) {
            JSONObject secondary = new JSONObject();
            for (Object item : secondaryItems) {
                if (item != null) ((JsonWriter) item).writeTo(secondary);
            }
            attributes.put(secondaryKey, secondary);
        }
        // The type is written last. When buildJson is called directly with a null type, org.json
        // drops the key instead of storing a null.
        attributes.put(typeKey, type);
        return attributes;
    }
}
