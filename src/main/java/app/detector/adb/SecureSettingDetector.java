/*
 * Reads one secure system setting through the content resolver, records an event when it holds 1,
 * and turns the reading into a DeviceStatus. execute calls runCheck, which builds that status
 * inside runTimed and passes it to BaseDetector.applyResult for reporting.
 */
package app.detector.adb;

import android.content.Context;
import android.provider.Settings;

import app.certificate.ReportSender;
import app.security.DeviceStatus;
import app.textcodec.TextCodec;
import com.zallador.talsec_security.security.runner.ThreatListener;

public class SecureSettingDetector extends BaseDetector {

    public SecureSettingDetector(ReportSender reportSender, ThreatListener threatListener) {
        super(reportSender, threatListener);
    }

    @Override
    public void execute(Context context) {
        runCheck(context);
    }

    public void runCheck(Context context) {
        // The setting is read, and any event added, inside runTimed, before applyResult reports.
        DeviceStatus status = runTimed(() -> buildResult(context));
        super.applyResult(status);
    }

    private DeviceStatus buildResult(Context context) {
        boolean settingOn = isSecureSettingEnabled(context);
        // A setting of 1 gives (false, true, true); any other value gives (true, true, true).
        return new DeviceStatus(
                !settingOn,
                true,
                true
        );
    }

    /**
     * This and isEnabled below always return false, whatever the setting holds.
     */
    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    // Reports an event when the secure setting is set to 1.
    public final boolean isSecureSettingEnabled(Context context) {
        // Default 0 makes a missing setting read as off; only exactly 1 counts as on, so 2 reads
        // as off.
        boolean enabled = Settings.Secure.getInt(
                context.getContentResolver(),
                TextCodec.decodeString("8793C573FDA1C6D7E8C85349FBE175AB4050A96824E87C31A5C3D32D"),
                0) == 1;
        if (enabled) {
            addEvent(TextCodec.xorDecode(TextCodec.hexToBytes("8A85F773E7ABDAD5FDC3555BE7E0649A475FAC771EE9")),
                    TextCodec.xorDecode(TextCodec.hexToBytes("9784C673")));
        }
        return enabled;
    }
}
