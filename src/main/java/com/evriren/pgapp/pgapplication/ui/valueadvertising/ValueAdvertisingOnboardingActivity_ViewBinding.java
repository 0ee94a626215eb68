/*
 * Connects the onboarding activity to its layout. The constructor looks up the pager and tab
 * layout by id and puts debounced click listeners on both buttons, which call the activity's
 * handlers. The button views are kept so unbind can detach their listeners and clear every
 * reference, after which this binding cannot be used again.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pg.clubpampers.android.pl.R;

public class ValueAdvertisingOnboardingActivity_ViewBinding implements Unbinder {
  private ValueAdvertisingOnboardingActivity target;

  private View joinNowView;

  private View alreadyHaveAccountView;

  public ValueAdvertisingOnboardingActivity_ViewBinding(final ValueAdvertisingOnboardingActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if a view is missing or of the wrong type, naming the quoted field or
    // method in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.valueAdvertisingOnboardingViewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.valueAdvertisingOnboardingTabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.valueAdvertisingOnboardingJoinNowButton, "method 'onJoinNowBtnClicked'");
    joinNowView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap launches one
    // authentication screen and sends one tracking call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJoinNowBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.valueAdvertisingOnboardingAlreadyHaveAccountButton, "method 'onAlreadyHaveAccountClicked'");
    alreadyHaveAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAlreadyHaveAccountClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ValueAdvertisingOnboardingActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.viewPager = null;
    target.tabLayout = null;
    joinNowView.setOnClickListener(null);
    joinNowView = null;
    alreadyHaveAccountView.setOnClickListener(null);
    alreadyHaveAccountView = null;
  }
}
