/*
 * Abstract base that adds a referredBy string to subclasses such as SocialLoginResponse.
 */
package com.evriren.pgapp.api.responses;

public abstract class ReferredByResponse {
    private String referredBy;

    public String getReferredBy() {
        return this.referredBy;
    }

    public void setReferredBy(String referredBy) {
        this.referredBy = referredBy;
    }
}
