package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for RoundCornerProgressBar (com.akexorcist:round-corner-progress-bar), which Maven
 * Central doesn't serve: a horizontal bar whose inner layout is as wide as progress / max of the
 * bar, drawn through drawProgress so that subclasses can restyle it.
 */
public class RoundCornerProgressBar extends LinearLayout {
    public interface OnProgressChangedListener {
        void onProgressChanged(View view, float progress, boolean isPrimaryProgress, boolean isSecondaryProgress);
    }

    private final LinearLayout progressLayout;
    private final GradientDrawable progressDrawable = new GradientDrawable();
    private float max = 100f;
    private float progress;
    private OnProgressChangedListener listener;

    /**
     * The attributes reach only LinearLayout here, so the bar is always dark gray and
     * square-ended, whereas the library reads its own rc* attributes (progress, max, radius,
     * colours) and rounds the bar's corners.
     */
    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressLayout = new LinearLayout(context);
        progressDrawable.setColor(Color.DKGRAY);
        addView(progressLayout, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max > 0 ? max : 0;
        if (progress > this.max) {
            progress = this.max;
        }
        drawPrimaryProgress();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        drawPrimaryProgress();
        if (listener != null) {
            listener.onProgressChanged(this, this.progress, true, false);
        }
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::drawPrimaryProgress);
    }

    private void drawPrimaryProgress() {
        int totalWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float right = max <= 0 ? 0 : totalWidth * progress / max;
        drawProgress(progressLayout, progressDrawable, right, 0, getPaddingLeft(), getPaddingLeft(),
                getPaddingLeft() + (int) right, true);
    }

    /**
     * Sets the progress layout's width to right - left and paints it with progressDrawable.
     */
    protected void drawProgress(LinearLayout progressLayout, GradientDrawable progressDrawable, float right, float left,
                                float leftWithPadding, int start, int end, boolean isFirstLayer) {
        progressLayout.setBackground(progressDrawable);
        ViewGroup.LayoutParams params = progressLayout.getLayoutParams();
        params.width = (int) (right - left);
        progressLayout.setLayoutParams(params);
    }
}
