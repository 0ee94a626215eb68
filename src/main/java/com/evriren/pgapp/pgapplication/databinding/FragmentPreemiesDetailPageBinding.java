/*
 * Collects the views of the preemies detail page into one object: a back button, a header title, a
 * learn-more button, a help image, a heading, an HTML detail text, a scroll view, and an included
 * card that gets its own PreemiesItemBinding. bind nests one if per view instead of breaking out
 * of a labeled block. Each level sets id before its lookup, so falling out of any level reaches
 * the throw with the id that failed. When every lookup succeeds, the root (cast to
 * ConstraintLayout) and all children go to the private constructor, and getRoot returns that root.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentPreemiesDetailPageBinding implements ViewBinding {
    public final ImageView backBtn;
    public final TranslationTextView headerTitle;
    public final TranslationButton learnMoreCTA;
    /**
     * Not a View but a nested binding over the included card, so the card's own children are
     * reached through it.
     */
    public final PreemiesItemBinding preemiesCardBinding;
    public final HtmlTextView preemiesDetailHtmlTextView;
    public final AppCompatImageView preemiesHelpImage;
    public final TranslationTextView preemiesWebViewHeading;
    public final ScrollView scrollView;
    private final ConstraintLayout rootView;

    /**
     * The learnMoreCta parameter is stored in the field learnMoreCTA, and the parameter order must
     * match the argument order used in bind.
     */
    private FragmentPreemiesDetailPageBinding(ConstraintLayout rootView, ImageView backBtn, TranslationTextView headerTitle, TranslationButton learnMoreCta, PreemiesItemBinding preemiesCardBinding, HtmlTextView preemiesDetailHtmlTextView, AppCompatImageView preemiesHelpImage, TranslationTextView preemiesWebViewHeading, ScrollView scrollView) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.headerTitle = headerTitle;
        this.learnMoreCTA = learnMoreCta;
        this.preemiesCardBinding = preemiesCardBinding;
        this.preemiesDetailHtmlTextView = preemiesDetailHtmlTextView;
        this.preemiesHelpImage = preemiesHelpImage;
        this.preemiesWebViewHeading = preemiesWebViewHeading;
        this.scrollView = scrollView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentPreemiesDetailPageBinding bind(View rootView) {
        int id = R.id.backBtn;
        ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
        if (backBtn != null) {
            id = R.id.headerTitle;
            TranslationTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle != null) {
                id = R.id.learnMoreCTA;
                TranslationButton learnMoreCta = ViewBindings.findChildViewById(rootView, id);
                if (learnMoreCta != null) {
                    id = R.id.preemies_card_layout;
                    // Found as a plain View because it is the included card's root.
                    // PreemiesItemBinding.bind runs on it at once, so anything it throws for the
                    // card's own children comes before the lookups that follow.
                    View preemies_card_layout = ViewBindings.findChildViewById(rootView, id);
                    if (preemies_card_layout != null) {
                        PreemiesItemBinding preemiesCardBinding = PreemiesItemBinding.bind(preemies_card_layout);
                        id = R.id.preemiesDetailHTMLTextView;
                        HtmlTextView preemiesDetailHtmlTextView = ViewBindings.findChildViewById(rootView, id);
                        if (preemiesDetailHtmlTextView != null) {
                            id = R.id.preemiesHelpImage;
                            AppCompatImageView preemiesHelpImage = ViewBindings.findChildViewById(rootView, id);
                            if (preemiesHelpImage != null) {
                                id = R.id.preemiesWebViewHeading;
                                TranslationTextView preemiesWebViewHeading = ViewBindings.findChildViewById(rootView, id);
                                if (preemiesWebViewHeading != null) {
                                    // Unlike the other ids, this one is read from com.pg.daos.R,
                                    // so the layout must set that id on its ScrollView.
                                    id = com.pg.daos.R.id.scrollView;
                                    ScrollView scr_view = ViewBindings.findChildViewById(rootView, id);
                                    if (scr_view != null) {
                                        return new FragmentPreemiesDetailPageBinding((ConstraintLayout) rootView, backBtn, headerTitle, learnMoreCta, preemiesCardBinding, preemiesDetailHtmlTextView, preemiesHelpImage, preemiesWebViewHeading, scr_view);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling past every closing brace; for example, if preemiesHelpImage is
        // absent, id still equals R.id.preemiesHelpImage and the message names it.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
