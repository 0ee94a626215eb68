package com.pg.api.service;

import androidx.lifecycle.LiveData;

import com.evriren.pgapp.api.models.Profile;

/**
 * Every call except deleteProfile returns LiveData; deleteProfile returns nothing.
 */
public interface ProfileService {
    LiveData createProfile(final Profile profile);

    LiveData getProfiles();

    LiveData loadProfiles(boolean getDependents);

    void deleteProfile(Profile profile);

    LiveData updateProfile(final Profile profile, boolean updateGdpr);
}
