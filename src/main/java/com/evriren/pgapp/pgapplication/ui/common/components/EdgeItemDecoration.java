/*
 * Sets horizontal offsets for RecyclerView items so that the first item can start centred on the
 * screen. The offset is half the screen width minus half the item's width. The first item gets it
 * on the left plus spacing on the right. Middle items get only spacing on the right. The last item
 * gets lastOffset on its right, or the computed offset when lastOffset is zero.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

public class EdgeItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gap to the right of every item except the last; it is zero when the one-argument constructor
     * is used.
     */
    private int spacing;
    /**
     * Zero means "compute from the screen"; once set, it is reused for every later last item.
     */
    private int lastOffset;
    private Context context;

    public EdgeItemDecoration(Context context) {
        this.context = context;
    }

    public EdgeItemDecoration(Context context, int spacing, int lastOffset) {
        this.context = context;
        this.spacing = spacing;
        this.lastOffset = lastOffset;
    }

    private int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        // Gives 0 when no window manager is available, which makes the offset negative.
        return displayMetrics.widthPixels;
    }

    private void applyOffset(Rect outRect, int offset, boolean left) {
        if (left) {
            outRect.left = offset;
            outRect.right = spacing;
        } else {
            outRect.right = offset;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int offset = (int) (getScreenWidth() / 2f) - view.getLayoutParams().width / 2;

        if (parent.getChildAdapterPosition(view) == 0) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = 0;
            applyOffset(outRect, offset, true);
        } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin = 0;
            // The first computed value is stored in the field, so later calls keep it even if the
            // item width changes.
            lastOffset = lastOffset == 0 ? offset : lastOffset;
            applyOffset(outRect, lastOffset, false);
        } else {
            // A single item is position 0, so the first branch handles it.
            outRect.right = spacing;
        }
    }
}
