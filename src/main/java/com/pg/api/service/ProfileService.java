package com.pg.api.service;

import androidx.lifecycle.e0;

import com.evriren.pgapp.api.models.Profile;

/**
 * Every call except deleteProfile returns e0; deleteProfile returns nothing.
 */
public interface ProfileService {
    e0 createProfile(final Profile profile);

    e0 getProfiles();

    e0 loadProfiles(boolean getDependents);

    void deleteProfile(Profile profile);

    e0 updateProfile(final Profile profile, boolean updateGdpr);
}
