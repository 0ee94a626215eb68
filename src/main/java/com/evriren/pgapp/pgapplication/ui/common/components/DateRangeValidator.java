/*
 * Restricts a Material date picker to an inclusive range of epoch-millisecond dates, accepting a
 * day only when its value lies between the two stored bounds. The bounds are written to and read
 * back from a Parcel in the same order, so the validator keeps its range when the picker's
 * constraints are saved and restored.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.CalendarConstraints;

public class DateRangeValidator implements CalendarConstraints.DateValidator {

    /**
     * Reads start before end, mirroring writeToParcel; changing the order in only one place would
     * swap the restored bounds.
     */
    public static final Parcelable.Creator<DateRangeValidator> CREATOR = new Parcelable.Creator<DateRangeValidator>() {
            @Override
            public DateRangeValidator createFromParcel(Parcel in) {
                long start = in.readLong();
                long end = in.readLong();
                return new DateRangeValidator(start, end);
            }

            @Override
            public DateRangeValidator[] newArray(int size) {
                return new DateRangeValidator[size];
            }
        };

    private final long startMillis;

    private final long endMillis;

    public DateRangeValidator(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean isValid(long date) {
        // Both ends are inclusive: with start 1000 and end 2000, dates 1000 and 2000 pass and 2001
        // fails. If start is greater than end, no date passes.
        return date >= startMillis && date <= endMillis;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startMillis);
        dest.writeLong(endMillis);
    }
}
