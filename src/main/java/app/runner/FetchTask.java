/*
 * Runs one background lookup that compares a version value from a RemoteConfigSource with the
 * reporter's token. If the source is newer, it hands the source's payload to the TokenReporter.
 * start submits the lookup to a one-thread executor. isActive waits for it up to the source's
 * timeout, reports at most once, and latches done so later calls return false without waiting.
 * stop shuts the executor down. isActive must follow start, because with no task it just returns
 * false.
 */
package app.runner;

import android.content.Context;

import com.zallador.talsec_security.security.api.RemoteConfigSource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.security.PayloadCodec;
import app.security.ThreatMonitor;
import app.security.TokenReporter;
import app.textcodec.TextCodec;

public class FetchTask implements ThreatMonitor {
    public final RemoteConfigSource fetcher;
    public final TokenReporter reporter;
    public Future task;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public boolean done = false;
    public final Context context;

    public FetchTask(RemoteConfigSource fetcher, TokenReporter reporter, Context context) {
        this.fetcher = fetcher;
        this.reporter = reporter;
        this.context = context;
    }

    /**
     * Runs on the executor thread. It returns the source's payload only when
     * PayloadCodec.isNewerVersion finds fetcher.d() newer than the current token. Otherwise it
     * returns null, and so does any exception such as a failed fetch; isActive treats null as
     * nothing to report.
     */
    private String fetchValue() {
        try {
            TextCodec.decodeString("B193DE79E5ABF5D5E3C04E71");
            TextCodec.xorDecode(TextCodec.hexToBytes("B082D264E5ABD29AF8D64377FCE121B5465CE0"));
            String tId = reporter.getToken();

            boolean isNew = PayloadCodec.isNewerVersion(fetcher.d(), tId);
            if (isNew) {
                return fetcher.e();
            }
            return null;
        } catch (Exception e) {
            TextCodec.decodeString("B193DE79E5ABF5D5E3C04E71");
            TextCodec.xorDecode(TextCodec.hexToBytes("A597DA7AE4BCD39AE9D3557FE6E321AD4C53A16F1EAD713FA9C9DF2E1EAB74028282D636FBA1D480AD"));
            e.toString();
            return null;
        }
    }


    @Override
    public void start() {
        task = executor.submit(this::fetchValue);
    }

    @Override
    public boolean isActive() {
        // Wait limit in milliseconds for the result of the background lookup.
        long timeout = fetcher.c();

        try {
            // Every path below latches done: success, a null result, a timeout and any other
            // failure. Later calls therefore skip the wait and return false.
            if (!done && task != null) {
                String value = (String) task.get(timeout, TimeUnit.MILLISECONDS);
                if (value != null) {
                    // This is the only path that returns true, after the payload and the source's
                    // version value are passed to the reporter.
                    reporter.report(value, fetcher.d(), context);
                    done = true;
                    return true;
                } else {
                    done = true;
                }
            }
        } catch (TimeoutException e) {
            done = true;
        } catch (Exception e) {
            done = true;
        }

        return false;
    }

    @Override
    public void stop() {
        // shutdownNow interrupts the worker, and cancel(true) marks the future cancelled. A later
        // isActive then hits the generic catch and sets done.
        executor.shutdownNow();
        if (task != null) {
            task.cancel(true);
        }
    }
}
