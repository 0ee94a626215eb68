/*
 * Holds one flag for skipping two-factor checks. It defaults to true until it is set to false.
 */
package com.evriren.pgapp.api.responses;

public final class TwoFASkipResponse {
    private boolean skip2FA = true;

    public final boolean getSkip2FA() {
        return this.skip2FA;
    }

    public final void setSkip2FA(boolean skip2FA) {
        this.skip2FA = skip2FA;
    }
}
