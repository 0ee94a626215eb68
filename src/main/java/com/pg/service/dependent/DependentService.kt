/*
 * Reads and writes a user's dependents through ProfileService: reading loads the profile, and
 * every add, edit or remove rewrites the profile's whole dependent list and sends it to
 * createProfile. Each write runs a chain of MediatorLiveData sources. get() loads the current
 * list, performDependentUpdate swaps in the changed dependent, and saveProfileDependents saves and
 * then calls get() again. Results travel as DependentModel values moving from LOADING to SUCCEEDED
 * or FAILED. MediatorLiveData only observes its sources while it has an active observer, so
 * nothing runs until the returned LiveData is observed.
 */
package com.pg.service.dependent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.api.models.State
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult
import com.pg.api.service.ProfileService
import javax.inject.Inject

class DependentService @Inject constructor(private val profileService: ProfileService) : DependentRepository {

    /**
     * Sets the remove flag on the caller's own dependent, which is then saved in the list like any
     * update with no original dependent, so a success reports it as preCallDependent.
     */
    override fun removeDependent(
        dependent: Dependent,
        profile: Profile?
    ): LiveData<DependentModel> {
        Logger.debug(TAG, "remove", dependent)
        dependent.setRemove(true);
        return  performDependentUpdate(null, dependent, profile)
    }

    /**
     * Passing no original means the saved dependent is reported as preCallDependent on success.
     */
    override fun saveDependent(dependent: Dependent, profile: Profile): LiveData<DependentModel> {
        return performDependentUpdate(null, dependent, profile)
    }

    override fun updateDependent(
        dependent: Dependent,
        updatedDependent: Dependent,
        profile: Profile?
    ): LiveData<DependentModel> {
        Logger.debug(TAG, "update", dependent, "updatedDependent", updatedDependent)
        return performDependentUpdate(dependent, updatedDependent, profile)
    }

    // Puts the updated dependent into the loaded list and saves it with the profile
    private fun performDependentUpdate(
        dependent: Dependent?,
        updatedDependent: Dependent,
        profile: Profile?
    ) : LiveData<DependentModel> {

        val liveData = MediatorLiveData<DependentModel>()

        // get() emits LOADING first; that and any state other than SUCCEEDED or FAILED is
        // forwarded unchanged.
        liveData.addSource(get(), CallbackAdapter<DependentModel> { dependentModel ->
            when (dependentModel.state) {
                State.SUCCEEDED -> {
                    // Replaces by id: loaded ids [1, 2, 3] with updated id 2 give [1, 3, 2], and
                    // an id not in the list is simply appended.
                    val depdText = filterOutDependent(dependentModel, updatedDependent)
                    depdText.add(updatedDependent)
                    // With no profile, a new Profile carrying only this dependent list is saved.
                    val editedProfile = profile ?: Profile()
                    editedProfile.dependents = depdText
                    saveProfileDependents(liveData, editedProfile, dependentModel, dependent, updatedDependent)
                }
                State.FAILED -> {
                    liveData.value = DependentModel(preCallDependent = dependent,
                        state = State.FAILED,
                        errors = dependentModel.errors,
                        apiResponse= dependentModel.apiResponse,
                        apiEndpoint = dependentModel.apiEndpoint,
                        apiStatusCode = dependentModel.apiStatusCode
                    )
                }
                else -> liveData.value = dependentModel
            }
        })
        return liveData
    }

    override fun get() : LiveData<DependentModel> {

        Logger.debug(TAG, "get");

        val liveData = MediatorLiveData<DependentModel>()
        // Observers see a LOADING model at once, before the profile call answers.
        liveData.value = DependentModel()

        @Suppress("UNCHECKED_CAST")
        val call = profileService.loadProfiles(false) as LiveData<ProfileResult>
        // Only dependents with a non-empty birthday reach postCallDependents; failures copy the
        // profile's errors, message, endpoint and HTTP code.
        liveData.addSource(call, CallbackAdapter<ProfileResult> { profileResult ->
            if (profileResult.isSuccess) {
                val profile = profileResult.profile
                liveData.value = DependentModel(
                    state = State.SUCCEEDED,
                    postCallDependents = getDependentsWithBirthday(profile)
                )
            } else {
                liveData.value = DependentModel(state = State.FAILED,
                    errors = profileResult.errors,
                    apiResponse = profileResult.errorMessage,
                    apiEndpoint = profileResult.endpoint,
                    apiStatusCode = profileResult.httpCode
                )
            }
        })
        return liveData
    }

    private fun saveProfileDependents(
        liveData: MediatorLiveData<DependentModel>,
        editedProfile: Profile,
        dependentModel: DependentModel,
        dependent: Dependent?,
        updatedDependent: Dependent
    ) {

        @Suppress("UNCHECKED_CAST")
        val source = profileService.createProfile(editedProfile) as LiveData<ApiResponse<*>>
        liveData.addSource(source, CallbackAdapter<ApiResponse<*>> { response ->
            if (response.isSuccessful) {
                val getSource = get()
                // The reload first emits LOADING, which neither branch handles, so the caller only
                // sees its SUCCEEDED or FAILED result.
                liveData.addSource(getSource, CallbackAdapter<DependentModel> { updatedDependentModel ->
                    if (updatedDependentModel.state == State.SUCCEEDED) {
                        val updatedDepModels = updatedDependentModel.postCallDependents
                        val pastDepModels = dependentModel.postCallDependents
                        // An edit reports the original dependent as preCallDependent, while save
                        // and remove, passing null, report the updated one. postCallDependent is
                        // null when the reloaded list has no entry equal to updatedDependent, for
                        // example one dropped for an empty birthday.
                        liveData.value = DependentModel(
                            preCallDependent = dependent ?: updatedDependent,
                            preCallDependents = pastDepModels,
                            postCallDependent = findMatchingDependent(updatedDependentModel.postCallDependents, updatedDependent),
                            postCallDependents = updatedDepModels,
                            state = State.SUCCEEDED
                        )
                    } else if (updatedDependentModel.state == State.FAILED) {
                        liveData.value = DependentModel(
                            state =  State.FAILED,
                            errors = updatedDependentModel.errors,
                            apiResponse =  updatedDependentModel.apiResponse,
                            apiEndpoint =  updatedDependentModel.apiEndpoint,
                            apiStatusCode =  updatedDependentModel.apiStatusCode
                        )
                    }
                })
            } else {
                liveData.value = DependentModel(
                    state = State.FAILED,
                    errors = dependentModel.errors,
                    apiResponse = dependentModel.apiResponse,
                    apiEndpoint = dependentModel.apiEndpoint,
                    apiStatusCode = dependentModel.apiStatusCode
                )
            }
        })
    }

    /**
     * Keeps the order and compares by id only; !! throws if the list holds a null.
     */
    private fun filterOutDependent(dm: DependentModel, dependent: Dependent): ArrayList<Dependent> {
        val original = dm.postCallDependents
        val filtered: ArrayList<Dependent> = ArrayList()
        for (element in original) {
            if (element!!.id != dependent.id) {
                filtered.add(element)
            }
        }
        return filtered
    }

    private fun findMatchingDependent(dependents: List<Dependent?>, dependent: Dependent?): Dependent? {
        Logger.debug(TAG,"getDependentOrNull")
        // Matching uses Dependent's equals, not the id comparison used by filterOutDependent.
        return dependents.firstOrNull { it == dependent }
    }

    fun getDependentsWithBirthday(profile: Profile): List<Dependent?> {
        val actualDeps  = profile.dependents
        val filteredDeps: ArrayList<Dependent?> = ArrayList()
        for (d in actualDeps ) {
            // Drops dependents whose birthday is null or empty and keeps the rest in order, so
            // three dependents with one blank birthday give a list of two.
            if (!d.birthday.isNullOrEmpty()) {
                filteredDeps.add(d)
            }
        }
        return filteredDeps
    }

    companion object {
        private const val TAG = "DependentService"
    }

}
