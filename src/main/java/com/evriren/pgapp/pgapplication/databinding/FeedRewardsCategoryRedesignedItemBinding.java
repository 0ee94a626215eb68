/*
 * Binds the rewards category item layout, exposing the category title, the close image, an inner
 * item container and a spacer frame as typed fields. inflate creates the view tree from the layout
 * and hands its root to bind. bind requires all four children and throws, naming the first missing
 * one, rather than returning a binding with null fields.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class FeedRewardsCategoryRedesignedItemBinding implements ViewBinding {
    public final TextView feedCategoryTitle;
    public final ImageView imgClose;
    /**
     * A LinearLayout nested under rootView and distinct from it. findChildViewById searches only
     * the root's descendants, so this id has to sit on an inner view, not on the root itself.
     */
    public final LinearLayout itemRootView;
    private final LinearLayout rootView;
    public final FrameLayout sortingOrderSpacer;

    private FeedRewardsCategoryRedesignedItemBinding(LinearLayout rootView, TextView feedCategoryTitle, ImageView imgClose, LinearLayout itemRootView, FrameLayout sortingOrderSpacer) {
        this.rootView = rootView;
        this.feedCategoryTitle = feedCategoryTitle;
        this.imgClose = imgClose;
        this.itemRootView = itemRootView;
        this.sortingOrderSpacer = sortingOrderSpacer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in declaration order and id tracks the one in progress, so when a view is
     * missing the thrown message carries its resource name. A root that is not a LinearLayout
     * fails at the cast below instead.
     */
    public static FeedRewardsCategoryRedesignedItemBinding bind(View rootView) {
        int id = R.id.feedCategoryTitle;
        TextView feedCategoryTitle = ViewBindings.findChildViewById(rootView, id);
        if (feedCategoryTitle != null) {
            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose != null) {
                id = R.id.itemRootView;
                LinearLayout itemRootView = ViewBindings.findChildViewById(rootView, id);
                if (itemRootView != null) {
                    id = R.id.sortingOrderSpacer;
                    FrameLayout sortingOrderSpacer = ViewBindings.findChildViewById(rootView, id);
                    if (sortingOrderSpacer != null) {
                        return new FeedRewardsCategoryRedesignedItemBinding((LinearLayout) rootView, feedCategoryTitle, imgClose, itemRootView, sortingOrderSpacer);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FeedRewardsCategoryRedesignedItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The attach flag stays false here so that bind always receives the item root, not parent;
        // when attachToParent is true, the root is added to parent afterwards.
        View root = inflater.inflate(R.layout.feed_rewards_category_redesigned_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
