package security.root;

import android.content.Context;

import app.prefs.BitFlagStore;
import app.textcodec.TextCodec;

import com.zallador.talsec_security.security.runner.ThreatListener;

/**
 * Root detection threat runner. It runs the {@link RootDetector} and passes the outcome to
 * the base runner.
 */
public class RootRunner extends RootBaseRunner {

    public final RootDetector rootDetector;

    public RootRunner(Context context, BitFlagStore flagStore, ThreatListener threatListener) {
        super(flagStore, threatListener);
        // One detector is created per runner and reused for every check.
        rootDetector = new RootDetector(context);
    }

    /**
     * Runs the root detection and records whether the detector state counts as passed.
     */
    public void runCheck() {
        RootDetector.State state = this.rootDetector.getState();
        boolean result = true;
        // The default branch falls through into ROOTED and COMPROMISED. Any state other than
        // SKIPPED or CLEAN therefore sets result to false, while SKIPPED counts as passed.
        switch (state) {
            case SKIPPED:
            case CLEAN:
                break;
            default:
                {
                    // Values are computed and discarded; any other state counts as failed
                    TextCodec.decodeHex("A893CA65E5A1C4DFDDD44866EDF675B64C4D");
                    TextCodec.decodeBytes(TextCodec.hexToBytes("B698D66EE1ABD5CEE8C20760E9E874BA131E"));
                    state.toString();
                }
            case ROOTED:
            case COMPROMISED:
                result = false;
                break;
        }
        // The base runner stores the result and raises the root code when it is false.
        super.handleResult(result);
    }

    @Override
    public void execute(Context context) {
        runCheck();
    }
}
