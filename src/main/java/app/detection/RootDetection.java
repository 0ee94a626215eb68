/*
 * Runs a device check that combines a prefix test on the session id from ScanConfig with a native
 * string scan over the configured ignored targets. execute hands off to runCheck, which times
 * buildResult and passes the resulting DeviceStatus to the inherited applyResult. Both tests
 * record an event with the offending string when they fail.
 */
package app.detection;

import android.content.Context;

import app.certificate.ReportSender;
import app.prefs.BitFlagStore;
import app.security.DeviceStatus;
import app.security.check.ScanConfig;
import app.textcodec.TextCodec;

import com.zallador.talsec_security.security.runner.ThreatListener;

public class RootDetection extends AbstractIntegrityRunner {
    public static final String PRIMARY_PREFIX = TextCodec.decode("8099DE38F0A0D2C8E2CF4338FEE16FBB4050A9");
    public static final String SECONDARY_PREFIX = TextCodec.decodeUnpacked(TextCodec.unpack("8099DE38F9BBD7CDE8CF0977F8F46CBE5B55AB6F"));
    public final ScanConfig pathConfig;

    public RootDetection(ReportSender reportSender, BitFlagStore prefs, ThreatListener threatListener, ScanConfig pathConfig) {
        super(reportSender, prefs, threatListener);
        this.pathConfig = pathConfig;
    }

    private DeviceStatus buildResult(Context context) {
        boolean tags = checkBuildTags();
        // Only the prefix result is persisted, as a finding when nothing matched. The file scan
        // result goes into the status alone.
        saveFirstFlag(!tags);
        boolean files = checkFiles(context);
        // True in either of the first two slots means that test passed. tags is true when a prefix
        // matched, and files is true when the native scan returned null.
        return new DeviceStatus(tags, files, true);
    }

    public final boolean checkBuildTags() {
        String sessionId = pathConfig.getSessionId();
        return matchesAnyPrefix(sessionId);
    }

    public void runCheck(Context context) {
        super.applyResult(runTimed(() -> buildResult(context)));
    }

    public final boolean checkFiles(Context context) {
        String s = NativesBridge.collectStrings(context, pathConfig.getIgnoredTargets());
        if (s != null) {
            addEvent(TextCodec.decode("9698DC70F7A7D5D3ECCA6E78FBF060B3455FBA7214E3413FB2DDD52C70BF700F9593"), s);
            return false;
        }
        return true;
    }

    /**
     * A null input is replaced by a fixed default before matching. Every prefix is tested without
     * stopping early, and an event with the tested string is logged only when none match. For
     * example, with s "abc" and ignored targets ["ab"], the loop sets anyIgnored and no event is
     * recorded.
     */
    public final boolean matchesAnyPrefix(String s) {
        if (s == null) {
            s = TextCodec.decode("8292D1");
        }

        boolean primaryMatch = startsWithPrefix(s, TextCodec.decode("8099DE38F0A0D2C8E2CF4338FEE16FBB4050A9"));
        boolean secondaryMatch = startsWithPrefix(s, TextCodec.decodeUnpacked(TextCodec.unpack("8099DE38F9BBD7CDE8CF0977F8F46CBE5B55AB6F")));

        boolean anyIgnored = false;
        for (String prefix : pathConfig.getIgnoredTargets()) {
            anyIgnored |= startsWithPrefix(s, prefix);
        }

        boolean matched = primaryMatch || secondaryMatch || anyIgnored;
        if (!matched) {
            addEvent(TextCodec.decodeUnpacked(TextCodec.unpack("9698DC70F7A7D5D3ECCA6E78FBF060B3455FBA7214E3413FB2DDD52C")), s);
        }
        return matched;
    }

    /**
     * An empty prefix matches any string, so an empty entry in the ignored targets makes every
     * input count as matched.
     */
    public final boolean startsWithPrefix(String s, String prefix) {
        return s.startsWith(prefix);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void execute(Context context) {
        runCheck(context);
    }
}
