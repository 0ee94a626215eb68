/*
 * Binds a non-active coupon list row whose root is a LinearLayout, exposing its expiry and title
 * text views and two image views. inflate creates the row from its layout, optionally adds it to
 * the parent, and calls bind. bind finds the four children in order and throws, naming the first
 * one that is missing.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ListItemNonActiveCouponBinding implements ViewBinding {
    /**
     * Root row view, returned by getRoot.
     */
    private final LinearLayout rootView;

    public final TranslationTextView expiryTextView;

    public final AppCompatImageView image;

    public final AppCompatImageView seeAllRewardsButton;

    public final TranslationTextView titleTextView;

    private ListItemNonActiveCouponBinding(LinearLayout rootView, TranslationTextView expiryTextView,
            AppCompatImageView image, AppCompatImageView seeAllRewardsButton,
            TranslationTextView titleTextView) {
        this.rootView = rootView;
        this.expiryTextView = expiryTextView;
        this.image = image;
        this.seeAllRewardsButton = seeAllRewardsButton;
        this.titleTextView = titleTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Checks expiry, image, seeAllRewardsButton and title in that order, so the first missing one
     * is the only one reported.
     */
    public static ListItemNonActiveCouponBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.expiryTextView;
            TranslationTextView expiryTextView = ViewBindings.findChildViewById(rootView, id);
            if (expiryTextView == null) {
                break missingId;
            }

            // This ID comes from com.pg.daos.R, not the app's R, so the image view in the layout
            // must carry that package's image ID or the lookup returns null.
            id = com.pg.daos.R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.seeAllRewardsButton;
            AppCompatImageView seeAllRewardsButton = ViewBindings.findChildViewById(rootView, id);
            if (seeAllRewardsButton == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TranslationTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // This cast requires the row's root to be a LinearLayout.
            return new ListItemNonActiveCouponBinding((LinearLayout) rootView, expiryTextView, image,
                    seeAllRewardsButton, titleTextView);
        }
        // id still holds the ID whose lookup returned null, and its resource name goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ListItemNonActiveCouponBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The row is not attached during inflation, so the returned view is the row root that bind
        // expects.
        View root = inflater.inflate(R.layout.list_item_non_active_coupon, parent, false);
        if (attachToParent) {
            // When attachToParent is true, a null parent fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }
}
