/*
 * Binds StaticPageFragment's WebView and coupon-timer fields to views found by ID in the given
 * root view, after the parent binding has bound the header fields.
 */
package com.evriren.pgapp.pgapplication.ui.staticpages;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.RewardPointHeaderFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.RewardCouponTimerView;
import com.pg.clubpampers.android.pl.R;

public class StaticPageFragment_ViewBinding extends RewardPointHeaderFragment_ViewBinding {
  private StaticPageFragment target;

  public StaticPageFragment_ViewBinding(StaticPageFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the ID is missing from
    // the layout or the view has a different type.
    target.mWebViewContent = Utils.findRequiredViewAsType(source, R.id.webviewContent,
        "field 'mWebViewContent'", WebView.class);
    target.couponTimer =
        Utils.findRequiredViewAsType(source, R.id.couponTimer, "field 'couponTimer'",
            RewardCouponTimerView.class
        );
  }
}
