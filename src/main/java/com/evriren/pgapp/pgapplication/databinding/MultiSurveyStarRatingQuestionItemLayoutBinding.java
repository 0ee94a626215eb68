/*
 * Gives typed access to one star-rating survey question item, whose root is a FrameLayout. inflate
 * creates the item from its layout resource, optionally attaches it to a parent, and then passes
 * it to bind. bind looks up each required child by ID in order and either builds the binding or
 * throws, naming the first child it could not find. Callers that already hold an inflated view can
 * call bind directly.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.SurveyRatingStar;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class MultiSurveyStarRatingQuestionItemLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ConstraintLayout starRatingItemConstraintLayout;
    public final FrameLayout frameLayout;
    public final UnderlineTextView surveyStarRatingNotApplicable;
    public final SurveyRatingStar surveyStarRatingStarComponent;
    public final TextView surveyStarRatingTitle;

    /**
     * bind passes the same FrameLayout for rootView and frameLayout, so changes made through either
     * field act on one view.
     */
    private MultiSurveyStarRatingQuestionItemLayoutBinding(FrameLayout frameLayout, ConstraintLayout constraintLayout, FrameLayout frameLayout2, UnderlineTextView underlineTextView, SurveyRatingStar surveyRatingStar, TextView textView) {
        this.rootView = frameLayout;
        this.starRatingItemConstraintLayout = constraintLayout;
        this.frameLayout = frameLayout2;
        this.surveyStarRatingNotApplicable = underlineTextView;
        this.surveyStarRatingStarComponent = surveyRatingStar;
        this.surveyStarRatingTitle = textView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static MultiSurveyStarRatingQuestionItemLayoutBinding bind(View view) {
        int i = R.id.starRatingItemConstraintLayout;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.starRatingItemConstraintLayout);
        if (constraintLayout != null) {
            // The root is cast after the constraint layout is found but before the remaining
            // lookups. So a root that is not a FrameLayout throws ClassCastException here, even if
            // later children are also missing.
            FrameLayout frameLayout = (FrameLayout) view;
            // i is reassigned before each lookup so that the exception message reports the view
            // that returned null.
            i = R.id.surveyStarRatingNotApplicable;
            UnderlineTextView underlineTextView = ViewBindings.findChildViewById(view, R.id.surveyStarRatingNotApplicable);
            if (underlineTextView != null) {
                i = R.id.surveyStarRatingStarComponent;
                SurveyRatingStar surveyRatingStar = ViewBindings.findChildViewById(view, R.id.surveyStarRatingStarComponent);
                if (surveyRatingStar != null) {
                    i = R.id.surveyStarRatingTitle;
                    TextView textView = ViewBindings.findChildViewById(view, R.id.surveyStarRatingTitle);
                    if (textView != null) {
                        // frameLayout is passed twice because the root also serves as frameLayout.
                        return new MultiSurveyStarRatingQuestionItemLayoutBinding(frameLayout, constraintLayout, frameLayout, underlineTextView, surveyRatingStar, textView);
                    }
                }
            }
        }
        // Reached when any lookup returns null, with i still holding the ID of that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static MultiSurveyStarRatingQuestionItemLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false lets the parent supply layout parameters without
        // attaching the view. Attaching is left to the z check below, and bind then runs on the
        // view whether it was attached or not.
        View inflate = layoutInflater.inflate(R.layout.multi_survey_star_rating_question_item_layout, viewGroup, false);
        if (z) {
            // With z true, viewGroup must be non-null because addView is called on it. With z
            // false it may be null, and the view is then inflated without parent layout
            // parameters.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
