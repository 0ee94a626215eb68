package app.runner;

import java.io.IOException;

import org.json.JSONException;

import app.textcodec.TextCodec;
import com.zallador.talsec_security.security.runner.RunnerConfig;

/**
 * Fetches the check lists from the host the runner's record names: the record's key is the
 * address, its value the header and its timestamp the wait. The whole document is the payload.
 */
public class NativeRunnerTask extends HttpJsonFetcher {
    public final RunnerConfig.Record record;

    public NativeRunnerTask(RunnerConfig.Record record) {
        super(TextCodec.decodeString("AE97DF61F0BCD3F8E1C7447DE4ED72AB"));
        this.record = record;
    }

    @Override
    public String getUrl() {
        return record.getKey();
    }

    @Override
    public String[] getHeaders() {
        String header = record.getValue();
        if (header == null) return null;
        String[] parts = header.split(TextCodec.decodeString("D9"), 2);
        return parts.length > 1 ? parts : null;
    }

    @Override
    public Long c() {
        return record.getTimestamp();
    }

    @Override
    public String e() throws IOException, JSONException {
        ensureLoaded();
        return json.toString();
    }
}
