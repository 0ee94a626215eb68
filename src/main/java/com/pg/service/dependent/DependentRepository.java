/*
 * Declares save, update, remove and fetch operations for dependents, each returning LiveData of
 * DependentModel for callers to observe. update receives both the new and the old dependent, and
 * every write also takes a Profile.
 */
package com.pg.service.dependent;

import androidx.lifecycle.LiveData;

import com.evriren.pgapp.api.models.Dependent;
import com.evriren.pgapp.api.models.Profile;

public interface DependentRepository {
    LiveData<DependentModel> updateDependent(final Dependent dependent, Dependent oldDependent, Profile profile);
    LiveData<DependentModel> removeDependent(final Dependent dependent, Profile profile);
    LiveData<DependentModel> saveDependent(final Dependent dependent, Profile profile);
    LiveData<DependentModel> get();
}
