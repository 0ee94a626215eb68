/*
 * Fills HomeItemFragment's view fields from the inflated layout after the base binding has run,
 * and wires the share button to onShareBtnClicked. Every lookup is required, so a layout missing
 * one of these ids fails during binding instead of leaving a null field.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

public class HomeItemFragment_ViewBinding extends BaseFragment_ViewBinding {

  private HomeItemFragment target;

  /**
   * Holds the share button view that the click listener is attached to.
   */
  private View shareButtonView;

  public HomeItemFragment_ViewBinding(final HomeItemFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mHomeItemImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.homeItemImage, "field 'mHomeItemImage'", ImageView.class);
    View view = butterknife.internal.Utils.findRequiredView(source, R.id.shareButton, "field 'mShareBtn' and method 'onShareBtnClicked'");
    target.mShareBtn = butterknife.internal.Utils.castView(view, R.id.shareButton, "field 'mShareBtn'", ImageView.class);
    shareButtonView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling
    // onShareBtnClicked.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShareBtnClicked();
      }
    });
    target.mHomeItemActionBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.homeItemActionBtn, "field 'mHomeItemActionBtn'", Button.class);
    target.mHomeItemTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.homeItemTitle, "field 'mHomeItemTitle'", TextView.class);
    target.mHomeItemDesc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.homeItemDesc, "field 'mHomeItemDesc'", TextView.class);
  }
}
