/*
 * Text view that shows the translation of a key, taken from its XML attributes at construction or
 * from a later call to translate. Every constructor runs the same setup: read the key, stop in the
 * layout editor, fetch the app translator, then set the translated text. The context, key and
 * translator are protected so subclasses can reuse them. translate keeps textKey in step with the
 * text shown.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.AppConfig;
import com.evriren.pgapp.pgapplication.StyleableIds;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.common.TranslationKeyLongPressListener;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo;
import com.evriren.pgapp.preferences.AppPreferences;

public class TranslationTextView extends AppCompatTextView {

    protected Context context;
    protected String textKey;
    protected TranslationStore translator;

    public TranslationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public TranslationTextView(Context context) {
        super(context);
        initView(null);
    }

    /**
     * defStyleAttr reaches only the superclass; readAttributes still passes 0 for both default
     * style arguments.
     */
    public TranslationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private AppPreferences getPgPreference() {
        return DeviceInfo.getPgApp(context).preferences;
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.TRANSLATION_TEXT_VIEW, 0, 0);
        try {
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
            setupTouchListener("No key assigned to view xml", "");
        }
    }

    private void setupTouchListener(String textKey, String text) {
        if (AppConfig.enableCrashReporting) {
            setOnTouchListener(new TranslationKeyLongPressListener(context, textKey, text, getPgPreference()));
        }
    }

    /**
     * Stores key as textKey, then sets and returns its translation. For a null or empty key, or
     * when no translator was set, the text and textKey stay unchanged and the empty string is
     * returned.
     */
    public String translate(String key) {
        if (!StringUtils.isNullOrEmpty(key) && translator != null) {
            textKey = key;

            String text;
            text = translator.translate(key);

            // Passes the updated textKey so the listener reports the key currently shown.
            setupTouchListener(textKey, text);
            setText(text);
            return text;
        } else {
            setupTouchListener("No key assigned to view xml", "");
            return "";
        }
    }
}
