/*
 * Provides typed access to the views of a completed promo item in the home feed: decorative image
 * views, a card, its inner container and a title, all under a FrameLayout root. inflate builds the
 * tree from its layout and passes the root to bind. bind resolves the seven children by ID, one
 * after another. If any is absent, bind stops there and throws with that resource's name;
 * otherwise it returns a holder whose final fields stay fixed.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class HomeFeedCompletedPromoItemBinding implements ViewBinding {
    /**
     * The FrameLayout the layout inflates to; getRoot returns it as the item's top view.
     */
    private final FrameLayout rootView;

    public final AppCompatImageView bottomWave;

    public final AppCompatImageView cloudsDoodle;

    public final CardView promoItemCardView;

    public final ConstraintLayout promoItemContainer;

    public final AppCompatTextView promoTitleTextView;

    public final AppCompatImageView rabbitWarren;

    public final AppCompatImageView sunDoodle;

    private HomeFeedCompletedPromoItemBinding(FrameLayout rootView, AppCompatImageView bottomWave,
            AppCompatImageView cloudsDoodle, CardView promoItemCardView,
            ConstraintLayout promoItemContainer, AppCompatTextView promoTitleTextView,
            AppCompatImageView rabbitWarren, AppCompatImageView sunDoodle) {
        this.rootView = rootView;
        this.bottomWave = bottomWave;
        this.cloudsDoodle = cloudsDoodle;
        this.promoItemCardView = promoItemCardView;
        this.promoItemContainer = promoItemContainer;
        this.promoTitleTextView = promoTitleTextView;
        this.rabbitWarren = rabbitWarren;
        this.sunDoodle = sunDoodle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Works on any view whose descendants carry these seven IDs, whether it came from inflate or
     * was inflated elsewhere; the checks run in field order.
     */
    public static HomeFeedCompletedPromoItemBinding bind(View rootView) {
        int id;
        missingId: {
            // id is reassigned before every lookup, and the throw below relies on it holding the
            // last ID tried.
            id = R.id.bottomWave;
            AppCompatImageView bottomWave = ViewBindings.findChildViewById(rootView, id);
            if (bottomWave == null) {
                break missingId;
            }

            id = R.id.cloudsDoodle;
            AppCompatImageView cloudsDoodle = ViewBindings.findChildViewById(rootView, id);
            if (cloudsDoodle == null) {
                break missingId;
            }

            id = R.id.promoItemCardView;
            CardView promoItemCardView = ViewBindings.findChildViewById(rootView, id);
            if (promoItemCardView == null) {
                break missingId;
            }

            id = R.id.promoItemContainer;
            ConstraintLayout promoItemContainer = ViewBindings.findChildViewById(rootView, id);
            if (promoItemContainer == null) {
                break missingId;
            }

            id = R.id.promoTitleTextView;
            AppCompatTextView promoTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (promoTitleTextView == null) {
                break missingId;
            }

            id = R.id.rabbitWarren;
            AppCompatImageView rabbitWarren = ViewBindings.findChildViewById(rootView, id);
            if (rabbitWarren == null) {
                break missingId;
            }

            id = R.id.sunDoodle;
            AppCompatImageView sunDoodle = ViewBindings.findChildViewById(rootView, id);
            if (sunDoodle == null) {
                // For instance, if every view except sunDoodle is present, the first six lookups
                // succeed and the break leaves id as R.id.sunDoodle, which the message reports.
                break missingId;
            }

            // Reached only when all seven lookups succeeded, so no constructor argument is null.
            // The root must also be a FrameLayout for this cast to succeed.
            return new HomeFeedCompletedPromoItemBinding((FrameLayout) rootView, bottomWave, cloudsDoodle,
                    promoItemCardView, promoItemContainer, promoTitleTextView, rabbitWarren,
                    sunDoodle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown here rather than returning null, so callers never
        // receive a partly filled holder.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static HomeFeedCompletedPromoItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view and makes it return the item
        // root itself; parent is still used for layout parameters.
        View root = inflater.inflate(R.layout.home_feed_completed_promo_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, a null parent fails here on addView.
            parent.addView(root);
        }
        return bind(root);
    }
}
