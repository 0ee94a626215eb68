/*
 * A StatePicker whose only change is its name: the translated prefecture label from the
 * delivery-info form, returned by getPickerName.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.util.AttributeSet;

public class PrefecturePicker extends StatePicker {
    public PrefecturePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    String getPickerName() {
        return translate("profile_delivery_info_details_form_prefecture");
    }
}
