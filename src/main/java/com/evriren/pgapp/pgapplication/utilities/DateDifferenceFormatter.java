/*
 * Turns the gap between two dates into translated text: counts of years, months and days joined by
 * commas. formatDifference measures the gap in UTC, and the three format helpers turn each count
 * into a number plus a translated unit. joinParts then drops empty parts and inserts separators.
 * When the gap is under one day, the method falls back to the long date form of the start date.
 */
package com.evriren.pgapp.pgapplication.utilities;

import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;

import org.threeten.bp.temporal.ChronoUnit;

import java.util.Date;

import javax.inject.Inject;

public class DateDifferenceFormatter {

    private final TranslationStore translator;
    private final DateFormatter dateFormatter;

    @Inject
    DateDifferenceFormatter(TranslationStore translator, DateFormatter dateFormatter) {
        this.translator = translator;
        this.dateFormatter = dateFormatter;
    }

    /**
     * Each part is added only when it is non-empty, and ", " goes in only when something comes
     * before it. So 0 years, 2 months and 3 days yield just the months and days parts, with a
     * single comma and no leading separator.
     */
    private String joinParts(long years, long months, long days) {
        String yearsS = formatYears(years);
        String monthsS = formatMonths(months);
        String daysS = formatDays(days);

        StringBuilder formatted = new StringBuilder();
        if (!StringUtils.isNullOrEmpty(yearsS))
            formatted.append(yearsS);

        if (!StringUtils.isNullOrEmpty(monthsS)) {
            if (formatted.length() != 0)
                formatted.append(", ");

            formatted.append(monthsS);
        }

        if (!StringUtils.isNullOrEmpty(daysS)) {
            if (formatted.length() != 0)
                formatted.append(", ");

            formatted.append(daysS);
        }

        return formatted.toString();
    }

    /**
     * Only exactly 1 takes the singular key, and 0 gives an empty string. Every other count,
     * negative ones included, takes the plural key. The months and years helpers follow the same
     * rule.
     */
    private String formatDays(long days) {
        if (days == 1) {
            return days + " " + translator.translate("common_day");
        } else if (days == 0) {
            return "";
        } else {
            return days + " " + translator.translate("common_days");
        }
    }

    private String formatMonths(long months) {
        if (months == 1) {
            return months + " " + translator.translate("common_month");
        } else if (months == 0) {
            return "";
        } else {
            return months + " " + translator.translate("common_months");
        }
    }

    private String formatYears(long years) {
        if (years == 1) {
            return years + " " + translator.translate("common_year");
        } else if (years == 0) {
            return "";
        } else {
            return years + " " + translator.translate("common_years");
        }
    }

    public String formatDifference(Date startDate, Date endDate) {
        // Calculating the difference in years, months and days

        org.threeten.bp.ZonedDateTime current = org.threeten.bp.ZonedDateTime.ofInstant(org.threeten.bp.Instant.ofEpochMilli(endDate.getTime()), org.threeten.bp.ZoneId.of("UTC"));
        // Both instants are placed in UTC, so month and day boundaries are counted in UTC rather
        // than in the device zone.
        org.threeten.bp.ZonedDateTime date = org.threeten.bp.ZonedDateTime.ofInstant(org.threeten.bp.Instant.ofEpochMilli(startDate.getTime()), current.getZone());
        long years = ChronoUnit.YEARS.between(date, current);
        // Adding the whole years back before counting months makes months the remainder. A 14
        // month gap gives 1 year, then 2 months, then the days left over.
        date = date.plus(years, ChronoUnit.YEARS);

        long months = ChronoUnit.MONTHS.between(date, current);
        date = date.plus(months, ChronoUnit.MONTHS);

        // between counts only complete units, so a gap of 23 hours gives 0 days.
        long days = ChronoUnit.DAYS.between(date, current);

        // All three counts are zero only when the gap is under one day. joinParts would then
        // return an empty string, so the start date is shown instead.
        if (years == 0 && months == 0 && days == 0)
            return dateFormatter.formatLongDate(startDate);

        return joinParts(years, months, days);
    }
}
