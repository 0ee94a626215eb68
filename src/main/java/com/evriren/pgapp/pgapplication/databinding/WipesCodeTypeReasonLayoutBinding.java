package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Typed view holder for a ConstraintLayout root with two TranslationTextViews. closeCTA is typed
 * as a TranslationTextView, not a button.
 */
public final class WipesCodeTypeReasonLayoutBinding implements ViewBinding {
    public final TranslationTextView closeCTA;
    public final TranslationTextView wipesCodeTypeReasonDialog;
    private final ConstraintLayout rootView;

    private WipesCodeTypeReasonLayoutBinding(ConstraintLayout constraintLayout, TranslationTextView translationTextView, TranslationTextView translationTextView2) {
        this.rootView = constraintLayout;
        this.closeCTA = translationTextView;
        this.wipesCodeTypeReasonDialog = translationTextView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * closeCTA is looked up first, so it is the ID reported when both children are absent.
     */
    public static WipesCodeTypeReasonLayoutBinding bind(View view) {
        int i = R.id.closeCTA;
        TranslationTextView translationTextView = ViewBindings.findChildViewById(view, R.id.closeCTA);
        if (translationTextView != null) {
            i = R.id.wipesCodeTypeReasonDialog;
            TranslationTextView translationTextView2 = ViewBindings.findChildViewById(view, R.id.wipesCodeTypeReasonDialog);
            if (translationTextView2 != null) {
                // The root cast runs only after both children are found. A root of another class
                // throws ClassCastException here.
                return new WipesCodeTypeReasonLayoutBinding((ConstraintLayout) view, translationTextView, translationTextView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
