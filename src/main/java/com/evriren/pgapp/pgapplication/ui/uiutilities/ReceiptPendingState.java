/*
 * Pending receipt and welcome receipt states, plus a failed response.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities;

public enum ReceiptPendingState {
    HAS_PENDING_RECEIPT, NOT_SCANNED_WELCOME_RECEIPT, ALREADY_SCANNED_WELCOME_RECEIPT, FAILURE_PENDING_RECEIPT_RESPONSE
}
