/*
 * Adds right-hand spacing between RecyclerView items. The first item also gets leftSpacing on its
 * left. The last item mirrors leftSpacing on its right when that value is positive, and otherwise
 * uses endSpacing.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * No constructor sets this field, so it keeps Java's default of 0.
     */
    private int endSpacing;
    private int spacing;
    private int leftSpacing;

    public SpacingItemDecoration(int spacing, int leftSpacing) {
        this.spacing = spacing;
        this.leftSpacing = leftSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // With a single item this branch wins, so that item never gets the end-spacing treatment.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.right = spacing;
            outRect.left = leftSpacing;
        } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            if (leftSpacing > 0) {
                outRect.right = leftSpacing;
            } else {
                outRect.right = endSpacing;
            }
        } else {
            outRect.right = spacing;
        }
    }
}
