/*
 * Wraps an existing no-rewards view tree with a FrameLayout root, exposing its description text,
 * image and title text. Only bind is provided, so the tree must be inflated elsewhere and passed
 * in. bind finds the three children by ID and throws, naming the first one that is missing.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class NoRewardsBinding2 implements ViewBinding {
    /**
     * The FrameLayout passed to bind; getRoot returns it.
     */
    private final FrameLayout rootView;

    public final TranslationTextView noRewardsDescriptionText;

    public final AppCompatImageView noRewardsImage;

    public final TranslationTextView noRewardsTitleText;

    private NoRewardsBinding2(FrameLayout rootView,
            TranslationTextView noRewardsDescriptionText, AppCompatImageView noRewardsImage,
            TranslationTextView noRewardsTitleText) {
        this.rootView = rootView;
        this.noRewardsDescriptionText = noRewardsDescriptionText;
        this.noRewardsImage = noRewardsImage;
        this.noRewardsTitleText = noRewardsTitleText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run description, then image, then title; the first null ends the block with id
     * pointing at that view.
     */
    public static NoRewardsBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.noRewardsDescriptionText;
            TranslationTextView noRewardsDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (noRewardsDescriptionText == null) {
                break missingId;
            }

            id = R.id.noRewardsImage;
            AppCompatImageView noRewardsImage = ViewBindings.findChildViewById(rootView, id);
            if (noRewardsImage == null) {
                break missingId;
            }

            id = R.id.noRewardsTitleText;
            TranslationTextView noRewardsTitleText = ViewBindings.findChildViewById(rootView, id);
            if (noRewardsTitleText == null) {
                // If only the title is missing, the first two lookups pass, and the message names
                // the resource for R.id.noRewardsTitleText.
                break missingId;
            }

            // rootView must be a FrameLayout, or this cast throws a ClassCastException.
            return new NoRewardsBinding2((FrameLayout) rootView, noRewardsDescriptionText,
                    noRewardsImage, noRewardsTitleText);
        }
        // Reached only through a break, so id is the missing view's ID; getResourceName gives its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
