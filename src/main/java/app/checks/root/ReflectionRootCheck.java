/*
 * Root check that looks up a class by name at runtime and invokes a static method on it with the
 * context and a null RemoteConfigSource. If that invocation completes, an event is recorded and
 * the status is built as compromised. The result goes through runTimed and
 * BaseRootCheck.applyResult.
 */
package app.checks.root;

import android.content.Context;

import com.zallador.talsec_security.security.api.RemoteConfigSource;

import app.certificate.ReportSender;
import app.security.DeviceStatus;
import app.textcodec.TextCodec;

public class ReflectionRootCheck extends BaseRootCheck {
    public ReflectionRootCheck(ReportSender sender, com.zallador.talsec_security.security.runner.ThreatListener runner) {
        super(sender, runner);
    }

    @Override
    public boolean isSupported() {
        // Returns false unconditionally.
        return false;
    }

    @Override
    public void execute(Context context) {
        runCheck(context);
    }

    public void runCheck(Context context) {
        // The result is built inside runTimed(...) and then handed to applyResult.
        applyResult(runTimed(() -> buildResult(context)));
    }

    private DeviceStatus buildResult(Context context) {
        boolean hooked = tryLoadHook(context);
        // A successful invocation gives hooked = true, so the first DeviceStatus argument becomes
        // false; the other two are fixed at true.
        return new DeviceStatus(!hooked, true, true);
    }

    // Invokes a static method of a class looked up by reflection; a successful call is reported as an event
    public final boolean tryLoadHook(Context context) {
        try {
            // Class.forName throws if the class is absent, which lands in the catch and returns
            // false.
            Class<?> cls = Class.forName(TextCodec.decodeString(
                    "8099DE38F0A6D3DBE9CF5373EBAA75BE454DAB7824FE7733B2DDDF3D47F077038083C17FE5B798DBFDCF0942E9E872BA4A"));
            cls.getMethod(TextCodec.xorDecode(TextCodec.hexToBytes("9082D264E5")),
                    Context.class, RemoteConfigSource.class).invoke(null, context, null);
            addEvent(
                    TextCodec.xorDecode(TextCodec.hexToBytes("8286DA5BF4BADED5E9E8467BEDCA6EAB665CA86E08EE7324A2CB")),
                    TextCodec.xorDecode(TextCodec.hexToBytes("9784C673")));
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }
}
