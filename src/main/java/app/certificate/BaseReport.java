/*
 * Produces the common JSON body of every report. It takes the parent JsonReport output, nests app
 * info, device info and runner callback info, and adds the collected field map, server data and a
 * fixed event value. It then adds the app hash, device data and two further entries only when
 * their conditions hold. Subclasses call super.buildReport() first and append their own keys to
 * the returned object. The constructor only stores its inputs, which are read at build time.
 */
package app.certificate;

import static app.textcodec.TextCodec.decodeString;
import static app.textcodec.TextCodec.hexToBytes;
import static app.textcodec.TextCodec.xorDecode;

import org.json.JSONException;
import org.json.JSONObject;

import app.fingerprint.JsonReport;
import app.security.check.RuntimeState;
import app.shell.ShellValueMatcher;
import com.zallador.talsec_security.security.runner.RunnerSession;

public abstract class BaseReport extends JsonReport {

    public static final String reportTypeKey =
            decodeString("8793C57FF2ABE5CEECD242");

    public static final String timestampKey =
            xorDecode(hexToBytes("9092D845E5AFC2DF"));

    public static final String rootKey =
            xorDecode(hexToBytes("8286C35FFFA8D9"));

    public static final String sdkKey =
            xorDecode(hexToBytes("809ED675FABD"));

    public static final String deviceKey =
            xorDecode(hexToBytes("9497C775F9ABC4F7ECCF4B"));

    public static final String serverKey =
            xorDecode(hexToBytes("9093C065F8A1D8F3E9"));

    public static final String eventKey =
            xorDecode(hexToBytes("9092D846FDAFC2DCE2D44A"));

    public static final String appKey =
            xorDecode(hexToBytes("9092D85FF5ABD8CEE4C04E73FA"));

    public static final String debugKey =
            xorDecode(hexToBytes("8099DD70F8A9E0DFFFD54E79E6"));

    public static final String moduleKey =
            xorDecode(hexToBytes("878FDD77FCA7D5F9E2C8417FEFD264AD5A57A175"));


    public final String moduleJsonField;
    public final RunnerSession runnerConfig;
    public final RuntimeState config;
    public final JsonFieldCollector threatsJsonField;

    public BaseReport(RuntimeState config, RunnerSession runnerConfig, JsonFieldCollector recordFields, String monitoredProcesses, boolean hasAppIdentifier) {
        super(config, hasAppIdentifier);
        this.config = config;
        this.runnerConfig = runnerConfig;
        this.threatsJsonField = recordFields;
        this.moduleJsonField = monitoredProcesses;
    }

    @Override
    public JSONObject buildReport() throws JSONException {
        JSONObject rv = super.buildReport();
        // The app and device objects are stored under keys decoded inline here rather than under
        // the static constants, so changing a constant does not rename these entries.
        rv.put(decodeString("8286C35FFFA8D9"), new AppInfoJson().toJson(config));
        // The session's getSession() supplies the DeviceInfo that is flattened into the nested
        // device object.
        rv.put(xorDecode(hexToBytes("8793C57FF2ABE5CEECD242")), new DeviceInfoJson().toJson(runnerConfig.getSession()));
        rv.put(timestampKey, new RunnerInfoJson().toJson(runnerConfig));
        rv.put(sdkKey, threatsJsonField.toJson());
        rv.put(serverKey, config.getServerData());
        rv.put(eventKey, xorDecode(hexToBytes("AD97C77FE7AB")));

        // The app hash and device data are optional and are written only when non-null.
        if (config.getPackageDetails().getAppHash() != null) {
            rv.put(appKey, config.getPackageDetails().getAppHash());
        }
        if (config.getDeviceData() != null) {
            rv.put(deviceKey, config.getDeviceData());
        }

        if (ShellValueMatcher.matchesCommandOutput("8583DF7A", xorDecode(hexToBytes("8583DF7A"))) && xorDecode(hexToBytes("8D83DF7A")) != null) {
            rv.put(debugKey, xorDecode(hexToBytes("8D83DF7A")));
        }

        // Uses the same matcher check as the entry above and also requires a non-null
        // monitored-process string.
        if (ShellValueMatcher.matchesCommandOutput("8583DF7A", xorDecode(hexToBytes("8583DF7A"))) && moduleJsonField != null) {
            rv.put(moduleKey, moduleJsonField);
        }

        return rv;
    }
}
