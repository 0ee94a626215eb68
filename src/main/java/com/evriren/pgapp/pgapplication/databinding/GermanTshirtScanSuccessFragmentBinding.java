/*
 * Wraps an inflated layout whose root is a ConstraintLayout and gives typed access to ten of its
 * children. bind looks each child up by id through nested null checks, one level per view. Only
 * when all ten are found does it cast the root and pass everything to the private constructor. Any
 * null drops through every remaining branch to one exception. The binding only stores references;
 * it creates no views and keeps no other state.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Views of the congrats dialog. All eleven fields are non-null after bind(); none are optional.
 */
public final class GermanTshirtScanSuccessFragmentBinding implements ViewBinding {
    public final TranslationTextView celebrateTextView;
    public final AppCompatImageButton closeButton;
    public final LinearLayout coinContainer;
    public final TranslationTextView congratsMessageTextView;
    public final AppCompatImageView decorImageView;
    public final TranslationButton getTShirtButton;
    public final TextView pointsEarned;
    public final TranslationTextView pointsEarnedDescTextView;
    /**
     * Kept private and reachable only through getRoot, which narrows the ViewBinding return type
     * to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView totalNewBalanceTextView;
    public final AppCompatImageView tshirtImage;

    /**
     * Constructor order follows the lookup order in bind(), not the field order, with
     * decorImageView first.
     */
    private GermanTshirtScanSuccessFragmentBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, TranslationTextView translationTextView, AppCompatImageButton appCompatImageButton, LinearLayout linearLayout, TranslationTextView translationTextView2, TranslationButton translationButton, TextView textView, TranslationTextView translationTextView3, TextView textView2, AppCompatImageView appCompatImageView2) {
        // Plain assignment with no checks. The constructor is private and bind is its only caller,
        // and bind has already rejected every null.
        this.rootView = constraintLayout;
        this.decorImageView = appCompatImageView;
        this.celebrateTextView = translationTextView;
        this.closeButton = appCompatImageButton;
        this.coinContainer = linearLayout;
        this.congratsMessageTextView = translationTextView2;
        this.getTShirtButton = translationButton;
        this.pointsEarned = textView;
        this.pointsEarnedDescTextView = translationTextView3;
        this.totalNewBalanceTextView = textView2;
        this.tshirtImage = appCompatImageView2;
    }

    /**
     * view must be the layout's root. Children are searched under it, and the root itself is later
     * cast to ConstraintLayout, so a different root class throws ClassCastException only after all
     * ten lookups have passed.
     */
    public static GermanTshirtScanSuccessFragmentBinding bind(View view) {
        // Several fields are named unlike their ids: decorImageView from appCompatImageView2,
        // celebrateTextView from celerbateABabyTextView, closeButton from closeIcon,
        // pointsEarnedDescTextView from pointsEarnedDesc, and tshirtImage from tshirt. Trace a
        // view in the layout by its id, not its field name.
        int i = R.id.appCompatImageView2;
        // findChildViewById is generic, so the declared variable type decides the cast. A view of
        // another class at this id throws ClassCastException here instead of yielding null.
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, R.id.appCompatImageView2);
        // Each success nests the next lookup. For example, if closeIcon is absent, i was just set
        // to R.id.closeIcon, this chain falls out to the throw, and the message names closeIcon.
        if (appCompatImageView != null) {
            i = R.id.celerbateABabyTextView;
            TranslationTextView translationTextView = ViewBindings.findChildViewById(view, R.id.celerbateABabyTextView);
            if (translationTextView != null) {
                i = R.id.closeIcon;
                AppCompatImageButton appCompatImageButton = ViewBindings.findChildViewById(view, R.id.closeIcon);
                if (appCompatImageButton != null) {
                    i = R.id.coinContainer;
                    LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.coinContainer);
                    if (linearLayout != null) {
                        i = R.id.congratsMessageTextView;
                        TranslationTextView translationTextView2 = ViewBindings.findChildViewById(view, R.id.congratsMessageTextView);
                        if (translationTextView2 != null) {
                            i = R.id.getTShirtButton;
                            TranslationButton translationButton = ViewBindings.findChildViewById(view, R.id.getTShirtButton);
                            if (translationButton != null) {
                                i = R.id.pointsEarned;
                                // pointsEarned and totalNewBalanceTextView are plain TextViews.
                                // The cast accepts any TextView subclass placed at that id.
                                TextView textView = ViewBindings.findChildViewById(view, R.id.pointsEarned);
                                if (textView != null) {
                                    i = R.id.pointsEarnedDesc;
                                    TranslationTextView translationTextView3 = ViewBindings.findChildViewById(view, R.id.pointsEarnedDesc);
                                    if (translationTextView3 != null) {
                                        i = R.id.totalNewBalanceTextView;
                                        TextView textView2 = ViewBindings.findChildViewById(view, R.id.totalNewBalanceTextView);
                                        if (textView2 != null) {
                                            i = R.id.tshirt;
                                            AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, R.id.tshirt);
                                            if (appCompatImageView2 != null) {
                                                // Two AppCompatImageViews, three
                                                // TranslationTextViews and two TextViews share
                                                // types, so a swapped argument compiles but binds
                                                // the wrong view.
                                                return new GermanTshirtScanSuccessFragmentBinding((ConstraintLayout) view, appCompatImageView, translationTextView, appCompatImageButton, linearLayout, translationTextView2, translationButton, textView, translationTextView3, textView2, appCompatImageView2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the first id not found; ids after it were never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the same view that was passed to bind, already cast to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
