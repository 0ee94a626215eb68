/*
 * Builds a JSON object describing the application from the package details in RuntimeState:
 * package name, installer source names, version name and source. The first source name is written
 * on its own and any further names go into an array under a separate key. A null version or source
 * is replaced by a decoded fallback, so both of those keys are always written.
 */
package app.certificate;

import static app.textcodec.TextCodec.decodeString;
import static app.textcodec.TextCodec.hexToBytes;
import static app.textcodec.TextCodec.xorDecode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.security.check.RuntimeState;

public final class AppInfoJson {

    public static final String appIdKey =
            decodeString("8286C35FF5ABD8CEE4C04E73FA");

    public static final String installerKey =
            xorDecode(hexToBytes("8093C162D9AFC5D2"));

    public static final String extraKey =
            xorDecode(hexToBytes("829AC773E3A0D7CEE4D04255EDF67597484DA67E08"));

    public static final String sourceKey =
            xorDecode(hexToBytes("8A98C062F0A2DADBF9CF4878DBEB74AD4A5B"));

    public static final String versionKey =
            xorDecode(hexToBytes("8286C340F4BCC5D3E2C8"));


    public AppInfoJson() {
    }

    /**
     * Returns JSON representation of the package details.
     */
    public JSONObject toJson(RuntimeState threatReporter) throws JSONException {
        JSONObject rv = new JSONObject();

        // org.json's put removes the key when the value is null, so a null package name leaves no
        // entry.
        rv.put(appIdKey, threatReporter.getPackageDetails().getPackageName());

        // first source name on its own, the rest as an array
        String[] packageSourceNames = threatReporter.getPackageDetails().getPackageSourceNames();
        // A null or empty array writes neither installer key. For example, ["a","b","c"] gives
        // installer "a" and extra ["b","c"], while ["a"] gives only the installer entry.
        if (packageSourceNames != null && packageSourceNames.length >= 1) {
            rv.put(installerKey, packageSourceNames[0]);

            if (packageSourceNames.length > 1) {
                JSONArray jsonAdditionalSourceNamesArray = new JSONArray();
                for (int i = 1; i < packageSourceNames.length; i++) {
                    jsonAdditionalSourceNamesArray.put(packageSourceNames[i]);
                }
                rv.put(extraKey, jsonAdditionalSourceNamesArray);
            }
        }

        // versionName
        String version = threatReporter.getPackageDetails().getVersionName();
        if (version == null) {
            version = xorDecode(hexToBytes(""));
        }
        rv.put(versionKey, version);

        // source
        String source = threatReporter.getPackageDetails().getSource();
        if (source == null) {
            source = xorDecode(hexToBytes("8292D1"));
        }
        rv.put(sourceKey, source);

        return rv;
    }
}
