/*
 * Binds a balance card whose call-to-action area is an included layout. bind finds that include
 * and binds it through EarnMechanismOfferBinding. It then finds four more views and returns them
 * all with the root cast to CardView. A null lookup at any step leads to one NullPointerException
 * naming the id tried last.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public final class FragmentMyBalanceSectionBinding implements ViewBinding {
    /**
     * Holds a nested binding, not a view; its own views are reached through its fields.
     */
    public final EarnMechanismOfferBinding myBalanceCtaLayout;
    public final TranslationTextView myBalanceHeading;
    public final TranslationTextView myBalanceTextView;
    public final ImageView pointEarnedIcon;
    /**
     * A ConstraintLayout found inside the card, a separate object from the CardView kept as the
     * root.
     */
    public final ConstraintLayout rootLayout;
    private final CardView rootView;

    private FragmentMyBalanceSectionBinding(CardView rootView, EarnMechanismOfferBinding myBalanceCtaLayout, TranslationTextView myBalanceHeading, TranslationTextView myBalanceTextView, ImageView pointEarnedIcon, ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.myBalanceCtaLayout = myBalanceCtaLayout;
        this.myBalanceHeading = myBalanceHeading;
        this.myBalanceTextView = myBalanceTextView;
        this.pointEarnedIcon = pointEarnedIcon;
        this.rootLayout = rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static FragmentMyBalanceSectionBinding bind(View rootView) {
        // The include is looked up as a plain View so it can be handed to its own binding. Its
        // layout id is myBalanceCTALayout, while the field spells it myBalanceCtaLayout.
        int id = R.id.myBalanceCTALayout;
        View myBalanceCTALayout = ViewBindings.findChildViewById(rootView, id);
        if (myBalanceCTALayout != null) {
            // The nested bind runs before the remaining lookups, so any exception it throws
            // escapes before this method checks myBalanceHeading.
            EarnMechanismOfferBinding earnMechanismOfferBind = EarnMechanismOfferBinding.bind(myBalanceCTALayout);
            id = R.id.myBalanceHeading;
            TranslationTextView myBalanceHeading = ViewBindings.findChildViewById(rootView, id);
            if (myBalanceHeading != null) {
                id = R.id.myBalanceTextView;
                TranslationTextView myBalanceTextView = ViewBindings.findChildViewById(rootView, id);
                if (myBalanceTextView != null) {
                    id = R.id.pointEarnedIcon;
                    ImageView pointEarnedIcon = ViewBindings.findChildViewById(rootView, id);
                    if (pointEarnedIcon != null) {
                        id = R.id.rootLayout;
                        ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
                        if (rootLayout != null) {
                            return new FragmentMyBalanceSectionBinding((CardView) rootView, earnMechanismOfferBind, myBalanceHeading, myBalanceTextView, pointEarnedIcon, rootLayout);
                        }
                    }
                }
            }
        }
        // Reached when any nested check fails; id then names the view that was missing.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
