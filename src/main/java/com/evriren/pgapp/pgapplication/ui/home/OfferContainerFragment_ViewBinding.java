/*
 * Binds OfferContainerFragment's pager and tab layout. The base binding runs first for the
 * inherited views, then both views are looked up as required and stored in the fragment's fields.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pg.clubpampers.android.pl.R;

public class OfferContainerFragment_ViewBinding extends HomeControllerFragment_ViewBinding {
    private OfferContainerFragment target;

    public OfferContainerFragment_ViewBinding(OfferContainerFragment target, View source) {
        super(target, source);
        this.target = target;
        target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.offerItemContainerViewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.offerItemContainerTabLayout, "field 'tabLayout'", TabLayout.class);
    }


}
