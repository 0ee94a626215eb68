/*
 * A picker field that offers two gender choices, labelled through the inherited translate. An
 * extra boolean attribute switches the labels from male/female to boy/girl. readAttributes is
 * overridden to read the base attributes first and then that flag.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.evriren.pgapp.pgapplication.StyleableIds;

public class GenderPicker extends PickerField {

    // When set, the picker offers boy/girl instead of male/female
    private boolean useBoyGirl;

    public GenderPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void readGenderAttributes(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, StyleableIds.genderPickerAttrs, 0, 0);

        try {
            // Index 0 of genderPickerAttrs, defaulting to male/female labels when absent.
            useBoyGirl = a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    @Override
    void readAttributes(AttributeSet attrs) {
        super.readAttributes(attrs);
        readGenderAttributes(attrs);
    }

    @Override
    String getPickerName() {
        return translate("common_gender");
    }

    @Override
    String[] getData() {
        String[] data = new String[]{
                translate("profile_info_edit_gender_male"),
                translate("profile_info_edit_gender_female")};

        // The boy/girl pair replaces the default pair completely, with the same order: index 0 is
        // male or boy and index 1 is female or girl.
        if (useBoyGirl) {
            data = new String[]{
                    translate("common_boy"),
                    translate("common_girl")};
        }

        String[] result = new String[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = translate(data[i]);
        }

        return result;
    }

}
