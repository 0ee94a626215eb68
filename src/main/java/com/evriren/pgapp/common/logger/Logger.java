/*
 * Routes log messages to two sinks: the Jalvibex library, which gets every call as a JSON
 * LogRecord, and Android logcat, which gets a call only when its level passes the logLevel check.
 * Each public level method formats its message through LogFormat and passes it to
 * sendToJalvibexWithThrowable and sendToLogcatWithThrowable. A message over 3000 characters is cut
 * into chunks that go back through those methods one by one, and any throwable follows alone. Each
 * piece sent is prefixed with the caller's class, method and line. At WARN and above, the Jalvibex
 * path also hands the throwable to Firebase Crashlytics.
 */
package com.evriren.pgapp.common.logger;

import android.util.Log;

import com.jalvibex.library.Jalvibex;
import com.jalvibex.library.events.JalvibexLogLevel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Utility class to manage logging events.
 */
public abstract class Logger {
    /**
     * Longest text sent in one call; longer text is split into pieces of this size before the
     * caller prefix is added, so a sent line can exceed it by the prefix's length.
     */
    private static final int S_MAX_CHUNK_LENGTH = 3000;

    /**
     * By default logcat gets only WARN and ERROR. Jalvibex receives every level regardless of this
     * value.
     */
    private static int logLevel = Log.WARN;

    /**
     * Jalvibex gets every call; logcat only when the level is enabled. The same pattern holds for
     * all public level methods.
     */
    public static void debug(String tag, Object msg, Object... args) {
        sendToJalvibex(tag, LogFormat.formatWithArgs(msg, args), Log.DEBUG);
        if (isDebugEnabled()) {
            sendToLogcat(tag, LogFormat.formatWithArgs(msg, args), Log.DEBUG);
        }
    }

    /**
     * The *Exception methods take no message argument: the args joined by spaces form the message,
     * and the throwable goes with it.
     */
    public static void debugException(String tag, Throwable t, Object... args) {
        sendToJalvibexWithThrowable(tag, LogFormat.joinArgs(args), Log.DEBUG, t);
        if (isDebugEnabled()) {
            sendToLogcatWithThrowable(tag, LogFormat.joinArgs(args), Log.DEBUG, t);
        }
    }

    public static void error(String tag, Object msg, Object... args) {
        sendToJalvibex(tag, LogFormat.formatWithArgs(msg, args), Log.ERROR);
        if (isErrorEnabled()) {
            sendToLogcat(tag, LogFormat.formatWithArgs(msg, args), Log.ERROR);
        }
    }

    public static void errorException(String tag, Throwable t, Object... args) {
        sendToJalvibexWithThrowable(tag, LogFormat.joinArgs(args), Log.ERROR, t);
        if (isErrorEnabled()) {
            sendToLogcatWithThrowable(tag, LogFormat.joinArgs(args), Log.ERROR, t);
        }
    }

    /**
     * Example: a 7000-character message goes out as pieces of 3000, 3000 and 1000 characters, and
     * each piece is short enough not to be split again.
     */
    private static void splitLogcat(String tag, String msg, int level, Throwable t) {
        String workingMsg = msg;
        while (workingMsg.length() > S_MAX_CHUNK_LENGTH) {
            sendToLogcat(tag, workingMsg.substring(0, S_MAX_CHUNK_LENGTH), level);
            workingMsg = workingMsg.substring(S_MAX_CHUNK_LENGTH);
        }

        // For 6000 characters the loop sends one piece and this final send carries the second
        // 3000.
        if (workingMsg.length() > 0) {
            sendToLogcat(tag, workingMsg, level);
        }
        // The throwable is sent last with an empty message, so its stack trace follows all the
        // text instead of being tied to one chunk.
        if (t != null) {
            sendToLogcatWithThrowable(tag, "", level, t);
        }
    }

    /**
     * Same chunking as splitLogcat, but each piece becomes its own LogRecord for Jalvibex.
     */
    private static void splitJalvibex(String tag, String msg, int level, Throwable t) {
        String workingMsg = msg;
        while (workingMsg.length() > S_MAX_CHUNK_LENGTH) {
            sendToJalvibex(tag, workingMsg.substring(0, S_MAX_CHUNK_LENGTH), level);
            workingMsg = workingMsg.substring(S_MAX_CHUNK_LENGTH);
        }

        if (workingMsg.length() > 0) {
            sendToJalvibex(tag, workingMsg, level);
        }
        if (t != null) {
            sendToJalvibexWithThrowable(tag, "", level, t);
        }
    }

    /**
     * In local JVM unit tests, android.util.Log throws a RuntimeException carrying this "not
     * mocked" text; in that case the prefixed message and the stack trace are printed to standard
     * output instead. Any other failure from logcat is dropped silently.
     */
    private static void reportLogFailure(String tag, Throwable t, String msg, Exception e) {
        // This prevents Unit tests failing on android.util.Log not mocked error
        if (e instanceof RuntimeException) {
            String NOT_MOCKED_METHOD = "in android.util.Log not mocked";
            if (e.getMessage().contains(NOT_MOCKED_METHOD + ". See http://g.co/androidstudio/not-mocked " +
                    "for details.")) {
                System.out.println(LogFormat.formatTag("PnG", tag) + msg);
                if (t != null) {
                    t.printStackTrace(System.out);
                }
            }
        }
    }

    public static void info(String tag, Object msg, Object... args) {
        sendToJalvibex(tag, LogFormat.formatWithArgs(msg, args), Log.INFO);
        if (isInfoEnabled()) {
            sendToLogcat(tag, LogFormat.formatWithArgs(msg, args), Log.INFO);
        }
    }

    public static void infoException(String tag, Throwable t, Object... args) {
        sendToJalvibexWithThrowable(tag, LogFormat.joinArgs(args), Log.INFO, t);
        if (isInfoEnabled()) {
            sendToLogcatWithThrowable(tag, LogFormat.joinArgs(args), Log.INFO, t);
        }
    }

    public static boolean isDebugEnabled() {
        // Android's level constants rise from VERBOSE (2) through DEBUG, INFO and WARN to ERROR
        // (6), so a level is enabled when it is at or above logLevel. With logLevel at WARN, debug
        // and info skip logcat while warn and error reach it.
        return logLevel <= Log.DEBUG;
    }

    public static boolean isErrorEnabled() {
        return logLevel <= Log.ERROR;
    }

    public static boolean isInfoEnabled() {
        return logLevel <= Log.INFO;
    }

    public static boolean isWarnEnabled() {
        return logLevel <= Log.WARN;
    }

    private static void sendToLogcat(String tag, String msg, int level) {
        sendToLogcatWithThrowable(tag, msg, level, null);
    }

    private static void sendToLogcatWithThrowable(String tag, String msg, int level, Throwable t) {
        if (msg.length() > S_MAX_CHUNK_LENGTH) {
            splitLogcat(tag, msg, level, t);
        } else {
            // The caller prefix is added here, after any split, so each chunk carries its own; the
            // extra frames from the split methods belong to Logger and are skipped.
            msg = LogFormat.getCallerLocation() + ": " + msg;
            try {
                // Any level outside VERBOSE to WARN, ERROR included, falls to Log.e.
                switch (level) {
                    case Log.VERBOSE:
                        Log.v(LogFormat.formatTag("PnG", tag), msg, t);
                        break;
                    case Log.DEBUG:
                        Log.d(LogFormat.formatTag("PnG", tag), msg, t);
                        break;
                    case Log.INFO:
                        Log.i(LogFormat.formatTag("PnG", tag), msg, t);
                        break;
                    case Log.WARN:
                        Log.w(LogFormat.formatTag("PnG", tag), msg, t);
                        break;
                    default:
                        Log.e(LogFormat.formatTag("PnG", tag), msg, t);
                        break;
                }
            } catch (Exception e) {
                reportLogFailure(tag, t, msg, e);
            }

        }
    }

    /**
     * A Crashlytics class that cannot be loaded or initialised throws these errors; they are
     * ignored so a failed report does not break the log call.
     */
    private static void reportCrash(Throwable t) {
        try {
            FirebaseCrashlytics.getInstance().recordException(t);
        } catch (ExceptionInInitializerError | NoClassDefFoundError ignored) {

        }
    }

    /**
     * Logs errMsg at WARN through both sinks, then records a new Throwable with message "tag:
     * errMsg" directly, outside the error guard of reportCrash.
     */
    public static void logAndReport(String tag, String errMsg) {
        warn(tag, errMsg);
        FirebaseCrashlytics.getInstance().recordException(new Throwable(tag + ": " + errMsg));
    }

    private static void sendToJalvibex(String tag, String msg, int level) {
        sendToJalvibexWithThrowable(tag, msg, level, null);
    }

    private static void sendToJalvibexWithThrowable(String tag, String msg, int level, Throwable t) {
        if (msg.length() > S_MAX_CHUNK_LENGTH) {
            splitJalvibex(tag, msg, level, t);
        } else {
            // Prefixed as on the logcat path; the tag is shortened with formatTag before it goes
            // into the record, and the record's toString serialises it as JSON.
            msg = LogFormat.getCallerLocation() + ": " + msg;
            LogRecord rec = new LogRecord(level, LogFormat.formatTag("PnG", tag), msg, t);
            // This local hides the static logLevel field inside this method and holds only the
            // Jalvibex level.
            JalvibexLogLevel logLevel;
            // An IllegalStateException from building the JSON or from Jalvibex.log is swallowed,
            // so the caller never sees it.
            try {
                switch (level) {
                    case Log.VERBOSE:
                        logLevel = JalvibexLogLevel.Verbose;
                        Jalvibex.log(rec.toString(), logLevel);
                        break;
                    case Log.DEBUG:
                        logLevel = JalvibexLogLevel.Debug;
                        Jalvibex.log(rec.toString(), logLevel);
                        break;
                    case Log.INFO:
                        logLevel = JalvibexLogLevel.Info;
                        Jalvibex.log(rec.toString(), logLevel);
                        break;
                    case Log.WARN:
                        logLevel = JalvibexLogLevel.Warning;
                        Jalvibex.log(rec.toString(), logLevel);
                        // Only WARN and the default branch, which covers ERROR, pass the throwable
                        // to Crashlytics.
                        reportCrash(t);
                        break;
                    default:
                        logLevel = JalvibexLogLevel.Error;
                        Jalvibex.log(rec.toString(), logLevel);
                        reportCrash(t);
                        break;
                }
            } catch (IllegalStateException ignored) {

            }

        }
    }

    public static void warn(String tag, Object msg, Object... args) {
        sendToJalvibex(tag, LogFormat.formatWithArgs(msg, args), Log.WARN);
        if (isWarnEnabled()) {
            sendToLogcat(tag, LogFormat.formatWithArgs(msg, args), Log.WARN);
        }
    }

    public static void warnException(String tag, Throwable t, Object... args) {
        sendToJalvibexWithThrowable(tag, LogFormat.joinArgs(args), Log.WARN, t);
        if (isWarnEnabled()) {
            sendToLogcatWithThrowable(tag, LogFormat.joinArgs(args), Log.WARN, t);
        }
    }
}
