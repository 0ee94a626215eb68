/*
 * Base for a check that turns a DeviceStatus into reports, listener callbacks and a stored flag,
 * all keyed to the runner's getLimit4() settings entry. A subclass builds the status and passes it
 * to applyResult. applyResult reports progress, notifies the listener, stores the compromised bit
 * and reports the result. It then adds a deduplicated report only when the status is compromised,
 * and an onCode callback only when the check is allowed.
 */
package app.checks.debug;

import com.zallador.talsec_security.security.runner.BufferedReporter;

import app.certificate.ReportSender;
import app.prefs.BitFlagStore;
import app.prefs.FlagKeys;
import app.security.DeviceStatus;
import app.textcodec.TextCodec;

public abstract class BaseDebugCheck extends BufferedReporter {
    /**
     * Same decoded string that applyResult passes to reportResult.
     */
    public static final String STATUS_KEY = TextCodec.decodeString(
            "8793D163F6");
    public final BitFlagStore storage;
    public final com.zallador.talsec_security.security.runner.ThreatListener runner;

    public BaseDebugCheck(ReportSender sender, BitFlagStore storage, com.zallador.talsec_security.security.runner.ThreatListener runner) {
        super(sender);
        this.storage = storage;
        this.runner = runner;
    }

    @Override
    public boolean isEnabled() {
        // Whether the check runs depends on the runner's getLimit4() entry, the same entry used in
        // applyResult.
        return isAboveThreshold(runner.getSettings().getLimit4());
    }

    /**
     * applyResult stores isCompromised here under DEBUG_CHECK, so the flag is true after a
     * detection.
     */
    public final void storeFlag(boolean flag) {
        storage.setFlag(FlagKeys.Flag.DEBUG_CHECK, flag);
    }

    /**
     * Every detection in DebugCheck goes through here, pairing its own description with one fixed
     * second argument.
     */
    public void reportThreat(String arg) {
        super.addEvent(arg, TextCodec.decodeString("9784C673"));
    }

    public void applyResult(DeviceStatus status) {
        // Progress value 2 here, where the storage check passes 8 and the root check 64.
        reportProgress(runner.getCallbacks(), 2);
        runner.onStatus(runner.getSettings().getLimit4());
        storeFlag(status.isCompromised());
        reportResult(TextCodec.decodeString("8793D163F6"), status);
        if (status.isCompromised()) {
            reportDeduplicated(TextCodec.xorDecode(TextCodec.hexToBytes("8793D163F6")),
                    this.runner.getSettings().getLimit4(), false);
        }
        if (status.isCheckAllowed()) {
            runner.onCode(runner.getSettings().getLimit4(),
                    TextCodec.xorDecode(TextCodec.hexToBytes("8793D163F6")));
        }
    }
}
