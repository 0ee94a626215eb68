package com.evriren.pgapp.pgapplication.ui.common.components;

import com.pg.service.dependent.dialog.BabyDialogMode;

import java.util.Calendar;
import java.util.Date;

/**
 * The date bounds of the baby pickers. A born baby's birthday lies at the latest today; any other
 * mode also takes a due date, up to DUE_DATE_MONTHS ahead. A null bound leaves that side open.
 */
public final class DateLimits {

    static final int DUE_DATE_MONTHS = 9;

    private DateLimits() {
    }

    /** The given date moved by months (negative goes back), in milliseconds. */
    public static long addMonths(Date date, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTimeInMillis();
    }

    private static Date endOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    public static Date maxDateFor(String pickerType) {
        if (BabyDialogMode.ALTERNATE_MODE.equalsIgnoreCase(pickerType)) {
            return endOfToday();
        }
        return new Date(addMonths(endOfToday(), DUE_DATE_MONTHS));
    }

    /** With previous dates allowed there is no lower bound; otherwise the earliest date is now. */
    public static Date minDateFor(boolean allowPreviousDate) {
        return allowPreviousDate ? null : new Date();
    }

    public static Date getMinDate() {
        return minDateFor(true);
    }

    public static Date getMaxDate(String mode) {
        return maxDateFor(mode);
    }

    /** maxDateMonths counts from today; 0 means today. */
    public static Date provideMaxDate(int maxDateMonths) {
        return new Date(addMonths(endOfToday(), maxDateMonths));
    }
}
