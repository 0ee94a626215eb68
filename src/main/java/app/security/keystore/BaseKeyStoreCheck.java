/*
 * Shared reporting step for the key store check. It reports progress with a fixed value of 128,
 * signals status, and sends the result under its tag. It then reports when isCompromised holds and
 * passes a code to the listener when isCheckAllowed holds. Each listener call uses the same limit
 * value from the settings.
 */
package app.security.keystore;

import app.certificate.ReportSender;
import app.security.DeviceStatus;
import app.textcodec.TextCodec;
import com.zallador.talsec_security.security.runner.ThreatListener;
import com.zallador.talsec_security.security.runner.BufferedReporter;

public abstract class BaseKeyStoreCheck extends BufferedReporter {
    public static final String TAG = TextCodec.decodeString("8793C57FF2ABF4D3E3C24E78EF");
    public final ThreatListener runner;

    public BaseKeyStoreCheck(ReportSender reporter, ThreatListener runner) {
        super(reporter);
        this.runner = runner;
    }

    public void runChecks(DeviceStatus result) {
        reportProgress(runner.getCallbacks(), 128);
        runner.onStatus(runner.getSettings().getLimit13());

        reportResult(TextCodec.decodeString("8793C57FF2ABF4D3E3C24E78EF"), result);

        if (result.isCompromised()) {
            report(TextCodec.xorDecode(TextCodec.hexToBytes("8793C57FF2ABF4D3E3C24E78EF")), runner.getSettings().getLimit13());
        }

        if (result.isCheckAllowed()) {
            runner.onCode(runner.getSettings().getLimit13(), TextCodec.xorDecode(TextCodec.hexToBytes("8793C57FF2ABF4D3E3C24E78EF")));
        }
    }
}
