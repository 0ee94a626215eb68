/*
 * Base for checks that turn a DeviceStatus into notifications: reportResult first tells the runner
 * the limit7 setting, then hands the result to the reporter under a key, and then may report a
 * change and send a code.
 */
package app.vpn;

import app.certificate.ReportSender;
import app.security.DeviceStatus;
import app.textcodec.TextCodec;

import com.zallador.talsec_security.security.runner.ThreatListener;
import com.zallador.talsec_security.security.runner.BufferedReporter;

public abstract class CheckBase extends BufferedReporter {

    public static final String CHECK_KEY = TextCodec.decodeString("908FC062F4A3E0EAC3");

    public final ThreatListener runner;

    public CheckBase(ReportSender reportSender, ThreatListener runner) {
        super(reportSender);
        this.runner = runner;
    }

    public void reportResult(DeviceStatus result) {
        runner.onStatus(runner.getSettings().getLimit7());
        reportResult(TextCodec.decodeString("908FC062F4A3E0EAC3"), result);

        // The two conditions are tested independently, so a result that is both compromised and
        // allowed triggers both calls.
        if (result.isCompromised()) {
            reportIfChanged(TextCodec.xorDecode(TextCodec.hexToBytes("908FC062F4A3E0EAC3")),
                    runner.getSettings().getLimit7());
        }

        if (result.isCheckAllowed()) {
            runner.onCode(runner.getSettings().getLimit7(),
                    TextCodec.xorDecode(TextCodec.hexToBytes("908FC062F4A3E0EAC3")));
        }
    }
}
