/*
 * Binds the constraint-layout root of the parent_pick_product_bottom_item_new layout to its buy
 * button, its tip title and description, its price title, content and origin texts, and a plain
 * view with id box. inflate builds the tree without attaching it, optionally adds it to the
 * parent, and hands it to bind. bind looks up all seven children in a fixed order and fails on the
 * first one missing. The fields are final, so one instance points at the same views for the life
 * of the inflated item.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered;
import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.pg.clubpampers.android.pl.R;

public final class ParentPickProductBottomItemNewBinding implements ViewBinding {
    public final ButtonCentered affiliateProductItemBuyNowButton;

    public final HtmlTextView affiliateProductItemParentTipDescription;

    public final TextView affiliateProductItemParentTipTitle;

    public final AppCompatTextView affiliateProductItemPriceContent;

    public final HtmlTextView affiliateProductItemPriceOrigin;

    public final AppCompatTextView affiliateProductItemPriceTitle;

    /**
     * Typed only as View, so callers get no widget-specific methods on it.
     */
    public final View box;

    private final ConstraintLayout rootView;

    /**
     * Argument order must match field order: the two HtmlTextView and the two AppCompatTextView
     * parameters share types, so swapping them still compiles but binds the wrong widgets.
     */
    private ParentPickProductBottomItemNewBinding(ConstraintLayout constraintLayout, ButtonCentered buttonCentered, HtmlTextView htmlTextView, TextView textView, AppCompatTextView appCompatTextView, HtmlTextView htmlTextView2, AppCompatTextView appCompatTextView2, View view) {
        this.rootView = constraintLayout;
        this.affiliateProductItemBuyNowButton = buttonCentered;
        this.affiliateProductItemParentTipDescription = htmlTextView;
        this.affiliateProductItemParentTipTitle = textView;
        this.affiliateProductItemPriceContent = appCompatTextView;
        this.affiliateProductItemPriceOrigin = htmlTextView2;
        this.affiliateProductItemPriceTitle = appCompatTextView2;
        this.box = view;
    }

    public static ParentPickProductBottomItemNewBinding bind(View view) {
        // Each lookup sits inside the previous one's null check; for example, if
        // affiliateProductItemPriceContent is absent, id holds that resource when control falls
        // through to the throw, and the later lookups never run.
        int id = R.id.affiliateProductItemBuyNowButton;
        ButtonCentered buttonCentered = ViewBindings.findChildViewById(view, id);
        if (buttonCentered != null) {
            id = R.id.affiliateProductItemParentTipDescription;
            HtmlTextView htmlTextView = ViewBindings.findChildViewById(view, id);
            if (htmlTextView != null) {
                id = R.id.affiliateProductItemParentTipTitle;
                TextView textView = ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.affiliateProductItemPriceContent;
                    AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, id);
                    if (appCompatTextView != null) {
                        id = R.id.affiliateProductItemPriceOrigin;
                        HtmlTextView htmlTextView2 = ViewBindings.findChildViewById(view, id);
                        if (htmlTextView2 != null) {
                            id = R.id.affiliateProductItemPriceTitle;
                            AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, id);
                            if (appCompatTextView2 != null) {
                                id = R.id.box;
                                View boxView = ViewBindings.findChildViewById(view, id);
                                if (boxView != null) {
                                    return new ParentPickProductBottomItemNewBinding((ConstraintLayout) view, buttonCentered, htmlTextView, textView, appCompatTextView, htmlTextView2, appCompatTextView2, boxView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The root's resources turn the id into its full package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ParentPickProductBottomItemNewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the explicit addView below decides;
        // with attachToParent true, a null viewGroup throws there.
        View inflate = layoutInflater.inflate(R.layout.parent_pick_product_bottom_item_new, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
