/*
 * Gives typed access to the author text, heart icon and title text of the quote layout. bind is
 * the only way to get an instance, and it takes a view that has already been inflated and whose
 * root is a ConstraintLayout.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class QuoteBinding implements ViewBinding {
    public final TextView quoteAuthorText;
    public final AppCompatImageView quoteHeartIcon;
    public final TextView quoteTitleText;
    private final ConstraintLayout rootView;

    private QuoteBinding(ConstraintLayout constraintLayout, TextView textView, AppCompatImageView appCompatImageView, TextView textView2) {
        this.rootView = constraintLayout;
        this.quoteAuthorText = textView;
        this.quoteHeartIcon = appCompatImageView;
        this.quoteTitleText = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks the three ids in order and keeps the last one tried in id. For example, if only
     * quoteTitleText is absent, id ends as R.id.quoteTitleText and the exception names it.
     */
    public static QuoteBinding bind(View rootView) {
        int id = R.id.quoteAuthorText;
        TextView quoteAuthorText = ViewBindings.findChildViewById(rootView, id);
        if (quoteAuthorText != null) {
            id = R.id.quoteHeartIcon;
            AppCompatImageView quoteHeartIcon = ViewBindings.findChildViewById(rootView, id);
            if (quoteHeartIcon != null) {
                id = R.id.quoteTitleText;
                TextView quoteTitleText = ViewBindings.findChildViewById(rootView, id);
                if (quoteTitleText != null) {
                    // Throws ClassCastException if the supplied root is not a ConstraintLayout,
                    // and only after all three lookups have succeeded.
                    return new QuoteBinding((ConstraintLayout) rootView, quoteAuthorText, quoteHeartIcon, quoteTitleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
