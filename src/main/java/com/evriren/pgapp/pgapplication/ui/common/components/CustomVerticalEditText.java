/*
 * A text view that draws its text along a straight path in one of four directions, set by an XML
 * attribute or by setDirection, with 0 as the default. onMeasure takes the text bounds from the
 * current paint and sizes the view, swapping width and height for the vertical directions. onDraw
 * builds a path centred in the view and draws the text along it in the current text color.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.evriren.pgapp.pgapplication.StyleableIds;

public class CustomVerticalEditText extends TranslationTextView {
    /**
     * 0 runs top to bottom and 1 bottom to top, both vertical; 2 runs left to right and 3 right to
     * left, both horizontal.
     */
    private int direction;

    /**
     * Reused to avoid allocations: filled in onMeasure and read in onDraw, so drawing uses the
     * bounds from the last measure.
     */
    Rect textBounds = new Rect();

    public CustomVerticalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 0 of customVerticalEditTextAttrs, defaulting to direction 0.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.customVerticalEditTextAttrs);
        direction = a.getInt(0, 0);
        a.recycle();

        this.requestLayout();
        this.invalidate();
    }

    /**
     * EXACTLY uses the spec size. Otherwise the size is the text width plus horizontal padding,
     * capped by the spec only for AT_MOST. Example: text 80 wide, padding 8+8 and AT_MOST 90 gives
     * min(96, 90) = 90.
     */
    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = textBounds.width() + getPaddingLeft()
                    + getPaddingRight();

            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * The same rule with text height and vertical padding. For vertical directions it receives the
     * width spec, so the text height becomes the view's width.
     */
    private int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = textBounds.height() + getPaddingTop()
                    + getPaddingBottom();

            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();

        // The text is drawn along a path whose orientation follows the direction
        Path path = new Path();

        if (direction == 0) {
            // Both x values are equal, giving a vertical line down the centre. Example: view
            // 40x100 with bounds 80x20 gives x = (40-20)>>1 = 10, running from y = (100-80)>>1 =
            // 10 to (100+80)>>1 = 90.
            int left = (getWidth() - textBounds.height()) >> 1;
            int top = (getHeight() - textBounds.width()) >> 1;
            int right = (getWidth() - textBounds.height()) >> 1;
            int bottom = (getHeight() + textBounds.width()) >> 1;
            path.moveTo(left, top);
            path.lineTo(right, bottom);
        } else if (direction == 1) {
            // A vertical line at centre x plus half the text height, running upward so the text
            // reads bottom to top.
            int left = (getWidth() + textBounds.height()) >> 1;
            int top = (getHeight() + textBounds.width()) >> 1;
            int right = (getWidth() + textBounds.height()) >> 1;
            int bottom = (getHeight() - textBounds.width()) >> 1;
            path.moveTo(left, top);
            path.lineTo(right, bottom);
        } else if (direction == 2) {
            // A horizontal baseline at centre y plus half the text height, running left to right.
            int left = (getWidth() - textBounds.width()) >> 1;
            int top = (getHeight() + textBounds.height()) >> 1;
            int right = (getWidth() + textBounds.width()) >> 1;
            int bottom = (getHeight() + textBounds.height()) >> 1;
            path.moveTo(left, top);
            path.lineTo(right, bottom);
        } else if (direction == 3) {
            // A horizontal baseline at centre y minus half the text height, running right to left,
            // so the glyphs appear upside down.
            int left = (getWidth() + textBounds.width()) >> 1;
            int top = (getHeight() - textBounds.height()) >> 1;
            int right = (getWidth() - textBounds.width()) >> 1;
            int bottom = (getHeight() - textBounds.height()) >> 1;
            path.moveTo(left, top);
            path.lineTo(right, bottom);
        }

        // drawTextOnPath uses the paint directly, so the current text color is copied into it
        // first.
        getPaint().setColor(getCurrentTextColor());

        canvas.drawTextOnPath(getText().toString(), path, 0.0f, 0.0f, getPaint());

        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The full text is measured on every pass, so text changes that trigger a layout also
        // resize the view.
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), textBounds);

        if (direction == 2 || direction == 3) {
            setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        } else if (direction == 0 || direction == 1) {
            // Vertical directions swap the text's width and height
            setMeasuredDimension(measureHeight(widthMeasureSpec), measureWidth(heightMeasureSpec));
        }
    }

    public void setDirection(int direction) {
        this.direction = direction;
        this.requestLayout();
        this.invalidate();
    }
}
