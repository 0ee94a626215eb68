package app.detector.adb;

import app.certificate.ReportSender;
import app.security.DeviceStatus;
import app.textcodec.TextCodec;
import com.zallador.talsec_security.security.runner.ThreatListener;
import com.zallador.talsec_security.security.runner.BufferedReporter;

public abstract class BaseDetector extends BufferedReporter {
    public static final String TAG = TextCodec.decodeString("8793C55BFEAAD3");
    public final ThreatListener runner;

    public BaseDetector(ReportSender reportSender, ThreatListener runner) {
        super(reportSender);
        this.runner = runner;
    }

    /**
     * reportResult always receives the same encoded text as TAG. reportIfChanged follows only for a
     * compromised status and onCode only when the check is allowed, so both can run for one status.
     */
    public void applyResult(DeviceStatus status) {
        runner.onStatus(runner.getSettings().getLimit5());
        reportResult(TextCodec.decodeString("8793C55BFEAAD3"), status);
        if (status.isCompromised()) {
            reportIfChanged(TextCodec.xorDecode(
                            TextCodec.hexToBytes("8793C55BFEAAD3")),
                    runner.getSettings().getLimit5());
        }
        if (status.isCheckAllowed()) {
            runner.onCode(runner.getSettings().getLimit5(), TextCodec.xorDecode(TextCodec.hexToBytes("8793C55BFEAAD3")));
        }
    }
}
