/*
 * Wraps an already inflated view tree whose root is a FrameLayout holding four required children:
 * a container, a description text, an image and a title text. bind looks up each child by ID in a
 * fixed order, and each lookup runs only if the previous one succeeded. It builds the binding only
 * when all four are found, and otherwise throws an error naming the first missing view. The class
 * offers only bind, so the layout must be inflated elsewhere before binding.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class NoRewards3Binding implements ViewBinding {

    @NonNull
    public final LinearLayout noRewardsContainer;

    @NonNull
    public final TranslationTextView descriptionText;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TranslationTextView titleText;

    @NonNull
    private final FrameLayout rootView;

    private NoRewards3Binding(
            @NonNull FrameLayout rootView,
            @NonNull LinearLayout noRewardsContainer,
            @NonNull TranslationTextView descriptionText,
            @NonNull AppCompatImageView image,
            @NonNull TranslationTextView titleText
    ) {
        this.rootView = rootView;
        this.noRewardsContainer = noRewardsContainer;
        this.descriptionText = descriptionText;
        this.image = image;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
    @NonNull public static NoRewards3Binding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it holds that view's
        // ID. For example, if the container and description are found but the image is not, id
        // equals R.id.noRewardsImage and the exception names that resource.
        int id = R.id.noRewardsContainer;
        // findChildViewById searches the root's descendants, so these views may sit at any depth
        // below the FrameLayout, not only as direct children.
        LinearLayout noRewardsContainer = ViewBindings.findChildViewById(rootView, R.id.noRewardsContainer);
        if (noRewardsContainer != null) {
            id = R.id.noRewardsDescriptionText;
            TranslationTextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.noRewardsDescriptionText);
            if (descriptionText != null) {
                id = R.id.noRewardsImage;
                AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.noRewardsImage);
                if (image != null) {
                    id = R.id.noRewardsTitleText;
                    TranslationTextView titleText = ViewBindings.findChildViewById(rootView, R.id.noRewardsTitleText);
                    if (titleText != null) {
                        // The root is cast to FrameLayout only after every child is found; a root
                        // of another type throws ClassCastException here instead.
                        return new NoRewards3Binding((FrameLayout) rootView, noRewardsContainer, descriptionText, image, titleText);
                    }
                }
            }
        }
        // getResourceName turns the numeric ID held in id into its readable resource name, so the
        // message identifies the layout entry that is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
              .getResourceName(id)));
    }
}
