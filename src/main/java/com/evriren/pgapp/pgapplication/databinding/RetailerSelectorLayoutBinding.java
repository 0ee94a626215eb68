/*
 * Wraps an inflated retailer selector overlay whose root is a ConstraintLayout, keeping typed
 * references to a close icon, an image, a title and a RecyclerView. bind checks the four ids in
 * order through nested ifs and returns from the innermost one. Otherwise it throws, naming the
 * first missing id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class RetailerSelectorLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final TranslationTextView retailerOverlayTitle;

    @NonNull
    public final RecyclerView retailersRecyclerView;

    private RetailerSelectorLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView closeIcon,
            @NonNull ImageView imageView3,
            @NonNull TranslationTextView retailerOverlayTitle,
            @NonNull RecyclerView retailersRecyclerView) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.imageView3 = imageView3;
        this.retailerOverlayTitle = retailerOverlayTitle;
        this.retailersRecyclerView = retailersRecyclerView;
    }

    public static @NonNull RetailerSelectorLayoutBinding bind(@NonNull View rootView) {
        // Holds the id last tried, which the throw below reads to name the first missing view.
        int id;
        missingId:
        {
            id = R.id.closeIcon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.closeIcon);
            if (closeIcon != null) {
                id = R.id.imageView3;
                ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.imageView3);
                if (imageView3 != null) {
                    id = R.id.retailerOverlayTitle;
                    TranslationTextView retailerOverlayTitle = ViewBindings.findChildViewById(rootView, R.id.retailerOverlayTitle);
                    if (retailerOverlayTitle != null) {
                        // The layout id is retailers_recycler_view while the field is
                        // retailersRecyclerView. The id variable and the lookup constant are
                        // written separately and must match.
                        id = R.id.retailers_recycler_view;
                        RecyclerView retailersRecyclerView = ViewBindings.findChildViewById(rootView, R.id.retailers_recycler_view);
                        if (retailersRecyclerView != null) {
                            // The root is cast only after all four lookups succeed, so a wrong
                            // root type shows up as ClassCastException.
                            return new RetailerSelectorLayoutBinding((ConstraintLayout) rootView, closeIcon,
                                    imageView3, retailerOverlayTitle, retailersRecyclerView);
                        }
                    }
                }
            }
        }
        // The sole return sits in the innermost branch, so any failed check falls out of the
        // labelled block to here.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }
}
