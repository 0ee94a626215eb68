/*
 * Progress bar from the roundcornerprogressbar library that can replace the progress layer's
 * background with a custom drawable. The drawable comes from a styled attribute at construction or
 * from setRcProgressDrawable.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.evriren.pgapp.pgapplication.StyleableIds;

public class CustomRoundCornerProgressBar extends RoundCornerProgressBar {

    private Drawable progressDrawable;

    public CustomRoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads index 0 of customRoundCornerProgressBarAttrs from the context's theme, not from
        // attrs; a null drawable leaves progressDrawable unset.
        TypedArray typedArray = context.obtainStyledAttributes(StyleableIds.customRoundCornerProgressBarAttrs);
        Drawable progressDrawable = typedArray.getDrawable(0);
        if (progressDrawable != null) {
            this.progressDrawable = progressDrawable;
        }
        typedArray.recycle();
    }

    @Override
    protected void drawProgress(LinearLayout progressLayout, GradientDrawable progressDrawable, float right, float left, float leftWithPadding, int start, int end, boolean isFirstLayer) {
        super.drawProgress(progressLayout, progressDrawable, right, left, leftWithPadding, start, end, isFirstLayer);
        // Runs after the library's own drawing so the custom background replaces it; with no
        // drawable the library's result stays.
        if (this.progressDrawable != null) {
            progressLayout.setBackground(this.progressDrawable);
        }
    }

    /**
     * Only stored; it is used the next time the library calls drawProgress.
     */
    public void setRcProgressDrawable(Drawable drawable) {
        this.progressDrawable = drawable;
    }
}
