/*
 * Binds a tab bar, a ViewPager and an included header under a ConstraintLayout root. bind checks
 * each in turn and wraps the header view in its own HeaderPointFieldBinding.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pg.clubpampers.android.pl.R;

public final class CatalogueContainerFragmentBinding implements ViewBinding {
    @NonNull
    public final TabLayout containerTabLayout;

    @NonNull
    public final ViewPager containerViewPager;

    /**
     * Wraps the included header, so its inner views are reached through this binding rather than
     * as fields here.
     */
    @NonNull
    public final HeaderPointFieldBinding headerBinding;

    @NonNull
    private final ConstraintLayout rootView;

    private CatalogueContainerFragmentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull HeaderPointFieldBinding headerPointFieldBinding) {
        this.rootView = constraintLayout;
        this.containerTabLayout = tabLayout;
        this.containerViewPager = viewPager;
        this.headerBinding = headerPointFieldBinding;
    }

    @NonNull
    public static CatalogueContainerFragmentBinding bind(@NonNull View view) {
        // i always holds the id of the last lookup attempted, and that is the id the exception
        // names.
        int i = R.id.containerTabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(view, i);
        if (tabLayout != null) {
            i = R.id.containerViewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(view, i);
            View headerView;
            // The && short-circuits, so i is set to the header id only when viewPager was found.
            // If viewPager is missing, i still names containerViewPager when the throw runs.
            if (viewPager != null && (headerView = ViewBindings.findChildViewById(view, (i = R.id.headerView))) != null) {
                // HeaderPointFieldBinding.bind runs only after all three lookups succeed, and
                // anything it throws passes straight out of this method.
                return new CatalogueContainerFragmentBinding((ConstraintLayout) view, tabLayout, viewPager, HeaderPointFieldBinding.bind(headerView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
