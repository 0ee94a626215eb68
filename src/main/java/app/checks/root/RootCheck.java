package app.checks.root;

import android.content.Context;

import app.certificate.ReportSender;
import app.prefs.BitFlagStore;
import app.security.DeviceStatus;
import com.zallador.talsec_security.security.runner.ThreatListener;

/**
 * Asks the native side whether the process is hooked; only the first flag carries the answer.
 */
public class RootCheck extends BaseStorageCheck {
    public RootCheck(ReportSender sender, BitFlagStore storage, ThreatListener runner) {
        super(sender, storage, runner);
    }

    public void check(Context context) {
        applyResult(runTimed(() -> new DeviceStatus(NativeCheck.isNativeSafe(), true, true)));
    }

    @Override
    public void execute(Context context) {
        check(context);
    }
}
