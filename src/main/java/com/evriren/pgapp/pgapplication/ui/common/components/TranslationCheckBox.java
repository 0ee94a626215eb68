/*
 * Check box that shows the translation of a key read from its XML attributes. It follows the same
 * steps as TranslationButton but has no runtime setter: read the key, stop in the layout editor,
 * then translate and set the text. When AppConfig enables crash reporting, it also attaches a
 * TranslationKeyLongPressListener.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.evriren.pgapp.pgapplication.AppConfig;
import com.evriren.pgapp.pgapplication.StyleableIds;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.common.TranslationKeyLongPressListener;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo;
import com.evriren.pgapp.preferences.AppPreferences;

public class TranslationCheckBox extends AppCompatCheckBox {

    Context context;
    String textKey;
    TranslationStore translator;

    public TranslationCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.TRANSLATION_CHECK_BOX, 0, 0);
        try {
            // Index 0 of TRANSLATION_CHECK_BOX is the key; it is null when the attribute is
            // absent.
            textKey = typedArray.getString(0);
        } finally {
            typedArray.recycle();
        }
    }

    private void initView(AttributeSet attrs) {
        this.context = getContext();

        readAttributes(attrs);

        if (isInEditMode()) {
            return;
        }

        translator = DeviceInfo.getPgApp(context).translationManager;

        if (!TextUtils.isEmpty(textKey) && translator != null) {
            String text = translator.translate(textKey);
            setupTouchListener(textKey, text);
            setText(text);
        } else {
            // A missing key or translator keeps the XML text and attaches a listener with a
            // placeholder key and empty text.
            setupTouchListener("No key assigned to view xml", "");
        }
    }

    private void setupTouchListener(String textKey, String text) {
        if (AppConfig.enableCrashReporting) {
            // Only when AppConfig.enableCrashReporting is true; otherwise no touch listener is set
            // here.
            setOnTouchListener(new TranslationKeyLongPressListener(context, textKey, text, getPgPreference()));
        }
    }

    private AppPreferences getPgPreference() {
        return DeviceInfo.getPgApp(context).preferences;
    }
}
