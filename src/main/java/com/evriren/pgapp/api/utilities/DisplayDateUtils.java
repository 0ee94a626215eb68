package com.evriren.pgapp.api.utilities;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static helpers for parsing and formatting date strings. The private constructor keeps the class
 * from being instantiated.
 */
public class DisplayDateUtils {
    private DisplayDateUtils() {

    }

    /**
     * Returns an empty string instead of throwing when dateStr is null or does not match
     * inputPattern, so callers see a failed parse as "".
     */
    public static String convertDateStrToFormattedStr(String dateStr, String inputPattern, String outputPattern) {
        DateFormat outputDateFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        String dateStrFormatted;

        // English is used for parsing so that month and day names in the input match no matter
        // what the device locale is. Output still follows the device locale.
        DateFormat inputDateFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
        try {
            Date datetmp = inputDateFormat.parse(dateStr);
            if (datetmp != null) {
                dateStrFormatted = outputDateFormat.format(datetmp);
            } else {
                dateStrFormatted = "";
            }
        } catch (Exception exc) {
            dateStrFormatted = "";
        }
        return dateStrFormatted;
    }

    /**
     * Returns null for null, blank or unparseable input. Only the text before the first "T" is
     * parsed, so a "yyyy-MM-ddTHH:mm:ss" value becomes midnight UTC of that day.
     */
    public static Date convertStringToDate(String date) {
        Date date1 = null;

        // Check for null or empty input
        if (date == null || date.trim().isEmpty()) {
            return date1;
        }

        try {
            // Extract just the date part if a time component exists
            String datePart = date.split("T")[0];

            // Create a SimpleDateFormat instance with the expected date format
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);

            // Set the desired time zone
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            // Parse the date string into a Date object
            date1 = dateFormat.parse(datePart);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date1;
    }


    /**
     * Checks a range of whole UTC days, inclusive at both ends. The start is moved back to
     * 00:00:00.000 and the end forward to 23:59:59.999, so any instant on either boundary day
     * counts. Any null argument gives false.
     */
    public static boolean isDateInBetween(Date followingDateStart, Date followingDateEnd, Date deliveryDay) {
        boolean isDateBetween = false;

        // Handle null checks
        if (followingDateStart == null || followingDateEnd == null || deliveryDay == null) {
            return false;
        }

        // Set followingDateStart to the start of the day (00:00:00.000)
        Calendar start = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        start.setTime(followingDateStart);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);

        // Set followingDateEnd to the end of the day (23:59:59.999)
        Calendar end = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        end.setTime(followingDateEnd);
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        end.set(Calendar.MILLISECOND, 999);

        // Calendar for the date being checked
        Calendar deliveryCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        deliveryCal.setTime(deliveryDay);

        // Check if the date is within the range
        if (!deliveryCal.before(start) && !deliveryCal.after(end)) {
            isDateBetween = true;
        }
        return isDateBetween;
    }

}
