package com.evriren.pgapp.pgapplication.ui.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.j0;
import androidx.fragment.app.r0;

import java.util.List;

public class OfferPagerAdapter extends r0 {

    /**
     * The caller's list is held, not copied, so its size and order decide the pages.
     */
    private List fragments;
     public OfferPagerAdapter(j0 fm, List fragments) {
        super(fm, 1);
        this.fragments = fragments;
    }

    @Override public Fragment a(int position) {
        // Each element must be a Fragment. Any other type throws ClassCastException here.
        return (Fragment) fragments.get(position);
    }

    @Override public int getCount() {
        return fragments.size();
    }
}
