/*
 * Holds typed references to the child views of the home feed promo item layout, so callers can
 * reach them without their own lookups. inflate builds the view tree from the layout resource and
 * passes the new root to bind. bind looks up each required child by id in a fixed order and either
 * returns a filled instance or throws, naming the first id it could not find. The constructor is
 * private and every field is final and set once, so bind is the only path that creates an instance
 * and its references never change afterwards.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pg.clubpampers.android.pl.R;

public final class HomeFeedPromoItemBinding implements ViewBinding {
    public final TranslationTextView kevelTag;
    public final TranslationTextView promoDetailCta;
    public final FrameLayout promoImageViewLayout;
    public final CardView promoItemCardView;
    public final ConstraintLayout promoItemContainer;
    public final AppCompatImageView promoItemImageView;
    public final AppCompatImageView promoItemImageViewPlaceholder;
    public final AppCompatTextView promoTitleTextView;
    public final TranslationTextView quizLabel;
    public final ConstraintLayout quizLabelLayout;
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * FrameLayout.
     */
    private final FrameLayout rootView;
    public final TranslationTextView seenLabel;
    /**
     * Declared as a plain View because bind looks it up as View, so no subclass-specific API is
     * available through this field.
     */
    public final View seenTransparentView;
    public final CardView shimmerCardView;
    public final ShimmerFrameLayout shimmerViewCta;
    public final ShimmerFrameLayout shimmerViewImage;
    public final ShimmerFrameLayout shimmerViewLineTwoText;
    public final ShimmerFrameLayout shimmerViewText;

    /**
     * Parameters are positional and several share a type (four TranslationTextView, four
     * ShimmerFrameLayout, two CardView, two ConstraintLayout), so swapping two of them at the call
     * in bind still compiles but wires the wrong views to the fields.
     */
    private HomeFeedPromoItemBinding(FrameLayout frameLayout, TranslationTextView translationTextView, TranslationTextView translationTextView2, FrameLayout frameLayout2, CardView cardView, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, TranslationTextView translationTextView3, ConstraintLayout constraintLayout2, TranslationTextView translationTextView4, View view, CardView cardView2, ShimmerFrameLayout shimmerFrameLayout, ShimmerFrameLayout shimmerFrameLayout2, ShimmerFrameLayout shimmerFrameLayout3, ShimmerFrameLayout shimmerFrameLayout4) {
        this.rootView = frameLayout;
        this.kevelTag = translationTextView;
        this.promoDetailCta = translationTextView2;
        this.promoImageViewLayout = frameLayout2;
        this.promoItemCardView = cardView;
        this.promoItemContainer = constraintLayout;
        this.promoItemImageView = appCompatImageView;
        this.promoItemImageViewPlaceholder = appCompatImageView2;
        this.promoTitleTextView = appCompatTextView;
        this.quizLabel = translationTextView3;
        this.quizLabelLayout = constraintLayout2;
        this.seenLabel = translationTextView4;
        this.seenTransparentView = view;
        this.shimmerCardView = cardView2;
        this.shimmerViewCta = shimmerFrameLayout;
        this.shimmerViewImage = shimmerFrameLayout2;
        this.shimmerViewLineTwoText = shimmerFrameLayout3;
        this.shimmerViewText = shimmerFrameLayout4;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static HomeFeedPromoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The inflater is always given attachToRoot false and the view is added by hand below,
        // because LayoutInflater.inflate with true returns the parent rather than the new view,
        // and bind would then search the wrong tree. Passing root still lets the parent's layout
        // params apply to the new view.
        View v = inflater.inflate(R.layout.home_feed_promo_item, root, false);
        // When attachToRoot is true, root must not be null, or addView is called on null and
        // throws a NullPointerException.
        if (attachToRoot) {
            root.addView(v);
        }
        // Can throw if the inflated layout lacks any required id.
        return bind(v);
    }

    /**
     * Each lookup runs only after the previous one succeeded. id always holds the last id tried,
     * so when the chain stops, id names the first view that was missing. The cast of rootView to
     * FrameLayout happens only after every lookup succeeds, and throws ClassCastException if the
     * root is some other view type.
     */
    public static HomeFeedPromoItemBinding bind(View rootView) {
        // Declared ahead of the chain because it is assigned inside the condition at the
        // seen_label check rather than on its own line.
        View child;
        int id = R.id.kevel_tag;
        // findChildViewById returns null when no descendant has the id. Its result is cast to the
        // declared type, so a view of another class under this id fails with ClassCastException,
        // not with the missing-view message.
        TranslationTextView kevelTag = ViewBindings.findChildViewById(rootView, id);
        if (kevelTag != null) {
            id = R.id.promoDetailCta;
            TranslationTextView translationTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (translationTextView2 != null) {
                id = R.id.promoImageViewLayout;
                FrameLayout promoImageViewLayout = ViewBindings.findChildViewById(rootView, id);
                if (promoImageViewLayout != null) {
                    id = R.id.promoItemCardView;
                    CardView cardView = ViewBindings.findChildViewById(rootView, id);
                    if (cardView != null) {
                        id = R.id.promoItemContainer;
                        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
                        if (constraintLayout != null) {
                            id = R.id.promoItemImageView;
                            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
                            if (appCompatImageView != null) {
                                id = R.id.promoItemImageViewPlaceholder;
                                AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
                                if (appCompatImageView2 != null) {
                                    id = R.id.promoTitleTextView;
                                    AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
                                    if (appCompatTextView != null) {
                                        id = R.id.quizLabel;
                                        TranslationTextView quizLabel = ViewBindings.findChildViewById(rootView, id);
                                        if (quizLabel != null) {
                                            id = R.id.quizLabelLayout;
                                            ConstraintLayout quizLabelLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (quizLabelLayout != null) {
                                                id = R.id.seen_label;
                                                TranslationTextView seenLabel = ViewBindings.findChildViewById(rootView, id);
                                                // Two lookups share one condition. If seenLabel is
                                                // null, the && short-circuits and id stays
                                                // R.id.seen_label. If seenLabel is found, id is
                                                // reassigned to R.id.seen_transparent_view before
                                                // that lookup, so a missing transparent view is
                                                // reported under its own id.
                                                if (seenLabel != null && (child = ViewBindings.findChildViewById(rootView, (id = R.id.seen_transparent_view))) != null) {
                                                    id = R.id.shimmerCardView;
                                                    CardView shimmerCardView = ViewBindings.findChildViewById(rootView, id);
                                                    if (shimmerCardView != null) {
                                                        id = R.id.shimmerViewCta;
                                                        ShimmerFrameLayout shimmerViewCta = ViewBindings.findChildViewById(rootView, id);
                                                        if (shimmerViewCta != null) {
                                                            id = R.id.shimmerViewImage;
                                                            ShimmerFrameLayout shimmerViewImage = ViewBindings.findChildViewById(rootView, id);
                                                            if (shimmerViewImage != null) {
                                                                id = R.id.shimmerViewLineTwoText;
                                                                ShimmerFrameLayout shimmerViewLineTwoText = ViewBindings.findChildViewById(rootView, id);
                                                                if (shimmerViewLineTwoText != null) {
                                                                    id = R.id.shimmerViewText;
                                                                    ShimmerFrameLayout shimmerViewText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (shimmerViewText != null) {
                                                                        // The argument order must match the constructor's
                                                                        // parameter order, not the order of the field
                                                                        // declarations. The root comes first and child fills
                                                                        // the seenTransparentView slot.
                                                                        return new HomeFeedPromoItemBinding((FrameLayout) rootView, kevelTag, translationTextView2, promoImageViewLayout, cardView, constraintLayout, appCompatImageView, appCompatImageView2, appCompatTextView, quizLabel, quizLabelLayout, seenLabel, child, shimmerCardView, shimmerViewCta, shimmerViewImage, shimmerViewLineTwoText, shimmerViewText);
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
        // Every failed check falls through to here. For example, if only promoItemContainer is
        // absent, the first four lookups succeed, id is left as R.id.promoItemContainer, and the
        // message ends with that id's full resource name. Callers get an exception rather than
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
