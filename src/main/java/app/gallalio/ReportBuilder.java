package app.gallalio;

import org.json.JSONException;
import org.json.JSONObject;

import app.certificate.DeviceInfoJson;
import app.fingerprint.JsonReport;
import app.security.check.DeviceInfo;
import app.security.check.RuntimeState;
import app.textcodec.TextCodec;

/**
 * Extends the base JSON report with device details, the collected fields and an optional expiry
 * section.
 */
public class ReportBuilder extends JsonReport {
    public static final String KEY_DEVICE_INFO = TextCodec.decode("8793C57FF2ABE5CEECD242");
    public static final String KEY_FIELDS = TextCodec.decodeUnpacked(TextCodec.unpack("809ED675FABD"));
    public static final String KEY_EXPIRY = TextCodec.decodeUnpacked(TextCodec.unpack("8F9FD073FFBDDFD4EA"));
    public static final String KEY_EXPIRY_TIME = TextCodec.decodeUnpacked(TextCodec.unpack("8698D759F789C4DBEEC37773FAED6EBB"));
    public static final String KEY_EXPIRED = TextCodec.decodeUnpacked(TextCodec.unpack("8F99D077FDA2CFFFF5D64E64EDE0"));
    public final RuntimeState collector;
    public final DeviceInfo details;

    /**
     * @param collector  źródło pól dołączanych do raportu
     * @param details    encja z informacjami o urządzeniu
     * @param verifyTime flaga przekazywana do klasy bazowej
     */
    public ReportBuilder(RuntimeState collector, DeviceInfo details, boolean verifyTime) {
        // The same collector feeds both the base report and the field list added in buildReport.
        super(collector, verifyTime);
        this.collector = collector;
        this.details = details;
    }

    /**
     * Tworzy raport w formacie JSON.
     * <p>
     * Raport zawiera:
     * <ul>
     * <li>Dane raportu bazowego</li>
     * <li>Informacje o urządzeniu</li>
     * <li>Pola pobrane z {@code collector}</li>
     * <li>Podany czas i informację, czy już minął (gdy czas nie jest {@code null})</li>
     * </ul>
     *
     * @param timestamp czas w milisekundach lub {@code null}
     * @return obiekt JSON z raportem
     * @throws JSONException jeśli wystąpi błąd generowania JSON
     */
    public JSONObject buildReport(Long timestamp) throws JSONException {
        // The base report is built first, so a key added below replaces any base entry with the
        // same name.
        JSONObject report = super.buildReport();
        JSONObject deviceInfoJson = new DeviceInfoJson().toJson(details);
        report.put(KEY_DEVICE_INFO, deviceInfoJson);

        report.put(KEY_FIELDS, collector.getFieldCollector().toJson());

        // With a null timestamp the expiry section is left out entirely rather than written with
        // empty values.
        if (timestamp != null) {
            JSONObject licensesObject = new JSONObject();
            licensesObject.put(KEY_EXPIRY_TIME, timestamp);
            // Expiry is judged when the report is built, so the same timestamp can give false now
            // and true in a later report.
            licensesObject.put(KEY_EXPIRED, isExpired(timestamp));
            report.put(KEY_EXPIRY, licensesObject);
        }

        return report;
    }

    /**
     * Sprawdza, czy podany czas już minął.
     *
     * @param timestamp czas w milisekundach
     * @return {@code true} jeśli bieżący czas jest późniejszy, {@code false} w przeciwnym razie
     */
    public final boolean isExpired(long timestamp) {
        // The comparison is strict. With timestamp 1000 this is false at clock 1000 and true at
        // 1001.
        return System.currentTimeMillis() > timestamp;
    }
}
