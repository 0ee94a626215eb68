/*
 * Binds a screen header whose root is a ConstraintLayout, exposing a divider, a reward-points
 * field, a back image and the screen name text as final fields. bind resolves these four children
 * by ID in order and returns a holder only when all are found. Otherwise it throws a
 * NullPointerException naming the first one missing. No inflate method is offered, so the header
 * view must already exist when bind is called.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.RewardPointField;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ScreenHeader2Binding implements ViewBinding {
    public final View bottomDivider;
    public final RewardPointField headerPointField;
    public final AppCompatImageView imgBack;
    public final TranslationTextView screenNameText;
    private final ConstraintLayout rootView;

    private ScreenHeader2Binding(ConstraintLayout rootView, View bottomDivider, RewardPointField headerPointField, AppCompatImageView imgBack, TranslationTextView screenNameText) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.headerPointField = headerPointField;
        this.imgBack = imgBack;
        this.screenNameText = screenNameText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ScreenHeader2Binding bind(View rootView) {
        // Because id is set before each lookup, a missing imgBack with the divider and point field
        // present gives a message ending in the resource name for imgBack.
        int id = R.id.bottomDivider;
        View bottomDivider = ViewBindings.findChildViewById(rootView, R.id.bottomDivider);
        if (bottomDivider != null) {
            id = R.id.headerPointField;
            RewardPointField headerPointField = ViewBindings.findChildViewById(rootView, R.id.headerPointField);
            if (headerPointField != null) {
                id = R.id.imgBack;
                AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, R.id.imgBack);
                if (imgBack != null) {
                    id = R.id.screenNameText;
                    TranslationTextView screenNameText = ViewBindings.findChildViewById(rootView, R.id.screenNameText);
                    if (screenNameText != null) {
                        // The cast needs the passed view itself to be a ConstraintLayout. A
                        // different root type throws ClassCastException after all the lookups have
                        // succeeded.
                        return new ScreenHeader2Binding((ConstraintLayout) rootView, bottomDivider, headerPointField, imgBack, screenNameText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
