/*
 * Translated text view that draws its text underlined.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

public class UnderlineTextView extends TranslationTextView {
    public UnderlineTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        underline();
    }

    private void underline() {
        // The OR keeps any paint flags already set and adds only the underline.
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
