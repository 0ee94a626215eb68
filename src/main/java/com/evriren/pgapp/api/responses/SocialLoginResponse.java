/*
 * Carries a social login result: the session token, a new-account flag, and the referredBy value
 * inherited from the base class.
 */
package com.evriren.pgapp.api.responses;

import com.google.gson.annotations.SerializedName;

public class SocialLoginResponse extends ReferredByResponse {

    /**
     * Maps the JSON key new onto isNew through Gson, because new is a Java keyword and cannot be a
     * field name.
     */
    @SerializedName("new")
    private boolean isNew;
    private String token;

    public String getToken() {
        return this.token;
    }

    public boolean isNew() {
        return this.isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
