/*
 * A NumberPicker whose context is wrapped in the NumberPickerTextColorStyle theme, so its internal
 * views pick up that style's text colour whether it is injected or inflated from XML.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.NumberPicker;

import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public class NumberPickerStyled  extends NumberPicker {


    /**
     * Injectable constructor; it takes the application context and passes null attributes, so only
     * the wrapped theme styles the picker.
     */
    @Inject
    public NumberPickerStyled(@ApplicationContext Context context) {
        super(new ContextThemeWrapper(context, R.style.NumberPickerTextColorStyle),null);
    }

    public NumberPickerStyled(Context context, AttributeSet attrs) {
            super(new ContextThemeWrapper(context, R.style.NumberPickerTextColorStyle),attrs);
        }
}
