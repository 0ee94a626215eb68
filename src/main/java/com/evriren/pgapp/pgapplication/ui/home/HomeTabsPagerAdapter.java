/*
 * Pager adapter that serves a caller-supplied list of fragments by index and uses the list's size
 * as the page count.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class HomeTabsPagerAdapter extends FragmentStatePagerAdapter {

  List fragments;

  public HomeTabsPagerAdapter(FragmentManager fm, List fragments) {
    super(fm);
    this.fragments = fragments;
  }

  @Override
  public Fragment getItem(int i) {
    return (Fragment) fragments.get(i);
  }

  /**
   * Returning null means no page state is saved.
   */
  @Override public Parcelable saveState() { return null; }

  public int getCount() {
    return fragments.size();
  }

  /**
   * POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged.
   */
  @Override
  public int getItemPosition(Object object) {
    return POSITION_NONE;
  }

}
