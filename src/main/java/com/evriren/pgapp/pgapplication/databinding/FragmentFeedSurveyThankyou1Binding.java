/*
 * Binds the first survey thank-you layout, a ConstraintLayout root with one title text view. bind
 * returns an instance when the view with id thankYou1Title is found, and otherwise throws with
 * that id's resource name. With only one lookup, it needs no id variable or labeled block.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentFeedSurveyThankyou1Binding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TranslationTextView titleTextView;

    private FragmentFeedSurveyThankyou1Binding(ConstraintLayout constraintLayout, TranslationTextView translationTextView) {
        this.rootView = constraintLayout;
        this.titleTextView = translationTextView;
    }

    public static FragmentFeedSurveyThankyou1Binding bind(View view) {
        TranslationTextView translationTextView = ViewBindings.findChildViewById(view, R.id.thankYou1Title);
        if (translationTextView != null) {
            // The cast runs only after the title is found, so a missing title is reported before a
            // root of the wrong type.
            return new FragmentFeedSurveyThankyou1Binding((ConstraintLayout) view, translationTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.thankYou1Title)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
