/*
 * Date field for a child's birthday or due date. It fills DatePickerField's hooks for hint, note
 * text and the allowed date range from its own settings. The defaults are assigned after the
 * parent constructor, and XML attributes then override them in initView. Setters change the range
 * or hint later, and the hint setters refresh the shown hint at once.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.StyleableIds;
import com.pg.service.dependent.dialog.BabyDialogMode;

import java.util.Date;

public class ChildBirthdayPicker extends DatePickerField {
    boolean allowPreviousDate;
    String pickerTextHint;
    boolean showNote;
    String pickerType;
    /**
     * -1 means unset; getMinDate then falls back to DateLimits.minDateFor.
     */
    private int minMonths;

    public ChildBirthdayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pickerType = BabyDialogMode.DEFAULT_MODE;
        this.showNote = true;
        this.allowPreviousDate = true;
        this.minMonths = -1;
        this.initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // In the layout editor attributes are not read, so the constructor defaults stay.
        if (!this.isInEditMode()) {
            this.readAttributes(attrs);
            this.setHintText(this.getFieldHint());
        }
    }

    @Override
    protected void refreshHintAndDescription() {
        super.refreshHintAndDescription();
        this.setHintText(this.getFieldHint());
    }

    @Override
    String getFieldHint() {
        if (!StringUtils.isNullOrEmpty(this.pickerTextHint))
            return this.pickerTextHint;
        else if (this.getSelectedDate() == null)
            return this.translate("auth_input_child_birthday");
        else
            return this.getSelectedDate().before(new Date()) ? this.translate("auth_input_dependent_birthday") : this.translate("auth_input_dependent_due_date");
    }

    @Override
    Date getMaxDate() {
        return DateLimits.maxDateFor(this.pickerType);
    }

    @Override
    Date getMinDate() {
        return this.minMonths != -1 ? new Date(DateLimits.addMonths(new Date(), this.minMonths)) : DateLimits.minDateFor(this.allowPreviousDate);
    }

    @Override
    String getNoteText() {
        return this.showNote ? this.translate("common_child_birthday_note") : "";
    }

    @Override
    void readAttributes(AttributeSet attrs) {
        TypedArray a = this.context.getTheme().obtainStyledAttributes(attrs, StyleableIds.childBirthdayAttrs, 0, 0);
        TypedArray b = this.context.getTheme().obtainStyledAttributes(attrs, StyleableIds.childBirthdayPickerAttrs, 0, 0);

        try {
            this.mandatory = b.getBoolean(2, true);
            String pickerTypeName = a.getString(2);
            this.showNote = a.getBoolean(3, true);
            // The attribute holds a translation key and is stored already translated.
            this.pickerTextHint = this.translate(a.getString(1));
            if (!TextUtils.isEmpty(pickerTypeName)) {
                this.pickerType = pickerTypeName;
            }

            String dateFormat = a.getString(0);
            if (!TextUtils.isEmpty(dateFormat)) this.customDateFormat = dateFormat;
        } finally {
            a.recycle();
            b.recycle();
        }

    }

    /**
     * Only stores the flag, which applies the next time getMinDate runs.
     */
    public void setAllowPreviousDate(boolean allow) {
        this.allowPreviousDate = allow;
    }

    public void setMinMonths(int minMonths) {
        this.minMonths = minMonths;
    }

    /**
     * Unlike the attribute path, the given text is shown as is, without translation.
     */
    public void setPickerTextHint(String pickerTextHint) {
        this.pickerTextHint = pickerTextHint;
        this.setHintText(pickerTextHint);
    }

    public void setPickerType(String pickerType) {
        // Only the two BabyDialogMode values are accepted, compared without regard to case. Any
        // other value, including null, is ignored, and the current type and hint stay.
        if (BabyDialogMode.DEFAULT_MODE.equalsIgnoreCase(pickerType) || BabyDialogMode.ALTERNATE_MODE.equalsIgnoreCase(pickerType)) {
            this.pickerType = pickerType;
            this.setHintText(this.getFieldHint());
        }
    }
}
