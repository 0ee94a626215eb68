/*
 * Receipt kinds, with NONE meaning no receipt type.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities;

public enum ReceiptType {
    NONE,
    ONLINE,
    PHYSICAL,
    CASHIER_RECEIPT,
    PRINTED_INVOICE_OR_PDF
}
