/*
 * Turns dates and timestamps into display strings: calendar dates, caller-supplied patterns,
 * whole-day and hour differences, and translated relative phrases. The relative phrases come from
 * TranslationStore keys whose text holds an [X] placeholder, and fillPlaceholder puts the count
 * there. Calendar dates use a fixed year/month/day pattern when AppConfig.isJapan() is true and
 * the context's date format otherwise.
 */
package com.evriren.pgapp.pgapplication.utilities;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext;
import com.evriren.pgapp.pgapplication.AppConfig;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DateFormatter {

  private final TranslationStore translator;
  private Context context;
  private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");

  @Inject
  public DateFormatter(@ApplicationContext Context context, TranslationStore translator) {
    this.context = context;
    this.translator = translator;
  }

  private String fillPlaceholder(String value, long placeholder) {
    // Replaces every [X] with the count in decimal. Text without [X] comes back unchanged.
    return value.replace("[X]", String.format("%d", placeholder));
  }

  public long toMillis(long seconds) {
    return seconds * 1000;
  }

  public String formatLongDate(Date date) {
    if (AppConfig.isJapan()) {
      return dateFormat.format(date);
    }
    return DateFormat.getLongDateFormat(context).format(date);
  }

  public String formatMediumDate(Date date) {
    if (AppConfig.isJapan()) {
      return dateFormat.format(date);
    }
    return DateFormat.getMediumDateFormat(context).format(date);
  }

  /**
   * unixTime is read as milliseconds, not seconds, and the calendar uses the English locale.
   */
  public String formatPattern(String dateFormatPattern, long unixTime) {
    Calendar cal = Calendar.getInstance(Locale.ENGLISH);
    cal.setTimeInMillis(unixTime);
    return DateFormat.format(dateFormatPattern, cal).toString();
  }

  public long daysBetween(Date from, Date to) {
    try {
      // The result is truncated toward zero, so 47 hours gives 1 day and a to before from gives a
      // negative count. Any exception, such as a null date, gives 0.
      long diff = to.getTime() - from.getTime();
      return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    } catch (Exception e) {
      return 0;
    }
  }

  /**
   * Calculating hours between 2 dates - minimum of an hour will be returned
   */
  public long hoursBetween(Date from, Date to) {
    try {
      // Equal dates, or a to before from, return -1 instead of a count.
      if ((to.getTime() - from.getTime()) <= 0) {
        return -1;
      }
      long diff = to.getTime() - from.getTime();
      // Whole hours are truncated and then 1 is added, so 90 minutes gives 2 and 1 minute gives 1.
      return TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS) + 1;
    } catch (Exception e) {
      return 0;
    }
  }

  public long hoursSince(Long timestamp) {
    // A null timestamp fails at unboxing, which happens outside hoursBetween's try block.
    Date timestampDate = new Date(timestamp);
    Date today = new Date(System.currentTimeMillis());
    return hoursBetween(timestampDate, today);
  }

  public String formatRelativeTime(long timestamp) {
    // timestamps in seconds are converted to millis
    if (timestamp < 1000000000000L) {
      // The cut-off is 10^12. A value of 1,700,000,000 becomes 1,700,000,000,000 ms, while
      // millisecond values above the cut-off pass through unchanged.
      timestamp = timestamp * 1000;
    }
    // A timestamp in the future makes this negative, and a negative difference falls into the
    // just-now branch.
    long difference = System.currentTimeMillis() - timestamp;

    // The buckets are tested in order, so each branch only sees the differences that earlier
    // branches did not take.
    if (difference < 31 * DateUtils.SECOND_IN_MILLIS) {
      return translator.translate("common_just_now");
    } else if (difference <= 60 * DateUtils.SECOND_IN_MILLIS) {
      return fillPlaceholder(translator.translate("common_x_seconds_ago"),
          difference / DateUtils.SECOND_IN_MILLIS);
    } else if (difference < 2 * DateUtils.MINUTE_IN_MILLIS) {
      return fillPlaceholder(translator.translate("common_x_minute_ago"), 1);
    } else if (difference <= 59 * DateUtils.MINUTE_IN_MILLIS) {
      // Counts are divided and truncated, so 3 minutes 59 seconds shows 3.
      return fillPlaceholder(translator.translate("common_x_minutes_ago"),
          difference / DateUtils.MINUTE_IN_MILLIS);
    } else if (difference < 2 * DateUtils.HOUR_IN_MILLIS) {
      return fillPlaceholder(translator.translate("common_x_hour_ago"), 1);
    } else if (difference <= DateUtils.DAY_IN_MILLIS) {
      return fillPlaceholder(translator.translate("common_x_hours_ago"),
          difference / DateUtils.HOUR_IN_MILLIS);
    } else if (difference <= 2 * DateUtils.DAY_IN_MILLIS) {
      // Anything over 24 hours and up to 48 hours is shown as yesterday.
      return translator.translate("common_yesterday");
    } else if (difference <= DateUtils.WEEK_IN_MILLIS) {
      return fillPlaceholder(translator.translate("common_x_days_ago"),
          difference / DateUtils.DAY_IN_MILLIS);
    } else if (difference < 2 * DateUtils.WEEK_IN_MILLIS) {
      return translator.translate("common_last_week");
    } else if (difference <= 30 * DateUtils.DAY_IN_MILLIS) {
      return fillPlaceholder(translator.translate("common_x_weeks_ago"),
          difference / DateUtils.WEEK_IN_MILLIS);
    } else if (difference < 2 * 30 * DateUtils.DAY_IN_MILLIS) {
      return translator.translate("common_last_month");
    } else if (difference <= DateUtils.YEAR_IN_MILLIS) {
      // Months are counted as 30 days, so 95 days shows 3.
      return fillPlaceholder(translator.translate("common_x_months_ago"),
          difference / (30 * DateUtils.DAY_IN_MILLIS));
    } else if (difference < 2 * DateUtils.YEAR_IN_MILLIS) {
      return translator.translate("common_last_year");
    }

    // Two years or more is counted in DateUtils.YEAR_IN_MILLIS units, so 900 days gives 2.
    return fillPlaceholder(translator.translate("common_x_years_ago"),
        difference / DateUtils.YEAR_IN_MILLIS);
  }
}
