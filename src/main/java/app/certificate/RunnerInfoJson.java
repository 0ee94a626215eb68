/*
 * Builds a JSON object from a RunnerSession's callbacks, with the token under statusKey and the
 * nonce under detailsKey.
 */
package app.certificate;

import static app.textcodec.TextCodec.decodeString;
import static app.textcodec.TextCodec.hexToBytes;
import static app.textcodec.TextCodec.xorDecode;

import org.json.JSONException;
import org.json.JSONObject;

import com.zallador.talsec_security.security.runner.RunnerSession;

public class RunnerInfoJson {

    public static final String statusKey =
            decodeString("8193D262D4B6D3D9F8D24E79E6D775BE5D5B");

    public static final String detailsKey =
            xorDecode(hexToBytes("8099DD62E3A1DAFFF5C34463FCED6EB17A4AAF6F1E"));


    public RunnerInfoJson() {
    }

    /**
     * Returns JSON representation of the session's callbacks.
     */
    public JSONObject toJson(RunnerSession session) throws JSONException {
        JSONObject rv = new JSONObject();
        // A null session, like null callbacks below, yields an empty object rather than null, so
        // callers such as BaseReport always nest an object.
        if (session == null) {
            return rv;
        }
        RunnerSession.SessionCallbacks callbacks = session.getCallbacks();
        if (callbacks != null) {
            rv.put(statusKey, callbacks.getToken());
            rv.put(detailsKey, callbacks.getNonce());
        }

        return rv;
    }
}
