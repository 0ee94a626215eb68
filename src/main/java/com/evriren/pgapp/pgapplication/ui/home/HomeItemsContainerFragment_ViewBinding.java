/*
 * Binds the pager and tab layout of HomeItemsContainerFragment after the RewardPointHeaderFragment
 * binding has filled the inherited fields. Both ids are required, so a layout without them fails
 * during binding.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evriren.pgapp.pgapplication.ui.common.RewardPointHeaderFragment_ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.pg.clubpampers.android.pl.R;

public class HomeItemsContainerFragment_ViewBinding extends RewardPointHeaderFragment_ViewBinding {
    private HomeItemsContainerFragment target;

    public HomeItemsContainerFragment_ViewBinding(HomeItemsContainerFragment target, View source) {
        super(target, source);
        this.target = target;

        target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.homeItemContainerViewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.homeItemContainerTabLayout, "field 'tabLayout'", TabLayout.class);
    }
}
