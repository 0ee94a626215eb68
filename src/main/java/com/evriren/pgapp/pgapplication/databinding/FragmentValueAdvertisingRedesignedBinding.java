/*
 * Binds a screen rooted in a LinearLayout: a close icon, two FrameLayout containers, a placeholder
 * ConstraintLayout and a ScrollView. bind looks these up in order and leaves the labelled block at
 * the first missing one. Otherwise it returns the binding with the root cast to LinearLayout.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pg.clubpampers.android.pl.R;

public final class FragmentValueAdvertisingRedesignedBinding implements ViewBinding {
    /**
     * The root passed to bind; bind fails with ClassCastException if the inflated root is not a
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final AppCompatImageView closeIcon;

    public final FrameLayout clubDetails;

    public final FrameLayout explorePampersClub;

    public final ConstraintLayout placeHolderLayout;

    public final ScrollView scrollView;

    private FragmentValueAdvertisingRedesignedBinding(LinearLayout rootView, AppCompatImageView closeIcon,
            FrameLayout clubDetails, FrameLayout explorePampersClub,
            ConstraintLayout placeHolderLayout, ScrollView scrollView) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.clubDetails = clubDetails;
        this.explorePampersClub = explorePampersClub;
        this.placeHolderLayout = placeHolderLayout;
        this.scrollView = scrollView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentValueAdvertisingRedesignedBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.closeIcon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.clubDetails;
            FrameLayout clubDetails = ViewBindings.findChildViewById(rootView, id);
            if (clubDetails == null) {
                break missingId;
            }

            id = R.id.explorePampersClub;
            FrameLayout explorePampersClub = ViewBindings.findChildViewById(rootView, id);
            if (explorePampersClub == null) {
                break missingId;
            }

            id = R.id.placeHolderLayout;
            ConstraintLayout placeHolderLayout = ViewBindings.findChildViewById(rootView, id);
            if (placeHolderLayout == null) {
                break missingId;
            }

            // This id is read from a different R class than the others, so the ScrollView is found
            // only if the layout's id has the same integer value.
            id = com.pg.daos.R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            return new FragmentValueAdvertisingRedesignedBinding((LinearLayout) rootView, closeIcon, clubDetails,
                    explorePampersClub, placeHolderLayout, scrollView);
        }
        // id holds whichever lookup failed, so the message names that one view; when several are
        // missing, only the first in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
