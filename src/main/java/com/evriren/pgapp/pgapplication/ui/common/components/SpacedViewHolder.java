/*
 * Base view holder that gives each item equal start and end margins when it is constructed. The
 * margin is the general_space dimension, or a value passed to applyMargins. Margins are skipped
 * when there is one item, or when the position is the last one and is not 1.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evriren.pgapp.pgapplication.ui.common.TranslatedViewHolder;
import com.pg.clubpampers.android.pl.R;

public abstract class SpacedViewHolder extends TranslatedViewHolder
{
    protected SpacedViewHolder(View itemView, int count)
    {
        super(itemView);
        // Requires the item view's layout params to be RecyclerView.LayoutParams.
        applyDefaultMargins((RecyclerView.LayoutParams) itemView.getLayoutParams(), count);
    }

    protected void applyDefaultMargins(RecyclerView.LayoutParams layoutParams, int count)
    {
        // With count 3, position 2 is skipped. With count 2, position 1 still gets margins because
        // of the position != 1 test.
        if (count == 1 || getBindingAdapterPosition() != 1 && getBindingAdapterPosition() == count-1)
        {
            return;
        }
        // The dimension is truncated to whole pixels.
        layoutParams.setMarginStart((int) itemView.getResources().getDimension(R.dimen.general_space));
        layoutParams.setMarginEnd((int) itemView.getResources().getDimension(R.dimen.general_space));
    }

    /**
     * Uses the same skip rule as applyDefaultMargins but takes a caller-chosen margin in pixels.
     */
    protected void applyMargins(RecyclerView.LayoutParams layoutParams, int count, int margin)
    {
        if (count == 1 || getBindingAdapterPosition() != 1 && getBindingAdapterPosition() == count-1)
        {
            return;
        }
        layoutParams.setMarginStart(margin);
        layoutParams.setMarginEnd(margin);
    }
}
