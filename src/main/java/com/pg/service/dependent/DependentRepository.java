package com.pg.service.dependent;

import androidx.lifecycle.LiveData;

import com.evriren.pgapp.api.models.Dependent;
import com.evriren.pgapp.api.models.Profile;

/**
 * updateDependent takes both the new and the previous dependent, along with the profile.
 */
public interface DependentRepository {
    LiveData updateDependent(final Dependent dependent, Dependent oldDependent, Profile profile);
    LiveData removeDependent(final Dependent dependent, Profile profile);
    LiveData saveDependent(final Dependent dependent, Profile profile);
    LiveData get();
}
