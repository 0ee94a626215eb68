/*
 * Collects report fields in two buffers, pendingEvents and pendingStatuses, and hands them to the
 * ReportSender given at construction. A flush either copies both lists into enqueueRequest or
 * passes the live lists to sendRequest, then clears them. The reportThreat method picks between
 * the two flushes from a severity level, after passing that level to the throttle. The
 * reportDeduplicated method compares the combined buffers with the last reported snapshot and
 * drops exact repeats. Timed check results skip the buffers and go straight to the collector taken
 * from the sender's runtime info.
 */
package com.zallador.talsec_security.security.runner;

import android.content.Context;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import app.certificate.CertificateField;
import app.certificate.CertificateListField;
import app.certificate.IntArrayEntry;
import app.certificate.ItemSetEntry;
import app.certificate.JsonFieldCollector;
import app.certificate.JsonObjectField;
import app.certificate.ReportField;
import app.certificate.ReportSender;
import app.certificate.StringField;
import app.certificate.StringListField;
import app.security.DelayedThreatHandler;
import app.security.DeviceStatus;
import app.security.SecurityModule;
import app.security.ThreatListener;
import app.shell.ShellValueMatcher;
import app.textcodec.TextCodec;

public abstract class BufferedReporter implements SecurityModule {

    public static final String TAG = TextCodec.decode("AA98D07FF5ABD8CEC1C940");

    /**
     * Buffer for single-value fields: StringField from addEvent, plus certificate, JSON, set and
     * int-array entries; emptied after every flush or dropped repeat.
     */
    public final List pendingEvents = new ArrayList();
    public final ReportSender sink;
    /**
     * Buffer for StringListField from addEventList, StringField from addStatus and
     * CertificateListField from addStatusList.
     */
    public final List pendingStatuses = new ArrayList();
    public final JsonFieldCollector sender;
    public final ThreatListener throttle;
    /**
     * Snapshot of events followed by statuses as of the last report made by reportDeduplicated;
     * null until its first call.
     */
    public List lastSent = null;

    public BufferedReporter(ReportSender callback) {
        this.sink = callback;
        // Destination for timed check results written by sendEvent; it is filled independently of
        // the two buffers.
        this.sender = callback.getRuntimeInfo();
        this.throttle = new DelayedThreatHandler();
    }

    /**
     * Copies both buffers before handing them over, so clearing them afterwards does not empty the
     * lists passed to enqueueRequest; when both are empty, nothing is enqueued.
     */
    public void flushPending(String key) {
        if (!this.pendingEvents.isEmpty() || !this.pendingStatuses.isEmpty()) {
            ArrayList events = new ArrayList(this.pendingEvents.size());
            events.addAll(this.pendingEvents);
            ArrayList statuses = new ArrayList(this.pendingStatuses.size());
            statuses.addAll(this.pendingStatuses);
            this.sink.enqueueRequest(key, events, statuses);
            this.pendingEvents.clear();
            this.pendingStatuses.clear();
        }
    }

    public void addEvent(String key, String value) {
        // The emit block only runs when the matcher returns true; the field is buffered either
        // way.
        if (ShellValueMatcher.matchesCommandOutput("8793D163F6", TextCodec.decode("9193DF73F0BDD3"))) {
            TextCodec.emit(TextCodec.decodeRaw("AA98D07FF5ABD8CEC1C940"));
            TextCodec.emit(TextCodec.decodeRaw("A09ED675FA80D7D7E89C07"));
            TextCodec.emit(TextCodec.decodeRaw("CFD6DA78F7A18C9A"));
        }
        this.pendingEvents.add(new StringField(key, value));
    }

    public void addEventList(String key, List values) {
        if (ShellValueMatcher.matchesCommandOutput("8793D163F6", TextCodec.decode("9193DF73F0BDD3"))) {
            TextCodec.emit(TextCodec.decodeRaw("AA98D07FF5ABD8CEC1C940"));
            TextCodec.emit(TextCodec.decodeRaw("A593D262E4BCD39AF9C35462E1EA66FF4A56AB7810C3733DA29596"));
            TextCodec.emit(TextCodec.decodeRaw("CFD6DA78F7A18C9A"));
            Objects.toString(values);
        }
        this.pendingStatuses.add(new StringListField(key, values));
    }

    /**
     * Passes the buffers themselves, not copies, and clears them as soon as sendRequest returns.
     */
    public final void flushAll(String key) {
        if (!this.pendingEvents.isEmpty() || !this.pendingStatuses.isEmpty()) {
            this.sink.sendRequest(key, this.pendingEvents, this.pendingStatuses);
            this.pendingEvents.clear();
            this.pendingStatuses.clear();
        }
    }

    public void report(String key, Integer severity) {
        reportThreat(key, severity, false);
    }

    public void reportThreat(String key, Integer severity, boolean force) {
        // When the matcher returns true, the level and the throttle are skipped and the buffers
        // are flushed through sendRequest.
        if (ShellValueMatcher.matchesCommandOutput("8197C07FF2", TextCodec.decode("8583DF7A"))) {
            flushAll(key);
            return;
        }
        // A missing severity or a forced report is treated as level 3
        Integer level = 3;
        // Example: severity 1 with force false gives level 1 and flushPending; severity 1 with
        // force true, or a null severity, gives level 3 and flushAll.
        if (severity != null && !force) {
            level = severity;
        }
        // The throttle is told the level before either flush runs.
        this.throttle.onThreat(level);
        if (3 == level) {
            flushAll(key);
        } else {
            flushPending(key);
        }
    }

    public void addStatus(String key, String value) {
        if (ShellValueMatcher.matchesCommandOutput("8793D163F6", TextCodec.decode("9193DF73F0BDD3"))) {
            TextCodec.emit(TextCodec.decodeRaw("AA98D07FF5ABD8CEC1C940"));
            TextCodec.emit(TextCodec.decodeRaw("A593D262E4BCD39AF9C35462E1EA66FF4A56AB7810C3733DA29596"));
            TextCodec.emit(TextCodec.decodeRaw("CFD6DA78F7A18C9A"));
        }
        this.pendingStatuses.add(new StringField(key, value));
    }

    public void onEvent(String key, String value) {
    }

    public void addStatusList(String key, List values) {
        if (ShellValueMatcher.matchesCommandOutput("8793D163F6", TextCodec.decode("9193DF73F0BDD3"))) {
            TextCodec.emit(TextCodec.decodeRaw("AA98D07FF5ABD8CEC1C940"));
            TextCodec.emit(TextCodec.decodeRaw("A593D262E4BCD39AF9C35462E1EA66FF4A56AB7810C3733DA29596"));
            TextCodec.emit(TextCodec.decodeRaw("CFD6DA78F7A18C9A"));
            Objects.toString(values);
        }
        this.pendingStatuses.add(new CertificateListField(key, values));
    }

    public void addCertificate(String key, X509Certificate x509Certificate) {
        if (ShellValueMatcher.matchesCommandOutput("8793D163F6", TextCodec.decode("9193DF73F0BDD3"))) {
            TextCodec.emit(TextCodec.decodeRaw("AA98D07FF5ABD8CEC1C940"));
            TextCodec.emit(TextCodec.decodeRaw("A09ED675FA80D7D7E89C07"));
            TextCodec.emit(TextCodec.decodeRaw("CFD6DA78F7A18C9A"));
            x509Certificate.toString();
        }
        this.pendingEvents.add(new CertificateField(key, x509Certificate));
    }

    public void addJson(String key, JSONObject json) {
        if (ShellValueMatcher.matchesCommandOutput("8793D163F6", TextCodec.decode("9193DF73F0BDD3"))) {
            TextCodec.emit(TextCodec.decodeRaw("AA98D07FF5ABD8CEC1C940"));
            TextCodec.emit(TextCodec.decodeRaw("A09ED675FA80D7D7E89C07"));
            TextCodec.emit(TextCodec.decodeRaw("CFD6DA78F7A18C9A"));
            json.toString();
        }
        this.pendingEvents.add(new JsonObjectField(key, json));
    }

    /**
     * Uses the monotonic nanoTime clock and divides by 1,000,000 to get milliseconds, for example
     * a start of 5000 ms and an end of 5012 ms stores 12 as the last-check time.
     */
    public DeviceStatus runTimed(Task state) {
        long startMillis = System.nanoTime() / 1000000;
        DeviceStatus status = state.run();
        status.setLastCheck(System.nanoTime() / 1000000 - startMillis);
        return status;
    }

    public void reportResult(String key, DeviceStatus deviceStatus) {
        // A compromised status is sent as DETECTED and any other as NOT_DETECTED, with the
        // duration set by runTimed.
        sendEvent(key, !deviceStatus.isCompromised() ? ReportField.Result.NOT_DETECTED : ReportField.Result.DETECTED, deviceStatus.getLastCheck());
    }

    public final void sendEvent(String key, ReportField.Result result, Long elapsed) {
        this.sender.addValue(key, result, elapsed);
    }

    /**
     * A null callbacks object is skipped; otherwise the value is passed through onFailure
     * unchanged.
     */
    public void reportProgress(RunnerSession.SessionCallbacks callbacks, int i) {
        if (callbacks != null) {
            callbacks.onFailure(i);
        }
    }

    public void addSet(Set set) {
        if (ShellValueMatcher.matchesCommandOutput("8793D163F6", TextCodec.decode("9193DF73F0BDD3"))) {
            TextCodec.emit(TextCodec.decodeRaw("AA98D07FF5ABD8CEC1C940"));
            TextCodec.emit(TextCodec.decodeRaw("A09ED675FA80D7D7E89C077BE9E876BE5B5B9E7A18E67337A2DC9A6957B06209D9D6"));
            Objects.toString(set);
        }
        this.pendingEvents.add(new ItemSetEntry(set));
    }

    public void addIntArray(int[] values) {
        if (ShellValueMatcher.matchesCommandOutput("8793D163F6", TextCodec.decode("9193DF73F0BDD3"))) {
            TextCodec.emit(TextCodec.decodeRaw("AA98D07FF5ABD8CEC1C940"));
            TextCodec.emit(TextCodec.decodeRaw("A09ED675FA80D7D7E89C077EE9F747BA484ABB691ED97723B3C6D82E7ABF7007CFD6DA78F7A18C9A"));
        }
        this.pendingEvents.add(new IntArrayEntry(values));
    }

    public void reportIfChanged(String key, Integer severity) {
        reportDeduplicated(key, severity, false);
    }

    /**
     * Membership is checked with containsAll and the fields' equals, so order does not matter. For
     * example, [a,b] after [b,a] counts as the same content, while any change in size counts as
     * new content.
     */
    public void reportDeduplicated(String key, Integer severity, boolean force) {
        int size = this.pendingEvents.size();
        int totalSize = this.pendingStatuses.size() + size;
        ArrayList current = new ArrayList(totalSize);
        current.addAll(this.pendingEvents);
        current.addAll(this.pendingStatuses);
        List previous = this.lastSent;
        if (previous == null) {
            // The first call always reports, because there is nothing to compare against yet.
            this.lastSent = current;
            reportThreat(key, severity, force);
        } else if (previous.size() != current.size() || !this.lastSent.containsAll(current)) {
            this.lastSent = current;
            reportThreat(key, severity, force);
        } else {
            // Same content as last time: drop it instead of reporting again
            this.pendingEvents.clear();
            this.pendingStatuses.clear();
        }
    }

    /**
     * Example: 3 or more gives true, while 2 or null gives false.
     */
    public boolean isAboveThreshold(Integer severity) {
        return severity != null && severity.intValue() > 2;
    }

    /**
     * The module hooks of SecurityModule, which the checks override.
     */
    @Override
    public boolean isSupported() { return false; }
    /**
     * Both hooks default to false, so a subclass that overrides neither is run by TalsecRunner's
     * background loop.
     */
    @Override
    public boolean isEnabled() { return false; }
    @Override
    public void execute(Context context) { }

    /**
     * Check body whose returned status runTimed stamps with its duration.
     */
    public interface Task {
        DeviceStatus run();
    }
}
