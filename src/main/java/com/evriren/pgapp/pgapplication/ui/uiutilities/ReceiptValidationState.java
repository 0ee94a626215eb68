/*
 * Cancel and invalid outcomes of receipt validation, split into online and physical variants.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities;

public enum ReceiptValidationState {
    RECEIPT_CANCEL_PHYSICAL_FLOW, RECEIPT_CANCEL_ONLINE_FLOW, RECEIPT_ONLINE_NOT_VALID, RECEIPT_PHYSICAL_NOT_VALID, RECEIPT_ONLINE_STILL_NOT_VALID, RECEIPT_PHYSICAL_STILL_NOT_VALID
}
