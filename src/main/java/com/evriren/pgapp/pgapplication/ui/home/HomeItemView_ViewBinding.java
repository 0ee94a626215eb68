/*
 * Assigns HomeItemView's four view fields from the inflated source. On unbind, it clears those
 * fields and drops the target. Every lookup is required, so a missing id fails at binding time.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pg.clubpampers.android.pl.R;

public class HomeItemView_ViewBinding implements Unbinder {
  private HomeItemView target;

  public HomeItemView_ViewBinding(HomeItemView target, View source) {
    this.target = target;

    target.mHomeItemIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.homeItemIcon, "field 'mHomeItemIcon'", ImageView.class);
    target.mHomeRightIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.homeRightIcon, "field 'mHomeRightIcon'", ImageView.class);
    target.mHomeItemTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.homeItemTitle, "field 'mHomeItemTitle'", TextView.class);
    target.mHomeItemDivider = butterknife.internal.Utils.findRequiredView(source, R.id.homeItemDivider, "field 'mHomeItemDivider'");
  }

  @Override
  public void unbind() {
    HomeItemView target = this.target;
    // A second unbind finds target null and throws IllegalStateException, so each binding can be
    // cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mHomeItemIcon = null;
    target.mHomeRightIcon = null;
    target.mHomeItemTitle = null;
    target.mHomeItemDivider = null;
  }
}
