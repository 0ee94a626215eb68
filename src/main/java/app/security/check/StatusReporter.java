package app.security.check;

import android.content.Context;

import java.util.UUID;

import com.zallador.talsec_security.security.runner.RunnerSession;

/**
 * Keeps the run's state for the reports: a nonce per run, renewed on each start and resume, and
 * the checks that have handed in a result, one bit each.
 */
public class StatusReporter implements RunnerSession.SessionCallbacks, RunnerSession.Resumable {
    public final Context context;
    public volatile String nonce;
    public int finished;
    public boolean running;

    public StatusReporter(Context context) {
        this.context = context;
    }

    public synchronized void start() {
        running = true;
        finished = 0;
        nonce = UUID.randomUUID().toString();
    }

    public synchronized void stop() {
        running = false;
    }

    @Override
    public synchronized void resume() {
        if (running) {
            nonce = UUID.randomUUID().toString();
        }
    }

    /** Called by each check with its own bit once it has a result. */
    @Override
    public synchronized void onFailure(int code) {
        finished |= code;
    }

    @Override
    public synchronized String getToken() {
        return Integer.toString(finished);
    }

    @Override
    public String getNonce() {
        return nonce;
    }
}
