/*
 * Serializable holder for the balance, points and t-shirt flag parsed from a push bundle. It
 * offers only setters, and its toString leaves out the tShirt flag.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt;

import java.io.Serializable;

public class TransactionHistoryUpdatePushModel implements Serializable {

    private int balance;
    private Boolean tShirt;
    private int points;

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setTShirt(Boolean tShirt) {
        this.tShirt = tShirt;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    @Override
    public String toString() {
        return "TransactionHistoryUpdatePushModel{ balance = " + balance + " points = " + points + "}";
    }
}
