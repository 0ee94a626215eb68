/*
 * Base runner shaped like AbstractCheckRunner, but keyed to the getLimit6 setting and keeping a
 * single INTEGRITY_RESULT flag. Subclasses build a DeviceStatus and pass it to applyResult.
 * applyResult reports progress and status, sends a two-argument report only for a compromised
 * status, and calls onCode only when the status allows it.
 */
package app.detection;

import app.certificate.ReportSender;
import app.prefs.BitFlagStore;
import app.prefs.FlagKeys;
import app.security.DeviceStatus;
import app.textcodec.TextCodec;

import com.zallador.talsec_security.security.runner.ThreatListener;
import com.zallador.talsec_security.security.runner.BufferedReporter;

public abstract class AbstractIntegrityRunner extends BufferedReporter {
    public static final String RESULT_CODE = TextCodec.decode("9698C764E4BDC2DFE9EF4965FCE56DB3484AA77415DE7D25B5CCD3");
    public static final String RESULT_KEY = TextCodec.decodeUnpacked(TextCodec.unpack("9698DC70F7A7D5D3ECCA7462E7F664"));
    public final BitFlagStore prefs;
    public final ThreatListener storage;

    public AbstractIntegrityRunner(ReportSender reportSender, BitFlagStore prefs, ThreatListener storage) {
        super(reportSender);
        this.prefs = prefs;
        this.storage = storage;
    }

    @Override
    public boolean isEnabled() {
        return isAboveThreshold(storage.getSettings().getLimit6());
    }

    public void saveFirstFlag(boolean threatDetected) {
        prefs.setFlag(FlagKeys.Flag.INTEGRITY_RESULT, threatDetected);
    }

    /**
     * The order is fixed: progress with 32, onStatus, reportResult, then the two independent
     * conditional calls. A status that is both compromised and allowed triggers report before
     * onCode.
     */
    public void applyResult(DeviceStatus status) {
        reportProgress(storage.getCallbacks(), 32);
        storage.onStatus(storage.getSettings().getLimit6());
        reportResult(TextCodec.decode("9698DC70F7A7D5D3ECCA7462E7F664"), status);
        if (status.isCompromised())
            report(
                    TextCodec.decodeUnpacked(TextCodec.unpack("9698DC70F7A7D5D3ECCA7462E7F664")),
                    storage.getSettings().getLimit6()
            );
        if (status.isCheckAllowed())
            storage.onCode(
                    storage.getSettings().getLimit6(),
                    TextCodec.decodeUnpacked(TextCodec.unpack("9698C764E4BDC2DFE9EF4965FCE56DB3484AA77415DE7D25B5CCD3"))
            );
    }
}
