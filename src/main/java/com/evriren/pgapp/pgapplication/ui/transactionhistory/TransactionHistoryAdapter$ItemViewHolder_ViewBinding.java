/*
 * Binds fifteen views of a transaction history row to the matching fields of its view holder, and
 * clears them again on unbind. The constructor finds each view by id in the given source view with
 * a required lookup, so a layout missing any of these ids fails at bind time with an error naming
 * the field. unbind works only once: it takes the target, drops the reference, then nulls every
 * field so the holder no longer keeps views.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.RewardPointField;
import com.pg.clubpampers.android.pl.R;

public class TransactionHistoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written; it becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private TransactionHistoryAdapter.ItemViewHolder target;

  public TransactionHistoryAdapter$ItemViewHolder_ViewBinding(TransactionHistoryAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'mItemLayout'", RelativeLayout.class);
    target.mItemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'mItemImage'", ImageView.class);
    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.itemTitle, "field 'mItemTitle'", TextView.class);
    target.mItemCashBackAutoDescription = Utils.findRequiredViewAsType(source, R.id.itemCashBackAutoDescription, "field 'mItemCashBackAutoDescription'", TextView.class);
    target.mItemDescription = Utils.findRequiredViewAsType(source, R.id.itemDescription, "field 'mItemDescription'", TextView.class);
    target.mItemTotalScans = Utils.findRequiredViewAsType(source, R.id.itemTotalScans, "field 'mItemTotalScans'", TextView.class);
    target.mItemDate = Utils.findRequiredViewAsType(source, R.id.itemDate, "field 'mItemDate'", TextView.class);
    target.mItemCode = Utils.findRequiredViewAsType(source, R.id.itemCode, "field 'mItemCode'", TextView.class);
    target.mItemPromotionName = Utils.findRequiredViewAsType(source, R.id.itemPromotionName, "field 'mItemPromotionName'", TextView.class);
    target.mItemProductType = Utils.findRequiredViewAsType(source, R.id.itemProductType, "field 'mItemProductType'", TextView.class);
    target.mRewardPointField = Utils.findRequiredViewAsType(source, R.id.rewardPointField, "field 'mRewardPointField'", RewardPointField.class);
    target.mReceiptScanInfoIcon = Utils.findRequiredViewAsType(source, R.id.receipt_info_icon_image_view, "field 'mReceiptScanInfoIcon'", ImageView.class);
    target.coinAndCurrencyLayout = Utils.findRequiredViewAsType(source, R.id.lytRewards, "field 'coinAndCurrencyLayout'", LinearLayout.class);
    // The field payPalErrorImage is paired with the rightArrow id, so renaming either side must
    // keep this pairing.
    target.payPalErrorImage = Utils.findRequiredViewAsType(source, R.id.rightArrow, "field 'payPalErrorImage'", AppCompatImageView.class);
    target.itemCashBackErrorDescription = Utils.findRequiredViewAsType(source, R.id.itemCashBackErrorDescription, "field 'itemCashBackErrorDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionHistoryAdapter.ItemViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference here is what marks this binding as used for the check above.
    this.target = null;

    target.mItemLayout = null;
    target.mItemImage = null;
    target.mItemTitle = null;
    target.mItemCashBackAutoDescription = null;
    target.mItemDescription = null;
    target.mItemTotalScans = null;
    target.mItemDate = null;
    target.mItemCode = null;
    target.mItemPromotionName = null;
    target.mItemProductType = null;
    target.mRewardPointField = null;
    target.mReceiptScanInfoIcon = null;
    target.coinAndCurrencyLayout = null;
    target.payPalErrorImage = null;
    target.itemCashBackErrorDescription = null;
  }
}
