/*
 * Wraps one reward-catalogue item layout and keeps typed references to its ConstraintLayout root
 * and six child views, so callers do not need to look them up again. inflate builds the layout
 * without attaching it, adds it to the parent when asked, then passes the new view to bind. bind
 * finds each required child by id and constructs the object, or throws NullPointerException naming
 * the first id it cannot find. getRoot then returns the root that bind received.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.pg.clubpampers.android.pl.R;

public final class ClubDetailsV2RewardsCatalogueItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same view object as rootView, because bind passes the cast root for both
     * parameters.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView coinImage;

    @NonNull
    public final AppCompatTextView currencySymbolTextView;

    @NonNull
    public final TranslationTextView price;

    @NonNull
    public final ShapeableImageView rewardImage;

    @NonNull
    public final TranslationTextView rewardTitleText;

    @NonNull
    public final AppCompatTextView rewardTypeText;

    private ClubDetailsV2RewardsCatalogueItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull AppCompatImageView coinImage,
            @NonNull AppCompatTextView currencySymbolTextView,
            @NonNull TranslationTextView price,
            @NonNull ShapeableImageView rewardImage,
            @NonNull TranslationTextView rewardTitleText,
            @NonNull AppCompatTextView rewardTypeText) {
        this.rootView = rootView;
        this.container = container;
        this.coinImage = coinImage;
        this.currencySymbolTextView = currencySymbolTextView;
        this.price = price;
        this.rewardImage = rewardImage;
        this.rewardTitleText = rewardTitleText;
        this.rewardTypeText = rewardTypeText;
    }

    public static @NonNull ClubDetailsV2RewardsCatalogueItemBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup the id is set to that view's id, so when a lookup returns null,
        // control leaves this labelled block with id naming the missing view.
        missingId:
        {
            // This line casts the root itself and does not search its children, so a root that is
            // not a ConstraintLayout throws ClassCastException here rather than the
            // NullPointerException below.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.coinImage;
            AppCompatImageView coinImage = ViewBindings.findChildViewById(rootView, R.id.coinImage);
            if (coinImage != null) {
                id = R.id.currencySymbolTextView;
                AppCompatTextView currencySymbolTextView = ViewBindings.findChildViewById(rootView, R.id.currencySymbolTextView);
                if (currencySymbolTextView != null) {
                    id = R.id.price;
                    TranslationTextView price = ViewBindings.findChildViewById(rootView, R.id.price);
                    if (price != null) {
                        id = R.id.rewardImage;
                        ShapeableImageView rewardImage = ViewBindings.findChildViewById(rootView, R.id.rewardImage);
                        if (rewardImage != null) {
                            id = R.id.rewardTitleText;
                            TranslationTextView rewardTitleText = ViewBindings.findChildViewById(rootView, R.id.rewardTitleText);
                            if (rewardTitleText != null) {
                                id = R.id.rewardTypeText;
                                AppCompatTextView rewardTypeText = ViewBindings.findChildViewById(rootView, R.id.rewardTypeText);
                                if (rewardTypeText != null) {
                                    // The constructor is reached only when all six lookups return
                                    // non-null views.
                                    return new ClubDetailsV2RewardsCatalogueItemBinding((ConstraintLayout) rootView,
                                            container, coinImage, currencySymbolTextView, price,
                                            rewardImage, rewardTitleText, rewardTypeText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line runs only after some lookup returns null. For example, if rewardImage is
        // missing, id holds R.id.rewardImage and getResourceName turns it into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static @NonNull ClubDetailsV2RewardsCatalogueItemBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater use parent only for layout parameters and return the
        // inflated item, which bind needs. With true it would return the parent instead.
        View root = inflater.inflate(R.layout.club_details_v2_rewards_catalogue_item, parent, false);
        if (attachToParent) {
            // Adding the view here after inflation attaches it to the parent while bind still
            // receives the item view.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        // This returns the root exactly as bind received it.
        return rootView;
    }
}
