/*
 * Gathers the views of a charity donation result screen into typed, final fields. bind walks
 * twenty lookups one after another in nested null checks, reassigning i before each one so a
 * failure can be reported by name. Only when every lookup succeeds does it cast the root and call
 * the private constructor. The constructor copies its twenty-one positional arguments into the
 * fields, root first, and getRoot hands the root back. Nothing here changes the view tree; it only
 * reads it.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Binding for a screen shown after a donation, with twenty required views under a LinearLayout
 * root. There is no inflate method, so the caller inflates the layout and passes its root to bind.
 */
public final class ScanningSuccessCharityDonationFragmentBinding implements ViewBinding {
    /**
     * Typed LinearLayout and filled from the first constructor argument; the cast in bind
     * guarantees that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Container typed LinearLayout; its ID is the first one bind searches for, so a layout missing
     * every view reports this ID.
     */
    @NonNull
    public final LinearLayout achievedPoints;

    /**
     * Declared as the platform TextView, unlike the TranslationTextView fields, so only TextView's
     * API is available through it without a cast.
     */
    @NonNull
    public final TextView achievedPointsTextView;

    @NonNull
    public final TranslationTextView charityDonationTitle;

    /**
     * One of three AppCompatImageView fields, along with coinsgroupImageView and
     * donationImageView; only their positions in the constructor call keep them apart.
     */
    @NonNull
    public final AppCompatImageView closeImageView;

    @NonNull
    public final AppCompatImageView coinsgroupImageView;

    /**
     * The one FrameLayout field, filled from the constructor parameter frameLayout2.
     */
    @NonNull
    public final FrameLayout donationContentView;

    @NonNull
    public final AppCompatImageView donationImageView;

    /**
     * Bound from R.id.donationLottieAnimationView; in bind, its null check is folded into the same
     * condition as the middle lookup.
     */
    @NonNull
    public final LottieAnimationView donationLottieAnimationView;

    /**
     * The only field declared as plain View, so any view class in the layout satisfies it.
     */
    @NonNull
    public final View middleView;

    @NonNull
    public final UnderlineTextView moreAboutCharityLink;

    /**
     * One of six TranslationTextView fields; among them, only the constructor position decides
     * which view lands here.
     */
    @NonNull
    public final TranslationTextView scanGeneratedDonation;

    @NonNull
    public final TranslationButton thankYouAddAnotherCodeButton;

    @NonNull
    public final ImageView thankYouBackgroundImage;

    /**
     * Like moreAboutCharityLink, this is an UnderlineTextView, so the two are told apart only by
     * their position in the constructor.
     */
    @NonNull
    public final UnderlineTextView thankYouNotNowTextView;

    @NonNull
    public final TranslationTextView thankYouTitle;

    /**
     * Uses the same R.id.topContainer as ScanSuccessPampersCashFragmentBinding, which types it
     * LinearLayout; here the layout's view must be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout topContainer;

    /**
     * Shares LinearLayout with the root and achievedPoints, so it too depends on constructor
     * position.
     */
    @NonNull
    public final LinearLayout totalBalanceLinearView;

    @NonNull
    public final TranslationTextView totalBalanceTextView;

    @NonNull
    public final TranslationTextView totalDonationCount;

    /**
     * Last constructor argument and last lookup in bind; adding a field means extending both lists
     * at matching positions.
     */
    @NonNull
    public final TranslationTextView totalDonationTitle;

    /**
     * Parameters are positional and several share a type (six TranslationTextViews, three
     * AppCompatImageViews). A swap would still compile, so the order here and in bind must stay in
     * step.
     */
    private ScanningSuccessCharityDonationFragmentBinding(@NonNull LinearLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TranslationTextView translationTextView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull FrameLayout frameLayout2, @NonNull AppCompatImageView appCompatImageView3, @NonNull LottieAnimationView lottieAnimationView, @NonNull View view, @NonNull UnderlineTextView underlineTextView, @NonNull TranslationTextView translationTextView2, @NonNull TranslationButton translationButton, @NonNull ImageView imageView, @NonNull UnderlineTextView underlineTextView2, @NonNull TranslationTextView translationTextView3, @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout2, @NonNull TranslationTextView translationTextView4, @NonNull TranslationTextView translationTextView5, @NonNull TranslationTextView translationTextView6) {
        // The first parameter, named frameLayout, is declared LinearLayout and becomes the root;
        // the remaining twenty follow the field declaration order.
        this.rootView = frameLayout;
        this.achievedPoints = linearLayout;
        this.achievedPointsTextView = textView;
        this.charityDonationTitle = translationTextView;
        this.closeImageView = appCompatImageView;
        this.coinsgroupImageView = appCompatImageView2;
        this.donationContentView = frameLayout2;
        this.donationImageView = appCompatImageView3;
        this.donationLottieAnimationView = lottieAnimationView;
        this.middleView = view;
        this.moreAboutCharityLink = underlineTextView;
        this.scanGeneratedDonation = translationTextView2;
        this.thankYouAddAnotherCodeButton = translationButton;
        this.thankYouBackgroundImage = imageView;
        this.thankYouNotNowTextView = underlineTextView2;
        this.thankYouTitle = translationTextView3;
        this.topContainer = relativeLayout;
        this.totalBalanceLinearView = linearLayout2;
        this.totalBalanceTextView = translationTextView4;
        // Mirrors the lookup order in bind: translationTextView4, 5 and 6 come from
        // totalBalanceTextView, totalDonationCount and totalDonationTitle, in that sequence.
        this.totalDonationCount = translationTextView5;
        this.totalDonationTitle = translationTextView6;
    }

    /**
     * Takes an already inflated view and neither adds nor removes views; each call returns a new
     * binding, so two calls give two objects over the same views.
     */
    @NonNull
    public static ScanningSuccessCharityDonationFragmentBinding bind(@NonNull View view) {
        // Each view is looked up in turn, and the chain stops at the first null. Because i is
        // reassigned before every search, the exception at the bottom names the first id not
        // found, even when several are absent.
        int i = R.id.achievedPoints;
        // Each result is assigned to a typed local, so a view found under an expected ID but of a
        // different class throws ClassCastException there instead of being treated as missing.
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.achievedPointsTextView;
            TextView textView = ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.charityDonationTitle;
                TranslationTextView translationTextView = ViewBindings.findChildViewById(view, i);
                if (translationTextView != null) {
                    i = R.id.closeImageView;
                    // closeImageView comes first among the three AppCompatImageView lookups; all
                    // lookups run in alphabetical order of ID name, the same order the constructor
                    // takes them.
                    AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, i);
                    if (appCompatImageView != null) {
                        i = R.id.coinsgroupImageView;
                        AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, i);
                        if (appCompatImageView2 != null) {
                            // This local frameLayout is the donation content container, not the
                            // root; it goes into the constructor's seventh parameter,
                            // frameLayout2.
                            i = R.id.donationContentView;
                            FrameLayout frameLayout = ViewBindings.findChildViewById(view, i);
                            if (frameLayout != null) {
                                i = R.id.donationImageView;
                                AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(view, i);
                                if (appCompatImageView3 != null) {
                                    i = R.id.donationLottieAnimationView;
                                    // This result is not tested on its own; the condition below
                                    // tests it together with the middle lookup.
                                    LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(view, i);
                                    // middleView is a plain View because only its presence is
                                    // checked; no cast is applied to it.
                                    View middleView;
                                    // The middle view's id comes from com.jalvibex.library.R rather
                                    // than the app's R, so the layout's view must carry the id
                                    // that constant holds. The id is assigned inside the condition
                                    // so a missing view is still reported by name. If the
                                    // animation view is null, the right side is skipped and i
                                    // still holds donationLottieAnimationView.
                                    if (lottieAnimationView != null && (middleView = ViewBindings.findChildViewById(view, (i = com.jalvibex.library.R.id.middle))) != null) {
                                        // Reached only when both the animation view and the middle
                                        // view exist; from here the chain returns to one lookup
                                        // per nesting level.
                                        i = R.id.moreAboutCharityLink;
                                        UnderlineTextView underlineTextView = ViewBindings.findChildViewById(view, i);
                                        if (underlineTextView != null) {
                                            i = R.id.scanGeneratedDonation;
                                            TranslationTextView translationTextView2 = ViewBindings.findChildViewById(view, i);
                                            if (translationTextView2 != null) {
                                                i = R.id.thankYouAddAnotherCodeButton;
                                                TranslationButton translationButton = ViewBindings.findChildViewById(view, i);
                                                if (translationButton != null) {
                                                    i = R.id.thankYouBackgroundImage;
                                                    ImageView imageView = ViewBindings.findChildViewById(view, i);
                                                    if (imageView != null) {
                                                        i = R.id.thankYouNotNowTextView;
                                                        UnderlineTextView underlineTextView2 = ViewBindings.findChildViewById(view, i);
                                                        if (underlineTextView2 != null) {
                                                            i = R.id.thankYouTitle;
                                                            TranslationTextView translationTextView3 = ViewBindings.findChildViewById(view, i);
                                                            if (translationTextView3 != null) {
                                                                // Example of reporting order: if topContainer and
                                                                // totalDonationTitle are both absent, the chain
                                                                // stops here with i at R.id.topContainer, and
                                                                // totalDonationTitle is never searched.
                                                                i = R.id.topContainer;
                                                                RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, i);
                                                                if (relativeLayout != null) {
                                                                    i = R.id.totalBalanceLinearView;
                                                                    LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, i);
                                                                    if (linearLayout2 != null) {
                                                                        i = R.id.totalBalanceTextView;
                                                                        TranslationTextView translationTextView4 = ViewBindings.findChildViewById(view, i);
                                                                        if (translationTextView4 != null) {
                                                                            i = R.id.totalDonationCount;
                                                                            TranslationTextView translationTextView5 = ViewBindings.findChildViewById(view, i);
                                                                            if (translationTextView5 != null) {
                                                                                i = R.id.totalDonationTitle;
                                                                                TranslationTextView translationTextView6 = ViewBindings.findChildViewById(view, i);
                                                                                // Last check; passing it means all twenty lookups
                                                                                // succeeded.
                                                                                if (translationTextView6 != null) {
                                                                                    // The root is cast to LinearLayout only after every
                                                                                    // child is found, so a wrongly typed root shows up
                                                                                    // as ClassCastException. Argument order must match
                                                                                    // the constructor exactly.
                                                                                    return new ScanningSuccessCharityDonationFragmentBinding((LinearLayout) view, linearLayout, textView, translationTextView, appCompatImageView, appCompatImageView2, frameLayout, appCompatImageView3, lottieAnimationView, middleView, underlineTextView, translationTextView2, translationButton, imageView, underlineTextView2, translationTextView3, relativeLayout, linearLayout2, translationTextView4, translationTextView5, translationTextView6);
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
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message, and the NullPointerException is unchecked, so callers are
        // not forced to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the field set from the root cast in bind, narrowed to LinearLayout from
     * ViewBinding's View return type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
