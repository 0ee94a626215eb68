/*
 * Concrete HttpJsonFetcher whose URL, optional header and timeout all come from static
 * ConfigDefaults fields. Its payload getter e() reads a second field of the same cached JSON
 * document that d() reads.
 */
package app.runner;

import app.config.ConfigDefaults;
import app.textcodec.TextCodec;

import java.io.IOException;

import org.json.JSONException;

public class RemoteHashSource extends HttpJsonFetcher {
    public static final String KEY_NAME = TextCodec.decodeString("B193DE79E5ABF5D5E3C04E71");
    public RemoteHashSource() {
        super(TextCodec.decodeString("B193DE79E5ABF5D5E3C04E71"));
    }

    @Override
    public String getUrl() {
        return ConfigDefaults.optionalString2;
    }

    @Override
    public String[] getHeaders() {
        String header = ConfigDefaults.optionalString1;
        if (header == null) return null;
        // With limit 2 the split happens at the first separator match only, so any later
        // separators stay inside the value. A setting with no separator yields one part, and then
        // no header is sent.
        String[] parts = header.split(TextCodec.decodeString("D9"), 2);
        return parts.length > 1 ? parts : null;
    }

    @Override
    public Long c() {
        // FetchTask.isActive uses this as its wait limit in milliseconds.
        return ConfigDefaults.optionalLong1;
    }

    @Override
    public String e() throws IOException, JSONException {
        ensureLoaded();
        String value = json.getString(TextCodec.decodeString("8797C777"));
        TextCodec.xorDecode(TextCodec.hexToBytes("B193DE79E5ABF5D5E3C04E71"));
        TextCodec.xorDecode(TextCodec.hexToBytes("A593C775F9ABD29AFFC34A79FCE121BC4650A8721CB732"));
        return value;
    }
}
