/*
 * Two-step progress indicator. Two bound TextViews mark the steps, and setActiveItem styles one of
 * them as current. showFinalStep collapses the layout to its last child.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.pg.clubpampers.android.pl.R;

import java.util.List;

public class TwoFactorAuthProgressView extends ConstraintLayout {

    /**
     * The list order, first then second, is the position that setActiveItem compares against.
     */
    @BindViews({R.id.twoFactorAuthProgressViewFirst, R.id.twoFactorAuthProgressViewSecond})
    List<TextView> items;

    public TwoFactorAuthProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        inflate(getContext(), R.layout.two_factor_auth_progress_view, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Hides every child but the last, zeroes the last child's right margin and swaps its image.
     * The last child must be an AppCompatImageView with ConstraintLayout params, or the casts
     * throw. With three children, indices 0 and 1 go GONE and index 2 is updated; with none,
     * nothing happens.
     */
    public void showFinalStep() {
        for (int i = 0; i < getChildCount(); i++) {
            if (i != getChildCount() - 1) {
                getChildAt(i).setVisibility(GONE);
            } else {
                View view = getChildAt(i);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                params.rightMargin = 0;
                view.setLayoutParams(params);
                ((AppCompatImageView) getChildAt(i)).setImageResource(R.drawable.ic_security_fill_updated);
                return;
            }
        }
    }

    /**
     * Fills the item at position with the primary color and white text and outlines the rest; a
     * position outside 0 to 1 leaves every item outlined.
     */
    public void setActiveItem(int position) {
        for (int i = 0; i < items.size(); i++) {
            TextView value = items.get(i);
            if (position == i) {
                value.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.filled_circle_bg_primary));
                value.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.white));
            } else {
                value.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.empty_circle_bg));
                value.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorPrimary));
            }
        }
    }
}
