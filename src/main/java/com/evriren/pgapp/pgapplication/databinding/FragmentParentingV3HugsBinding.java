/*
 * Holds typed references to the hugs screen's views: a headline, the hug card container, two
 * buttons, two layout wrappers and a shimmer container, all under a FrameLayout root. inflate
 * builds the tree from its layout without attaching it, optionally adds it to the parent, then
 * calls bind. bind resolves each of the seven children by ID in order. It either returns a holder
 * wrapping them or throws, naming the first ID it could not find. Callers read the public final
 * fields, and getRoot hands back the FrameLayout itself.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.hugcard.ParentingHugCardContainer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pg.clubpampers.android.pl.R;

public final class FragmentParentingV3HugsBinding implements ViewBinding {
    /**
     * The outer FrameLayout; it is a different object from rootLayout, which is a child found by
     * ID.
     */
    private final FrameLayout rootView;

    public final AppCompatTextView headlineView;

    public final ParentingHugCardContainer hugCardsContainer;

    public final TranslationButton primaryButton;

    /**
     * Resolved from R.id.root, so it is a ConstraintLayout inside the root, not the root itself.
     */
    public final ConstraintLayout rootLayout;

    public final LinearLayout rootPaddingView;

    public final TranslationButton secondaryButton;

    public final ShimmerFrameLayout shimmerViewContainer;

    private FragmentParentingV3HugsBinding(FrameLayout rootView, AppCompatTextView headlineView,
            ParentingHugCardContainer hugCardsContainer, TranslationButton primaryButton,
            ConstraintLayout rootLayout, LinearLayout rootPaddingView,
            TranslationButton secondaryButton, ShimmerFrameLayout shimmerViewContainer) {
        this.rootView = rootView;
        this.headlineView = headlineView;
        this.hugCardsContainer = hugCardsContainer;
        this.primaryButton = primaryButton;
        this.rootLayout = rootLayout;
        this.rootPaddingView = rootPaddingView;
        this.secondaryButton = secondaryButton;
        this.shimmerViewContainer = shimmerViewContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves the seven children in field order; the first lookup that returns null ends the
     * search, and later IDs are never tried.
     */
    public static FragmentParentingV3HugsBinding bind(View rootView) {
        int id;
        missingId: {
            // Each step sets id before the lookup, so that on a miss id still names the view that
            // failed.
            id = R.id.headlineView;
            AppCompatTextView headlineView = ViewBindings.findChildViewById(rootView, id);
            if (headlineView == null) {
                break missingId;
            }

            id = R.id.hugCardsContainer;
            ParentingHugCardContainer hugCardsContainer = ViewBindings.findChildViewById(rootView, id);
            if (hugCardsContainer == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            TranslationButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            // findChildViewById searches the root's children and their descendants, so this ID
            // must sit on a view below the FrameLayout, not on the FrameLayout itself.
            id = R.id.root;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.rootPaddingView;
            LinearLayout rootPaddingView = ViewBindings.findChildViewById(rootView, id);
            if (rootPaddingView == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            TranslationButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.shimmerViewContainer;
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            // The FrameLayout cast fails with a ClassCastException if the layout's root is some
            // other type, whatever the lookups found.
            return new FragmentParentingV3HugsBinding((FrameLayout) rootView, headlineView, hugCardsContainer,
                    primaryButton, rootLayout, rootPaddingView, secondaryButton, shimmerViewContainer
                    );
        }
        // Reached only through a break; the full resource name of the missing ID goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentParentingV3HugsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the new root rather than the parent, and bind
        // needs that root as its input.
        View root = inflater.inflate(R.layout.fragment_parenting_v3_hugs, parent, false);
        // When requested, the view is added after inflation; a null parent here would fail on
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
