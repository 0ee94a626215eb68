/*
 * Binds the single header text view of a transaction history section holder. The required lookup
 * makes a layout without that id fail at bind time, and unbind nulls the field.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class TransactionHistoryAdapter$SectionViewHolder_ViewBinding implements Unbinder {
  private TransactionHistoryAdapter.SectionViewHolder target;

  public TransactionHistoryAdapter$SectionViewHolder_ViewBinding(
      TransactionHistoryAdapter.SectionViewHolder target, View source) {
    this.target = target;

    target.mTransactionHeaderTextView = Utils.findRequiredViewAsType(source, R.id.transactionHeaderTextView, "field 'mTransactionHeaderTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionHistoryAdapter.SectionViewHolder target = this.target;
    // Throws on a second unbind, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTransactionHeaderTextView = null;
  }
}
