/*
 * Pads the first and last items of a horizontal RecyclerView so that each can sit centred on the
 * screen. The padding is half the screen width minus half the item's layout width. A lone item
 * gets it on both sides. The first item gets it on the left and the last on the right, each with
 * that side's margin cleared. Middle items keep the default offsets.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evriren.pgapp.pgapplication.utilities.ViewUtils;

public class CenteredItemDecoration extends RecyclerView.ItemDecoration {
    private final Context context;

    public CenteredItemDecoration(Context context) {
        this.context = context;
    }

    private int getScreenWidth() {
        return ViewUtils.getScreenWidth(context);
    }

    private void applyOffset(Rect outRect, int offset, boolean left) {
        if (left) {
            outRect.left = offset;
        } else {
            outRect.right = offset;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // The item must have a fixed pixel width. For example, a 1080 px screen and a 600 px item
        // give 540 - 300 = 240 px.
        int offset = (int) (getScreenWidth() / 2f) - view.getLayoutParams().width / 2;

        // With one item it is both first and last, so it is padded on both sides and its margins
        // are left as they are.
        if (parent.getChildAdapterPosition(view) == 0 && parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.left = offset;
            outRect.right = offset;
        } else if (parent.getChildAdapterPosition(view) == 0) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = 0;
            // The cast above requires MarginLayoutParams; clearing the margin keeps it from adding
            // to the offset.
            applyOffset(outRect, offset, true);
        } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin = 0;
            applyOffset(outRect, offset, false);
        }
    }
}
