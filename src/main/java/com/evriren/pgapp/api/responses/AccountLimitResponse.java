/*
 * Carries one account-limit flag that starts as true, so it reads as exceeded until it is set to
 * false.
 */
package com.evriren.pgapp.api.responses;

public final class AccountLimitResponse {
    private boolean limitExceeded = true;

    public final boolean getLimitExceeded() {
        return this.limitExceeded;
    }

    public final void setLimitExceeded(boolean limitExceeded) {
        this.limitExceeded = limitExceeded;
    }
}
