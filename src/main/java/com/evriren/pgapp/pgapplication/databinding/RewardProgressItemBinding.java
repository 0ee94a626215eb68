/*
 * Holds typed references to the thirteen required child views of a reward progress layout whose
 * root is a ConstraintLayout. These are two cards, a circular progress view, content and loader
 * layouts, two image views, an icon, the points text, a progress bar, a Lottie animation, a scan
 * button and a title. bind searches the given root for each child by ID, with each search nested
 * inside the success of the previous one, and constructs the binding only if all thirteen are
 * present. When any is absent, it throws NullPointerException naming the first missing ID, so
 * callers fail at once instead of receiving null fields.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.CircleProgressBar;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class RewardProgressItemBinding implements ViewBinding {

    /**
     * Bound to R.id.cardView, with a capital V, which is a different resource from the
     * R.id.cardview used for summaryCard.
     */
    @NonNull
    public final CardView cardView;

    /**
     * Bound to R.id.cardview, all lowercase. Resource IDs are case-sensitive, so the layout must
     * define both this ID and R.id.cardView.
     */
    @NonNull
    public final CardView summaryCard;

    @NonNull
    public final CircleProgressBar progressCircle;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatImageView forwardIcon;

    @NonNull
    public final AppCompatImageView productImage;

    @NonNull
    public final LinearLayout loaderLayout;

    @NonNull
    public final ImageView pointEarnedIcon;

    @NonNull
    public final TranslationTextView pointsInfoText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LottieAnimationView rewardAnimation;

    @NonNull
    public final ButtonCentered scanButton;

    @NonNull
    public final TranslationTextView titleText;

    /**
     * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
     * the root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The constructor is private, so instances come only from bind, which passes each argument
     * only after its lookup returned non-null.
     */
    private RewardProgressItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CardView cardView,
            @NonNull CardView summaryCard,
            @NonNull CircleProgressBar progressCircle,
            @NonNull LinearLayout contentLayout,
            @NonNull AppCompatImageView forwardIcon,
            @NonNull AppCompatImageView productImage,
            @NonNull LinearLayout loaderLayout,
            @NonNull ImageView pointEarnedIcon,
            @NonNull TranslationTextView pointsInfoText,
            @NonNull ProgressBar progressBar,
            @NonNull LottieAnimationView rewardAnimation,
            @NonNull ButtonCentered scanButton,
            @NonNull TranslationTextView titleText
    ) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.summaryCard = summaryCard;
        this.progressCircle = progressCircle;
        this.contentLayout = contentLayout;
        this.forwardIcon = forwardIcon;
        this.productImage = productImage;
        this.loaderLayout = loaderLayout;
        this.pointEarnedIcon = pointEarnedIcon;
        this.pointsInfoText = pointsInfoText;
        this.progressBar = progressBar;
        this.rewardAnimation = rewardAnimation;
        this.scanButton = scanButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull public static RewardProgressItemBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, for use in the final exception. For
        // example, if the first nine lookups succeed and the progress bar is absent, id is the
        // library progressBar ID when the throw runs.
        int id = R.id.cardView;
        CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
        if (cardView != null) {
            // This ID differs from the R.id.cardView above only in letter case, yet it names a
            // separate resource, so a second CardView is required.
            id = R.id.cardview;
            CardView summaryCard = ViewBindings.findChildViewById(rootView, R.id.cardview);
            if (summaryCard != null) {
                id = R.id.circleProgressBar;
                CircleProgressBar progressCircle = ViewBindings.findChildViewById(rootView, R.id.circleProgressBar);
                if (progressCircle != null) {
                    id = R.id.contentLayout;
                    LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
                    if (contentLayout != null) {
                        id = R.id.forwardIcon;
                        AppCompatImageView forwardIcon = ViewBindings.findChildViewById(rootView, R.id.forwardIcon);
                        if (forwardIcon != null) {
                            id = R.id.imgProduct;
                            AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, R.id.imgProduct);
                            if (productImage != null) {
                                id = R.id.loader;
                                LinearLayout loaderLayout = ViewBindings.findChildViewById(rootView, R.id.loader);
                                if (loaderLayout != null) {
                                    id = R.id.pointEarnedIcon;
                                    ImageView pointEarnedIcon = ViewBindings.findChildViewById(rootView, R.id.pointEarnedIcon);
                                    if (pointEarnedIcon != null) {
                                        id = R.id.pointsInfoTextView;
                                        TranslationTextView pointsInfoText = ViewBindings.findChildViewById(rootView, R.id.pointsInfoTextView);
                                        if (pointsInfoText != null) {
                                            // This ID comes from the R class of
                                            // com.jalvibex.library rather than the app's own R, so
                                            // the layout's progress bar must carry that
                                            // library-declared ID to be found.
                                            id = com.jalvibex.library.R.id.progressBar;
                                            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, com.jalvibex.library.R.id.progressBar);
                                            if (progressBar != null) {
                                                id = R.id.rewardLottieAnimationView;
                                                LottieAnimationView rewardAnimation = ViewBindings.findChildViewById(rootView, R.id.rewardLottieAnimationView);
                                                if (rewardAnimation != null) {
                                                    // The resource name rewardProgresssScanCTA must
                                                    // match the layout exactly, triple s included, or
                                                    // this lookup returns null and bind throws.
                                                    id = R.id.rewardProgresssScanCTA;
                                                    ButtonCentered scanButton = ViewBindings.findChildViewById(rootView, R.id.rewardProgresssScanCTA);
                                                    if (scanButton != null) {
                                                        id = R.id.titleText;
                                                        TranslationTextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
                                                        if (titleText != null) {
                                                            // Arguments must follow the constructor's parameter
                                                            // order. The CardViews, AppCompatImageViews,
                                                            // LinearLayouts and TranslationTextViews come in
                                                            // pairs of the same type, so swapping a pair would
                                                            // still compile but attach fields to the wrong
                                                            // views. The ConstraintLayout cast of the root
                                                            // happens only here, after all thirteen lookups
                                                            // succeed.
                                                            return new RewardProgressItemBinding((ConstraintLayout) rootView, cardView, summaryCard, progressCircle, contentLayout, forwardIcon, productImage, loaderLayout, pointEarnedIcon, pointsInfoText, progressBar, rewardAnimation, scanButton, titleText);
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
        // This is reached by falling out of the nested ifs at the first null result. Because later
        // lookups never run, only one missing view is reported per call, even if several are
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
