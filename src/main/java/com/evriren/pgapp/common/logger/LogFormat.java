/*
 * Turns log arguments into text and finds where a log call came from, for use by Logger.
 * formatWithArgs and joinArgs print each value with toString, write "null" for a null value and
 * end every value with one space. getCallerLocation walks the current thread's stack past Logger's
 * frames, and formatTag joins a base tag and a tag.
 */
package com.evriren.pgapp.common.logger;

import com.evriren.pgapp.common.utilities.StringUtils;

public abstract class LogFormat {

    public static String formatWithArgs(Object msg, Object[] args) {
        StringBuilder builder = new StringBuilder();
        appendValue(msg, builder);
        builder.append(" ");
        // Example: msg "Saved" with args {3, null} gives "Saved 3 null "; an empty args array
        // gives "Saved ".
        return builder.toString() + joinArgs(args);
    }

    public static String joinArgs(Object[] args) {
        // A null array yields "" instead of throwing.
        if (args == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Object o : args) {
            appendValue(o, builder);
            builder.append(" ");
        }
        return builder.toString();
    }

    public static String getCallerLocation() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // not using LOGGER class directly. Tracking down stack trace to find the source.
        int circuitBreaker = 4;
        boolean callerFound = true;
        StackTraceElement caller = stackTrace[circuitBreaker];
        // Starts four frames down the stack, then skips every frame whose class is Logger, so the
        // first frame of any other class is reported.
        while (callerFound) {
            if (!stackTrace[circuitBreaker].getClassName().equals(Logger.class.getName())) {
                caller = stackTrace[circuitBreaker];
                callerFound = false;
            }
            circuitBreaker = circuitBreaker + 1;
        }
        String file = caller.getClassName().substring(caller.getClassName().lastIndexOf(".") + 1);
        if (file.contains("$")) {
            file = file.substring(0, file.indexOf('$'));
        }
        return String.format("%s.%s(%s.java:%s)", caller.getClassName(), caller.getMethodName(), file, caller.getLineNumber());
    }

    public static String formatTag(String baseTag, String tag) {
        if (StringUtils.isNullOrEmpty(tag))
            return baseTag;
        // The joined tag is cut to at most 23 characters; "PnG.NETWORK" stays whole.
        return StringUtils.safeSubstring(baseTag + "." + tag, 0, 23);
    }

    private static void appendValue(Object value, StringBuilder builder) {
        if (value == null) {
            builder.append("null");
        } else {
            builder.append(value.toString());
        }
    }
}
