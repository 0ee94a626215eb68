/*
 * Gives typed access to the seventeen views of a home feed promo item: the promo image with its
 * placeholder and play button, the call-to-action text, the quiz and seen labels with their
 * layouts, the seen overlay and five shimmer views. inflate builds home_feed_promo_item_image_cta
 * and passes the root to bind. bind resolves every child in a fixed order and either returns a
 * complete instance or throws on the first absent one. Fields are final and set only once by the
 * private constructor, so holders of an instance see the same views for its whole life.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pg.clubpampers.android.pl.R;

public final class HomeFeedPromoItemImageCtaBinding implements ViewBinding {
    /**
     * bind casts the given root to FrameLayout, so a layout whose root is of another class fails
     * with a ClassCastException after all seventeen lookups have succeeded.
     */
    private final FrameLayout rootView;

    public final TranslationTextView kevelTag;

    public final TranslationTextView promoDetailCta;

    public final ConstraintLayout promoImageViewLayout;

    public final CardView promoItemCardView;

    public final ConstraintLayout promoItemContainer;

    public final AppCompatImageView promoItemImageView;

    public final AppCompatImageView promoItemImageViewPlaceholder;

    public final AppCompatImageView promoItemPlayButton;

    public final TranslationTextView quizLabel;

    public final ConstraintLayout quizLabelLayout;

    public final TranslationTextView seenLabel;

    /**
     * Typed as plain View, so any widget under seen_transparent_view satisfies the lookup; every
     * other field requires its declared class or a subclass.
     */
    public final View seenTransparentView;

    public final CardView shimmerCardView;

    public final ShimmerFrameLayout shimmerViewCta;

    public final ShimmerFrameLayout shimmerViewImage;

    public final ShimmerFrameLayout shimmerViewLineTwoText;

    public final ShimmerFrameLayout shimmerViewText;

    private HomeFeedPromoItemImageCtaBinding(FrameLayout rootView, TranslationTextView kevelTag,
            TranslationTextView promoDetailCta, ConstraintLayout promoImageViewLayout,
            CardView promoItemCardView, ConstraintLayout promoItemContainer,
            AppCompatImageView promoItemImageView,
            AppCompatImageView promoItemImageViewPlaceholder,
            AppCompatImageView promoItemPlayButton, TranslationTextView quizLabel,
            ConstraintLayout quizLabelLayout, TranslationTextView seenLabel,
            View seenTransparentView, CardView shimmerCardView, ShimmerFrameLayout shimmerViewCta,
            ShimmerFrameLayout shimmerViewImage, ShimmerFrameLayout shimmerViewLineTwoText,
            ShimmerFrameLayout shimmerViewText) {
        this.rootView = rootView;
        this.kevelTag = kevelTag;
        this.promoDetailCta = promoDetailCta;
        this.promoImageViewLayout = promoImageViewLayout;
        this.promoItemCardView = promoItemCardView;
        this.promoItemContainer = promoItemContainer;
        this.promoItemImageView = promoItemImageView;
        this.promoItemImageViewPlaceholder = promoItemImageViewPlaceholder;
        this.promoItemPlayButton = promoItemPlayButton;
        this.quizLabel = quizLabel;
        this.quizLabelLayout = quizLabelLayout;
        this.seenLabel = seenLabel;
        this.seenTransparentView = seenTransparentView;
        this.shimmerCardView = shimmerCardView;
        this.shimmerViewCta = shimmerViewCta;
        this.shimmerViewImage = shimmerViewImage;
        this.shimmerViewLineTwoText = shimmerViewLineTwoText;
        this.shimmerViewText = shimmerViewText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Returns only when all seventeen children exist under rootView with compatible classes. A
     * child whose class does not match its field type fails with a ClassCastException at that
     * assignment, before any later id is tried.
     */
    public static HomeFeedPromoItemImageCtaBinding bind(View rootView) {
        int id;
        // Each step stores the next id in id before looking it up. A break out of this labeled
        // block therefore leaves id on the first missing view. For example, if the first ten
        // resolve but seen_label is absent, the exception names seen_label, and the six lookups
        // after it never run.
        missingId: {
            // Resource names written with underscores, here and for seen_label and
            // seen_transparent_view, are bound to camel-case fields; only the id constant changes,
            // not the lookup.
            id = R.id.kevel_tag;
            TranslationTextView kevelTag = ViewBindings.findChildViewById(rootView, id);
            if (kevelTag == null) {
                break missingId;
            }

            id = R.id.promoDetailCta;
            TranslationTextView promoDetailCta = ViewBindings.findChildViewById(rootView, id);
            if (promoDetailCta == null) {
                break missingId;
            }

            id = R.id.promoImageViewLayout;
            ConstraintLayout promoImageViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (promoImageViewLayout == null) {
                break missingId;
            }

            id = R.id.promoItemCardView;
            CardView promoItemCardView = ViewBindings.findChildViewById(rootView, id);
            if (promoItemCardView == null) {
                break missingId;
            }

            id = R.id.promoItemContainer;
            ConstraintLayout promoItemContainer = ViewBindings.findChildViewById(rootView, id);
            if (promoItemContainer == null) {
                break missingId;
            }

            id = R.id.promoItemImageView;
            AppCompatImageView promoItemImageView = ViewBindings.findChildViewById(rootView, id);
            if (promoItemImageView == null) {
                break missingId;
            }

            id = R.id.promoItemImageViewPlaceholder;
            AppCompatImageView promoItemImageViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (promoItemImageViewPlaceholder == null) {
                break missingId;
            }

            id = R.id.promoItemPlayButton;
            AppCompatImageView promoItemPlayButton = ViewBindings.findChildViewById(rootView, id);
            if (promoItemPlayButton == null) {
                break missingId;
            }

            id = R.id.quizLabel;
            TranslationTextView quizLabel = ViewBindings.findChildViewById(rootView, id);
            if (quizLabel == null) {
                break missingId;
            }

            id = R.id.quizLabelLayout;
            ConstraintLayout quizLabelLayout = ViewBindings.findChildViewById(rootView, id);
            if (quizLabelLayout == null) {
                break missingId;
            }

            id = R.id.seen_label;
            TranslationTextView seenLabel = ViewBindings.findChildViewById(rootView, id);
            if (seenLabel == null) {
                break missingId;
            }

            id = R.id.seen_transparent_view;
            View seenTransparentView = ViewBindings.findChildViewById(rootView, id);
            if (seenTransparentView == null) {
                break missingId;
            }

            id = R.id.shimmerCardView;
            CardView shimmerCardView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerCardView == null) {
                break missingId;
            }

            id = R.id.shimmerViewCta;
            ShimmerFrameLayout shimmerViewCta = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewCta == null) {
                break missingId;
            }

            id = R.id.shimmerViewImage;
            ShimmerFrameLayout shimmerViewImage = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewImage == null) {
                break missingId;
            }

            id = R.id.shimmerViewLineTwoText;
            ShimmerFrameLayout shimmerViewLineTwoText = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewLineTwoText == null) {
                break missingId;
            }

            id = R.id.shimmerViewText;
            ShimmerFrameLayout shimmerViewText = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewText == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. Reordering two of the
            // same type, such as the three AppCompatImageView or four ShimmerFrameLayout values,
            // would still compile but bind the wrong views.
            return new HomeFeedPromoItemImageCtaBinding((FrameLayout) rootView, kevelTag,
                    promoDetailCta, promoImageViewLayout, promoItemCardView, promoItemContainer,
                    promoItemImageView, promoItemImageViewPlaceholder, promoItemPlayButton, quizLabel,
                    quizLabelLayout, seenLabel, seenTransparentView, shimmerCardView, shimmerViewCta,
                    shimmerViewImage, shimmerViewLineTwoText, shimmerViewText);
        }
        // Reached only by a break. id then holds the missing view's id, which getResourceName
        // turns into a readable package:type/name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static HomeFeedPromoItemImageCtaBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is given for layout params but not attached here, so adding the view stays
        // the caller's choice. With attachToParent true, parent must be non-null or addView throws
        // a NullPointerException.
        View root = inflater.inflate(R.layout.home_feed_promo_item_image_cta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
