/*
 * Binds a balance section laid out in a CardView. bind looks up twelve required child views, from
 * the balance animator and reward button to the promo Lottie views and the drop-down list, and
 * builds an immutable holder of them plus the root only when every one is found. The lookups are
 * nested so each runs only if the previous one succeeded, and a failure at any depth falls out to
 * a single throw that names the last id tried. Callers reach the views through the public final
 * fields and the CardView through getRoot.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evriren.pgapp.pgapplication.ui.common.components.NumberAnimatorView;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.scanning.newscansize.LottieAnimationHandler;
import com.pg.clubpampers.android.pl.R;

public final class FragmentLtvMyBalanceSectionBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout balanceAnimatorContainer;

    @NonNull
    public final RelativeLayout buttonReward;

    @NonNull
    public final LinearLayout dropDownView;

    @NonNull
    public final AppCompatImageView imageViewCtaIcon;

    /**
     * Its type is LottieAnimationHandler rather than LottieAnimationView, so the view with id
     * lottieAnimationForCTA must be that class or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final LottieAnimationHandler lottieAnimationForCTA;

    @NonNull
    public final ConstraintLayout myBalancePromoAnimationContainer;

    @NonNull
    public final LottieAnimationView myBalancePromoLottieView;

    @NonNull
    public final NumberAnimatorView numberAnimatorBalanceView;

    @NonNull
    public final TranslationTextView promoAmount;

    @NonNull
    public final TranslationTextView promoDescription;

    @NonNull
    public final RecyclerView recyclerViewDropDown;

    @NonNull
    public final TranslationTextView tvMyBalance;

    /**
     * Only bind calls this, and it stores each argument unchanged.
     */
    private FragmentLtvMyBalanceSectionBinding(
            @NonNull CardView rootView,
            @NonNull LinearLayout balanceAnimatorContainer,
            @NonNull RelativeLayout buttonReward,
            @NonNull LinearLayout dropDownView,
            @NonNull AppCompatImageView imageViewCtaIcon,
            @NonNull LottieAnimationHandler lottieAnimationForCTA,
            @NonNull ConstraintLayout myBalancePromoAnimationContainer,
            @NonNull LottieAnimationView myBalancePromoLottieView,
            @NonNull NumberAnimatorView numberAnimatorBalanceView,
            @NonNull TranslationTextView promoAmount,
            @NonNull TranslationTextView promoDescription,
            @NonNull RecyclerView recyclerViewDropDown,
            @NonNull TranslationTextView tvMyBalance) {
        this.rootView = rootView;
        this.balanceAnimatorContainer = balanceAnimatorContainer;
        this.buttonReward = buttonReward;
        this.dropDownView = dropDownView;
        this.imageViewCtaIcon = imageViewCtaIcon;
        this.lottieAnimationForCTA = lottieAnimationForCTA;
        this.myBalancePromoAnimationContainer = myBalancePromoAnimationContainer;
        this.myBalancePromoLottieView = myBalancePromoLottieView;
        this.numberAnimatorBalanceView = numberAnimatorBalanceView;
        this.promoAmount = promoAmount;
        this.promoDescription = promoDescription;
        this.recyclerViewDropDown = recyclerViewDropDown;
        this.tvMyBalance = tvMyBalance;
    }

    /**
     * rootView must be the section's CardView root, because the views are searched only among its
     * descendants.
     */
    public static @NonNull FragmentLtvMyBalanceSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set just before each lookup, so if any check below fails, id still names the
            // missing view. For example, with the first four found and imageViewCtaIcon absent, id
            // is R.id.imageViewCtaIcon when the throw runs.
            id = R.id.balanceAnimatorContainer;
            // findChildViewById is generic, so the result is cast to the declared type at this
            // assignment; a view of another class under this id throws ClassCastException rather
            // than coming back as null.
            LinearLayout balanceAnimatorContainer = ViewBindings.findChildViewById(rootView, R.id.balanceAnimatorContainer);
            if (balanceAnimatorContainer != null) {
                id = R.id.buttonReward;
                RelativeLayout buttonReward = ViewBindings.findChildViewById(rootView, R.id.buttonReward);
                if (buttonReward != null) {
                    id = R.id.dropDownView;
                    LinearLayout dropDownView = ViewBindings.findChildViewById(rootView, R.id.dropDownView);
                    if (dropDownView != null) {
                        id = R.id.imageViewCtaIcon;
                        AppCompatImageView imageViewCtaIcon = ViewBindings.findChildViewById(rootView, R.id.imageViewCtaIcon);
                        if (imageViewCtaIcon != null) {
                            id = R.id.lottieAnimationForCTA;
                            LottieAnimationHandler lottieAnimationForCTA = ViewBindings.findChildViewById(rootView, R.id.lottieAnimationForCTA);
                            if (lottieAnimationForCTA != null) {
                                id = R.id.myBalancePromoAnimationContainer;
                                ConstraintLayout myBalancePromoAnimationContainer = ViewBindings.findChildViewById(rootView, R.id.myBalancePromoAnimationContainer);
                                if (myBalancePromoAnimationContainer != null) {
                                    id = R.id.myBalancePromoLottieView;
                                    LottieAnimationView myBalancePromoLottieView = ViewBindings.findChildViewById(rootView, R.id.myBalancePromoLottieView);
                                    if (myBalancePromoLottieView != null) {
                                        id = R.id.numberAnimatorBalanceView;
                                        NumberAnimatorView numberAnimatorBalanceView = ViewBindings.findChildViewById(rootView, R.id.numberAnimatorBalanceView);
                                        if (numberAnimatorBalanceView != null) {
                                            id = R.id.promoAmount;
                                            TranslationTextView promoAmount = ViewBindings.findChildViewById(rootView, R.id.promoAmount);
                                            if (promoAmount != null) {
                                                id = R.id.promoDescription;
                                                TranslationTextView promoDescription = ViewBindings.findChildViewById(rootView, R.id.promoDescription);
                                                if (promoDescription != null) {
                                                    id = R.id.recyclerViewDropDown;
                                                    RecyclerView recyclerViewDropDown = ViewBindings.findChildViewById(rootView, R.id.recyclerViewDropDown);
                                                    if (recyclerViewDropDown != null) {
                                                        // The layout id is tv_my_balance in snake case,
                                                        // while the field is tvMyBalance; renaming the id in
                                                        // the layout means changing this reference too.
                                                        id = R.id.tv_my_balance;
                                                        TranslationTextView tvMyBalance = ViewBindings.findChildViewById(rootView, R.id.tv_my_balance);
                                                        if (tvMyBalance != null) {
                                                            // All twelve views were found; the root is cast to
                                                            // CardView without a check, so a different root type
                                                            // throws ClassCastException here.
                                                            return new FragmentLtvMyBalanceSectionBinding((CardView) rootView,
                                                                    balanceAnimatorContainer, buttonReward, dropDownView,
                                                                    imageViewCtaIcon, lottieAnimationForCTA,
                                                                    myBalancePromoAnimationContainer, myBalancePromoLottieView,
                                                                    numberAnimatorBalanceView, promoAmount, promoDescription,
                                                                    recyclerViewDropDown, tvMyBalance);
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
        // Runs whenever any nested check fails, because control falls past every if to the end of
        // the block. The message carries the resource name for id, not the raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public @NonNull CardView getRoot() {
        return rootView;
    }
}
