package com.evriren.pgapp.pgapplication.databinding;

import com.pg.clubpampers.android.pl.R;

/**
 * Holds typed views for a tile whose root is a CardView. There is no inflate method here, so
 * callers must pass an already inflated view to bind.
 */
public final class ParentingArticleTileBinding2 implements androidx.viewbinding.ViewBinding {
    private final androidx.cardview.widget.CardView rootView;

    public final androidx.cardview.widget.CardView rootForExploreDetail;
    public final com.evriren.pgapp.pgapplication.ui.common.components.ParentingArticleExploreDetailItem tileExploreInfo;
    public final com.google.android.material.imageview.ShapeableImageView tileImageWithContent;

    private ParentingArticleTileBinding2(
        androidx.cardview.widget.CardView rootView,
        androidx.cardview.widget.CardView rootForExploreDetail,
        com.evriren.pgapp.pgapplication.ui.common.components.ParentingArticleExploreDetailItem tileExploreInfo,
        com.google.android.material.imageview.ShapeableImageView tileImageWithContent
    ) {
        this.rootView = rootView;
        this.rootForExploreDetail = rootForExploreDetail;
        this.tileExploreInfo = tileExploreInfo;
        this.tileImageWithContent = tileImageWithContent;
    }

    public static ParentingArticleTileBinding2 bind(android.view.View rootView) {
        // Required views are looked up in order; the first missing one is reported by its resource name.
        int id;
missingId: {
            // The card is the root itself, not a child found by ID, so rootForExploreDetail and getRoot()
            // return the same object. A root of another type fails here with ClassCastException
            // before any child is searched.
            androidx.cardview.widget.CardView rootForExploreDetail = (androidx.cardview.widget.CardView) rootView;

            // The resource ID is tileExploreInfoContainer but the field is tileExploreInfo.
            // Renaming one does not rename the other.
            id = R.id.tileExploreInfoContainer;
            com.evriren.pgapp.pgapplication.ui.common.components.ParentingArticleExploreDetailItem tileExploreInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tileExploreInfo == null) {
                break missingId;
            }

            id = R.id.tileImageWithContent;
            com.google.android.material.imageview.ShapeableImageView tileImageWithContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tileImageWithContent == null) {
                break missingId;
            }

            return new ParentingArticleTileBinding2((androidx.cardview.widget.CardView) rootView, rootForExploreDetail, tileExploreInfo, tileImageWithContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public androidx.cardview.widget.CardView getRoot() {
        return rootView;
    }
}
