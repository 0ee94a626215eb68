package com.evriren.pgapp.pgapplication.ui.valueadvertising;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.j0;
import androidx.fragment.app.r0;

import java.util.List;

/**
 * Serves a fixed list of prebuilt fragments. Page count and positions follow the list exactly.
 */
public class OnboardingPagerAdapter extends r0 {

    private final List<Fragment> fragments;

    OnboardingPagerAdapter(j0 fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * Position must be within 0 to getCount() - 1; the list lookup throws otherwise.
     */
    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
