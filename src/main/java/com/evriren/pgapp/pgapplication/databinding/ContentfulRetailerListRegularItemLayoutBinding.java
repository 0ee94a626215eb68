/*
 * Binds the retailer list item card to typed fields: the chevron, the out-of-stock background and
 * label, the selector image and the retailer name text. inflate builds the card from its layout
 * and then calls bind, which must find all five children before it builds the binding. If any
 * child is absent, bind throws instead of returning a partial binding, so code holding an instance
 * can use every field without null checks.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class ContentfulRetailerListRegularItemLayoutBinding implements ViewBinding {
    public final AppCompatImageView chevron;
    public final AppCompatImageView contentfulRetailerOutOfStockBg;
    public final AppCompatTextView contentfulRetailerOutOfStockLabel;
    public final AppCompatImageView contentfulRetailerSelectorImage;
    public final TranslationTextView contentfulRetailerText;
    private final CardView rootView;

    /**
     * Private so bind is the only way in. By the time this runs, every argument has been checked
     * non-null.
     */
    private ContentfulRetailerListRegularItemLayoutBinding(CardView rootView, AppCompatImageView chevron, AppCompatImageView contentfulRetailerOutOfStockBg, AppCompatTextView contentfulRetailerOutOfStockLabel, AppCompatImageView contentfulRetailerSelectorImage, TranslationTextView contentfulRetailerText) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.contentfulRetailerOutOfStockBg = contentfulRetailerOutOfStockBg;
        this.contentfulRetailerOutOfStockLabel = contentfulRetailerOutOfStockLabel;
        this.contentfulRetailerSelectorImage = contentfulRetailerSelectorImage;
        this.contentfulRetailerText = contentfulRetailerText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup runs only if the previous one succeeded, and id is reassigned just before its
     * lookup. After a failure, id therefore identifies exactly the view that was not found. For
     * example, a missing contentfulRetailerSelectorImage leaves id at that value, and the later
     * lookup of contentfulRetailerText is skipped.
     */
    public static ContentfulRetailerListRegularItemLayoutBinding bind(View rootView) {
        int id = R.id.chevron;
        AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
        if (chevron != null) {
            id = R.id.contentfulRetailerOutOfStockBg;
            AppCompatImageView contentfulRetailerOutOfStockBg = ViewBindings.findChildViewById(rootView, id);
            if (contentfulRetailerOutOfStockBg != null) {
                id = R.id.contentfulRetailerOutOfStockLabel;
                AppCompatTextView contentfulRetailerOutOfStockLabel = ViewBindings.findChildViewById(rootView, id);
                if (contentfulRetailerOutOfStockLabel != null) {
                    id = R.id.contentfulRetailerSelectorImage;
                    AppCompatImageView contentfulRetailerSelectorImage = ViewBindings.findChildViewById(rootView, id);
                    if (contentfulRetailerSelectorImage != null) {
                        id = R.id.contentfulRetailerText;
                        TranslationTextView contentfulRetailerText = ViewBindings.findChildViewById(rootView, id);
                        if (contentfulRetailerText != null) {
                            // The cast requires the root to be a CardView; any other root type
                            // throws ClassCastException here even when every child was found.
                            return new ContentfulRetailerListRegularItemLayoutBinding((CardView) rootView, chevron, contentfulRetailerOutOfStockBg, contentfulRetailerOutOfStockLabel, contentfulRetailerSelectorImage, contentfulRetailerText);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the integer id into its
        // resource name so the exception message is readable.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ContentfulRetailerListRegularItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater use parent's layout params
        // while still returning the card itself. Adding the view by hand afterwards keeps bind
        // working on the card root in both cases. If attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.contentful_retailer_list_regular_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
