package app.nativecheck;

import app.certificate.ReportSender;
import app.prefs.BitFlagStore;
import app.prefs.FlagKeys;
import app.security.DeviceStatus;
import app.textcodec.TextCodec;
import com.zallador.talsec_security.security.runner.ThreatListener;
import com.zallador.talsec_security.security.runner.BufferedReporter;

public abstract class SecurityCheck extends BufferedReporter {
    public static final String ACTION_TAG = TextCodec.decodeString("9199DC62");
    public static final String DEVICE_FLAG = TextCodec.xorDecode(TextCodec.hexToBytes("9384DA60F8A2D3DDE8C26675EBE172AC"));

    public final BitFlagStore prefs;
    public final ThreatListener detector;

    public SecurityCheck(ReportSender reportSender, BitFlagStore prefs, ThreatListener detector) {
        super(reportSender);
        this.prefs = prefs;
        this.detector = detector;
    }

    @Override
    public boolean isEnabled() {
        Integer flag = detector.getSettings().getLimit3();
        // The detector's flag is read fresh on each call and handed to isAboveThreshold.
        return isAboveThreshold(flag);
    }


    public final void setStoredFlag(boolean value) {
        prefs.setFlag(FlagKeys.Flag.CHECK_ALLOWED, value);
    }

    /**
     * reportProgress and onStatus update the detector before the stored flag is written, and
     * reportResult reports before the optional calls. reportIfChanged runs only for a compromised
     * status and onCode only when the check is allowed, so both may run.
     */
    public void applyResult(DeviceStatus status) {
        reportProgress(detector.getCallbacks(), 1);
        detector.onStatus(detector.getSettings().getLimit3());
        setStoredFlag(status.isCheckAllowed());
        // This is the same encoded text as DEVICE_FLAG, decoded here with decodeString while
        // reportIfChanged below uses xorDecode.
        reportResult(TextCodec.decodeString("9384DA60F8A2D3DDE8C26675EBE172AC"), status);
        if (status.isCompromised()) {
            reportIfChanged(TextCodec.xorDecode(
                            TextCodec.hexToBytes("9384DA60F8A2D3DDE8C26675EBE172AC")),
                    detector.getSettings().getLimit3());
        }
        if (status.isCheckAllowed()) {
            detector.onCode(detector.getSettings().getLimit3(), TextCodec.xorDecode(TextCodec.hexToBytes("9199DC62")));
        }
    }
}
