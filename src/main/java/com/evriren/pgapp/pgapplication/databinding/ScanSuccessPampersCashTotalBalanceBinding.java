/*
 * Binds a ConstraintLayout holding two text views and exposes them as final fields. bind checks
 * each id in turn and throws a NullPointerException naming the first one that finds no view.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ScanSuccessPampersCashTotalBalanceBinding implements ViewBinding {
    public final TranslationTextView scanSuccessPointContentText;
    /**
     * Holds the view found under R.id.titleTextView, not an id that matches this field's name.
     */
    public final TranslationTextView productDetailsTextView;
    private final ConstraintLayout rootView;

    private ScanSuccessPampersCashTotalBalanceBinding(ConstraintLayout constraintLayout, TranslationTextView translationTextView, TranslationTextView translationTextView2) {
        this.rootView = constraintLayout;
        this.scanSuccessPointContentText = translationTextView;
        this.productDetailsTextView = translationTextView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses nested if blocks instead of a labeled block; i keeps the id being tried so the single
     * throw at the end can name it.
     */
    public static ScanSuccessPampersCashTotalBalanceBinding bind(View view) {
        int i = R.id.scanSuccessPointContentText;
        TranslationTextView translationTextView = ViewBindings.findChildViewById(view, R.id.scanSuccessPointContentText);
        if (translationTextView != null) {
            // i is updated before the second lookup, so if only the titleTextView view is absent,
            // the message names R.id.titleTextView.
            i = R.id.titleTextView;
            TranslationTextView translationTextView2 = ViewBindings.findChildViewById(view, R.id.titleTextView);
            if (translationTextView2 != null) {
                return new ScanSuccessPampersCashTotalBalanceBinding((ConstraintLayout) view, translationTextView, translationTextView2);
            }
        }
        // Reached when either lookup returns null; if the first fails, i still holds
        // R.id.scanSuccessPointContentText.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
