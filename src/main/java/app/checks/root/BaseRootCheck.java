package app.checks.root;

import com.zallador.talsec_security.security.runner.BufferedReporter;

import app.certificate.ReportSender;
import app.security.DeviceStatus;
import app.textcodec.TextCodec;

/**
 * Shared result handling for root checks; ALIAS holds the same encoded value that is used as the
 * result key below.
 */
public abstract class BaseRootCheck extends BufferedReporter {
    public static final String ALIAS = TextCodec.decodeString(
            "8C94D563E2ADD7CEE4C9495FFBF774BA5A");
    public final com.zallador.talsec_security.security.runner.ThreatListener runner;

    public BaseRootCheck(ReportSender sender, com.zallador.talsec_security.security.runner.ThreatListener runner) {
        super(sender);
        this.runner = runner;
    }

    @Override
    public boolean isEnabled() {
        return isAboveThreshold(runner.getSettings().getLimit9());
    }

    /**
     * Steps run as reportProgress, onStatus, reportResult, then reportIfChanged only when
     * compromised, then onCode only when the check is allowed.
     * Unlike the storage and debug checks, nothing is written to the flag store.
     */
    public void applyResult(DeviceStatus status) {
        reportProgress(runner.getCallbacks(), 64);
        runner.onStatus(runner.getSettings().getLimit9());
        reportResult(TextCodec.decodeString("8C94D563E2ADD7CEE4C9495FFBF774BA5A"), status);
        if (status.isCompromised()) {
            reportIfChanged(TextCodec.xorDecode(TextCodec.hexToBytes("8C94D563E2ADD7CEE4C9495FFBF774BA5A")), this.runner.getSettings().getLimit9());
        }
        if (status.isCheckAllowed()) {
            runner.onCode(runner.getSettings().getLimit9(),
                    TextCodec.xorDecode(TextCodec.hexToBytes("8C94D563E2ADD7CEE4C9495FFBF774BA5A")));
        }
    }
}
