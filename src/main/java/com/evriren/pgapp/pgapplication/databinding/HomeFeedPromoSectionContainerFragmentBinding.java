/*
 * Binds a promo section layout whose LinearLayout root holds a header image, a fragment container
 * and a footer image. bind casts the root first, then looks up the footer, the fragment container
 * and the header in that order through nested checks. It builds the binding only if all three
 * exist; otherwise it throws with the name of the first id not found.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class HomeFeedPromoSectionContainerFragmentBinding implements ViewBinding {

    /**
     * The root itself, cast in bind; the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout promoContainer;

    @NonNull
    public final AppCompatImageView promoSectionFooter;

    /**
     * Found under R.id.promoSectionFragmentContainer.
     */
    @NonNull
    public final FragmentContainerView promoFragmentContainer;

    @NonNull
    public final AppCompatImageView promoSectionHeader;

    @NonNull
    private final LinearLayout rootView;

    private HomeFeedPromoSectionContainerFragmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout promoContainer,
            @NonNull AppCompatImageView promoFooter,
            @NonNull FragmentContainerView promoFragmentContainer,
            @NonNull AppCompatImageView promoHeader
    ) {
        this.rootView = rootView;
        this.promoContainer = promoContainer;
        this.promoSectionFooter = promoFooter;
        this.promoFragmentContainer = promoFragmentContainer;
        this.promoSectionHeader = promoHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull public static HomeFeedPromoSectionContainerFragmentBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root of another type fails with
        // ClassCastException before any missing-view check.
        LinearLayout promoContainer = (LinearLayout) rootView;

        // id is reassigned just before each lookup, so when a check fails it still holds that
        // lookup's id, which the throw at the end uses for its message.
        int id = R.id.promoSectionFooter;
        AppCompatImageView promoFooter = ViewBindings.findChildViewById(rootView, R.id.promoSectionFooter);
        if (promoFooter != null) {
            id = R.id.promoSectionFragmentContainer;
            FragmentContainerView promoFragmentContainer = ViewBindings.findChildViewById(rootView,
                                                             R.id.promoSectionFragmentContainer);
            if (promoFragmentContainer != null) {
                id = R.id.promoSectionHeader;
                AppCompatImageView promoHeader = ViewBindings.findChildViewById(rootView, R.id.promoSectionHeader);
                if (promoHeader != null) {
                    return new HomeFeedPromoSectionContainerFragmentBinding(
                            (LinearLayout) rootView, promoContainer, promoFooter, promoFragmentContainer, promoHeader);
                }
            }
        }
        // Reached when any of the three nested checks fails, since every failing branch falls
        // through to here.
        throw new NullPointerException("Missing required view with ID: ".concat(
                                       rootView.getResources().getResourceName(id)));
    }
}
