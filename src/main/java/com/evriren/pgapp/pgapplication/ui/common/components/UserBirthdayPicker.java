/*
 * Birthday date field whose maximum date is the end of the day eighteen years before now, with a
 * display format that depends on the region.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.util.AttributeSet;

import com.evriren.pgapp.pgapplication.AppConfig;

import java.util.Calendar;
import java.util.Date;

public class UserBirthdayPicker extends DatePickerField {

    public UserBirthdayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getDispDateFormat() {
        // Japan gets a numeric, year-first pattern; every other region gets a month-name pattern.
        return AppConfig.isJapan() ? "yyyy/MM/dd" : "MMM dd. yyyy.";
    }

    @Override
    Date getMaxDate() {
        // Counted from the current moment at each call: eighteen years back, then pushed to that
        // day's last millisecond so the whole day is included.
        Calendar minimumAge = Calendar.getInstance();
        minimumAge.add(Calendar.YEAR, -18);
        minimumAge.set(Calendar.HOUR_OF_DAY, 23);
        minimumAge.set(Calendar.MINUTE, 59);
        minimumAge.set(Calendar.SECOND, 59);
        minimumAge.set(Calendar.MILLISECOND, 999);
        return minimumAge.getTime();
    }

    @Override
    Date getMinDate() {
        return null;
    }

    @Override
    String getFieldHint() {
        return translate("common_birthday_picker");
    }

    @Override
    String getNoteText() {
        return null;
    }
}
