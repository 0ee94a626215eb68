/*
 * Wraps the feed survey question layout, resolving its root LinearLayout, a RelativeLayout, an
 * image view and a text view once so callers can reach them as fields. inflate builds the layout
 * detached, optionally adds it to the parent, then hands it to bind, which looks each child up by
 * ID and fails fast if any is absent.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.api.R;

public final class FeedSurveyQaLayoutBinding implements ViewBinding {
    public final RelativeLayout contentContainer;
    public final AppCompatImageView imageViewSurveySelector;
    private final LinearLayout rootLayout;
    /**
     * Same object as the root: bind passes the cast root view both for this field and for
     * rootLayout.
     */
    public final LinearLayout surveyContainer;
    public final TextView surveyTextContent;

    private FeedSurveyQaLayoutBinding(LinearLayout linearLayout, RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, LinearLayout linearLayout2, TextView textView) {
        this.rootLayout = linearLayout;
        this.contentContainer = relativeLayout;
        this.imageViewSurveySelector = appCompatImageView;
        this.surveyContainer = linearLayout2;
        this.surveyTextContent = textView;
    }

    public static FeedSurveyQaLayoutBinding bind(View view) {
        // This ID comes from com.evriren.pgapp.api.R, while the others come from the pl R
        // class. Each ID in the layout must match the class it is resolved from.
        int id = R.id.contentContainer;
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
        if (relativeLayout != null) {
            id = com.pg.clubpampers.android.pl.R.id.imageViewSurveySelector;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                // The cast assumes the layout's root is a LinearLayout; any other root type throws
                // ClassCastException here rather than the missing-view exception.
                LinearLayout linearLayout = (LinearLayout) view;
                id = com.pg.clubpampers.android.pl.R.id.surveyTextContent;
                TextView textView = ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    return new FeedSurveyQaLayoutBinding(linearLayout, relativeLayout, appCompatImageView, linearLayout, textView);
                }
            }
        }
        // Reached when any lookup returns null; id still holds the ID tried last, so with
        // imageViewSurveySelector absent the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FeedSurveyQaLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false the inflater returns the inflated view rather than the parent,
        // so bind receives the layout root even when the view is added below.
        View inflate = layoutInflater.inflate(com.pg.clubpampers.android.pl.R.layout.feed_survey_qa_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
