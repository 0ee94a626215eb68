/*
 * Binds a dialog layout built around a media area (a FrameLayout, an image, a video player view
 * and a shimmer container), with title, subtitle, HTML description, call-to-action button, close
 * icon and scroll view. bind looks up twelve children through a chain of nested null checks,
 * keeping the last tried id in i so the final throw names the first one missing. The root is cast
 * to ConstraintLayout once and passed twice, so rootView and rootContainer hold the same object.
 * The fields carry no nullness annotations, but bind builds the object only when every lookup has
 * succeeded.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.CustomPlayerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pg.clubpampers.android.pl.R;

public final class InAppMediaExtendedCardDialogFragmentBinding implements ViewBinding {
    /**
     * Every public field is set once in the constructor, and bind passes none of them as null.
     */
    public final View bottomFadeOut;
    public final AppCompatImageView closeIcon;
    public final View extraPaddingView;
    public final FrameLayout mediaContainer;
    /**
     * Returned by getRoot; the same view as rootContainer.
     */
    private final ConstraintLayout rootView;
    public final TranslationButton promoCtaButton;
    public final HtmlTextView promoDetailDescription;
    public final TranslationTextView promoDetailSubtitle;
    public final TranslationTextView promoDetailTitle;
    public final AppCompatImageView promoImageView;
    public final ConstraintLayout rootContainer;
    public final NestedScrollView scrollView;
    public final ShimmerFrameLayout shimmerViewContainer;
    public final CustomPlayerView videoView;

    /**
     * Parameters map by position. The first ConstraintLayout becomes rootView, view and view2
     * become bottomFadeOut and extraPaddingView, the two TranslationTextViews become the subtitle
     * and then the title, and constraintLayout2 becomes rootContainer. Swapping same-typed
     * arguments at the call site would still compile but would cross the fields.
     */
    private InAppMediaExtendedCardDialogFragmentBinding(ConstraintLayout constraintLayout, View view, AppCompatImageView appCompatImageView, View view2, FrameLayout frameLayout, TranslationButton translationButton, HtmlTextView htmlTextView, TranslationTextView translationTextView, TranslationTextView translationTextView2, AppCompatImageView appCompatImageView2, ConstraintLayout constraintLayout2, NestedScrollView nestedScrollView, ShimmerFrameLayout shimmerFrameLayout, CustomPlayerView customPlayerView) {
        this.rootView = constraintLayout;
        this.bottomFadeOut = view;
        this.closeIcon = appCompatImageView;
        this.extraPaddingView = view2;
        this.mediaContainer = frameLayout;
        this.promoCtaButton = translationButton;
        this.promoDetailDescription = htmlTextView;
        this.promoDetailSubtitle = translationTextView;
        this.promoDetailTitle = translationTextView2;
        this.promoImageView = appCompatImageView2;
        this.rootContainer = constraintLayout2;
        this.scrollView = nestedScrollView;
        this.shimmerViewContainer = shimmerFrameLayout;
        this.videoView = customPlayerView;
    }

    /**
     * The order of checks decides which id is reported. For example, with bottomFadeOut and
     * closeIcon found but extraPaddingView absent, i is R.id.extraPaddingView when control leaves
     * the nest. Each typed local means a view of another class under an id throws
     * ClassCastException instead.
     */
    public static InAppMediaExtendedCardDialogFragmentBinding bind(View view) {
        int i = R.id.bottomFadeOut;
        View bottomFadeOutView = ViewBindings.findChildViewById(view, R.id.bottomFadeOut);
        if (bottomFadeOutView != null) {
            i = R.id.closeIcon;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, R.id.closeIcon);
            if (appCompatImageView != null) {
                i = R.id.extraPaddingView;
                View extraPaddingView = ViewBindings.findChildViewById(view, R.id.extraPaddingView);
                if (extraPaddingView != null) {
                    i = R.id.mediaContainer;
                    FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.mediaContainer);
                    if (frameLayout != null) {
                        i = R.id.promoCtaButton;
                        TranslationButton translationButton = ViewBindings.findChildViewById(view, R.id.promoCtaButton);
                        if (translationButton != null) {
                            i = R.id.promoDetailDescription;
                            HtmlTextView htmlTextView = ViewBindings.findChildViewById(view, R.id.promoDetailDescription);
                            if (htmlTextView != null) {
                                i = R.id.promoDetailSubtitle;
                                TranslationTextView translationTextView = ViewBindings.findChildViewById(view, R.id.promoDetailSubtitle);
                                if (translationTextView != null) {
                                    i = R.id.promoDetailTitle;
                                    TranslationTextView translationTextView2 = ViewBindings.findChildViewById(view, R.id.promoDetailTitle);
                                    if (translationTextView2 != null) {
                                        i = R.id.promoImageView;
                                        AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, R.id.promoImageView);
                                        if (appCompatImageView2 != null) {
                                            // The cast comes after promoImageView is found; a root
                                            // of another type throws ClassCastException here,
                                            // before scrollView is looked up.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                            // The scrollView id is read from another module's R
                                            // class, com.pg.daos.R, so the NestedScrollView is
                                            // found only if the view in the layout carries that
                                            // same id value.
                                            i = com.pg.daos.R.id.scrollView;
                                            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, com.pg.daos.R.id.scrollView);
                                            if (nestedScrollView != null) {
                                                i = R.id.shimmerViewContainer;
                                                ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(view, R.id.shimmerViewContainer);
                                                if (shimmerFrameLayout != null) {
                                                    i = R.id.videoView;
                                                    CustomPlayerView customPlayerView = ViewBindings.findChildViewById(view, R.id.videoView);
                                                    if (customPlayerView != null) {
                                                        // constraintLayout is passed for both the root
                                                        // argument and the rootContainer argument.
                                                        return new InAppMediaExtendedCardDialogFragmentBinding(constraintLayout, bottomFadeOutView, appCompatImageView, extraPaddingView, frameLayout, translationButton, htmlTextView, translationTextView, translationTextView2, appCompatImageView2, constraintLayout, nestedScrollView, shimmerFrameLayout, customPlayerView);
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
        // Reached from any failed check in the nest; i names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the cast root that bind gave to the constructor.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
