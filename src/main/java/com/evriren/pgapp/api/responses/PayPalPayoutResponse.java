/*
 * Carries a PayPal payout outcome: a success flag, and the cash balance and payout amount as
 * unparsed strings.
 */
package com.evriren.pgapp.api.responses;

public class PayPalPayoutResponse {
    private String cashBalance;
    private String payoutAmount;
    /**
     * Boxed, so it may be null. Comparing with Boolean.TRUE avoids a NullPointerException from
     * unboxing.
     */
    private Boolean success;

    public String getCashBalance() {
        return this.cashBalance;
    }

    public String getPayoutAmount() {
        return this.payoutAmount;
    }

    public Boolean getSuccess() {
        return this.success;
    }

    public void setCashBalance(String cashBalance) {
        this.cashBalance = cashBalance;
    }

    public void setPayoutAmount(String payoutAmount) {
        this.payoutAmount = payoutAmount;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
