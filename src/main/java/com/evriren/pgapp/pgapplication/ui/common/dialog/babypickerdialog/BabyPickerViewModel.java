/*
 * Holds the baby-picker selection and drives dependent removal. The current selection is published
 * through LiveData and mirrored in a static id shared by every instance. Removal loads the
 * profile's dependents, flags the chosen one, saves the profile, then reloads and republishes the
 * list. The result arrives through a MediatorLiveData that gains sources step by step: first the
 * active-dependent load, then the profile save, then the full reload. After the reload, the
 * selection is resynced against the shared id and the stored preference. Analytics events carry
 * the profile id and session token as stored, which are null until set.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.evriren.pgapp.api.models.Dependent;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.ui.profile.DependentPreferences;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations;
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent;
import com.pg.analytics.AnalyticsTracker;
import com.pg.api.service.ProfileService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BabyPickerViewModel {
    /**
     * Static, so every instance reads and writes the same value; -1 means nothing is selected, and
     * both reconcileSelectedId and syncSelectedDependent compare against it.
     */
    private static long selectedDependentId = -1;
    private final MutableLiveData<Dependent> selectedDependent = new MutableLiveData<>();
    private final SingleLiveEvent<Dependent> removeRequest = new SingleLiveEvent<>();
    private MutableLiveData<Long> selectedIdLive = new MutableLiveData<>();
    private final AnalyticsTracker analytics;
    private final ProfileService profileService;
    private final DependentPreferences profileSelection;
    private final SplashState profileHolder;
    private String profileId;
    private String sessionToken;

    @Inject
    BabyPickerViewModel(
            AnalyticsTracker analytics,
            ProfileService profileService,
            DependentPreferences profileSelection,
            SplashState profileHolder) {
        this.analytics = analytics;
        this.profileService = profileService;
        this.profileSelection = profileSelection;
        this.profileHolder = profileHolder;
        // Each new instance resets the stored preference id to -1, which equals the static id only
        // while nothing has been selected in the process.
        this.profileSelection.setDependentId(-1L);
    }//constructor

    /**
     * Only records the delete-baby popup event; no selection state changes.
     */
    void resetSelection() {
        analytics.trackDeleteBabyPopup();
    }

    /**
     * Clears the new-baby flag, stores the id in preferences, then records the edit-baby event;
     * the LiveData selection is left untouched.
     */
    void selectDependentAndSave(long implicitId) {
        profileSelection.setNewBaby(false);
        profileSelection.setDependentId(implicitId);
        persistDependentSelection();
    }

    /**
     * Makes the same preference update as selectDependentAndSave, but records the edit-baby event
     * only when shouldCommit is true.
     */
    void selectDependentOptionally(long implicitId, boolean shouldCommit) {
        profileSelection.setNewBaby(false);
        profileSelection.setDependentId(implicitId);

        if (shouldCommit) {
            persistDependentSelection();
        }
    }

    /**
     * True marks a new baby in preferences and records the add-another-baby event; false only
     * clears the flag.
     */
    void setSelectionEnabled(boolean invalidateSelection) {
        profileSelection.setNewBaby(invalidateSelection);
        if (invalidateSelection) {
            saveDependentSelection();
        }
    }

    /**
     * postValue delivers later on the main thread, so getRemoveRequest().getValue() keeps
     * returning the earlier request until then.
     */
    void requestRemoval(Dependent removeDependent) {
        removeRequest.postValue(removeDependent);
    }

    void setSessionToken(String token) {
        this.sessionToken = token;
    }

    void setProfileId(String profileId) {
        this.profileId = profileId;
    }


    /**
     * The dependent is posted to observers asynchronously, but the shared id is written at once,
     * so the id can run ahead of the LiveData value; a null dependent fails on getId().
     */
    private void applySelectedDependent(Dependent dependent) {
        selectedDependent.postValue(dependent);
        synchronized (this) {
            selectedDependentId = dependent.getId();
        }
    }

    /**
     * Maps the profile load to its dependents that have a birthday; an unsuccessful result or a
     * missing profile maps to an empty list, never null.
     */
    LiveData<List<Dependent>> fetchActiveDependents() {
        return LiveDataTransformations.map(profileService.loadProfiles(true),
                result -> extractDependents(result));
    }


    /**
     * Applies the same mapping to loadProfiles(false); it is used after a successful save to
     * republish the list.
     */
    LiveData<List<Dependent>> fetchAllDependents() {
        return LiveDataTransformations.map(profileService.loadProfiles(false),
                result -> extractAllDependents(result));
    }

    public String getProfileId() {
        return profileId;
    }

    public LiveData<Dependent> getSelectedDependent() {
        return selectedDependent;
    }

    /**
     * Keeps dependents whose birthday is neither null nor empty, in source order; for birthdays
     * [set, empty, null] only the first is kept. The source list must not be null, since it is
     * iterated.
     */
    List<Dependent> filterValidDependents(List<Dependent> source) {
        List<Dependent> dependents = new ArrayList<>();
        for (Dependent dep : source) {
            if (!StringUtils.isNullOrEmpty(dep.getBirthday())) {
                dependents.add(dep);
            }
        }
        return dependents;
    }

    /**
     * Returns a fresh mediator that emits the updated list once the save and the reload finish, or
     * null if the save fails. Nothing is emitted when the active list is empty or dt is null.
     */
    public MediatorLiveData<List<Dependent>> removeDependent(Dependent dt) {
        MediatorLiveData<List<Dependent>> editStatus = new MediatorLiveData<>();
        editStatus.addSource(fetchActiveDependents(), value -> removeDependentFromSelection(dt, editStatus, value));
        return editStatus;
    }

    /**
     * The switch-baby event fires only when the id differs from the shared selection. For example,
     * selecting id 5 while 5 is already selected records nothing but still reposts the dependent.
     */
    void selectDependent(Dependent dependent) {
        if (dependent.getId() != selectedDependentId) {
            analytics.trackCtaSwitchBaby(profileId, sessionToken);
        }
        applySelectedDependent(dependent);
    }


    MutableLiveData<Dependent> getRemoveRequest() {
        return removeRequest;
    }

    MutableLiveData<Long> getSelectedIdLive() {
        return selectedIdLive;
    }

    /**
     * Works like removeDependent, but the dependent is the removal request's value, read once at
     * call time, so requestRemoval's post must already have been delivered.
     */
    MediatorLiveData<List<Dependent>> removeSelectedDependent() {
        MediatorLiveData<List<Dependent>> editStatus = new MediatorLiveData<>();
        final Dependent dt = getRemoveRequest().getValue();
        editStatus.addSource(fetchActiveDependents(), value -> removeDependentFromRequest(dt, editStatus, value));

        return editStatus;
    }

    /**
     * Runs after every reload. An empty list posts null. If the removed id was the selected one,
     * or nothing was selected, the first dependent becomes the selection: with 7 selected, 7
     * removed and list [3, 9], it selects 3. Otherwise the selection stays. The baby-deleted event
     * is recorded in every case.
     */
    private void reconcileSelectedId(long dependentNo, List<Dependent> dependents) {
        if (dependents.isEmpty()) {
            selectedDependent.postValue(null);
        } else if (dependentNo == selectedDependentId || selectedDependentId == -1) {
            //select first profile if currently selected profile is not valid
            Dependent selectedProfile = dependents.get(0);
            applySelectedDependent(selectedProfile);
        }
        analytics.trackBabyDeleted(profileId);
    }

    private void saveDependentSelection() {
        analytics.trackAddAnotherBaby(profileId, sessionToken);
    }

    private void persistDependentSelection() {
        analytics.trackCtaEditBaby(profileId, sessionToken);
    }

    /**
     * Runs before reconcileSelectedId. When the stored preference id equals the shared id, the
     * matching dependent from the fresh list is reposted, so observers get the updated object; if
     * nothing matches, nothing is posted. Otherwise a single remaining dependent is selected
     * outright.
     */
    private void syncSelectedDependent(List<Dependent> dependents) {
        if (!dependents.isEmpty() && profileSelection != null
                && profileSelection.getDependentId() == selectedDependentId) {
            for (Dependent mom : dependents) {
                if (mom.getId() == selectedDependentId) {
                    selectedDependent.postValue(mom);
                }
            }
        } else if (dependents.size() == 1) {
            applySelectedDependent(dependents.get(0));
        }
    }

    private void updateProfileDependents(MediatorLiveData<List<Dependent>> editStatus, List<Dependent> dependents, final long dependentNo) {
        // Falls back to a new Profile when none is held; the loaded list, with its removal flag
        // set, replaces that profile's dependents before createProfile saves it.
        Profile profile = profileHolder.getProfile() != null ? profileHolder.getProfile() : new Profile();
        profile.setDependents(dependents);
        editStatus.addSource(profileService.createProfile(profile), value -> handleProfileResponse(editStatus, dependentNo, (ApiResponse) value));
    }

    private void publishDependents(MediatorLiveData<List<Dependent>> editStatus,
                                   long dependentNo,
                                   List<Dependent> dependents) {
        // The list is published first, then the selection is adjusted, then success is flagged and
        // the removed id is posted through selectedIdLive.
        editStatus.postValue(dependents);
        syncSelectedDependent(dependents);
        reconcileSelectedId(dependentNo, dependents);

        profileSelection.setBabyAddedSuccess(true);
        selectedIdLive.postValue(dependentNo);
    }

    private void handleProfileResponse(MediatorLiveData<List<Dependent>> dependents,
                                       long dependentNo, ApiResponse response) {
        // A null or unsuccessful response posts null to signal failure; on success, a full reload
        // is chained onto the same mediator.
        if (response != null && response.isSuccessful()) {
            dependents.addSource(fetchAllDependents(), dependentsList -> publishDependents(dependents, dependentNo, dependentsList));
        } else {
            dependents.postValue(null);
        }
    }

    /**
     * Flags every dependent carrying dt's id for removal, changing the loaded objects in place,
     * then saves; dt's id travels on as dependentNo.
     */
    private void removeDependentFromSelection(Dependent dt, MediatorLiveData<List<Dependent>> editStatus, List<Dependent> value) {
        if (!value.isEmpty() && dt != null) {
            for (Dependent dependent : value) {
                if (dependent.getId() == dt.getId()) {
                    dependent.setRemove(true);
                }
            }
            updateProfileDependents(editStatus, value, dt.getId());
        }
    }

    /**
     * Takes the same steps as removeDependentFromSelection, applied to the requested dependent.
     */
    private void removeDependentFromRequest(Dependent dt, MediatorLiveData<List<Dependent>> editStatus, List<Dependent> value) {
        if (!value.isEmpty() && dt != null) {
            for (Dependent dep : value) {
                if (dep.getId() == dt.getId()) {
                    dep.setRemove(true);
                }
            }
            updateProfileDependents(editStatus, value, dt.getId());
        }
    }

    /**
     * Returns a new list; on a successful profile, getDependents() must not be null, because the
     * filter iterates it.
     */
    private List<Dependent> extractDependents(ProfileResult result) {
        List<Dependent> dependents = new ArrayList<>();
        if (result.isSuccess() && result.getProfile() != null) {
            final List<Dependent> validDependents = filterValidDependents(result.getProfile().getDependents());
            if (!validDependents.isEmpty()) {
                dependents.addAll(validDependents);
            }
        }
        return dependents;
    }

    /**
     * Uses the same logic as extractDependents and serves as the mapper for fetchAllDependents.
     */
    private List<Dependent> extractAllDependents(ProfileResult result) {
        List<Dependent> dependents = new ArrayList<>();
        if (result.isSuccess() && result.getProfile() != null) {
            final List<Dependent> validDependents = filterValidDependents(result.getProfile().getDependents());
            if (!validDependents.isEmpty()) {
                dependents.addAll(validDependents);
            }
        }
        return dependents;
    }


}//model ends
