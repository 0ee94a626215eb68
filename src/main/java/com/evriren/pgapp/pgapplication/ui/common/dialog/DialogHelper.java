/*
 * Hands a TransactionHistoryViewModel.Factory to a TransactionHistoryDetailPointDialog by
 * assigning its package-visible field directly, without a setter.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog;

import com.evriren.pgapp.pgapplication.viewmodels.TransactionHistoryViewModel;

public abstract class DialogHelper {
    public static void attachListener(TransactionHistoryDetailPointDialog dialog, TransactionHistoryViewModel.Factory transactionViewModelFactory) {
        dialog.transactionViewModelFactory = transactionViewModelFactory;
    }
}
