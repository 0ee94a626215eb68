/*
 * Scores the device through seven Build-field scans, a filesystem probe, telephony values, shell
 * command output and EmulatorDetector's rule list. runChecks keeps three separate outcomes, and
 * the rule step can move its hit into either the first or the third. The outcomes are inverted
 * into a DeviceStatus, which DetectionBase.reportResult stores and reports. runTimed receives the
 * whole pass as a lambda.
 */
package app.detection.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.zallador.talsec_security.security.runner.ThreatListener;

import app.certificate.ReportSender;
import app.prefs.BitFlagStore;
import app.process.ShellUtil;
import app.security.DeviceStatus;
import app.shell.ShellValueMatcher;
import app.textcodec.TextCodec;

import java.io.File;
import java.util.List;

/**
 * Runs build-property, telephony, shell-output and filesystem checks, then folds them into one
 * DeviceStatus. Each check logs through addEvent only when it finds a hit.
 */
public class DeviceChecker extends DetectionBase {

    public DeviceChecker(ReportSender reportSender, BitFlagStore settings, ThreatListener runner) {
        super(reportSender, settings, runner);
    }

    /**
     * The seven Build scans share one shape. The first indicator contained in the field is logged
     * under a per-field event name and the method returns true at once, so each field logs at most
     * one event per run.
     */
    public final boolean checkManufacturer() {
        for (String indicator : DetectionIndicators.manufacturerIndicators) {
            if (Build.MANUFACTURER.contains(indicator)) {
                addEvent(TextCodec.decodeString("809ED675FA8BDBCFE1C75379FAC960B15C58AF780FF86035B5"), indicator);
                return true;
            }
        }
        return false;
    }

    public final boolean checkBrand() {
        for (String indicator : DetectionIndicators.brandIndicators) {
            if (Build.BRAND.contains(indicator)) {
                addEvent(TextCodec.decodeString("809ED675FA8BDBCFE1C75379FAC673BE475A"), indicator);
                return true;
            }
        }
        return false;
    }

    public final boolean checkDevice() {
        for (String indicator : DetectionIndicators.deviceIndicators) {
            if (Build.DEVICE.contains(indicator)) {
                addEvent(TextCodec.decodeString("809ED675FA8BDBCFE1C75379FAC064A9405DAB"), indicator);
                return true;
            }
        }
        return false;
    }

    public final boolean checkModel() {
        for (String indicator : DetectionIndicators.modelIndicators) {
            if (Build.MODEL.contains(indicator)) {
                addEvent(TextCodec.decodeString("809ED675FA8BDBCFE1C75379FAC96EBB4C52"), indicator);
                return true;
            }
        }
        return false;
    }

    public final boolean checkProduct() {
        for (String indicator : DetectionIndicators.productIndicators) {
            if (Build.PRODUCT.contains(indicator)) {
                addEvent(TextCodec.decodeString("809ED675FA8BDBCFE1C75379FAD473B04D4BAD6F"), indicator);
                return true;
            }
        }
        return false;
    }

    public final boolean checkHardware() {
        for (String indicator : DetectionIndicators.hardwareIndicators) {
            if (Build.HARDWARE.contains(indicator)) {
                addEvent(TextCodec.decodeString("809ED675FA8BDBCFE1C75379FACC60AD4D49AF691E"), indicator);
                return true;
            }
        }
        return false;
    }

    public final boolean checkFingerprint() {
        for (String indicator : DetectionIndicators.fingerprintIndicators) {
            if (Build.FINGERPRINT.contains(indicator)) {
                addEvent(TextCodec.decodeString("809ED675FA8BDBCFE1C75379FAC268B14E5BBC6B09E47C24"), indicator);
                return true;
            }
        }
        return false;
    }

    public final TelephonyManager getTelephonyManager(Context context) {
        // Returns a manager only below Android Q and only when the decoded permission is granted.
        // In every other case it returns null, and checkTelephony then reports no telephony hit.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            && context.checkSelfPermission(TextCodec.decodeString("8298D764FEA7D294FDC3557BE1F772B64650E0493ECC560F97E7F9077B815732A2A2F6")) == PackageManager.PERMISSION_GRANTED
            ? (TelephonyManager) context.getSystemService(TextCodec.xorDecode(TextCodec.hexToBytes("939EDC78F4"))) : null;
    }

    public final boolean checkLine1Number(TelephonyManager manager) {
        // The getter is called again to build the event value. containsSafe turns a null number
        // into false instead of an exception.
        if (containsSafe(manager.getLine1Number(), TextCodec.decodeString("D2C38623A4FC878FB8"))) {
            addEvent(TextCodec.xorDecode(TextCodec.hexToBytes("809ED675FA82DFD4E8976963E5E664AD")), manager.getLine1Number());
            return true;
        }
        return false;
    }

    public final boolean checkSimSerial(TelephonyManager manager) {
        if (containsSafe(manager.getSimSerialNumber(), TextCodec.decodeString("DBCF8327A5FF8689BF971627B9BC34EE1909FC2B"))) {
            addEvent(TextCodec.xorDecode(TextCodec.hexToBytes("809ED675FA9DDFD7DEC3557FE9E8")), manager.getSimSerialNumber());
            return true;
        }
        return false;
    }

    public final boolean checkSubscriberId(TelephonyManager manager) {
        if (containsSafe(manager.getSubscriberId(), TextCodec.decodeString("D0C78324A7FE868ABD961726B8B431"))) {
            addEvent(TextCodec.xorDecode(TextCodec.hexToBytes("809ED675FA9DC3D8FED44E74EDF648BB")), manager.getSubscriberId());
            return true;
        }
        return false;
    }

    public final boolean checkVoiceMail(TelephonyManager manager) {
        if (containsSafe(manager.getVoiceMailNumber(), TextCodec.decodeString("D2C38623A3FF818FBD921E"))) {
            addEvent(TextCodec.xorDecode(TextCodec.hexToBytes("809ED675FA98D9D3EEC36A77E1E84FAA445CAB69")), manager.getVoiceMailNumber());
            return true;
        }
        return false;
    }

    public final boolean containsSafe(String value, String substring) {
        return value != null && value.contains(substring);
    }

    public final boolean checkBinaryFound(ParamSet check, String output) {
        // An empty output is a miss. Anything else, even whitespace only, logs check.name as a
        // hit.
        if (!output.isEmpty()) {
            addEvent(TextCodec.decodeString("809ED675FA9EC4D5FDC35562F1D369B64A56876834E37E2988C1F3244BB265128C84"), check.name);
            return true;
        }
        return false;
    }

    public final boolean checkBinaryPaths(ParamSet check, String output) {
        boolean found = false;
        // The loop does not stop at a match, so each equal value is logged. Equality is exact:
        // output "a\n" never equals "a". The event value is the name, a decoded separator, then
        // the output.
        for (String value : check.values) {
            if (output.equals(value)) {
                addEvent(TextCodec.decodeString("809ED675FA8BDBCFE1C75379FAD473B0595BBC6F02DB733CB2CAC5"), check.name + TextCodec.xorDecode(TextCodec.hexToBytes("C3CC93")) + output);
                found = true;
            }
        }
        return found;
    }

    public final boolean checkBinaries() {
        boolean result = false;
        for (ParamSet check : DetectionIndicators.binaryChecks) {
            // Each entry runs one shell command, built as a decoded prefix plus check.name. Null
            // output skips the entry without a hit. The |= keeps later commands running after a
            // hit, so every match is logged.
            String output = ShellUtil.readCommandOutputSafely(TextCodec.decodeString("8493C766E3A1C69A") + check.name);
            if (output != null) {
                result |= check.values == null ? checkBinaryFound(check, output) : checkBinaryPaths(check, output);
            }
        }
        return result;
    }

    public final boolean checkSuspiciousFiles() {
        for (String path : DetectionIndicators.suspiciousPaths) {
            File file = new File(path);
            try {
                // A SecurityException moves on to the next path as a miss. The event reuses the
                // name that checkProduct logs.
                if (file.exists() && file.isDirectory()) {
                    addEvent(TextCodec.decodeString("809ED675FA8BDBCFE1C75379FAD473B04D4BAD6F"), TextCodec.decodeString("A19AC673C2BAD7D9E6D5"));
                    return true;
                }
            } catch (SecurityException ignored) {
                // Permissions denied
            }
        }
        return false;
    }

    public void runChecks(Context context) {
        // The lambda is passed to runTimed, and the DeviceStatus it yields goes to
        // DetectionBase.reportResult.
        reportResult(runTimed(() -> {
            boolean isCompromised = false;
            // Uses |= rather than || so all eight checks run and log even after a hit. For
            // example, a brand hit and a model hit both produce events, and isCompromised ends
            // true.
            isCompromised |= productCheck(this);
            isCompromised |= checkManufacturer();
            isCompromised |= checkBrand();
            isCompromised |= checkDevice();
            isCompromised |= checkModel();
            isCompromised |= checkHardware();
            isCompromised |= checkFingerprint();
            isCompromised |= checkSuspiciousFiles();

            // Telephony and shell results stay out of isCompromised and fill the second and third
            // DeviceStatus arguments.
            boolean isSimulator = checkTelephony(context);
            boolean emulator = checkBinaries();

            List<EmulatorDetector.DeviceRule> scores = new EmulatorDetector().matchingRules();

            // Only the first matching rule is logged and serialised. The shell matcher then
            // decides where that hit lands: a match sets emulator, and no match sets
            // isCompromised.
            if (!scores.isEmpty()) {
                addEvent(TextCodec.decodeString("809ED675FA8BDBCFE1C75379FAC673BE475A"), scores.get(0).note);
                addJson(TextCodec.xorDecode(TextCodec.hexToBytes("8597D873D5ABC0D3EEC37764E7E268B34C")), scores.get(0).toJson());
                boolean emulatorFile = ShellValueMatcher.matchesCommandOutput("8583DF7A", TextCodec.xorDecode(TextCodec.hexToBytes("8583DF7A")));
                if (emulatorFile) {
                    emulator = true;
                } else {
                    isCompromised = true;
                }
            }
            // Each argument is negated, so true means that check found nothing. With only a brand
            // hit, the status is built as (false, true, true).
            return new DeviceStatus(!isCompromised, !isSimulator, !emulator);
        }));
    }

    public static boolean productCheck(DeviceChecker obj) {
        return obj.checkProduct();
    }

    public final boolean checkTelephony(Context context) {
        TelephonyManager manager = getTelephonyManager(context);
        if (manager == null) {
            return false;
        }

        // The short-circuit || stops at the first hit, so a run logs at most one telephony event.
        // The order is line number, subscriber, SIM serial, then voicemail.
        return checkLine1Number(manager) || checkSubscriberId(manager) || checkSimSerial(manager) || checkVoiceMail(manager);
    }

    @Override
    public boolean isSupported() {
        // Returns false in every case, whatever the device.
        return false;
    }

    @Override
    public void execute(Context context) {
        // The base-class entry point runs the full pass through runChecks.
        runChecks(context);
    }

}
