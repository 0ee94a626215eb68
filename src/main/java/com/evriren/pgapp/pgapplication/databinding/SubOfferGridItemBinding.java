/*
 * Binds a grid item whose root LinearLayout contains a CardView and two text views for a heading
 * and a detail line. inflate creates the item unattached, adds it to the parent only when
 * requested, then calls bind. bind resolves the card, the detail and the heading in that order,
 * returning the holder or throwing for the first ID not found.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class SubOfferGridItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TranslationTextView subOfferDetail;
    @NonNull
    public final TranslationTextView subOfferHeading;

    private SubOfferGridItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
            @NonNull TranslationTextView subOfferDetail,
            @NonNull TranslationTextView subOfferHeading) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.subOfferDetail = subOfferDetail;
        this.subOfferHeading = subOfferHeading;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubOfferGridItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters for the item, and false keeps inflate from attaching
        // it; the explicit addView below does that when attachToParent is true.
        View root = inflater.inflate(R.layout.sub_offer_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubOfferGridItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id set to the ID being searched, so with the card
        // present but the detail absent the detail ID is reported.
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.subOfferDetail;
            TranslationTextView subOfferDetail = ViewBindings.findChildViewById(rootView, id);
            if (subOfferDetail == null) {
                break missingId;
            }

            id = R.id.subOfferHeading;
            TranslationTextView subOfferHeading = ViewBindings.findChildViewById(rootView, id);
            if (subOfferHeading == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the CardView is a separate child found by ID, not
            // the root.
            return new SubOfferGridItemBinding((LinearLayout) rootView, cardView, subOfferDetail,
                    subOfferHeading);
        }
        // The resource name of the failing ID makes the exception message point at the specific
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
