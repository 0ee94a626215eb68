/*
 * Base class for a RemoteConfigSource backed by one JSON document fetched over HTTP with OkHttp.
 * Subclasses supply the URL and an optional header. ensureLoaded downloads and parses the body
 * once and caches it in json, and d() and subclass getters read fields from that cached object. A
 * failed fetch or parse leaves json null, so the next call tries the request again.
 */
package app.runner;

import com.zallador.talsec_security.security.api.RemoteConfigSource;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.textcodec.TextCodec;

public abstract class HttpJsonFetcher implements RemoteConfigSource {
    public final String sourceName;
    public final OkHttpClient client = new OkHttpClient();
    public JSONObject json;

    public HttpJsonFetcher(String sourceName) {
        this.sourceName = sourceName;
    }

    public abstract String getUrl();

    public abstract String[] getHeaders();

    /**
     * Called before every field read. Only the first successful call goes to the network; later
     * calls reuse the parsed object.
     */
    public void ensureLoaded() throws IOException, JSONException {
        if (json == null) {
            TextCodec.decodeString("A799C478FDA1D7DEE4C84036FAE16CB05D5BEE7814E37439A081");
            String raw = fetch();
            json = new JSONObject(raw);
        }
    }

    @Override
    public String d() throws IOException, JSONException {
        ensureLoaded();
        // getString throws JSONException when the key is absent. The exception propagates, and
        // FetchTask catches it and reports nothing.
        String value = json.getString(TextCodec.decodeString("9593C165F8A1D8"));
        TextCodec.xorDecode(TextCodec.hexToBytes("A593C775F9ABD29AECD0467FE4E563B34C1EB87E09FE7B3FA99596"));
        return value;
    }

    /**
     * A null URL is rejected with IllegalArgumentException before any request is built.
     */
    public final String fetch() throws IOException {
        String url = getUrl();
        if (url == null) {
            throw new IllegalArgumentException(TextCodec.decodeString("B684DF36F2AFD8D4E2D20774EDA46FAA4552"));
        }

        Request.Builder builder = new Request.Builder().url(url);
        String[] headers = getHeaders();
        if (headers != null) {
            // Only the first two elements are used, as header name and value. getHeaders must
            // return either null or at least a name/value pair.
            builder.header(headers[0], headers[1]);
        }

        Request request = builder.build();
        // The call goes through the Firebase Performance wrapper for OkHttp. Try-with-resources
        // closes the response and its body after the string is read.
        try (Response response = FirebasePerfOkHttpClient.execute(client.newCall(request))) {
            // A non-success status or a missing body becomes an IOException whose message includes
            // the URL and the status code.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException(TextCodec.decodeString("A597DA7AF4AA96CEE2864379FFEA6DB0485AEE7D12E17770A1DDD9241E") + url +
                        TextCodec.xorDecode(TextCodec.hexToBytes("CDD6FB42C59E96C8E8D55779E6F764FF4A51AA7E41AD")) +
                        response.code());
            }
            return response.body().string();
        }
    }
}
