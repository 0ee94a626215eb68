/*
 * Stores a cash-back state of two flags plus a balance and a total, both held as strings; being
 * Serializable, instances can be written with Java serialization.
 */
package com.evriren.pgapp.api.models.cashback;

import java.io.Serializable;

public class CashBack implements Serializable {

    private boolean earned;
    private boolean eligible;
    private String balance;
    private String total;

    public String getCashBalance() {
        return this.balance;
    }

    public String getTotal() {
        // A null total reads back as "0", but an empty string is returned unchanged.
        return this.total == null ? "0" : this.total;
    }

    public boolean isEarned() {
        return this.earned;
    }

    public boolean isEligible() {
        return this.eligible;
    }

    public void setCashBalance(String balance) {
        this.balance = balance;
    }

    public void setEarned(boolean earned) {
        this.earned = earned;
    }

    public void setEligible(boolean eligible) {
        this.eligible = eligible;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
