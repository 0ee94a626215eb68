/*
 * Reads the Android secure setting for developer options and turns it into a DeviceStatus.
 * runTimed times that step, and the result goes to BaseDevModeCheck.runChecks. execute is the
 * entry point and delegates to runCheck.
 */
package app.security.devmode;

import android.content.Context;
import android.provider.Settings;
import app.certificate.ReportSender;
import app.security.DeviceStatus;
import app.textcodec.TextCodec;
import com.zallador.talsec_security.security.runner.ThreatListener;

public class DeveloperOptionsCheck extends BaseDevModeCheck {
    public DeveloperOptionsCheck(ReportSender reporter, ThreatListener runner) {
        super(reporter, runner);
    }

    private DeviceStatus buildResult(Context context) {
        boolean developerOn = isDeveloperOptionsEnabled(context);
        // The first flag is true only when developer options are off; the other two are always
        // true for this check.
        return new DeviceStatus(!developerOn, true, true);
    }

    public void runCheck(Context context) {
        super.runChecks(runTimed(() -> buildResult(context)));
    }

    @Override
    public void execute(Context context) {
        runCheck(context);
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    public final boolean isDeveloperOptionsEnabled(Context context) {
        // A missing setting falls back to 0, so only a stored value of exactly 1 counts as
        // enabled.
        boolean developerOn = Settings.Secure.getInt(context.getContentResolver(),
                TextCodec.decodeString("8292D149F4A0D7D8E1C343"), 0) == 1;
        // The event is recorded only in the enabled case, before the flag is returned.
        if (developerOn) {
            addEvent(TextCodec.xorDecode(TextCodec.hexToBytes("8A85F272F38BD8DBEFCA4272")),
                    TextCodec.xorDecode(TextCodec.hexToBytes("9784C673")));
        }
        return developerOn;
    }
}
