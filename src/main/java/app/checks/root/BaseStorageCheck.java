/*
 * Base for a check that reports a DeviceStatus through the runner's getLimit14() settings entry
 * and stores a bit under STORAGE_CHECK. applyResult reports progress, notifies the listener,
 * stores the flag and reports the result. It then adds a deduplicated report only when the status
 * is compromised, and an onCode callback only when the check is allowed.
 */
package app.checks.root;

import com.zallador.talsec_security.security.runner.BufferedReporter;

import app.certificate.ReportSender;
import app.prefs.BitFlagStore;
import app.prefs.FlagKeys;
import app.security.DeviceStatus;
import app.textcodec.TextCodec;

public abstract class BaseStorageCheck extends BufferedReporter {
    /**
     * Same decoded string that applyResult passes to reportResult.
     */
    public static final String CHECK_NAME = TextCodec.decodeString("8B99DC7DE2");
    public final BitFlagStore storage;
    public final com.zallador.talsec_security.security.runner.ThreatListener runner;

    public BaseStorageCheck(ReportSender sender, BitFlagStore storage, com.zallador.talsec_security.security.runner.ThreatListener runner) {
        super(sender);
        this.storage = storage;
        this.runner = runner;
    }

    public final void storeFlag(boolean flag) {
        storage.setFlag(FlagKeys.Flag.STORAGE_CHECK, flag);
    }

    public void applyResult(DeviceStatus status) {
        // Progress value 8, which differs from the debug check's 2 and the root check's 64.
        reportProgress(runner.getCallbacks(), 8);
        runner.onStatus(runner.getSettings().getLimit14());
        // The stored bit is isCheckAllowed, while the debug check stores isCompromised.
        storeFlag(status.isCheckAllowed());
        reportResult(TextCodec.decodeString("8B99DC7DE2"), status);
        // The deduplicated report and onCode run independently, so a status that is both
        // compromised and allowed triggers both.
        if (status.isCompromised()) {
            reportDeduplicated(TextCodec.xorDecode(TextCodec.hexToBytes("8B99DC7DE2")),
                    this.runner.getSettings().getLimit14(), false);
        }
        if (status.isCheckAllowed()) {
            runner.onCode(runner.getSettings().getLimit14(),
                    TextCodec.xorDecode(TextCodec.hexToBytes("8B99DC7DE2")));
        }
    }
}
