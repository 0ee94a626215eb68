/*
 * Wraps one Profile. Its accessors are named user, but they read and write the profile field.
 */
package com.evriren.pgapp.api.responses;

import com.evriren.pgapp.api.models.Profile;

public class ProfileResponse {
    private Profile profile;

    public Profile getUser() {
        return this.profile;
    }

    public void setUser(Profile profile) {
        this.profile = profile;
    }
}
