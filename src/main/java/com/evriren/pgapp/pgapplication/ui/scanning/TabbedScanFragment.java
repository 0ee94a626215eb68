/*
 * Base for scanning screens built from paged fragments in a ViewPager, optionally with a
 * TabLayout. Subclasses say how many pages there are and create each page, and the inner adapter
 * asks for them on demand through getPageCount and createFragment. setupPages runs from
 * onViewCreated after the base class's own setup, and setupViewPager or setupTabs attach the
 * adapter. Each resume replaces the back listener with one that calls refreshContent.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evriren.pgapp.common.logger.Logger;
import com.google.android.material.tabs.TabLayout;
import com.pg.analytics.ScreenNameMissing;

abstract public class TabbedScanFragment extends ScanningBaseFragment {
    abstract protected  void setupPages();
    abstract protected int getPageCount();
    abstract protected Fragment createFragment(int position);


    abstract protected void refreshContent();

    /**
     * Each call builds a new adapter on the child fragment manager, so page fragments are nested
     * under this fragment's lifecycle.
     */
    protected void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
    }

    /**
     * Same as setupViewPager, then links the TabLayout so tab selection and page swipes stay in
     * step.
     */
    protected void setupTabs(ViewPager viewPager, TabLayout tabs) {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabs.setupWithViewPager(viewPager);
    }

    @Nullable
    @Override
    public String getTitle3() {
        Logger.warnException("UI", new ScreenNameMissing(getClass().getSimpleName(), null));
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        setBackListener(this::refreshOnResume);
    }

    private boolean refreshOnResume() {
        refreshContent();
        return true;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPages();
    }

    protected class TabPagerAdapter extends FragmentStatePagerAdapter {

        TabPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(final int position) {
            return createFragment(position);
        }

        @Override
        public int getCount() {
            return getPageCount();
        }
    }


}
