package com.evriren.pgapp.pgapplication.ui.valueadvertising;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.b;

import com.google.android.material.tabs.TabLayout;
import com.pg.clubpampers.android.pl.R;

/**
 * Binds the activity's pager, tab layout and two buttons by id. Ids and field names must match the
 * layout and the annotated members.
 */
public class ValueAdvertisingOnboardingActivity_ViewBinding implements Unbinder {
  private ValueAdvertisingOnboardingActivity target;

  private View joinNowView;

  private View alreadyHaveAccountView;

  public ValueAdvertisingOnboardingActivity_ViewBinding(final ValueAdvertisingOnboardingActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = butterknife.internal.d.e(source, R.id.valueAdvertisingOnboardingViewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = butterknife.internal.d.e(source, R.id.valueAdvertisingOnboardingTabLayout, "field 'tabLayout'", TabLayout.class);
    view = butterknife.internal.d.d(source, R.id.valueAdvertisingOnboardingJoinNowButton, "method 'onJoinNowBtnClicked'");
    joinNowView = view;
    // Each click goes straight to the activity handler, which finishes the activity.
    view.setOnClickListener(new b() {
      @Override
      public void b(View v) {
        target.onJoinNowBtnClicked();
      }
    });
    view = butterknife.internal.d.d(source, R.id.valueAdvertisingOnboardingAlreadyHaveAccountButton, "method 'onAlreadyHaveAccountClicked'");
    alreadyHaveAccountView = view;
    view.setOnClickListener(new b() {
      @Override
      public void b(View v) {
        target.onAlreadyHaveAccountClicked();
      }
    });
  }
}
