package app.security;

import android.os.Handler;
import android.os.Looper;

import com.zallador.talsec_security.security.FullNatives;

/**
 * A {@link app.security.ThreatListener} that delays the native callback by 8 seconds
 * on the main thread.
 */
public class DelayedThreatHandler implements ThreatListener {

    @Override
    public void onThreat(int threatId) {
        // Each call posts its own delayed task; nothing cancels tasks that are already pending.
        new Handler(Looper.getMainLooper())
                .postDelayed(() -> FullNatives.a_4.x(threatId), 8000L);
    }
}
