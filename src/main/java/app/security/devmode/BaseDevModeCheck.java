/*
 * Shared reporting step for the developer-options check. runChecks signals status to the
 * ThreatListener, then sends the result under a fixed tag. Depending on the DeviceStatus flags, it
 * then reports a change and passes a code to the listener. Each of these calls uses the same limit
 * value from the listener's settings.
 */
package app.security.devmode;

import app.certificate.ReportSender;
import app.security.DeviceStatus;
import app.textcodec.TextCodec;
import com.zallador.talsec_security.security.runner.ThreatListener;
import com.zallador.talsec_security.security.runner.BufferedReporter;

public abstract class BaseDevModeCheck extends BufferedReporter {
    public static final String TAG = TextCodec.decodeString("8292D153FFAFD4D6E8C2");
    public final ThreatListener runner;

    public BaseDevModeCheck(ReportSender reporter, ThreatListener runner) {
        super(reporter);
        this.runner = runner;
    }

    public void runChecks(DeviceStatus result) {
        // Status is signalled before the result is reported, whatever the result is.
        runner.onStatus(runner.getSettings().getLimit2());

        reportResult(TextCodec.decodeString("8292D153FFAFD4D6E8C2"), result);

        if (result.isCompromised()) {
            reportIfChanged(TextCodec.xorDecode(TextCodec.hexToBytes("8292D153FFAFD4D6E8C2")), runner.getSettings().getLimit2());
        }

        if (result.isCheckAllowed()) {
            runner.onCode(runner.getSettings().getLimit2(), TextCodec.xorDecode(TextCodec.hexToBytes("8292D153FFAFD4D6E8C2")));
        }
    }
}
