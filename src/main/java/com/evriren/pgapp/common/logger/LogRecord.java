package com.evriren.pgapp.common.logger;

import com.evriren.pgapp.common.utilities.GsonHolder;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.Calendar;
import java.util.Date;

/**
 * This is a helper class for Jalvibex integration. Every log event is captured in a log record
 * which gets sent to Jalvibex.
 * This also provides a more readable format for such log records.
 */
public class LogRecord implements Serializable {

    private static final long serialVersionUID = 2535823433141764431L;
    private Date timestamp = Calendar.getInstance().getTime();
    private int level;
    private String tag;
    private String message;
    private String stackTrace;

    /**
     * t may be null, in which case stackTrace stays null. Otherwise it holds the full printed
     * trace.
     */
    public LogRecord(int level, String tag, String msg, Throwable t) {
        this.level = level;
        this.tag = tag;
        this.message = msg;
        if (t != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            stackTrace = sw.toString();
            if (t.getMessage() != null) {
                String className = t.getClass().getCanonicalName();
                String lineSeparator = System.getProperty("line.separator");
                // '$' is stripped because replaceFirst reads '$' in a replacement as a group
                // reference. Nested class names or messages containing '$' would break it.
                String msgPrefix = (className + ": " + t.getMessage()).replaceAll("\\$", "");
                // "(?s)^.*?" spans line breaks up to the first "\tat" frame, so every line before
                // that frame, including a multi-line message, is rewritten to "CanonicalName: message".
                stackTrace = stackTrace.replaceFirst("(?s)^.*?" + lineSeparator + "\tat", msgPrefix + lineSeparator + "\tat");
            }
        }
    }

    @Override
    public String toString() {
        // Serialised as JSON with the compact Gson instance.
        return GsonHolder.getCompactGson().toJson(this);
    }

}
