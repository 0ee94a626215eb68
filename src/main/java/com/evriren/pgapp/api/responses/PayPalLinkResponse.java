/*
 * Reports the outcome of linking PayPal with two flags, success and linked, plus the resulting
 * cash balance and payout amount.
 */
package com.evriren.pgapp.api.responses;

public class PayPalLinkResponse {
    /**
     * Both amounts are kept as strings. No numeric format or parsing is applied here, so callers
     * must convert them.
     */
    private String cashBalance;
    private String payoutAmount;
    /**
     * Boxed Boolean, so null is possible besides true and false. Unboxing a null into a boolean
     * throws NullPointerException.
     */
    private Boolean paypalLinked;
    private Boolean success;

    public String getCashBalance() {
        return this.cashBalance;
    }

    public String getPayoutAmount() {
        return this.payoutAmount;
    }

    public Boolean getPaypalLinked() {
        return this.paypalLinked;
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

    public void setPaypalLinked(Boolean paypalLinked) {
        this.paypalLinked = paypalLinked;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
