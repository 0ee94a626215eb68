/*
 * Receipt states, each paired with a lowercase label that fromLabel matches against.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt;

public enum ReceiptStatus {

    REJECTED("rejected"),

    PROCESSING("processing"),

    RECEIPT_APPROVED("approved");

    String label;

    ReceiptStatus(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Scans the values in order and matches ignoring case, so "Approved" yields RECEIPT_APPROVED.
     * A null label matches nothing, because equalsIgnoreCase(null) returns false.
     */
    public static ReceiptStatus fromLabel(String label) {
        for (ReceiptStatus status : ReceiptStatus.values()) {
            if (status.getLabel().equalsIgnoreCase(label)) {
                return status;
            }
        }

        // a null value will be returned if there's no matched label
        return null;
    }

}
