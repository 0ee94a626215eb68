/*
 * A text span that draws and measures text with a given Typeface, imitating any bold or italic
 * style the paint's previous typeface had but the new one lacks. Draw and measure both go through
 * one helper, so measured widths match what is drawn.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class FontStyleSpan extends TypefaceSpan {

    private final Typeface typeface;

    private final boolean fakeBold;

    public FontStyleSpan(Typeface typeface) {
        // The family name is never read, because both overridden methods set the stored Typeface
        // directly.
        super("");

        this.typeface = typeface;
        this.fakeBold = true;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, this.typeface, this.fakeBold);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, this.typeface, this.fakeBold);
    }

    private static void applyTypeface(Paint paint, Typeface typeface, boolean allowFakeBold) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();

        // The bits are the styles the old typeface had that the new one lacks. Old BOLD_ITALIC (3)
        // with a NORMAL (0) typeface gives 3, so fake bold and a -0.25 skew are both applied.
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & android.graphics.Typeface.BOLD) != 0 && allowFakeBold) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(typeface);
    }
}
