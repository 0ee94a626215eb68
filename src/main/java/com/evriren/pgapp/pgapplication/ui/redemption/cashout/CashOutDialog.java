/*
 * Minimal contract for a cash-out dialog: an implementer only has to provide dismiss.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.cashout;

public interface CashOutDialog {
    public abstract void dismiss();
}
