package com.pg.service.dependent;

import androidx.lifecycle.e0;

import com.evriren.pgapp.api.models.Dependent;
import com.evriren.pgapp.api.models.Profile;

/**
 * updateDependent takes both the new and the previous dependent, along with the profile.
 */
public interface DependentRepository {
    e0 updateDependent(final Dependent dependent, Dependent oldDependent, Profile profile);
    e0 removeDependent(final Dependent dependent, Profile profile);
    e0 saveDependent(final Dependent dependent, Profile profile);
    e0 get();
}
