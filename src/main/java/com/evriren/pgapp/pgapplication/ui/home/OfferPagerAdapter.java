/*
 * Serves pager pages from the caller's fragment list, which is held rather than copied. getItem
 * casts the element at a position to Fragment, and getCount returns the list size.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class OfferPagerAdapter extends FragmentStatePagerAdapter {

    private List fragments;
     public OfferPagerAdapter(FragmentManager fm, List fragments) {
        super(fm, 1);
        this.fragments = fragments;
    }

    @Override public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override public int getCount() {
        return fragments.size();
    }
}
