package app.certificate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The record of one check in a report: its last result, how often it ran, and the duration of the
 * last timed run in milliseconds.
 */
public class ReportField {

    public enum Result { NOT_DETECTED, DETECTED }

    public Result result;
    public int runs;
    public Long time;

    public ReportField(Result result, Long time) {
        this.result = result;
        this.runs = 1;
        this.time = time;
    }

    public void record(Result result) {
        this.result = result;
        runs++;
    }

    public void recordAt(Result result, long time) {
        record(result);
        this.time = time;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("result", result.name()).put("runs", runs).put("time", time);
    }
}
