/*
 * Binds the transaction history list view onto TransactionHistoryFragment after the parent
 * HomeControllerFragment binding has bound the fields it handles.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.home.HomeControllerFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

public class TransactionHistoryFragment_ViewBinding extends HomeControllerFragment_ViewBinding {
  private TransactionHistoryFragment target;

  public TransactionHistoryFragment_ViewBinding(TransactionHistoryFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming this field, if the layout lacks transactionHistoryRv
    // or it is not a RecyclerView.
    target.mTransactionHistoryRv = Utils.findRequiredViewAsType(source, R.id.transactionHistoryRv, "field 'mTransactionHistoryRv'", RecyclerView.class);
  }
}
