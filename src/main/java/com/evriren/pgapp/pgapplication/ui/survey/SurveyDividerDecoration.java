package com.evriren.pgapp.pgapplication.ui.survey;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SurveyDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    private final Rect bounds = new Rect();

    public SurveyDividerDecoration(Drawable drawable) {
        divider = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == state.getItemCount() - 1) {
            // Reserves no space below the matching item.
            outRect.setEmpty();
        } else {
            // Leaves room below the item equal to the divider's intrinsic height.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Paired with restore, so the clip below does not affect later drawing.
        canvas.save();
        int left;
        int right;
        // With clipToPadding, dividers are inset by the horizontal padding and clipped to the
        // padded area. Otherwise they span the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                            parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        int childCount = parent.getChildCount();
        // Stops before the last attached child, so no divider is drawn after it.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Adds translationY so that dividers move with animated items.
            int bottom = bounds.bottom + Math.round(child.getTranslationY());
            // The divider ends at the item's bottom edge. For example, with bottom 200 and height
            // 2, it runs from 198 to 200.
            int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }
}
