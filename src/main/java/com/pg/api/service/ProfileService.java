/*
 * Declares profile create, list, load, update and delete operations. Only loadProfiles returns
 * LiveData typed to ProfileResult. The create, list and update calls return raw LiveData, so
 * observers must cast the values they receive.
 */
package com.pg.api.service;

import androidx.lifecycle.LiveData;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;

/**
 * Every call except deleteProfile returns LiveData; deleteProfile returns nothing.
 */
public interface ProfileService {
    LiveData createProfile(final Profile profile);

    LiveData getProfiles();

    LiveData<ProfileResult> loadProfiles(boolean getDependents);

    void deleteProfile(Profile profile);

    LiveData updateProfile(final Profile profile, boolean updateGdpr);
}
