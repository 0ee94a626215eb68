/*
 * Binds the parenting_v3_header layout, whose constraint-layout root holds a back-button image, a
 * background view and a translated title. bind finds the three children in order and throws an
 * error naming the first one that is missing; inflate creates the tree detached, attaches it on
 * request and then calls bind.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ParentingV3HeaderBinding implements ViewBinding {
    public final AppCompatImageView articleHeaderBackButton;

    public final View headerBackground;

    public final TranslationTextView headerTitle;

    /**
     * Not a child lookup: bind passes the root itself here, so layout and getRoot() return the
     * same object.
     */
    public final ConstraintLayout layout;

    private final ConstraintLayout rootView;

    private ParentingV3HeaderBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, View view, TranslationTextView translationTextView, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.articleHeaderBackButton = appCompatImageView;
        this.headerBackground = view;
        this.headerTitle = translationTextView;
        this.layout = constraintLayout2;
    }

    public static ParentingV3HeaderBinding bind(View view) {
        int id = R.id.articleHeaderBackButton;
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.headerBackground;
            View backgroundView = ViewBindings.findChildViewById(view, id);
            if (backgroundView != null) {
                id = R.id.headerTitle;
                TranslationTextView translationTextView = ViewBindings.findChildViewById(view, id);
                if (translationTextView != null) {
                    // The cast happens only after all three children are found, so a root that is
                    // not a ConstraintLayout throws ClassCastException instead of the missing-view
                    // error.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    return new ParentingV3HeaderBinding(constraintLayout, appCompatImageView, backgroundView, translationTextView, constraintLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ParentingV3HeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup serves as the parent for layout parameters even when the view is not attached,
        // and it must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.parenting_v3_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
