/*
 * Gender picker whose name is the translation of the "my_baby_gender" key. It overrides only
 * getPickerName from GenderPicker.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.util.AttributeSet;

public class BabyGenderPicker extends GenderPicker {
    public BabyGenderPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    String getPickerName() {
        return translate("my_baby_gender");
    }
}
