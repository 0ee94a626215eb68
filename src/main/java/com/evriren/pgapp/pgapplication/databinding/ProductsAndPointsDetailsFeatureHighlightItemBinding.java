/*
 * Binds the views of the products_and_points_details_feature_highlight_item layout to typed
 * fields, so callers reach its recycler view, tab layout and two text views without repeated
 * lookups. inflate builds the view tree and hands its root to bind. bind finds each required child
 * by ID and either returns a filled binding or throws naming the first absent ID. getRoot then
 * returns the LinearLayout that was bound.
 */
package com.evriren.pgapp.pgapplication.databinding;

import com.pg.clubpampers.android.pl.R;

public final class ProductsAndPointsDetailsFeatureHighlightItemBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout rootView;

    public final androidx.recyclerview.widget.RecyclerView detailFeatureRecyclerView;
    public final com.google.android.material.tabs.TabLayout detailFeatureTabLayout;
    public final android.widget.TextView subTitle;
    public final android.widget.TextView title;

    private ProductsAndPointsDetailsFeatureHighlightItemBinding(
        android.widget.LinearLayout rootView,
        androidx.recyclerview.widget.RecyclerView detailFeatureRecyclerView,
        com.google.android.material.tabs.TabLayout detailFeatureTabLayout,
        android.widget.TextView subTitle,
        android.widget.TextView title
    ) {
        this.rootView = rootView;
        this.detailFeatureRecyclerView = detailFeatureRecyclerView;
        this.detailFeatureTabLayout = detailFeatureTabLayout;
        this.subTitle = subTitle;
        this.title = title;
    }

    public static ProductsAndPointsDetailsFeatureHighlightItemBinding bind(android.view.View rootView) {
        // Required views are looked up in order; the first missing one is reported by its resource name.
        int id;
missingId: {
            id = R.id.detailFeatureRecyclerView;
            androidx.recyclerview.widget.RecyclerView detailFeatureRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (detailFeatureRecyclerView == null) {
                break missingId;
            }

            id = R.id.detailFeatureTabLayout;
            com.google.android.material.tabs.TabLayout detailFeatureTabLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (detailFeatureTabLayout == null) {
                break missingId;
            }

            id = R.id.subTitle;
            android.widget.TextView subTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            // The title ID comes from com.pg.daos.R rather than the app's own R class, so the
            // layout must give this text view that ID or the lookup returns null.
            id = com.pg.daos.R.id.title;
            android.widget.TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all four children were found, so a
            // root of another type fails with ClassCastException rather than the missing-view
            // error.
            return new ProductsAndPointsDetailsFeatureHighlightItemBinding((android.widget.LinearLayout) rootView, detailFeatureRecyclerView, detailFeatureTabLayout, subTitle, title);
        }
        // Reached only through a break, so id still holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ProductsAndPointsDetailsFeatureHighlightItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use parent for layout params without
        // attaching. When attachToParent is true, parent must be non-null for addView, and the
        // root is added before bind runs.
        android.view.View root = inflater.inflate(R.layout.products_and_points_details_feature_highlight_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
