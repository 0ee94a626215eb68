/*
 * Serves a fixed list of fragments to a ViewPager, using FragmentStatePagerAdapter's state-saving
 * page handling. The page count is the list size, and each position returns the list element at
 * that index.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class OnboardingPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    OnboardingPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
