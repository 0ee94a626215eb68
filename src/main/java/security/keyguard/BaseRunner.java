/*
 * Persists keyguard check outcomes as boolean flags in a BitFlagStore and forwards them to a
 * ThreatListener, taking the check value for each callback from the listener's settings.
 * handleResult saves the STATUS flag, calls onStatus for every result, and calls onCode with the
 * tag only when the result is false. recordSuccess saves LAST_RESULT and calls onCode only when
 * the result is true. Both methods return their input unchanged.
 */
package security.keyguard;

import app.prefs.BitFlagStore;
import app.prefs.FlagKeys;
import app.security.SecurityModule;
import app.textcodec.TextCodec;

import com.zallador.talsec_security.security.runner.ThreatListener;

/**
 * Base runner for keyguard checks. It stores results in the flag store and reports them to
 * the listener.
 */
public abstract class BaseRunner implements SecurityModule {
    public static final String tag = TextCodec.decodeHex("9397C065F2A1D2DFD2D54262");
    public static final String eventKey = TextCodec.decodeBytes(TextCodec.hexToBytes("9397C065F2A1D2DFD2C54F77E6E364BB"));

    public final BitFlagStore preferences;
    public final ThreatListener runner;

    public BaseRunner(BitFlagStore preferences, ThreatListener runner) {
        this.preferences = preferences;
        this.runner = runner;
    }

    public final void saveLastResult(boolean result) {
        preferences.setFlag(FlagKeys.Flag.LAST_RESULT, result);
    }

    public boolean handleResult(boolean result) {
        this.runner.onStatus(this.runner.getSettings().getKeyguardCheck());
        this.saveStatus(result);
        if (!result) {
            this.runner.onCode(this.runner.getSettings().getKeyguardCheck(), BaseRunner.tag);
        }

        return result;
    }

    public final void saveStatus(boolean status) {
        preferences.setFlag(FlagKeys.Flag.STATUS, status);
    }

    public boolean recordSuccess(boolean result) {
        this.saveLastResult(result);
        // The condition here is the opposite of handleResult's, so a true key-probe result is the
        // one that gets reported.
        if (result) {
            this.runner.onCode(this.runner.getSettings().getKeyResetCheck(),
                    TextCodec.decodeHex("9397C065F2A1D2DFD2C54F77E6E364BB"));
        }

        return result;
    }
}
