/*
 * Gives typed access to a feature detail carousel item's image, HTML subtitle and title. inflate
 * builds products_and_points_details_feature_detail_carousel_item and forwards the root to bind.
 * bind returns an instance only when all three children are found under a LinearLayout root.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView;
import com.pg.clubpampers.android.pl.R;

public final class ProductsAndPointsDetailsFeatureDetailCarouselItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView itemImage;

    public final HtmlTextView subTitle;

    public final TextView title;

    private ProductsAndPointsDetailsFeatureDetailCarouselItemBinding(LinearLayout rootView, ImageView itemImage,
            HtmlTextView subTitle, TextView title) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in field order: image, subtitle, title. id is assigned before each one, so a
     * break leaves the missing view's id for the exception message.
     */
    public static ProductsAndPointsDetailsFeatureDetailCarouselItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.itemImage;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.subTitle;
            HtmlTextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            // This id comes from com.pg.daos.R rather than the app's R. The title must therefore
            // carry the id that class defines, not one declared in this module.
            id = com.pg.daos.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ProductsAndPointsDetailsFeatureDetailCarouselItemBinding((LinearLayout) rootView, itemImage, subTitle,
                    title);
        }
        // getResourceName gives the package:type/name form of the missing id. For a missing title,
        // the message shows the com.pg.daos resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ProductsAndPointsDetailsFeatureDetailCarouselItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is built without attaching so that the attachToParent flag alone decides the
        // addView call; a null parent with attachToParent true throws a NullPointerException.
        View root = inflater.inflate(R.layout.products_and_points_details_feature_detail_carousel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
