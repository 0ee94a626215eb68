/*
 * Declares four plain constants with no fields or methods, so they carry meaning only through
 * identity.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.paypallinked;

public enum PaypalLinkedScenario {
    LINKED_AUTOPAY_BALANCE,
    LINKED_AUTOPAY_NO_BALANCE,
    FORCED_LINKED_AUTOPAY_BALANCE,
    FORCED_LINKED_AUTOPAY_NO_BALANCE
}
