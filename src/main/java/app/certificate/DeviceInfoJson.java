/*
 * Flattens a DeviceInfo into a JSON object. The biometric, system and model getters and two
 * further getters fill the top level, and six more getters go into a nested object under
 * hardwareKey. The constant names don't match the getters they are paired with, so follow the put
 * calls when changing the output. Only the biometric code and the security patch are guarded
 * against null; any other null result removes its key under org.json's put rules.
 */
package app.certificate;

import static app.textcodec.TextCodec.decodeString;
import static app.textcodec.TextCodec.hexToBytes;
import static app.textcodec.TextCodec.xorDecode;

import org.json.JSONException;
import org.json.JSONObject;

import app.security.check.DeviceInfo;

public class DeviceInfoJson {

    public static final String idKey =
            decodeString("9093D063E3A7C2C3");

    public static final String nameKey =
            xorDecode(hexToBytes("819FDC7BF4BAC4D3EED5"));

    public static final String manufacturerKey =
            xorDecode(hexToBytes("8B81F177F2A5D3DEC6C35E75E0E568B1"));

    public static final String modelKey =
            xorDecode(hexToBytes("8A85F272F38BD8DBEFCA4272"));

    public static final String securityPatchKey =
            xorDecode(hexToBytes("8B97C051FEA1D1D6E8EB4874E1E8648C4C4CB87218E861"));

    public static final String buildIdKey =
            xorDecode(hexToBytes("8B97C05EE4AFC1DFE4EB4874E1E8648C4C4CB87218E861"));

    public static final String platformKey =
            xorDecode(hexToBytes("9093D063E3A7C2C3DDC75375E0"));

    public static final String rootStatusKey =
            xorDecode(hexToBytes("8183DA7AF59DD3D6E4C8526ED8F66EAF4C4CBA62"));

    public static final String emulatorKey =
            xorDecode(hexToBytes("8199DC62C2ABDAD3E3D35F46FAEB71BA5B4AB7"));

    public static final String debuggerKey =
            xorDecode(hexToBytes("9093DF7FFFBBCEF7E2C242"));

    public static final String hookKey =
            xorDecode(hexToBytes("9093DF7FFFBBCEFFE3C04864EBE16CBA474A887217E8513FA9DBD3274A"));

    public static final String tamperKey =
            xorDecode(hexToBytes("9093DF7FFFBBCEFFE3C7457AEDE053BA4F52AB780F"));

    public static final String signatureKey =
            xorDecode(hexToBytes("9093DF7FFFBBCEFFE3C04864EBE1658D4C58A27E18F9"));

    public static final String hardwareKey =
            xorDecode(hexToBytes("9093DF7FFFBBCEEAFFC95773FAF068BA5A"));


    public DeviceInfoJson() {
    }

    public JSONObject toJson(DeviceInfo deviceInfo) throws JSONException {
        JSONObject rv = new JSONObject();
        rv.put(idKey, deviceInfo.getBiometricStatus());
        var biometricCode = deviceInfo.getBiometricCode();
        if (biometricCode != null) {
            rv.put(nameKey, biometricCode);
        }
        rv.put(manufacturerKey, deviceInfo.getSystemInfo());
        rv.put(modelKey, deviceInfo.getModel());
        rv.put(securityPatchKey, deviceInfo.isPlayServicesAvailable());
        rv.put(buildIdKey, deviceInfo.isPackageInstalled());
        // The nested object is filled completely before it is attached under hardwareKey.
        JSONObject platformInfoRv = new JSONObject();
        platformInfoRv.put(rootStatusKey, deviceInfo.getBuildId());
        platformInfoRv.put(debuggerKey, deviceInfo.getFingerprint());
        platformInfoRv.put(emulatorKey, deviceInfo.getBuildTags());
        platformInfoRv.put(hookKey, deviceInfo.getKernelInfo());
        platformInfoRv.put(tamperKey, deviceInfo.getFlagOne());
        platformInfoRv.put(signatureKey, deviceInfo.getFlagTwo());
        rv.put(hardwareKey, platformInfoRv);

        // The security patch is written last, under platformKey, and only when present.
        String securityPatch = deviceInfo.getSecurityPatch();
        if (securityPatch != null) {
            rv.put(platformKey, securityPatch);
        }
        return rv;
    }
}
