package com.jalvibex.library;

import android.app.Application;

import com.jalvibex.library.events.JalvibexLogLevel;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the entry point of the Jalvibex bug-reporting SDK, which no registry serves. No
 * report is ever sent: launch() starts a session that keeps the reporter's attributes, e-mail and
 * the last log lines in memory until stop(). As in the SDK, log() before launch() throws
 * IllegalStateException.
 */
public final class Jalvibex {
    private static final int MAX_LOG_LINES = 1000;
    private static final Map<String, Object> attributes = new HashMap<>();
    private static final Deque<String> logLines = new ArrayDeque<>();
    private static Map<String, Object> options;
    private static String email;

    private Jalvibex() {
    }

    public static synchronized void launch(Application application, String appToken, Map<String, Object> launchOptions) {
        options = new HashMap<>(launchOptions);
        options.put("appToken", appToken);
    }

    public static synchronized boolean isLaunched() {
        return options != null;
    }

    public static synchronized void stop() {
        options = null;
        logLines.clear();
    }

    public static synchronized void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public static synchronized void clearAllAttributes() {
        attributes.clear();
    }

    public static synchronized Map<String, Object> getAttributes() {
        return new HashMap<>(attributes);
    }

    public static synchronized void setEmail(String address) {
        email = address;
    }

    public static synchronized void log(String message, JalvibexLogLevel level) {
        if (options == null) {
            throw new IllegalStateException("Jalvibex is not launched");
        }
        if (logLines.size() == MAX_LOG_LINES) {
            logLines.removeFirst();
        }
        logLines.addLast(level + " " + message);
    }

    /** The SDK adds its network recorder here; the stand-in records nothing and returns the builder. */
    public static OkHttpClient.Builder addNetworkLoggingToOkHttpBuilder(OkHttpClient.Builder builder) {
        return builder;
    }
}
