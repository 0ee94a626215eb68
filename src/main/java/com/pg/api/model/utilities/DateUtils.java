/*
 * Formats and parses dates through two shared SimpleDateFormat instances, one for plain dates and
 * one for millisecond timestamps. SimpleDateFormat is not thread-safe, so every method that
 * touches them is synchronized on the class. A null date formats to an empty string. A
 * ParseException is logged and yields null, while any other exception propagates.
 */
package com.pg.api.model.utilities;

import com.evriren.pgapp.common.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateUtils {
    public static final TimeZone UTC_TIME_ZONE = TimeZone.getTimeZone("UTC");
    public static final TimeZone GMT_TIME_ZONE = TimeZone.getTimeZone("GMT");

    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    static SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    static {
        // The 'Z' in the pattern is a literal, so this GMT zone decides how timestamps are read
        // and written. For example, epoch millisecond 0 formats as midnight with .000Z appended.
        timestampFormat.setTimeZone(GMT_TIME_ZONE);
    }

    public static synchronized String formatUtcTimestamp(Date date) {
        if (date == null) {
            return "";
        }

        return timestampFormat.format(date);
    }

    public static synchronized String formatDateInZone(Date date, TimeZone timeZone) {
        if (date == null) {
            return "";
        }

        // The zone is set on every call because the shared formatter keeps whatever zone the
        // previous caller left.
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(date);
    }

    /**
     * Delegates with GMT, so the result is midnight GMT of the parsed day.
     */
    public static Date parseDate(String date) {
        return parseDateInZone(date, GMT_TIME_ZONE);
    }

    public static synchronized Date parseDateInZone(String date, TimeZone timeZone) {
        try {
            dateFormat.setTimeZone(timeZone);
            return dateFormat.parse(date);
        } catch (ParseException e) {
            Logger.infoException("BUSINESS", e, "parseStringToDate");
        }

        return null;
    }

    public static synchronized Date parseTimestamp(String date) {
        try {
            return timestampFormat.parse(date);
        } catch (ParseException e) {
            Logger.infoException("BUSINESS", e, "parseStringToDate");
        }

        return null;
    }

    // Parses with lenient mode off, then restores the shared formatter to lenient.
    public static synchronized Date parseDateStrict(String date) {
        try {
            // Strict mode rejects out-of-range fields, such as month 13, instead of rolling them
            // over. The finally block restores the lenient default that the other methods rely on.
            timestampFormat.setLenient(false);
            return timestampFormat.parse(date);
        } catch (ParseException e) {
            Logger.infoException("BUSINESS", e, "parseStringToDate");
        } finally {
            timestampFormat.setLenient(true);
        }

        return null;
    }

    public static Date parseTimer12hTimestamp(String date) {
        try {
            // A new formatter is built on each call, so no lock is needed. The hh field reads
            // hours 01 to 12.
            return new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss.SSS'Z'", Locale.US).parse(date);
        } catch (ParseException e) {
            Logger.infoException("BUSINESS", e, "parseTimerStringToDate");
        }
        return null;
    }
}
