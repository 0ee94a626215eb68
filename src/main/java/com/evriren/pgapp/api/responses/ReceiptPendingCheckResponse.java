/*
 * Carries three flags from a receipt check. One says whether a receipt is pending, and the other
 * two say whether to show the bonus and welcome-receipt action cards. All three default to false.
 */
package com.evriren.pgapp.api.responses;

public class ReceiptPendingCheckResponse {
    private boolean pending;
    private boolean showBonusActionCard;
    private boolean showWelcomeReceiptActionCard;

    /**
     * The accessor pair is named hasPendingReceipt, while the field it reads and writes is called
     * pending.
     */
    public boolean isHasPendingReceipt() {
        return this.pending;
    }

    public boolean isShowBonusActionCard() {
        return this.showBonusActionCard;
    }

    public boolean isShowWelcomeReceiptActionCard() {
        return this.showWelcomeReceiptActionCard;
    }

    public void setHasPendingReceipt(boolean pending) {
        this.pending = pending;
    }

    public void setShowBonusActionCard(boolean showBonusActionCard) {
        this.showBonusActionCard = showBonusActionCard;
    }

    public void setShowWelcomeReceiptActionCard(boolean showWelcomeReceiptActionCard) {
        this.showWelcomeReceiptActionCard = showWelcomeReceiptActionCard;
    }
}
