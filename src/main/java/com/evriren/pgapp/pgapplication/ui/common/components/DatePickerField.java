/*
 * An abstract text field that opens a Material date picker when clicked and shows the chosen day
 * as text in a display format. Subclasses supply the hint, the note and optional min and max
 * dates. Confirming a day writes year, month and day into selectedCalendar, reformats the text and
 * emits on dateSetSubject. Cancelling marks a mandatory, still empty field as an error and emits
 * on dialogClickSubject. The previously chosen day is read back by parsing the displayed text, not
 * from selectedCalendar. setFragmentManager must be called before the first click.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.FragmentManager;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.AppConfig;
import com.evriren.pgapp.pgapplication.utilities.SingletonInstance;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.pg.clubpampers.android.pl.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public abstract class DatePickerField extends CustomTextViewField {
    private FragmentManager fragmentManager;
    /**
     * Created with the current time in initView and then changed one day at a time, so the time of
     * day it started with stays unless setDate replaces the whole object.
     */
    Calendar selectedCalendar;
    /**
     * One instance serves every picker result; it is called directly with a null DatePicker.
     */
    DateSetListener dateSetListener = new DateSetListener();
    private final String datePickerTag = "MaterialDatePicker";

    private PublishSubject<SingletonInstance> dialogClickSubject = PublishSubject.create();
    private PublishSubject<SingletonInstance> dateSetSubject = PublishSubject.create();
    private PublishSubject<SingletonInstance> clickSubject = PublishSubject.create();
    /**
     * Empty means getDispDateFormat falls back to a fixed or locale pattern.
     */
    protected String customDateFormat = "";

    private int defaultIconColorRes = R.color.primaryCursorColor;

    public PublishSubject<SingletonInstance> getClickSubject() {
        return clickSubject;
    }

    /**
     * The millis are read in UTC, as the picker gives them. Only year, month and day are passed
     * on, so selectedCalendar keeps its current time of day.
     */
    private void setCalendarFromMillis(Long millis) {
       // Reading the millis in the device zone could shift the day: midnight UTC seen in a zone
       // west of UTC falls on the previous evening.
       Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(millis);
        dateSetListener.onDateSet(null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
    }

    private void onDialogClick(View view){
        // Text still equal to the hint (case ignored) means no day was ever chosen.
        if (mandatory && mTextViewContent.getText().toString().equalsIgnoreCase(hintText)) {
            hasError = true;
            errorMessage = translate(errorMessageKey);
            showErrorStyle();
        }
        // Emitted on every cancel, whether or not an error was set.
        dialogClickSubject.onNext(SingletonInstance.INSTANCE);
    }

    /**
     * Returns null when the text does not match the pattern, for example while the hint is shown;
     * the failure is only logged.
     */
    static Date parseDate(String dateFormat, String date, TimeZone timeZone) {
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            format.setTimeZone(timeZone);
            Date parsedDate = null;
            try {
                parsedDate = format.parse(date);
            } catch (ParseException e) {
                Logger.infoException("BUSINESS", e, "parseDate", date);
            }
            return parsedDate;
    }

    private void showDatePicker() {
        long now = MaterialDatePicker.todayInUtcMilliseconds();
        // Date constraints
        Date minDate = getMinDate();
        Date maxDate = getMaxDate();
        Long preSelection = getPreviouslySelectedDateOrNull();
        // The opening day is clamped into the min/max range. A preselection earlier than minDate
        // opens at minDate instead.
        long defaultToShow = preSelection != null ? preSelection : now;
        if (minDate != null && defaultToShow < minDate.getTime()) defaultToShow = minDate.getTime();
        if (maxDate != null && defaultToShow > maxDate.getTime()) defaultToShow = maxDate.getTime();

        // Calendar constraints
        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder().setOpenAt(defaultToShow);
        // The validator needs both bounds; each bound alone still limits the months the picker can
        // page to.
        if (minDate != null && maxDate != null) {
            constraintsBuilder.setValidator(new DateRangeValidator(minDate.getTime(), maxDate.getTime()));
        }
        if (minDate != null) constraintsBuilder.setStart(minDate.getTime());
        if (maxDate != null) constraintsBuilder.setEnd(maxDate.getTime());


        // Build the picker
        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(R.string.calendar_select_date_title)
                .setSelection(defaultToShow)
                .setCalendarConstraints(constraintsBuilder.build())
                .setTheme(R.style.MyDatePickerTheme)
                .build();

        // Show picker
        picker.show(fragmentManager, datePickerTag);
        // Styling is posted rather than run now, because show only schedules the dialog and its
        // buttons may not exist yet.
        postDialogStyling(picker);

        picker.addOnPositiveButtonClickListener(selection -> setCalendarFromMillis((Long) selection));
        picker.addOnNegativeButtonClickListener(view -> {onDialogClick(view);});
    }

    private void updateDisplayedDate() {
        setTextContent(getDisplayDate());
    }

    /**
     * Null when the displayed text does not parse, so the picker then opens at today, clamped to
     * the range.
     */
    private Long getPreviouslySelectedDateOrNull() {
        Calendar calendar;
        Date date = getSelectedDate();
        if (date == null) {
            return null;
        }
        calendar = Calendar.getInstance(getTimeZone());
        calendar.setTime(date);
        // The day is read in the zone the text was parsed in, then rebuilt as midnight of that
        // day in UTC.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        // clear drops the time fields so the result is exactly midnight UTC. In UTC+2, a day
        // parsed as 00:00 local is 22:00 UTC of the day before; rebuilding from year, month and
        // day keeps the right day selected.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    private void setLabelAndCalendar(Calendar calendar) {
        // Replaces the calendar object itself, unlike DateSetListener, which edits it in place.
        selectedCalendar = calendar;
        updateDisplayedDate();
        refreshHintAndDescription();
    }

    private void postDialogStyling(MaterialDatePicker picker) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> tintDialogButtons(picker));
    }

    public PublishSubject<SingletonInstance> getDateSetSubject() {
        return dateSetSubject;
    }

    /**
     * The abstract getters run from the constructor through initView, before any subclass field
     * initialisers, so they must not depend on subclass fields.
     */
    abstract String getFieldHint();

    abstract String getNoteText();

    abstract Date getMaxDate();

    abstract Date getMinDate();

    protected void applyIconTint() {
        ImageViewCompat.setImageTintList(mIcon1, ColorStateList.valueOf(ContextCompat.getColor(context, defaultIconColorRes)));
    }

    @Override
    void showValidStyle() {
        super.showValidStyle();
        // The valid state always restores this icon colour, replacing any error tint.
        setDefaultIconColor(R.color.datePickerIconColor);
    }

    private class DateSetListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            selectedCalendar.set(Calendar.YEAR, year);
            selectedCalendar.set(Calendar.MONTH, month);
            selectedCalendar.set(Calendar.DATE, day);
            updateDisplayedDate();
            refreshHintAndDescription();
            dateSetSubject.onNext(SingletonInstance.INSTANCE);
        }
    }

    protected DatePickerField(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public Observable<Date> getDateChangedObservable() {
        // Every text change is parsed with the current display format and zone.
        return  getTextChangedObservable().map(string -> parseTypedDate((CharSequence) string));
    }

    /**
     * The date picked, each time the member picks one in the picker.
     */
    public Observable<Date> dateChanges() {
        // Fires only for picker confirmations; setDate and setSelectedCalendarTime do not emit
        // here.
        return dateSetSubject.map(picked -> selectedCalendar.getTime());
    }

    private Date parseTypedDate(CharSequence string) {
        return parseDate(getDispDateFormat(),string.toString(),getTimeZone());
    }

    private void tintDialogButtons(MaterialDatePicker picker) {
        // Does nothing when the dialog has not been created yet.
        Dialog dialog = picker.getDialog();
        if (dialog != null) {
            View confirmButton = dialog.findViewById(com.jalvibex.library.R.id.confirm_button);
            View cancelButton = dialog.findViewById(com.jalvibex.library.R.id.cancel_button);
            if (confirmButton instanceof TextView) {
                ((TextView) confirmButton).setTextColor(ContextCompat.getColor(context, R.color.black));
            }
            if (cancelButton instanceof TextView) {
                ((TextView) cancelButton).setTextColor(ContextCompat.getColor(context, R.color.black));
            }
        }
    }

    protected String getDispDateFormat() {
        if(!TextUtils.isEmpty(customDateFormat)){
            return customDateFormat;
        } else {
            // When customDateFormat is empty, the fixed year/month/day pattern is used if
            // AppConfig.isJapan() is true, otherwise the device locale's long date pattern. The
            // cast assumes getLongDateFormat returns a SimpleDateFormat.
            if (AppConfig.isJapan()) {
                return "yyyy/MM/dd";
            } else {
                SimpleDateFormat sdf = (SimpleDateFormat) DateFormat.getLongDateFormat(context);
                return sdf.toLocalizedPattern();
            }
        }
    }

    protected String getDisplayDate() {
        // Formats in the default zone, the same zone getTimeZone returns by default, so parsing
        // this text back gives the same day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getDispDateFormat());
        return simpleDateFormat.format(selectedCalendar.getTime());
    }

    public Calendar getSelectedCalendar() {
        return selectedCalendar;
    }

    public Date getSelectedDate() {
        // The day comes from the displayed text, so with a day-only pattern the time of day is
        // lost and the result is midnight in getTimeZone.
        String dateStr = mTextViewContent.getText().toString();
        return parseDate(getDispDateFormat(),dateStr,getTimeZone());
    }

    protected TimeZone getTimeZone() {
        // The device's default zone; subclasses may override it, which changes both parsing and
        // the preselected day.
        return Calendar.getInstance().getTimeZone();
    }

    private void initView() {
        // In the layout editor no hint, note or listener is set up.
        if (isInEditMode()) return;

        setHintText(getFieldHint());

        String getNote = getNoteText();
        if(!TextUtils.isEmpty(getNote)) {
            mTextViewNote.setText(getNote);
            mTextViewNote.setVisibility(View.VISIBLE);
        }
        else{
            mTextViewNote.setVisibility(View.GONE);
        }

        mIcon1.setImageResource(R.drawable.date_picker_icon);
        mTextViewContent.setVisibility(View.VISIBLE);
        mIcon1.setVisibility(View.VISIBLE);
        selectedCalendar = Calendar.getInstance();
        setOnClickListener(view -> onFieldClicked(view));
    }

    private void onFieldClicked(View view) {
        showDatePicker();
        clickSubject.onNext(SingletonInstance.INSTANCE);
    }

    /**
     * Also clears any error styling, since it calls showValidStyle.
     */
    protected void refreshHintAndDescription() {
        showValidStyle();
        String hintText = getFieldHint();
        setHintText(hintText);
        setContentDescription(hintText + ". " + mTextViewContent.getText());
    }

    @Override
    void showErrorStyle() {
        super.showErrorStyle();
        setErrorIconColor(R.color.errorColor);
    }

    public void setDate(Date date) {

        // This local calendar shadows the field and only becomes the field through
        // setLabelAndCalendar when the date is in range.
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTime(date);

        if (getMinDate() != null){
            Calendar calendarModMin = Calendar.getInstance();
            calendarModMin.setTime(getMinDate());
            // Bounds are compared with full time, not by day: with minDate at noon, 09:00 on that
            // same day is rejected. Out-of-range dates are dropped silently, with no error or
            // emission.
            if (selectedCalendar.before(calendarModMin)) {
                return;
            }
        }

        if (getMaxDate() != null){
            Calendar calendarModMax = Calendar.getInstance();
            calendarModMax.setTime(getMaxDate());
            if (selectedCalendar.after(calendarModMax)) {
                return;
            }
        }

        setLabelAndCalendar(selectedCalendar);
    }

    public void setDefaultIconColor(int colorRes) {
        defaultIconColorRes = colorRes;
        applyIconTint();
    }

    public void setErrorIconColor(int colorRes) {
        // defaultIconColorRes is left unchanged, so the next valid style restores the default
        // tint.
        ImageViewCompat.setImageTintList(mIcon1, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setSelectedCalendar(Date date) {
        // Only the calendar changes; the text is not updated before the picker opens.
        setSelectedCalendarTime(date);
        showDatePicker();
    }

    public void setSelectedCalendarTime(Date date) {
        // Changes the calendar without updating the displayed text or emitting anything.
        selectedCalendar.setTime(date);
    }

    protected void hideNote() {
        mTextViewNote.setVisibility(View.GONE);
    }
}
