/*
 * Two positions relative to the user's balance, each carrying a lowercase snake_case string that
 * getValue returns.
 */
package com.evriren.pgapp.pgapplication.ui.preemies;

public enum BalancePosition {

    ABOVE_MY_BALANCE("above_my_balance"),
    BELOW_MY_BALANCE("below_my_balance");

    private final String value;

    BalancePosition(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
