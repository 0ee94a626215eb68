/*
 * Binds the thirteen views of one redemption history row into a RedemptionHistoryViewHolder and
 * can later clear them. The constructor looks up each view by id under the row's root and stores
 * it in the holder. unbind nulls the same fields and drops the holder reference, and it may be
 * called only once.
 */
package com.evriren.pgapp.pgapplication.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.CustomRoundCornerProgressBar;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public class RedemptionHistoryAdapter$RedemptionHistoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private RedemptionHistoryAdapter.RedemptionHistoryViewHolder target;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException naming the field, so the row layout has to contain all thirteen ids.
   */
  public RedemptionHistoryAdapter$RedemptionHistoryViewHolder_ViewBinding(
      RedemptionHistoryAdapter.RedemptionHistoryViewHolder target, View source) {
    this.target = target;

    target.mItemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'mItemImage'", ImageView.class);
    target.mStatusImage = Utils.findRequiredViewAsType(source, R.id.statusImage, "field 'mStatusImage'", ImageView.class);
    target.mOrderDateTextView = Utils.findRequiredViewAsType(source, R.id.orderDateTextView, "field 'mOrderDateTextView'", TextView.class);
    target.mTitleOrderTextView = Utils.findRequiredViewAsType(source, R.id.titleOrderTextView, "field 'mTitleOrderTextView'", TextView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'mStatusText'", TextView.class);
    target.orderCodeTextView = Utils.findRequiredViewAsType(source, R.id.orderCodeTextView, "field 'orderCodeTextView'", TextView.class);
    target.orderExpireDateTextView = Utils.findRequiredViewAsType(source, R.id.orderExpireDateTextView, "field 'orderExpireDateTextView'", TextView.class);
    target.couponCodeBtn = Utils.findRequiredViewAsType(source, R.id.couponCodeBtn, "field 'couponCodeBtn'", TranslationButton.class);
    target.statusContainer = Utils.findRequiredViewAsType(source, R.id.statusContainer, "field 'statusContainer'", LinearLayout.class);
    target.couponInfoTextView = Utils.findRequiredViewAsType(source, R.id.couponInfoTextView, "field 'couponInfoTextView'", TextView.class);
    target.codeSectionContainer = Utils.findRequiredViewAsType(source, R.id.codeSectionContainer, "field 'codeSectionContainer'", LinearLayout.class);
    target.mUserLevelProgressBar = Utils.findRequiredViewAsType(source, R.id.userLevelProgressBar, "field 'mUserLevelProgressBar'", CustomRoundCornerProgressBar.class);
    target.newTagTextView = Utils.findRequiredViewAsType(source, R.id.newTagTextView, "field 'newTagTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local because the field is cleared next, and the holder is still needed to
    // null its view fields.
    RedemptionHistoryAdapter.RedemptionHistoryViewHolder target = this.target;
    // A second unbind finds target null and throws rather than silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the view fields so that any later unbind call hits the check above.
    this.target = null;

    // Each field the constructor set is nulled here, in the same order.
    target.mItemImage = null;
    target.mStatusImage = null;
    target.mOrderDateTextView = null;
    target.mTitleOrderTextView = null;
    target.mStatusText = null;
    target.orderCodeTextView = null;
    target.orderExpireDateTextView = null;
    target.couponCodeBtn = null;
    target.statusContainer = null;
    target.couponInfoTextView = null;
    target.codeSectionContainer = null;
    target.mUserLevelProgressBar = null;
    target.newTagTextView = null;
  }
}
