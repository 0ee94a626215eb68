/*
 * Base runner that stores two boolean findings as flags and turns a subclass's DeviceStatus into a
 * fixed series of progress, status, result, threat and code calls. The same getLimit12 setting
 * drives both isEnabled and every limit value applyResult passes to the listener. A subclass
 * therefore only computes the status and hands it to applyResult.
 */
package app.detection;

import com.zallador.talsec_security.security.runner.ThreatListener;
import com.zallador.talsec_security.security.runner.BufferedReporter;

import app.certificate.ReportSender;
import app.prefs.BitFlagStore;
import app.prefs.FlagKeys;
import app.security.DeviceStatus;
import app.textcodec.TextCodec;

public abstract class AbstractCheckRunner extends BufferedReporter {
    public static final String RESULT_CODE = TextCodec.decode("9797DE66F4BC");
    public static final String RESULT_KEY = TextCodec.decodeUnpacked(TextCodec.unpack("8286C35FFFBAD3DDFFCF536F"));
    public final BitFlagStore prefs;
    public final ThreatListener storage;

    public AbstractCheckRunner(ReportSender reportSender, BitFlagStore prefs, ThreatListener storage) {
        super(reportSender);
        this.prefs = prefs;
        this.storage = storage;
    }

    @Override
    public boolean isEnabled() {
        return isAboveThreshold(storage.getSettings().getLimit12());
    }

    public void saveInitialResult(boolean threatDetected) {
        prefs.setFlag(FlagKeys.Flag.INITIAL_RESULT, threatDetected);
    }

    public void saveSecondaryResult(boolean threatDetected) {
        prefs.setFlag(FlagKeys.Flag.SECONDARY_RESULT, threatDetected);
    }

    /**
     * Progress, onStatus and reportResult run for every status. The threat report and onCode
     * depend on two separate checks, so one status can cause both, either or neither.
     */
    public void applyResult(DeviceStatus status) {
        reportProgress(storage.getCallbacks(), 16);
        storage.onStatus(storage.getSettings().getLimit12());
        reportResult(TextCodec.decode("8286C35FFFBAD3DDFFCF536F"), status);
        if (status.isCompromised()) {
            reportThreat(
                    TextCodec.decodeUnpacked(TextCodec.unpack("8286C35FFFBAD3DDFFCF536F")),
                    storage.getSettings().getLimit12(),
                    false
            );
        }
        if (status.isCheckAllowed()) {
            storage.onCode(
                    storage.getSettings().getLimit12(),
                    TextCodec.decodeUnpacked(TextCodec.unpack("9797DE66F4BC"))
            );
        }
    }
}
