/*
 * Binds the article header layout. inflate builds the view tree, and bind resolves the back
 * button, close button, divider, background view, title container and two title texts by ID into
 * final public fields. The root is a RelativeLayout exposed both through getRoot and as
 * headerLayout, so both refer to the same object. The lookups run in a fixed order, and the first
 * one that returns null ends the chain and raises a NullPointerException naming that view's
 * resource.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class ParentingHubArticleHeaderBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final AppCompatImageView backButton;
    public final AppCompatImageButton closeButton;
    /**
     * Filled from the view whose ID is bottomDivider, so the field name differs from both the ID
     * and the constructor parameter.
     */
    public final View footerBottomDivider;
    public final View headerBackground;
    public final RelativeLayout headerLayout;
    public final LinearLayout titleContainer;
    public final TextView titleHigh;
    public final TextView titleLow;

    private ParentingHubArticleHeaderBinding(RelativeLayout rootView, AppCompatImageView backButton, AppCompatImageButton closeButton, View bottomDivider, View headerBackground, RelativeLayout headerLayout, LinearLayout titleContainer, TextView titleHigh, TextView titleLow) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.footerBottomDivider = bottomDivider;
        this.headerBackground = headerBackground;
        this.headerLayout = headerLayout;
        this.titleContainer = titleContainer;
        this.titleHigh = titleHigh;
        this.titleLow = titleLow;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * The parent only supplies layout parameters during inflation. The root is added with addView
     * when attachToParent is true, which then needs a non-null parent. Either way the result goes
     * straight to bind.
     */
    public static ParentingHubArticleHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.parenting_hub_article_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ParentingHubArticleHeaderBinding bind(View rootView) {
        // id is updated before each lookup, so on failure it holds the ID of the first absent
        // view. For example, if titleHigh is missing while the five views before it are found, the
        // message ends with the resource name for titleHigh.
        int id = R.id.articleHeaderBackButton;
        AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, R.id.articleHeaderBackButton);
        if (backButton != null) {
            id = R.id.articleHeaderCloseButton;
            AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, R.id.articleHeaderCloseButton);
            if (closeButton != null) {
                id = R.id.bottomDivider;
                View bottomDivider = ViewBindings.findChildViewById(rootView, R.id.bottomDivider);
                if (bottomDivider != null) {
                    id = R.id.headerBackground;
                    View headerBackground = ViewBindings.findChildViewById(rootView, R.id.headerBackground);
                    if (headerBackground != null) {
                        // headerLayout is the root itself rather than a looked-up child, so it
                        // needs no null check. A root that is not a RelativeLayout throws
                        // ClassCastException here.
                        RelativeLayout headerLayout = (RelativeLayout) rootView;
                        id = R.id.titleContainer;
                        LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, R.id.titleContainer);
                        if (titleContainer != null) {
                            id = R.id.titleHigh;
                            TextView titleHigh = ViewBindings.findChildViewById(rootView, R.id.titleHigh);
                            if (titleHigh != null) {
                                id = R.id.titleLow;
                                TextView titleLow = ViewBindings.findChildViewById(rootView, R.id.titleLow);
                                if (titleLow != null) {
                                    return new ParentingHubArticleHeaderBinding(headerLayout, backButton, closeButton, bottomDivider, headerBackground, headerLayout, titleContainer, titleHigh, titleLow);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
