/*
 * A check that holds a context and a snapshot of the sender's monitoring flag, plus two text
 * constants that TextCodec produces when the class is initialized; it reports itself as neither
 * supported nor enabled.
 */
package app.guard;

import android.content.Context;

import app.certificate.ReportSender;
import app.textcodec.TextCodec;

import com.zallador.talsec_security.security.runner.BufferedReporter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The overrides below return false and execute does nothing, so a run of this check performs no work.
 */
public final class GuardCheck extends BufferedReporter {

    public static final String DECODED_VALUE =
            TextCodec.decodeString("8C80D664FDAFCF");

    public static final String XOR_DECODED_VALUE =
            TextCodec.xorDecode(TextCodec.hexToBytes("8298D764FEA7D294FDC3557BE1F772B64650E04822DE46158AF0F7057B8C5039B4BFFD52DE99"));

    /**
     * Read once from the sender in the constructor, so later changes to the sender's monitoring
     * state are not seen here.
     */
    public final boolean enabled;
    public final Context context;

    /**
     * Being a HashSet, adding an equal element twice keeps only one copy.
     */
    public Set seen = new HashSet();
    public long lastTime = 0L;
    public List pending = new ArrayList();
    public boolean active = true;

    public GuardCheck(ReportSender sender, Context context) {
        super(sender);
        this.context = context;
        this.enabled = sender.isMonitoringEnabled();
    }

    @Override public boolean isSupported() { return false; }
    @Override public boolean isEnabled() { return false; }

    // This check has nothing to run.
    @Override
    public void execute(Context ctx) {
    }
}
