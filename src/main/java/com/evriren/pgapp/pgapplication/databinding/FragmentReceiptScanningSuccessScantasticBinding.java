/*
 * Collects typed references to the views of a scan success screen so callers can reach them
 * without their own lookups. inflate builds the layout from
 * fragment_receipt_scanning_success_scantastic, optionally adds it to a parent, and hands the new
 * root to bind. bind looks up each child by id in a fixed nested order, recording the current id
 * as it goes, and either passes every found view to the private constructor or throws
 * NullPointerException naming the last id tried. All fields are final and set only in that
 * constructor, so an instance never changes after bind returns it.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.scanning.newscansize.LottieAnimationHandler;
import com.pg.clubpampers.android.pl.R;

/**
 * Holds the views of the scan success screen inflated from
 * fragment_receipt_scanning_success_scantastic. The root must be a ConstraintLayout, and twenty
 * child views are required.
 */
public final class FragmentReceiptScanningSuccessScantasticBinding implements ViewBinding {

    @NonNull
    public final TranslationButton addMoreCodeButton;

    /**
     * Bound from the id bubbleRetentionScoreTextView; the field name drops the TextView suffix, so
     * renaming the id in the layout must be matched in bind, not here.
     */
    @NonNull
    public final TranslationTextView bubbleRetentionScore;

    /**
     * Bound from closeImageView.
     */
    @NonNull
    public final AppCompatImageView closeIcon;

    /**
     * Bound from coinImageView.
     */
    @NonNull
    public final AppCompatImageView coinIcon;

    /**
     * Both animation fields have type LottieAnimationHandler. The views with these ids must be
     * that class or a subclass, or assigning the lookup result throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationHandler lottieAnimation;

    /**
     * Bound from lottieAnimationViewConfetti and looked up right after lottieAnimation, so if both
     * are missing the error names lottieAnimationView.
     */
    @NonNull
    public final LottieAnimationHandler confettiAnimation;

    /**
     * Bound from milestoneTextView.
     */
    @NonNull
    public final TranslationTextView milestoneText;

    /**
     * A ConstraintLayout found among the root's children, distinct from the root itself and from
     * scantasticLayout.
     */
    @NonNull
    public final ConstraintLayout pointsEarnedLayout;

    /**
     * Typed as a plain TextView, so any TextView subclass under pointsEarnedTextView passes the
     * lookup.
     */
    @NonNull
    public final TextView pointsEarnedText;

    /**
     * Bound from profileBigNavCoinsSecondaryImageView, a name that shares little with the field.
     */
    @NonNull
    public final AppCompatImageView profileCoinsIcon;

    /**
     * Bound from retentionMiddleSectionTitleTextView.
     */
    @NonNull
    public final TranslationTextView retentionMiddleTitle;

    /**
     * Bound from retentionTopSectionSubtitleTextView; this is the last lookup before the root is
     * cast.
     */
    @NonNull
    public final TranslationTextView retentionTopSubtitle;

    /**
     * bubbleLayout is the root view itself, not a child. It is the same object that getRoot()
     * returns.
     */
    @NonNull
    public final ConstraintLayout bubbleLayout;

    /**
     * Bound from scantasticBubbleRetentionSubTitleTextView.
     */
    @NonNull
    public final TranslationTextView bubbleSubtitle;

    /**
     * Bound from scantasticBubbleRetentionTitleTextView, looked up just after the subtitle.
     */
    @NonNull
    public final TranslationTextView bubbleTitle;

    /**
     * Bound from the id shopRewards, not from an id named after the field.
     */
    @NonNull
    public final TranslationButton shopCatalogButton;

    /**
     * Bound from titleBackgroundImageView.
     */
    @NonNull
    public final AppCompatImageView titleBackground;

    /**
     * Bound from totalBalanceTextView.
     */
    @NonNull
    public final TranslationTextView totalBalanceText;

    /**
     * Typed as AppCompatTextView rather than TranslationTextView, so the view under
     * totalPointsBalanceTextView must be an AppCompatTextView or a subclass of it.
     */
    @NonNull
    public final AppCompatTextView totalPointsBalance;

    /**
     * Bound from youJustScoredTextView.
     */
    @NonNull
    public final TranslationTextView youJustScoredText;

    /**
     * Bound from yourScantasticLayout.
     */
    @NonNull
    public final ConstraintLayout scantasticLayout;

    /**
     * Looked up last in bind, so it is reported as missing only when every other child exists.
     */
    @NonNull
    public final TranslationButton cashBackButton;

    /**
     * Holds the same reference as bubbleLayout, because bind passes the cast root into both
     * parameters.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Arguments are positional and several neighbours share a type, for example bubbleSubtitle and
     * bubbleTitle are both TranslationTextView. Swapping two same-typed arguments in bind still
     * compiles but stores each view in the other's field.
     */
    private FragmentReceiptScanningSuccessScantasticBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TranslationButton addCodeButton,
            @NonNull TranslationTextView bubbleRetentionScore,
            @NonNull AppCompatImageView closeIcon,
            @NonNull AppCompatImageView coinIcon,
            @NonNull LottieAnimationHandler lottieAnimation,
            @NonNull LottieAnimationHandler confettiAnimation,
            @NonNull TranslationTextView milestoneText,
            @NonNull ConstraintLayout pointsEarnedLayout,
            @NonNull TextView pointsEarnedText,
            @NonNull AppCompatImageView profileCoinsIcon,
            @NonNull TranslationTextView retentionMiddleTitle,
            @NonNull TranslationTextView retentionTopSubtitle,
            @NonNull ConstraintLayout bubbleLayout,
            @NonNull TranslationTextView bubbleSubtitle,
            @NonNull TranslationTextView bubbleTitle,
            @NonNull TranslationButton shopCatalogButton,
            @NonNull AppCompatImageView titleBackground,
            @NonNull TranslationTextView totalBalanceText,
            @NonNull AppCompatTextView totalPointsBalance,
            @NonNull TranslationTextView youJustScoredText,
            @NonNull ConstraintLayout scantasticLayout,
            @NonNull TranslationButton cashBackButton) {
        this.rootView = rootView;
        // Assigned out of parameter order; since every final field is set once before the
        // constructor returns, the order of these assignments has no effect.
        this.cashBackButton = cashBackButton;
        // The parameter addCodeButton feeds the field addMoreCodeButton.
        this.addMoreCodeButton = addCodeButton;
        this.bubbleRetentionScore = bubbleRetentionScore;
        this.closeIcon = closeIcon;
        this.coinIcon = coinIcon;
        this.lottieAnimation = lottieAnimation;
        this.confettiAnimation = confettiAnimation;
        this.milestoneText = milestoneText;
        this.pointsEarnedLayout = pointsEarnedLayout;
        this.pointsEarnedText = pointsEarnedText;
        this.profileCoinsIcon = profileCoinsIcon;
        this.retentionMiddleTitle = retentionMiddleTitle;
        this.retentionTopSubtitle = retentionTopSubtitle;
        // Receives the same object as rootView, so layout changes made through either field affect
        // one view.
        this.bubbleLayout = bubbleLayout;
        this.bubbleSubtitle = bubbleSubtitle;
        this.bubbleTitle = bubbleTitle;
        this.shopCatalogButton = shopCatalogButton;
        this.titleBackground = titleBackground;
        this.totalBalanceText = totalBalanceText;
        this.totalPointsBalance = totalPointsBalance;
        this.youJustScoredText = youJustScoredText;
        this.scantasticLayout = scantasticLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view handed to bind, whether it came from inflate or from the caller.
        return rootView;
    }
    /**
     * Inflates and binds in one call. attachToParent set to true requires a non-null parent,
     * because addView is called on it.
     */
    @NonNull public static FragmentReceiptScanningSuccessScantasticBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the layout's own root and
        // parent only supplies layout parameters. The view is then added by hand when asked.
        View root = inflater.inflate(R.layout.fragment_receipt_scanning_success_scantastic, parent, false);
        // With attachToParent false, parent may be null; inflation then has no parent from which
        // to build layout parameters for the root.
        if (attachToParent) {
            // The root is added with the layout parameters produced during inflation, using parent
            // as the reference ViewGroup.
            parent.addView(root);
        }
        // If a required child is missing, bind() throws after the view has already been added to
        // parent when attachToParent is true.
        return bind(root);
    }
    /**
     * Binds an existing view tree. Lookups run in a fixed order, and the first missing id ends the
     * search.
     */
    @NonNull public static FragmentReceiptScanningSuccessScantasticBinding bind(@NonNull View rootView) {
        // id starts at the first constant so the throw path always has a real id to name, even
        // when the first lookup fails.
        int id = R.id.addMoreCodeButton;
        // Each lookup passes the constant directly while id is set separately. The two must name
        // the same view, or a failure reports an id other than the one that was missing.
        TranslationButton addCodeButton = ViewBindings.findChildViewById(rootView, R.id.addMoreCodeButton);
        if (addCodeButton != null) {
            // Each id is assigned just before its lookup, so when the chain stops, id holds the
            // view that failed.
            id = R.id.bubbleRetentionScoreTextView;
            TranslationTextView bubbleRetentionScore = ViewBindings.findChildViewById(rootView, R.id.bubbleRetentionScoreTextView);
            if (bubbleRetentionScore != null) {
                id = R.id.closeImageView;
                AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.closeImageView);
                if (closeIcon != null) {
                    id = R.id.coinImageView;
                    AppCompatImageView coinIcon = ViewBindings.findChildViewById(rootView, R.id.coinImageView);
                    if (coinIcon != null) {
                        // The lookup's generic return type is inferred from the local variable, so
                        // a view of another class under this id fails at the assignment, not
                        // inside findChildViewById.
                        id = R.id.lottieAnimationView;
                        LottieAnimationHandler lottieAnimation = ViewBindings.findChildViewById(rootView, R.id.lottieAnimationView);
                        if (lottieAnimation != null) {
                            id = R.id.lottieAnimationViewConfetti;
                            LottieAnimationHandler confettiAnimation = ViewBindings.findChildViewById(rootView, R.id.lottieAnimationViewConfetti);
                            if (confettiAnimation != null) {
                                id = R.id.milestoneTextView;
                                TranslationTextView milestoneText = ViewBindings.findChildViewById(rootView, R.id.milestoneTextView);
                                if (milestoneText != null) {
                                    // This lookup searches the whole tree under rootView, so a
                                    // match may sit inside a nested layout rather than directly
                                    // under the root.
                                    id = R.id.pointsEarnedLayout;
                                    ConstraintLayout pointsEarnedLayout = ViewBindings.findChildViewById(rootView, R.id.pointsEarnedLayout);
                                    if (pointsEarnedLayout != null) {
                                        id = R.id.pointsEarnedTextView;
                                        TextView pointsEarnedText = ViewBindings.findChildViewById(rootView, R.id.pointsEarnedTextView);
                                        if (pointsEarnedText != null) {
                                            id = R.id.profileBigNavCoinsSecondaryImageView;
                                            AppCompatImageView profileCoinsIcon = ViewBindings.findChildViewById(rootView, R.id.profileBigNavCoinsSecondaryImageView);
                                            if (profileCoinsIcon != null) {
                                                id = R.id.retentionMiddleSectionTitleTextView;
                                                TranslationTextView retentionMiddleTitle = ViewBindings.findChildViewById(rootView, R.id.retentionMiddleSectionTitleTextView);
                                                if (retentionMiddleTitle != null) {
                                                    id = R.id.retentionTopSectionSubtitleTextView;
                                                    TranslationTextView retentionTopSubtitle = ViewBindings.findChildViewById(rootView, R.id.retentionTopSectionSubtitleTextView);
                                                    if (retentionTopSubtitle != null) {
                                                        // The root is cast here, after twelve children were
                                                        // found. A root that is not a ConstraintLayout
                                                        // throws ClassCastException at this point instead of
                                                        // the missing-view exception.
                                                        ConstraintLayout bubbleLayout = (ConstraintLayout) rootView;
                                                        // The rest of the lookups still search rootView; the
                                                        // cast only gives bubbleLayout its declared type.
                                                        id = R.id.scantasticBubbleRetentionSubTitleTextView;
                                                        TranslationTextView bubbleSubtitle = ViewBindings.findChildViewById(rootView, R.id.scantasticBubbleRetentionSubTitleTextView);
                                                        if (bubbleSubtitle != null) {
                                                            id = R.id.scantasticBubbleRetentionTitleTextView;
                                                            TranslationTextView bubbleTitle = ViewBindings.findChildViewById(rootView, R.id.scantasticBubbleRetentionTitleTextView);
                                                            if (bubbleTitle != null) {
                                                                // A button with the id shopRewards becomes
                                                                // shopCatalogButton; the two names must be kept in
                                                                // step by hand.
                                                                id = R.id.shopRewards;
                                                                TranslationButton shopCatalogButton = ViewBindings.findChildViewById(rootView, R.id.shopRewards);
                                                                if (shopCatalogButton != null) {
                                                                    id = R.id.titleBackgroundImageView;
                                                                    AppCompatImageView titleBackground = ViewBindings.findChildViewById(rootView, R.id.titleBackgroundImageView);
                                                                    if (titleBackground != null) {
                                                                        id = R.id.totalBalanceTextView;
                                                                        TranslationTextView totalBalanceText = ViewBindings.findChildViewById(rootView, R.id.totalBalanceTextView);
                                                                        if (totalBalanceText != null) {
                                                                            id = R.id.totalPointsBalanceTextView;
                                                                            AppCompatTextView totalPointsBalance = ViewBindings.findChildViewById(rootView, R.id.totalPointsBalanceTextView);
                                                                            if (totalPointsBalance != null) {
                                                                                id = R.id.youJustScoredTextView;
                                                                                TranslationTextView youJustScoredText = ViewBindings.findChildViewById(rootView, R.id.youJustScoredTextView);
                                                                                if (youJustScoredText != null) {
                                                                                    // yourScantasticLayout is a nested ConstraintLayout,
                                                                                    // distinct from the root that was cast earlier.
                                                                                    id = R.id.yourScantasticLayout;
                                                                                    ConstraintLayout scantasticLayout = ViewBindings.findChildViewById(rootView, R.id.yourScantasticLayout);
                                                                                    if (scantasticLayout != null) {
                                                                                        // bubbleLayout is passed twice, once as the root and
                                                                                        // once as the public field, so both refer to the
                                                                                        // same view.
                                                                                        id = R.id.cashBackButton;
                                                                                        // Unlike the lookups above, this one passes id
                                                                                        // instead of the constant. The value is the same
                                                                                        // because id was assigned on the line before.
                                                                                        TranslationButton cashBackButton = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (cashBackButton != null) {
                                                                                          // bubbleLayout fills both the first slot (rootView)
                                                                                          // and the fourteenth (the bubbleLayout field), so
                                                                                          // the two fields refer to one view.
                                                                                          return new FragmentReceiptScanningSuccessScantasticBinding(bubbleLayout, addCodeButton, bubbleRetentionScore, closeIcon, coinIcon, lottieAnimation, confettiAnimation, milestoneText, pointsEarnedLayout, pointsEarnedText, profileCoinsIcon, retentionMiddleTitle, retentionTopSubtitle, bubbleLayout, bubbleSubtitle, bubbleTitle, shopCatalogButton, titleBackground, totalBalanceText, totalPointsBalance, youJustScoredText, scantasticLayout, cashBackButton);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first missing child. For example, if every view up to retentionTopSubtitle
        // exists but the bubble subtitle does not, the message names the bubble subtitle's id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
