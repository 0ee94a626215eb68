/*
 * Stores a root-check outcome in the ROOT_STATE flag and notifies a ThreatListener. Every result
 * triggers onStatus with the settings' root-check value, and a false result also triggers onCode
 * with the tag. isSupported and isEnabled both return false here.
 */
package security.root;

import app.prefs.BitFlagStore;
import app.prefs.FlagKeys;
import app.security.SecurityModule;
import app.textcodec.TextCodec;

import com.zallador.talsec_security.security.runner.ThreatListener;

/**
 * Base runner for root detection. It stores the root state and reports a failed check to
 * the listener.
 */
public abstract class RootBaseRunner implements SecurityModule {
    public static final String tag = TextCodec.decodeHex("ABA1EC74F0ADDDDFE9F94C73F1F775B05B5B");

    public final BitFlagStore preferences;
    public final ThreatListener runner;

    public RootBaseRunner(BitFlagStore preferences, ThreatListener runner) {
        this.preferences = preferences;
        this.runner = runner;
    }

    public final void saveRootState(boolean rootState) {
        preferences.setFlag(FlagKeys.Flag.ROOT_STATE, rootState);
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * True means the check passed, and it is stored as given, so a ROOT_STATE of true records a
     * passed check, not a detected root.
     */
    public void handleResult(boolean result) {
        this.runner.onStatus(this.runner.getSettings().getRootCheck());
        this.saveRootState(result);
        if (!result) {
            this.runner.onCode(this.runner.getSettings().getRootCheck(), RootBaseRunner.tag);
        }
    }
}
