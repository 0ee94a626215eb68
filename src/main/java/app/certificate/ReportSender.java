package app.certificate;

import static app.textcodec.TextCodec.hexToBytes;
import static app.textcodec.TextCodec.xorDecode;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import app.security.check.RuntimeState;
import app.security.util.StringUtil;
import app.textcodec.TextCodec;
import com.zallador.talsec_security.security.runner.RunnerConfig;
import com.zallador.talsec_security.security.runner.RunnerSession;

/*
* ReportSender is responsible for building
* reports and handing them to a queue that sends them.
* */
public final class ReportSender {

    //region FIELDS

    public final RuntimeState runtimeState;
    public final RunnerConfig runnerConfig;
    public final boolean hasAppIdentifier;
    public final RunnerSession session;
    public final ReportQueue queue;

    //endregion

    public ReportSender(RuntimeState config, RunnerSession session, String appIdentifier, RunnerConfig runnerEnvironment, ValueReader valueReader) {
        runtimeState = config;
        // Only whether an identifier exists is kept here; the value itself goes to the queue.
        hasAppIdentifier = appIdentifier != null;
        this.session = session;
        runnerConfig = runnerEnvironment;
        // Each ReportSender builds its own queue, and with it its own scheduler thread.
        queue = new ReportQueue(runnerEnvironment, appIdentifier, valueReader);
    }

    /*
     *
     * Enqueues a report; queued reports are sent periodically by the queue's scheduled thread.
     * */
    public void enqueueRequest(String type, List scanResults,
                               List enabledCallbacks) {
        // The report holds the shared field collector by reference, so its contents are read when
        // the queue serializes it, not now.
        BaseReport report = new CertificateAltNames(
                runtimeState,
                session,
                type,
                scanResults,
                enabledCallbacks,
                runtimeState.getFieldCollector(),
                runnerConfig.getModuleInfo(),
                hasAppIdentifier
        );
        ReportQueue.enqueue(queue, report);
    }

    public boolean isMonitoringEnabled() {
        return runnerConfig.getFlags().isStrict();
    }

    public JsonFieldCollector getRuntimeInfo() {
        return runtimeState.getFieldCollector();
    }

    /*
     *
     * Enqueues an accessibility report.
     *
     * - the enabled accessibility service packages are only collected when monitoring is enabled,
     *   otherwise they are null.
     * */

    public void enqueueAccessibilityReport(Context context) {
        // A null set makes buildReport leave the key out, while an empty set writes an empty
        // array.
        Set<String> packageNames = isMonitoringEnabled() ? AccessibilityReport.getEnabledServicePackages(context) : null;

        AccessibilityReport report = new AccessibilityReport(runtimeState,
                session,
                runtimeState.getFieldCollector(),
                packageNames,
                runnerConfig.getModuleInfo(),
                hasAppIdentifier);
        ReportQueue.enqueue(queue, report);
    }




    /*
     *
     * Sends a report immediately on the calling thread.
     * */
    public void sendRequest(String recordType, List detections,
                            List enabledAcessibilityServices) {
        BaseReport report = new CertificateAltNames(runtimeState, session, recordType, detections, enabledAcessibilityServices, runtimeState.getFieldCollector(),
                runnerConfig.getModuleInfo(), hasAppIdentifier);
        // Bypasses the queue; serialization errors are swallowed inside sendReport, so the caller
        // gets no failure signal.
        ReportQueue.sendImmediately(queue, report);
    }

    public static class ReportQueue {

        //region FIELDS

        public final String appIdentifier;
        public final RunnerConfig runnerConfig;
        public final ValueReader valueReader;
        public final LinkedList<BaseReport> reports = new LinkedList<>();

        //endregion

        //region CONSTRUCTORS

        static {
            // Runs once when this class is first initialized, before any queue instance exists.
            System.loadLibrary(TextCodec.decodeString("809ADA74"));
        }

        public ReportQueue(RunnerConfig runnerConfig, String appIdentifier, ValueReader valueReader) {
            this.appIdentifier = appIdentifier;
            this.valueReader = valueReader;
            this.runnerConfig = runnerConfig;

            // drains the queue every five seconds, starting after one second
            Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(this::processQueue, 1, 5, TimeUnit.SECONDS);
        }

        //endregion

        //region PUBLIC_METHODS

        /**
         * Adds a report to the queue.
         *
         * @param who The {@link ReportQueue} the report is added to.
         */
        public static void enqueue(ReportQueue who, BaseReport itemToAdd) {
            who.addItem(itemToAdd);
        }

        /**
         * Sends a report immediately.
         *
         * @param who The {@link ReportQueue} that sends the report.
         */
        public static void sendImmediately(ReportQueue who, BaseReport reportToSend) {
            who.sendReport(reportToSend);
        }

        //endregion

        //region QUEUE_METHODS

        /*
         *
         * Sends every queued report.
         * */
        public final void processQueue() {
            // pollItem returns null on an empty list, so a null here is skipped rather than sent.
            while (!reports.isEmpty()) {
                BaseReport toSend = pollItem();
                if (toSend != null) {
                    sendReport(toSend);
                }
            }
        }

        /*
         *
         * Serializes the report and passes it to the native bridge when the flags allow it.
         * */
        public final void sendReport(BaseReport report) {
            // A report that fails to serialize is dropped without notice.
            try {
                RunnerConfig.Flags cs = runnerConfig.getFlags();
                String reportJson = report.buildReport().toString();

                if (!TextCodec.decodeString("9193DF73F0BDD3").equals(xorDecode(hexToBytes("8793D163F6")))) {
                    // Nothing is sent unless the flags are enabled; the signature stays null
                    // unless they are also active.
                    if (cs.isEnabled()) {
                        String signature = null;
                        if (cs.isActive()) {
                            // String concatenation turns a null result into the text "null" after
                            // the prefix, so the signature is never null here.
                            signature = xorDecode(hexToBytes("A286C37FF2BCCFCAF99C07")) + hashAndEncrypt(reportJson);
                        }

                        NativeBridge.nativeDigest(reportJson, cs.getMode(), cs.getVersion(), signature, appIdentifier, null);
                    }
                } else {
                    xorDecode(hexToBytes("AFB9F4"));
                }
            } catch (JSONException ex) {
            }
        }

        /*
         * Digests the data and passes the result to the value reader.
         * */

        public final String hashAndEncrypt(String data) {
            // UTF-8 bytes make the digest independent of the platform charset; a failed digest
            // skips the value reader and returns null.
            String hash = digestBase64(data.getBytes(StandardCharsets.UTF_8));
            return hash == null ? null : valueReader.readValue(hash);
        }

        /*
         * Returns the digest of the byte array input, Base64-encoded without line wrapping.
         *
         * When an exception occurs, null will be returned.
         * */
        public final String digestBase64(byte[] input) {
            if (input == null) return null;
            try {
                MessageDigest digest = MessageDigest.getInstance(TextCodec.decodeString("B0BEF23BA3FB80"));
                byte[] hash = digest.digest(input);
                // NO_WRAP keeps the Base64 text on one line, so it can be appended into the
                // signature.
                return Base64.encodeToString(hash, Base64.NO_WRAP);
            } catch (Exception ex) {
                StringUtil.process("AFB9F4", "B698D274FDAB96CEE2864479E5F474AB4C1E9D533AA02065F18FD22059BB7712C390DC64B1A9DFCCE8C8077AE7E32F");
                return null;
            }
        }

        /**
         * Returns null on an empty queue instead of throwing, as remove(0) would.
         */
        public final synchronized BaseReport pollItem() {
            if (reports.isEmpty()) return null;

            return reports.remove(0);
        }

        /**
         * Appends at the tail, so reports are sent in the order they were enqueued.
         */
        public final synchronized void addItem(BaseReport x) {
            reports.add(x);
        }

        //endregion
    }
}
