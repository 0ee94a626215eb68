/*
 * Process-wide holder for one TransactionItemWrapper, kept in the inherited values map under a
 * single fixed key. Setting a new item replaces the previous one.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt;

import com.evriren.pgapp.pgapplication.ui.common.KeyValueStore;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionItemWrapper;

public class ReceiptHistoryItemCache extends KeyValueStore {
    private static final String KEY_RECEIPT_HISTORY_ITEM = "key_receipt_history_item";

    private static ReceiptHistoryItemCache instance;

    private ReceiptHistoryItemCache() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ReceiptHistoryItemCache getInstance() {
        if (instance == null) {
            instance = new ReceiptHistoryItemCache();
        }
        return instance;
    }

    /**
     * Cast back from the untyped map; setReceiptHistoryItem is the only method in this class that
     * writes this key.
     */
    public TransactionItemWrapper getReceiptHistoryItem() {
        return (TransactionItemWrapper) values.get(KEY_RECEIPT_HISTORY_ITEM);
    }

    public void setReceiptHistoryItem(TransactionItemWrapper item) {
        values.put(KEY_RECEIPT_HISTORY_ITEM, item);
    }
}
