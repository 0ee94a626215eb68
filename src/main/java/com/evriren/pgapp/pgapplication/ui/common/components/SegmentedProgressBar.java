package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;


/**
 * A bar split into equal divisions with small gaps; the first enabled divisions are filled.
 */
public class SegmentedProgressBar extends View {
    private static final int PROGRESS_COLOR = Color.rgb(0, 163, 173);
    private final Paint enabledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint disabledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF segment = new RectF();
    private int divisions = 1;
    private int enabledDivisions;

    public SegmentedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        enabledPaint.setColor(PROGRESS_COLOR);
        disabledPaint.setColor(Color.LTGRAY);
    }

    public void setDivisions(int divisions) {
        this.divisions = Math.max(1, divisions);
        invalidate();
    }

    public void setEnabledDivisions(int enabledDivisions) {
        this.enabledDivisions = Math.max(0, enabledDivisions);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = 4 * getResources().getDisplayMetrics().density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float segmentWidth = (width - gap * (divisions - 1)) / divisions;
        float radius = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < divisions; i++) {
            float left = getPaddingLeft() + i * (segmentWidth + gap);
            segment.set(left, getPaddingTop(), left + segmentWidth, getHeight() - getPaddingBottom());
            canvas.drawRoundRect(segment, radius, radius, i < enabledDivisions ? enabledPaint : disabledPaint);
        }
    }
}
