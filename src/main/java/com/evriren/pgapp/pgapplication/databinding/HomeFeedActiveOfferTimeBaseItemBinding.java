/*
 * Wraps a card view inflated from the home_feed_active_offer_time_base_item layout and holds
 * direct references to its progress bar, its HTML description text and a nested top section.
 * Callers get an instance from inflate, which builds the views and passes them to bind, or from
 * bind alone on an existing view. bind resolves every child once, so later code reads the public
 * fields instead of searching the tree.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.CustomRoundCornerProgressBar;
import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.pg.clubpampers.android.pl.R;

public final class HomeFeedActiveOfferTimeBaseItemBinding implements ViewBinding {
    private final CardView rootView;

    public final CustomRoundCornerProgressBar timeBasedActiveOfferProgressBar;

    public final HtmlTextView timeBasedActiveOfferProgressDescription;

    /**
     * The nested section is held as its own binding, built by InactiveOfferTopBinding.bind on the
     * child found under this id.
     */
    public final InactiveOfferTopBinding timeBasedActiveOfferTopView;

    private HomeFeedActiveOfferTimeBaseItemBinding(CardView cardView, CustomRoundCornerProgressBar customRoundCornerProgressBar, HtmlTextView htmlTextView, InactiveOfferTopBinding inactiveOfferTopBinding) {
        this.rootView = cardView;
        this.timeBasedActiveOfferProgressBar = customRoundCornerProgressBar;
        this.timeBasedActiveOfferProgressDescription = htmlTextView;
        this.timeBasedActiveOfferTopView = inactiveOfferTopBinding;
    }

    public static HomeFeedActiveOfferTimeBaseItemBinding bind(View view) {
        // id is reassigned before each lookup, so when a search returns null the thrown message
        // names the first missing child rather than a later one.
        int id = R.id.timeBasedActiveOfferProgressBar;
        CustomRoundCornerProgressBar customRoundCornerProgressBar = ViewBindings.findChildViewById(view, id);
        if (customRoundCornerProgressBar != null) {
            id = R.id.timeBasedActiveOfferProgressDescription;
            HtmlTextView htmlTextView = ViewBindings.findChildViewById(view, id);
            if (htmlTextView != null) {
                id = R.id.timeBasedActiveOfferTopView;
                View topView = ViewBindings.findChildViewById(view, id);
                if (topView != null) {
                    // The root is cast to CardView, so a view of another type causes a
                    // ClassCastException here.
                    return new HomeFeedActiveOfferTimeBaseItemBinding((CardView) view, customRoundCornerProgressBar, htmlTextView, InactiveOfferTopBinding.bind(topView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static HomeFeedActiveOfferTimeBaseItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation always passes false and attaches by hand afterwards; the parent still supplies
        // layout parameters, so viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.home_feed_active_offer_time_base_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
