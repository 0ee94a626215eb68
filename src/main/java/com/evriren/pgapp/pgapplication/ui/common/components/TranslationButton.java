/*
 * Button whose label comes from a translation key, read from XML at construction or passed later
 * to setComposeText. Both paths look up the key through the app's translator and set the
 * translated text. When AppConfig enables crash reporting, each path also attaches a
 * TranslationKeyLongPressListener holding the key and its text. When there is no key or no
 * translator, the listener gets a placeholder key instead.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.evriren.pgapp.pgapplication.AppConfig;
import com.evriren.pgapp.pgapplication.StyleableIds;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.common.TranslationKeyLongPressListener;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo;
import com.evriren.pgapp.preferences.AppPreferences;

public class TranslationButton extends AppCompatButton {

    Context context;
    String textKey;
    TranslationStore translator;

    public TranslationButton(Context context) {
        super(context);
        // With no attribute set the styled array has no values, so textKey stays null and initView
        // takes its else branch.
        initView(null);
    }

    public TranslationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.TRANSLATION_BUTTON, 0, 0);
        try {
            textKey = typedArray.getString(0);
        } finally {
            typedArray.recycle();
        }
    }

    private void initView(AttributeSet attrs) {
        this.context = getContext();

        readAttributes(attrs);

        // In the layout editor translator stays null, which also sends later setComposeText calls
        // to their else branch.
        if (isInEditMode()) {
            return;
        }

        translator = DeviceInfo.getPgApp(context).translationManager;

        if (!TextUtils.isEmpty(textKey) && translator != null) {
            String text = translator.translate(textKey);
            setupTouchListener(textKey, text);
            setText(text);
        } else {
            // Without a key or translator the label is left unchanged; only the placeholder
            // listener is attached.
            setupTouchListener("No key assigned to view xml", "");
        }
    }

    private void setupTouchListener(String textKey, String text) {
        if (AppConfig.enableCrashReporting) {
            // setOnTouchListener replaces any listener set earlier, so the most recent key and
            // text win.
            setOnTouchListener(new TranslationKeyLongPressListener(context, textKey, text, getPgPreference()));
        }
    }

    private AppPreferences getPgPreference() {
        return DeviceInfo.getPgApp(context).preferences;
    }

    public void setComposeText(String composeText) {
        if (!TextUtils.isEmpty(composeText) && translator != null) {
            String text = translator.translate(composeText);
            setupTouchListener(composeText, text);
            setText(text);
        } else {
            setupTouchListener("No key assigned to view xml", "");
        }
    }
}
