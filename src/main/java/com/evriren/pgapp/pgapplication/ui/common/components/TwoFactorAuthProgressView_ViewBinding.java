/*
 * Binds and unbinds the two step TextViews of a TwoFactorAuthProgressView as one list.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class TwoFactorAuthProgressView_ViewBinding implements Unbinder {
  private TwoFactorAuthProgressView target;

  public TwoFactorAuthProgressView_ViewBinding(TwoFactorAuthProgressView target, View source) {
    this.target = target;

    // Each required lookup throws when its id is missing or the view is not a TextView; the list
    // keeps the order first, then second.
    target.items = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.twoFactorAuthProgressViewFirst, "field 'items'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.twoFactorAuthProgressViewSecond, "field 'items'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoFactorAuthProgressView target = this.target;
    // Unbinding twice throws instead of silently clearing a detached view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.items = null;
  }
}
