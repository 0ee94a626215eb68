/*
 * Holds typed references to the views of a state-list dialog layout: a header reached through its
 * own nested binding, a search field and a list. bind looks up the three children in a fixed
 * order. Only once all three are found does it cast the root to LinearLayout. If any one is
 * missing, it throws, naming the first absent id.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.CatalogueCustomEditTextField;
import com.pg.clubpampers.android.pl.R;

public final class ContentfulStateListFullScreenDialogFragmentBinding implements ViewBinding {
    public final HeaderPointFieldBinding headerView;
    private final LinearLayout rootLayout;
    public final CatalogueCustomEditTextField searchStateEditText;
    public final RecyclerView stateListRecyclerView;

    private ContentfulStateListFullScreenDialogFragmentBinding(LinearLayout linearLayout, HeaderPointFieldBinding headerPointFieldBinding, CatalogueCustomEditTextField catalogueCustomEditTextField, RecyclerView recyclerView) {
        this.rootLayout = linearLayout;
        this.headerView = headerPointFieldBinding;
        this.searchStateEditText = catalogueCustomEditTextField;
        this.stateListRecyclerView = recyclerView;
    }

    public static ContentfulStateListFullScreenDialogFragmentBinding bind(View view) {
        int id = R.id.headerView;
        // headerView is looked up first; its view is then handed to HeaderPointFieldBinding.bind,
        // so the header's inner views are reached through that nested binding rather than through
        // fields here.
        View headerRoot = ViewBindings.findChildViewById(view, id);
        if (headerRoot != null) {
            HeaderPointFieldBinding bind = HeaderPointFieldBinding.bind(headerRoot);
            id = R.id.searchStateEditText;
            CatalogueCustomEditTextField catalogueCustomEditTextField = ViewBindings.findChildViewById(view, id);
            if (catalogueCustomEditTextField != null) {
                id = R.id.stateListRecyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    return new ContentfulStateListFullScreenDialogFragmentBinding((LinearLayout) view, bind, catalogueCustomEditTextField, recyclerView);
                }
            }
        }
        // Reached when any lookup returns null. id is reassigned before each lookup, so it names
        // the first missing view; for example, a layout lacking only the list reports
        // stateListRecyclerView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
