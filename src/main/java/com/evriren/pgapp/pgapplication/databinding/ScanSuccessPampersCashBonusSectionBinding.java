/*
 * Binds a CardView section holding a title and an underlined link, giving callers typed access to
 * both through final fields. bind must receive the already inflated card; it looks up the link
 * first and then the title, and it throws a NullPointerException for the first one missing.
 */
package com.evriren.pgapp.pgapplication.databinding;

import com.pg.clubpampers.android.pl.R;

public final class ScanSuccessPampersCashBonusSectionBinding implements androidx.viewbinding.ViewBinding {
    private final androidx.cardview.widget.CardView rootView;

    /**
     * Found under R.id.scanSuccessBonusShowMyOfferLink; set once in the constructor.
     */
    public final com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView scanSuccessBonusShowMyOfferLink;
    /**
     * Found under R.id.scanSuccessBonusTitle; set once in the constructor.
     */
    public final com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView scanSuccessBonusTitle;

    private ScanSuccessPampersCashBonusSectionBinding(
        androidx.cardview.widget.CardView rootView,
        com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView scanSuccessBonusShowMyOfferLink,
        com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView scanSuccessBonusTitle
    ) {
        this.rootView = rootView;
        this.scanSuccessBonusShowMyOfferLink = scanSuccessBonusShowMyOfferLink;
        this.scanSuccessBonusTitle = scanSuccessBonusTitle;
    }

    /**
     * The lookups search below rootView only, so a root that itself carries one of these ids does
     * not count.
     */
    public static ScanSuccessPampersCashBonusSectionBinding bind(android.view.View rootView) {
        // Required views are looked up in order; the first missing one is reported by its resource name.
        int id;
missingId: {
            id = R.id.scanSuccessBonusShowMyOfferLink;
            com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView scanSuccessBonusShowMyOfferLink = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scanSuccessBonusShowMyOfferLink == null) {
                break missingId;
            }

            id = R.id.scanSuccessBonusTitle;
            com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView scanSuccessBonusTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scanSuccessBonusTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CardView, even when both children
            // were found.
            return new ScanSuccessPampersCashBonusSectionBinding((androidx.cardview.widget.CardView) rootView, scanSuccessBonusShowMyOfferLink, scanSuccessBonusTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same CardView that was passed to bind.
     */
    @Override
    public androidx.cardview.widget.CardView getRoot() {
        return rootView;
    }
}
