package app.fingerprint;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.security.check.RuntimeState;
import app.textcodec.TextCodec;

/**
 * Builds a JSON report from the runtime state, the nested device and payload reports,
 * a verification flag and a formatted timestamp.
 */
public abstract class JsonReport {

    // JSON keys
    public static final String identifierKey = TextCodec.decodeHex("8A98C062F0A0D5DFC4C2");
    /**
     * Each key is decoded once, at class initialization, and names one field of the report.
     */
    public static final String constantValueKey = TextCodec.decodeBytes(TextCodec.hexToBytes("9092D840F4BCC5D3E2C8"));
    public static final String deviceInfoKey = TextCodec.decodeBytes(TextCodec.hexToBytes("8793C57FF2ABFFD4EBC9"));
    public static final String payloadKey = TextCodec.decodeBytes(TextCodec.hexToBytes("8793C57FF2ABFFDE"));
    public static final String staticValueKey = TextCodec.decodeBytes(TextCodec.hexToBytes("939AD262F7A1C4D7"));
    public static final String timestampKey = TextCodec.decodeBytes(TextCodec.hexToBytes("8C95D063E3ABD8D9E8"));
    public static final String extraKey = TextCodec.decodeBytes(TextCodec.hexToBytes("868EC773E3A0D7D6C4C2"));
    public static final String verifiedKey = TextCodec.decodeBytes(TextCodec.hexToBytes("8F99D471F8A0D1E9FECA777FE6EA68B14E"));
    // Pattern used to format the report timestamp
    public static final String timestampPattern = TextCodec.decodeBytes(TextCodec.hexToBytes("9A8FCA6FBC83FB97E9C20042AFCC49E54453F46808A3410394FCE51A64"));

    // Fields
    public final RuntimeState deviceInfo;
    public final boolean verified;

    // Constructor
    public JsonReport(RuntimeState deviceInfo, boolean verified) {
        // There is no null check here, so a null state fails later at the first put in
        // buildReport.
        this.deviceInfo = deviceInfo;
        this.verified = verified;
    }

    /**
     * Assembles the JSON report, including the identifier, two fixed values, the device info
     * and payload reports, the verified flag, an optional extra value and the timestamp.
     *
     * @return the assembled JSON report object
     * @throws JSONException if JSON construction fails
     */
    public JSONObject buildReport() throws JSONException {
        JSONObject report = new JSONObject();
        report.put(identifierKey, this.deviceInfo.getIdentifier());
        // The constant and static entries are fixed strings, so they are identical in every
        // report.
        report.put(constantValueKey, TextCodec.decodeBytes(TextCodec.hexToBytes("D2C59D24BFFE")));
        report.put(staticValueKey, TextCodec.decodeBytes(TextCodec.hexToBytes("A298D764FEA7D2")));
        // The device info and payload reports are rebuilt on every call, so their values reflect
        // the state at build time.
        report.put(
                deviceInfoKey,
                new DeviceInfo().toJson()
        );
        report.put(
                payloadKey,
                new InfoPayload(this.deviceInfo.getPayloadData()).toJson()
        );
        report.put(verifiedKey, this.verified);
        // A null extra leaves its key out of the report entirely.
        String extra = this.deviceInfo.getExtra();
        if (extra != null) {
            report.put(extraKey, extra);
        }
        // The timestamp is taken last, so it marks when assembly finished.
        report.put(timestampKey, formatTimestamp());
        return report;
    }

    /**
     * Formats the current system time using the device's default time zone.
     *
     * @return the formatted timestamp string
     */
    public final String formatTimestamp() {
        // The English locale keeps any month or day names the same on every device. The zone
        // follows the device setting, so the same instant can format differently on different
        // devices.
        return DateTimeFormatter.ofPattern(TextCodec.decodeHex("9A8FCA6FBC83FB97E9C20042AFCC49E54453F46808A3410394FCE51A64"))
                .withLocale(Locale.ENGLISH)
                .withZone(ZoneId.systemDefault())
                .format(Instant.now());
    }
}
