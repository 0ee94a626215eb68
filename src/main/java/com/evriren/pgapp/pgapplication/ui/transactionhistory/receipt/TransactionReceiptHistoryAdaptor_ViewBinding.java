/*
 * Binds the adapter's receipt image view from a page root, failing at once if no view with that id
 * exists or it has another type. unbind clears the field again.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class TransactionReceiptHistoryAdaptor_ViewBinding implements Unbinder {
  private TransactionReceiptHistoryAdaptor target;

  public TransactionReceiptHistoryAdaptor_ViewBinding(TransactionReceiptHistoryAdaptor target,
      View source) {
    this.target = target;

    target.mReceiptImageView = Utils.findRequiredViewAsType(source, R.id.receipt_image_view, "field 'mReceiptImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TransactionReceiptHistoryAdaptor target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReceiptImageView = null;
  }
}
