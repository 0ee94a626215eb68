/*
 * Connects the container, icon, label and both badge fields of a PgNavigationItem to their views
 * by id, and clears them in unbind.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class PgNavigationItem_ViewBinding implements Unbinder {
  private PgNavigationItem target;

  /**
   * Each required lookup throws when the id is missing or the view's type does not match the
   * field, so a layout with missing views fails at once.
   */
  public PgNavigationItem_ViewBinding(PgNavigationItem target, View source) {
    this.target = target;

    target.mMenuItemContainer = Utils.findRequiredViewAsType(source, R.id.menuItemContainer, "field 'mMenuItemContainer'", RelativeLayout.class);
    target.mNavItemIcon = Utils.findRequiredViewAsType(source, R.id.navItemIcon, "field 'mNavItemIcon'", AppCompatImageView.class);
    target.mNavItemText = Utils.findRequiredViewAsType(source, R.id.navItemText, "field 'mNavItemText'", TextView.class);
    target.mNavBadgeText = Utils.findRequiredViewAsType(source, R.id.navBadgeText, "field 'mNavBadgeText'", TextView.class);
    target.navNewBadge = Utils.findRequiredViewAsType(source, R.id.navNewBadge, "field 'navNewBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    PgNavigationItem target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled after target is cleared, so a failure partway still blocks another
    // unbind call.
    target.mMenuItemContainer = null;
    target.mNavItemIcon = null;
    target.mNavItemText = null;
    target.mNavBadgeText = null;
    target.navNewBadge = null;
  }
}
