/*
 * Holds typed references to the views of a reward card whose root is a CardView: a constraint
 * barrier, a retailer image and text, a reward image, the reward name and the reward type text.
 * Only bind is offered, so the caller must supply a view tree that already exists. bind looks up
 * each child in a fixed order and builds the holder only when all six are present. Otherwise it
 * throws a NullPointerException naming the first one missing.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.pg.clubpampers.android.pl.R;

public final class RewardCardBinding implements ViewBinding {
    /**
     * The barrier is a layout helper rather than visible content, yet bind still requires it, so
     * removing it from the layout makes every bind call fail.
     */
    public final Barrier imageNameBarrier;
    public final AppCompatImageView retailerImage;
    public final TranslationTextView retailerText;
    public final ShapeableImageView rewardImage;
    public final TranslationTextView rewardNameText;
    public final AppCompatTextView rewardTypeText;
    private final CardView rootView;

    private RewardCardBinding(CardView rootView, Barrier imageNameBarrier, AppCompatImageView retailerImage, TranslationTextView retailerText, ShapeableImageView rewardImage, TranslationTextView rewardNameText, AppCompatTextView rewardTypeText) {
        this.rootView = rootView;
        this.imageNameBarrier = imageNameBarrier;
        this.retailerImage = retailerImage;
        this.retailerText = retailerText;
        this.rewardImage = rewardImage;
        this.rewardNameText = rewardNameText;
        this.rewardTypeText = rewardTypeText;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static RewardCardBinding bind(View rootView) {
        // Each lookup first stores its ID in id, and the exception text is built from the ID
        // stored last. For example, a card that lacks only rewardTypeText reports that ID's
        // resource name.
        int id = R.id.imageNameBarrier;
        Barrier imageNameBarrier = ViewBindings.findChildViewById(rootView, R.id.imageNameBarrier);
        if (imageNameBarrier != null) {
            id = R.id.retailerImage;
            AppCompatImageView retailerImage = ViewBindings.findChildViewById(rootView, R.id.retailerImage);
            if (retailerImage != null) {
                id = R.id.retailerText;
                TranslationTextView retailerText = ViewBindings.findChildViewById(rootView, R.id.retailerText);
                if (retailerText != null) {
                    id = R.id.rewardImage;
                    ShapeableImageView rewardImage = ViewBindings.findChildViewById(rootView, R.id.rewardImage);
                    if (rewardImage != null) {
                        // The view ID rewardNameTextView fills the field rewardNameText, so
                        // renaming one does not rename the other.
                        id = R.id.rewardNameTextView;
                        TranslationTextView rewardNameText = ViewBindings.findChildViewById(rootView, R.id.rewardNameTextView);
                        if (rewardNameText != null) {
                            id = R.id.rewardTypeText;
                            AppCompatTextView rewardTypeText = ViewBindings.findChildViewById(rootView, R.id.rewardTypeText);
                            if (rewardTypeText != null) {
                                // The cast needs the passed view itself to be a CardView. Any
                                // other root type throws ClassCastException only after all six
                                // lookups have succeeded.
                                return new RewardCardBinding((CardView) rootView, imageNameBarrier, retailerImage, retailerText, rewardImage, rewardNameText, rewardTypeText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
