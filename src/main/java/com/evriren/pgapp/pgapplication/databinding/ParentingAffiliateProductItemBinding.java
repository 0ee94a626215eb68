/*
 * Binds an affiliate product item laid out under a LinearLayout root. It exposes a detail box,
 * text views for the title, index, pick and highlight text, an image, a divider, a nested header
 * and a product detail box. inflate builds the tree and calls bind, which resolves twelve IDs in
 * order and stops at the first missing one with an exception naming it. The header view is handed
 * to GroupNameHeaderBinding.bind, so this holder keeps that nested binding instead of the raw
 * view. rootLayout needs no lookup: it is the root itself cast to LinearLayout, so it and getRoot
 * refer to the same view.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.parentinghub.affiliate.ParentPickProductDetailBox;
import com.pg.clubpampers.android.pl.R;

public final class ParentingAffiliateProductItemBinding implements ViewBinding {
    /**
     * Root of the item; the same object is also stored in the public rootLayout field.
     */
    private final LinearLayout rootView;

    public final LinearLayout affiliateDetailBox;

    public final TextView affiliateProductItemDetailsTitle;

    public final TextView affiliateProductItemHighLightDescription;

    public final TextView affiliateProductItemHighLightTitle;

    public final AppCompatImageView affiliateProductItemImage;

    public final TextView affiliateProductItemIndex;

    public final TextView affiliateProductItemPickDescription;

    public final TextView affiliateProductItemPickTitle;

    public final TextView affiliateTitleTextView;

    /**
     * Typed as a plain View because bind only checks that it is present and requires no particular
     * subclass.
     */
    public final View divider;

    /**
     * A nested binding, not a view, built from the view found under R.id.groupSection.
     */
    public final GroupNameHeaderBinding groupSection;

    public final ParentPickProductDetailBox parentPickProductDetailBox;

    /**
     * The same object as rootView, exposed as a public field, while rootView itself is private and
     * reached through getRoot.
     */
    public final LinearLayout rootLayout;

    private ParentingAffiliateProductItemBinding(LinearLayout rootView,
            LinearLayout affiliateDetailBox, TextView affiliateProductItemDetailsTitle,
            TextView affiliateProductItemHighLightDescription,
            TextView affiliateProductItemHighLightTitle,
            AppCompatImageView affiliateProductItemImage, TextView affiliateProductItemIndex,
            TextView affiliateProductItemPickDescription, TextView affiliateProductItemPickTitle,
            TextView affiliateTitleTextView, View divider, GroupNameHeaderBinding groupSection,
            ParentPickProductDetailBox parentPickProductDetailBox, LinearLayout rootLayout) {
        this.rootView = rootView;
        this.affiliateDetailBox = affiliateDetailBox;
        this.affiliateProductItemDetailsTitle = affiliateProductItemDetailsTitle;
        this.affiliateProductItemHighLightDescription = affiliateProductItemHighLightDescription;
        this.affiliateProductItemHighLightTitle = affiliateProductItemHighLightTitle;
        this.affiliateProductItemImage = affiliateProductItemImage;
        this.affiliateProductItemIndex = affiliateProductItemIndex;
        this.affiliateProductItemPickDescription = affiliateProductItemPickDescription;
        this.affiliateProductItemPickTitle = affiliateProductItemPickTitle;
        this.affiliateTitleTextView = affiliateTitleTextView;
        this.divider = divider;
        this.groupSection = groupSection;
        this.parentPickProductDetailBox = parentPickProductDetailBox;
        this.rootLayout = rootLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves the twelve IDs in declaration order, binds the nested header along the way, and
     * reuses the root for rootLayout; any miss jumps straight to the throw.
     */
    public static ParentingAffiliateProductItemBinding bind(View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so the throw after the block can name the ID that
            // failed.
            id = R.id.affiliateDetailBox;
            LinearLayout affiliateDetailBox = ViewBindings.findChildViewById(rootView, id);
            if (affiliateDetailBox == null) {
                break missingId;
            }

            id = R.id.affiliateProductItemDetailsTitle;
            TextView affiliateProductItemDetailsTitle = ViewBindings.findChildViewById(rootView, id);
            if (affiliateProductItemDetailsTitle == null) {
                break missingId;
            }

            id = R.id.affiliateProductItemHighLightDescription;
            TextView affiliateProductItemHighLightDescription = ViewBindings.findChildViewById(rootView, id);
            if (affiliateProductItemHighLightDescription == null) {
                break missingId;
            }

            id = R.id.affiliateProductItemHighLightTitle;
            TextView affiliateProductItemHighLightTitle = ViewBindings.findChildViewById(rootView, id);
            if (affiliateProductItemHighLightTitle == null) {
                break missingId;
            }

            id = R.id.affiliateProductItemImage;
            AppCompatImageView affiliateProductItemImage = ViewBindings.findChildViewById(rootView, id);
            if (affiliateProductItemImage == null) {
                break missingId;
            }

            id = R.id.affiliateProductItemIndex;
            TextView affiliateProductItemIndex = ViewBindings.findChildViewById(rootView, id);
            if (affiliateProductItemIndex == null) {
                break missingId;
            }

            id = R.id.affiliateProductItemPickDescription;
            TextView affiliateProductItemPickDescription = ViewBindings.findChildViewById(rootView, id);
            if (affiliateProductItemPickDescription == null) {
                break missingId;
            }

            id = R.id.affiliateProductItemPickTitle;
            TextView affiliateProductItemPickTitle = ViewBindings.findChildViewById(rootView, id);
            if (affiliateProductItemPickTitle == null) {
                break missingId;
            }

            id = R.id.affiliateTitleTextView;
            TextView affiliateTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (affiliateTitleTextView == null) {
                break missingId;
            }

            id = R.id.divider;
            // Typed only as View, so any view type carrying this ID satisfies the check.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.groupSection;
            // Found first as a plain View; the nested binding below resolves the header's own
            // children.
            View groupSection = ViewBindings.findChildViewById(rootView, id);
            if (groupSection == null) {
                break missingId;
            }
            // The header view goes to its own binding class, and any exception that call raises
            // propagates out of this bind before parentPickProductDetailBox is checked.
            GroupNameHeaderBinding binding_groupSection = GroupNameHeaderBinding.bind(groupSection);

            // The last lookup; once it succeeds, every required child is present.
            id = R.id.parentPickProductDetailBox;
            ParentPickProductDetailBox parentPickProductDetailBox = ViewBindings.findChildViewById(rootView, id);
            if (parentPickProductDetailBox == null) {
                // For example, with all other views present but no detail box, the break leaves id
                // as R.id.parentPickProductDetailBox and the message names it.
                break missingId;
            }

            // No lookup here: the root is reused, and the cast throws a ClassCastException if the
            // root is not a LinearLayout.
            LinearLayout rootLayout = (LinearLayout) rootView;
            // Passes the nested binding rather than the raw groupSection view, and rootView and
            // rootLayout receive the same object.
            return new ParentingAffiliateProductItemBinding((LinearLayout) rootView, affiliateDetailBox, affiliateProductItemDetailsTitle, affiliateProductItemHighLightDescription, affiliateProductItemHighLightTitle, affiliateProductItemImage, affiliateProductItemIndex, affiliateProductItemPickDescription, affiliateProductItemPickTitle, affiliateTitleTextView, divider, binding_groupSection, parentPickProductDetailBox, rootLayout);
        }
        // Reached only through a break, with id naming the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ParentingAffiliateProductItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the item root rather than the parent, and
        // bind needs that root.
        View root = inflater.inflate(R.layout.parenting_affiliate_product_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null for this call.
            parent.addView(root);
        }
        return bind(root);
    }
}
