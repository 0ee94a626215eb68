/*
 * Runs three debug detections and turns them into a DeviceStatus for applyResult. The three are a
 * connected debugger, the debuggable flag in the application info, and a tracer id read from a
 * file. Any positive detector makes the status compromised; the tracer read feeds the second
 * constructor argument, inverted. Each detector that fires also records its own event through
 * reportThreat.
 */
package app.checks.debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import app.certificate.ReportSender;
import app.prefs.BitFlagStore;
import app.security.DeviceStatus;
import app.textcodec.TextCodec;

public class DebugCheck extends BaseDebugCheck {
    public DebugCheck(ReportSender sender, BitFlagStore storage, com.zallador.talsec_security.security.runner.ThreatListener runner) {
        super(sender, storage, runner);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void execute(Context context) {
        runChecks(context);
    }

    public void runChecks(Context context) {
        // buildResult is run through runTimed, and the status it returns goes straight to
        // applyResult.
        applyResult(runTimed(() -> buildResult(context)));
    }

    private DeviceStatus buildResult(Context context) {
        // The non-short-circuit | runs every detector even after one returns true, so each hit
        // records its own event; with || the later ones would be skipped. isHookFree returns
        // false, so it never changes the result.
        boolean compromised = isDebuggerAttached()
                | isDebuggable(context)
                | isHookFree();
        // A positive tracer id makes the second DeviceStatus argument false; it does not count
        // toward compromised.
        boolean isDebuggerCheckEnabled = isTracerAttached();
        return new DeviceStatus(!compromised, !isDebuggerCheckEnabled, true);
    }

    public final boolean isDebuggerAttached() {
        // Android reports true here while a debugger is attached to the process.
        if (Debug.isDebuggerConnected()) {
            reportThreat(TextCodec.decodeString(
                    "8A85F773F3BBD1DDE8D46479E6EA64BC5D5BAA"));
            return true;
        }
        return false;
    }

    public final boolean isDebuggable(Context context) {
        // FLAG_DEBUGGABLE is set when the app is built as debuggable, regardless of whether a
        // debugger is attached.
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            reportThreat(TextCodec.decodeString(
                    "8A85F266E1A2DFD9ECD24E79E6C26DBE4E7BA07A19E17734"));
            return true;
        }
        return false;
    }

    // Reads the first line with the given key and reports when its value is positive
    public final boolean isTracerAttached() {
        String key = TextCodec.decodeString("B784D275F4BCE6D3E9");
        // The reader uses a 1000-character buffer and is closed by try-with-resources on every
        // return path.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(
                    TextCodec.xorDecode(TextCodec.hexToBytes("CC86C179F2E1C5DFE1C00865FCE575AA5A")))), 1000);
        ) {
            // The loop stops at the first matching line; a later line with the same key is never
            // examined.
            while (true) {
                String line = br.readLine();
                if (line == null) {
                    return false;
                }
                // The length test keeps substring from failing on a line that is exactly the key
                // or shorter. The prefix is compared ignoring case.
                if (line.length() > key.length() && line.substring(0, key.length()).equalsIgnoreCase(key)) {
                    // Skips one separator character after the key and trims the rest. For example,
                    // "X:\t42" with key "X" gives "\t42", then "42", then 42, so a tracer is
                    // reported. Integer.decode also accepts hex such as "0x2A".
                    int tracerPid = Integer.decode(line.substring(key.length() + 1).trim());
                    if (tracerPid > 0) {
                        reportThreat(TextCodec.xorDecode(
                                TextCodec.hexToBytes("8B97C042E3AFD5DFFFF64E72")));
                        return true;
                    }
                    return false;
                }
            }
        } catch (Exception e) {
            // A missing file, an unreadable line or an unparsable number (NumberFormatException)
            // all end here and count as no tracer.
            return false;
        }
    }

    // Contributes nothing to the result
    public final boolean isHookFree() {
        return false;
    }
}
