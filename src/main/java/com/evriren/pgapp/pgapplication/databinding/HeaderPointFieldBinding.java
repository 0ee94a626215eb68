/*
 * Wraps an already-inflated header layout whose root is a LinearLayout, resolving its required
 * children once so callers use typed fields instead of repeated ID lookups. bind is the only way
 * to create one, since the constructor is private. bind searches the given view's descendants in a
 * fixed order and then either builds the binding with every child found or throws. getRoot hands
 * back the same view that was passed to bind.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.RewardPointField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class HeaderPointFieldBinding implements ViewBinding {
    public final RewardPointField headerPointField;
    public final AppCompatImageView imgBack;
    public final LinearLayout notificationCountContainer;
    public final AppCompatImageButton notificationIcon;
    /**
     * Unlike the public child fields, rootView is private and reachable only through getRoot.
     */
    private final LinearLayout rootView;
    public final TranslationTextView screenNameText;

    private HeaderPointFieldBinding(LinearLayout linearLayout, RewardPointField rewardPointField, AppCompatImageView appCompatImageView, LinearLayout linearLayout2, AppCompatImageButton appCompatImageButton, TranslationTextView translationTextView) {
        this.rootView = linearLayout;
        this.headerPointField = rewardPointField;
        this.imgBack = appCompatImageView;
        this.notificationCountContainer = linearLayout2;
        this.notificationIcon = appCompatImageButton;
        this.screenNameText = translationTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * i is reassigned just before each lookup, so when a lookup returns null the exception names
     * that child. Lookups stop at the first missing one: a layout lacking both imgBack and
     * screenNameText reports imgBack.
     */
    public static HeaderPointFieldBinding bind(View view) {
        int i = R.id.headerPointField;
        RewardPointField rewardPointField = ViewBindings.findChildViewById(view, R.id.headerPointField);
        if (rewardPointField != null) {
            i = R.id.imgBack;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, R.id.imgBack);
            if (appCompatImageView != null) {
                i = R.id.notificationCountContainer;
                LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.notificationCountContainer);
                if (linearLayout != null) {
                    i = R.id.notificationIcon;
                    AppCompatImageButton appCompatImageButton = ViewBindings.findChildViewById(view, R.id.notificationIcon);
                    if (appCompatImageButton != null) {
                        i = R.id.screenNameText;
                        TranslationTextView translationTextView = ViewBindings.findChildViewById(view, R.id.screenNameText);
                        if (translationTextView != null) {
                            // The root is cast to LinearLayout only after all five children are
                            // found. A root of another type fails here with ClassCastException
                            // rather than the missing-view exception.
                            return new HeaderPointFieldBinding((LinearLayout) view, rewardPointField, appCompatImageView, linearLayout, appCompatImageButton, translationTextView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored integer ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
