/*
 * Wraps an inflated referral scan success layout whose root is a LinearLayout, holding typed
 * references to its descendants as public final fields. bind walks a chain of nested null checks,
 * one per child in a fixed order, and returns the binding from the innermost branch. Any failed
 * check falls through to a single throw. The variable i tracks the id last tried, so the exception
 * names the first missing view. Instances come only from bind, and getRoot hands back the root
 * view.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Typed view holder for a LinearLayout root with twelve required children. All of them must be
 * present for bind to succeed.
 */
public final class ReferralScanSuccessFragmentBinding implements ViewBinding {
    public final TranslationButton addMoreCodeButton;
    public final AppCompatImageView closeIcon;
    public final TranslationTextView congratsMessageTextView;
    public final TranslationTextView earnedCashTextView;
    public final TextView earnedFromReferringPointsTextView;
    public final TranslationTextView extraPointsSubTitleTextView;
    public final TranslationTextView extraPointsTitleTextView;
    public final TranslationButton gotItButton;
    public final AppCompatImageView plusSeparator;
    public final LinearLayout referredEarnedPointsContainer;
    /**
     * Declared among the public fields but private; callers reach the root through getRoot.
     */
    private final LinearLayout rootView;
    public final TextView scanEarnedPointsTextView;
    public final LinearLayout whiteBackgroundViews;

    /**
     * Arguments are assigned by position: the first is the root, then the children in the same
     * order as bind's lookups. With four TranslationTextView, two TranslationButton, two
     * AppCompatImageView, two TextView and two LinearLayout child parameters, swapping two of one
     * type still compiles but binds the wrong views.
     */
    private ReferralScanSuccessFragmentBinding(LinearLayout frameLayout, TranslationButton translationButton, AppCompatImageView appCompatImageView, TranslationTextView translationTextView, TranslationTextView translationTextView2, TextView textView, TranslationTextView translationTextView3, TranslationTextView translationTextView4, TranslationButton translationButton2, AppCompatImageView appCompatImageView2, LinearLayout linearLayout, TextView textView2, LinearLayout linearLayout2) {
        this.rootView = frameLayout;
        this.addMoreCodeButton = translationButton;
        this.closeIcon = appCompatImageView;
        this.congratsMessageTextView = translationTextView;
        this.earnedCashTextView = translationTextView2;
        // The fifth argument, a plain TextView, goes here. The next one, translationTextView3,
        // goes to extraPointsSubTitleTextView, not to the title field, which takes
        // translationTextView4.
        this.earnedFromReferringPointsTextView = textView;
        this.extraPointsSubTitleTextView = translationTextView3;
        this.extraPointsTitleTextView = translationTextView4;
        this.gotItButton = translationButton2;
        this.plusSeparator = appCompatImageView2;
        this.referredEarnedPointsContainer = linearLayout;
        this.scanEarnedPointsTextView = textView2;
        this.whiteBackgroundViews = linearLayout2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ReferralScanSuccessFragmentBinding bind(View view) {
        // i is set before each lookup and only feeds the error message, while the lookup uses the
        // constant directly. The two must name the same id, or the message would report a
        // different view from the one missing.
        int i = R.id.addMoreCodeButton;
        // A null here skips every nested branch and reaches the throw with i still holding
        // addMoreCodeButton's id.
        TranslationButton translationButton = ViewBindings.findChildViewById(view, R.id.addMoreCodeButton);
        if (translationButton != null) {
            i = R.id.closeIcon;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, R.id.closeIcon);
            if (appCompatImageView != null) {
                i = R.id.congratsMessageTextView;
                TranslationTextView translationTextView = ViewBindings.findChildViewById(view, R.id.congratsMessageTextView);
                if (translationTextView != null) {
                    i = R.id.earnedCashTextView;
                    TranslationTextView translationTextView2 = ViewBindings.findChildViewById(view, R.id.earnedCashTextView);
                    if (translationTextView2 != null) {
                        i = R.id.earnedFromReferringPointsTextView;
                        TextView textView = ViewBindings.findChildViewById(view, R.id.earnedFromReferringPointsTextView);
                        if (textView != null) {
                            i = R.id.extraPointsSubTitleTextView;
                            TranslationTextView translationTextView3 = ViewBindings.findChildViewById(view, R.id.extraPointsSubTitleTextView);
                            if (translationTextView3 != null) {
                                i = R.id.extraPointsTitleTextView;
                                TranslationTextView translationTextView4 = ViewBindings.findChildViewById(view, R.id.extraPointsTitleTextView);
                                if (translationTextView4 != null) {
                                    i = R.id.gotItButton;
                                    TranslationButton translationButton2 = ViewBindings.findChildViewById(view, R.id.gotItButton);
                                    if (translationButton2 != null) {
                                        i = R.id.plusSeparator;
                                        AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, R.id.plusSeparator);
                                        if (appCompatImageView2 != null) {
                                            i = R.id.referredEarnedPointsContainer;
                                            // Both referredEarnedPointsContainer and
                                            // whiteBackgroundViews are LinearLayout lookups. A
                                            // view of another class under either id throws
                                            // ClassCastException at the assignment rather than
                                            // reaching the missing-view throw.
                                            LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.referredEarnedPointsContainer);
                                            if (linearLayout != null) {
                                                i = R.id.scanEarnedPointsTextView;
                                                TextView textView2 = ViewBindings.findChildViewById(view, R.id.scanEarnedPointsTextView);
                                                if (textView2 != null) {
                                                    i = R.id.whiteBackgroundViews;
                                                    LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, R.id.whiteBackgroundViews);
                                                    if (linearLayout2 != null) {
                                                        // The root cast to LinearLayout happens last, after
                                                        // every child lookup has succeeded.
                                                        return new ReferralScanSuccessFragmentBinding((LinearLayout) view, translationButton, appCompatImageView, translationTextView, translationTextView2, textView, translationTextView3, translationTextView4, translationButton2, appCompatImageView2, linearLayout, textView2, linearLayout2);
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
            }
        }
        // Reached when any nested check fails. If closeIcon and gotItButton were both missing, i
        // would hold R.id.closeIcon and only closeIcon would be named, because lookups after the
        // first failure never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
