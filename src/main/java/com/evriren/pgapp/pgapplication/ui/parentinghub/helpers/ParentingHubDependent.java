/*
 * Keeps per-dependent parenting hub settings in line with the profile: profile data comes as
 * LiveData from ProfileService.loadProfiles, and a map from dependent id to DependentConfig lives
 * as one JSON string in AppPreferences. Every read goes through getAllDependents, which parses
 * that JSON anew and normalises keys to Long and values to DependentConfig; every change edits
 * that fresh copy and writes the whole wrapper back. No state is held between calls other than the
 * preferences. getSelectedDependent both reads the stored selection and may save a default one
 * through setSelectedParentingHubDependent.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.helpers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evriren.pgapp.api.models.Dependent;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.GsonHolder;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations;
import com.evriren.pgapp.preferences.AppPreferences;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.pg.api.service.ProfileService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class ParentingHubDependent {

    /**
     * Holds the JSON config string that every method here reads or overwrites.
     */
    private final AppPreferences pgPreferences;
    /**
     * Source of profile LiveData; each profile reader here calls loadProfiles anew.
     */
    private final ProfileService profileService;

    @Inject
    public ParentingHubDependent(AppPreferences pgPreferences, ProfileService profileService) {
        this.pgPreferences = pgPreferences;
        this.profileService = profileService;
    }

    /**
     * A failed result or a null profile gives an empty list; a success gives whatever
     * getDependents returns, with no birthday filtering.
     */
    public LiveData<List<Dependent>> getProfileDependents(boolean forceUpdate) {
        return LiveDataTransformations.map(profileService.loadProfiles(forceUpdate), profileResult -> {
            List<Dependent> dependents = new ArrayList<>();
            if (profileResult.isSuccess()) {
                if (profileResult.getProfile() != null){
                    dependents = profileResult.getProfile().getDependents();
                }
            }
            return dependents;
        });
    }

    public LiveData<Dependent> getSelectedDependent() {
        // The stored map is read once here, before the source is attached, so every later emission
        // is matched against this snapshot and not against later preference writes.
        MediatorLiveData<Dependent> dependentLiveData = new MediatorLiveData<>();
        DependentDetails dependentWrapper = getAllDependents();
        Map dependentDetailsHashMap = dependentWrapper.getDependentDetails();

        // loadProfiles(true) forces a reload; results go out through postValue, so observers
        // receive them asynchronously on the main thread.
        dependentLiveData.addSource(
                profileService.loadProfiles(true),
                profileResult -> {
                    ProfileResult profileResult1 = (ProfileResult) profileResult;
                    // A null or failed result posts nothing, so observers keep their previous
                    // value.
                    if (profileResult1 != null) {
                        if (profileResult1.isSuccess()) {
                            Profile profile = profileResult1.getProfile();
                            if (profile == null) {
                                dependentLiveData.postValue(null);
                                return;
                            }
                            if (!profile.getDependents().isEmpty()) {
                                // setSelectedParentingHubDependent leaves at most one entry
                                // selected, so normally only one entry can match here.
                                for (Map.Entry<Object, Object> entry : (Set<Map.Entry<Object, Object>>) dependentDetailsHashMap.entrySet()) {
                                    try {
                                        Object value = entry.getValue();
                                        DependentDetails.DependentConfig config = null;

                                        if (value instanceof LinkedTreeMap) {
                                            // Entry deserialized by Gson as a generic map
                                            Gson gsonMain = new Gson();
                                            String jsonMain = gsonMain.toJson(value);
                                            Gson gson = new Gson();
                                            config = gson.fromJson(jsonMain, DependentDetails.DependentConfig.class);
                                        } else if (value instanceof DependentDetails.DependentConfig) {
                                            // Handle the DependentConfig as it is
                                            config = (DependentDetails.DependentConfig) value;
                                        }
                                        // The first selected config whose stored dependent matches
                                        // a profile dependent by id wins. The profile's copy is
                                        // passed to setValue, and the callback returns without applying a
                                        // default.
                                        if (config != null && config.isSelected()) {
                                            // The match is made by id, and the value posted is the
                                            // dependent from the current profile, not the copy
                                            // stored in the config.
                                            Dependent tempDependent = config.getDependent();
                                            if (tempDependent != null) {
                                                for (Dependent dependent : profile.getDependents()) {
                                                    if (dependent.getId() == tempDependent.getId()) {
                                                        dependentLiveData.postValue(dependent);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Log error and continue processing other entries
                                        Logger.error("DependentError", "Error processing dependent entry", e);
                                    }
                                }
                            }

                            // No stored selection matched, or the profile has no dependents. The
                            // first dependent with a birthday becomes the default and is saved as
                            // selected. If there is none, null is passed to setValue.
                            List<Dependent> dependentList = getValidListOfDependents(profile.getDependents());
                            // Example: the stored selection names id 7 but the profile has 3
                            // (birthday set) and 5 (no birthday); nothing matches, the filter
                            // keeps [3], so 3 is posted and saved as selected.
                            if (!dependentList.isEmpty()) {
                                Dependent defaultDependent = dependentList.get(0);
                                dependentLiveData.postValue(defaultDependent);
                                // Saving here lets a later call take the matching branch above
                                // instead of this default.
                                setSelectedParentingHubDependent(defaultDependent);
                            } else {
                                dependentLiveData.postValue(null);
                            }
                        }
                    }
                }
        );

        return dependentLiveData;
    }


    /**
     * Copies, in their original order, only dependents whose birthday is neither null nor empty;
     * example: [A set, B empty, C null] gives [A]. A null list throws NullPointerException.
     */
    public List<Dependent> getValidListOfDependents(List<Dependent> dependents){
        List<Dependent> listOfDependent = new ArrayList<>();
        for (Dependent dependent : dependents) {
            if (!StringUtils.isNullOrEmpty(dependent.getBirthday())) {
                listOfDependent.add(dependent);
            }
        }
        return listOfDependent;
    }

    /**
     * Like getProfileDependents but filtered by birthday; a failed result or null profile yields a
     * new empty list.
     */
    public LiveData<List<Dependent>> getValidProfileDependents(boolean forceReload) {
        return LiveDataTransformations.map(profileService.loadProfiles(forceReload), profileResult -> {
            if (profileResult.isSuccess() && profileResult.getProfile() != null) {
                return getValidListOfDependents(profileResult.getProfile().getDependents());
            } else {
                return getValidListOfDependents(new ArrayList<>());
            }
        });
    }


    /**
     * Serialises the whole wrapper with GsonHolder's exposed Gson and overwrites the stored JSON,
     * so each save replaces all entries at once.
     */
    private void setConfigInJsonPreferences(DependentDetails dependentWrapper) {
        String jsonMain = GsonHolder.getExposedGson().toJson(dependentWrapper, DependentDetails.class);
        pgPreferences.setParentingHubDependentWrapperJson(jsonMain);
    }

    /**
     * An id with no entry gets a fresh default config and the passed config goes unused; an id
     * with an entry has it replaced by config. Both paths save inside addDependent and again
     * below; any exception is logged.
     */
    public void updateConfigDetailsById(long id, DependentDetails.DependentConfig config){
        try {
            DependentDetails dependentWrapper = getAllDependents();
            Map dependentDetailsHashMap = dependentWrapper.getDependentDetails();
            if (dependentDetailsHashMap.get(id) == null) {
                addDependent(id, null, dependentWrapper);
            } else if (dependentDetailsHashMap.get(id) != null) {
                dependentDetailsHashMap.remove(id);
                addDependent(id, config, dependentWrapper);
            }
            dependentWrapper.setDependentDetails(dependentDetailsHashMap);
            setConfigInJsonPreferences(dependentWrapper);

        } catch (Exception e) {
            Logger.errorException("PnG", e);
        }
    }

    /**
     * Returns null when nothing is stored, when the id has no entry, or when reading throws; the
     * cast relies on getAllDependents having turned values into DependentConfig.
     */
    public DependentDetails.DependentConfig getDependentConfigDetailsById(long id){
        try {
            DependentDetails dependentWrapper = getAllDependents();
            Map dependentDetailsHashMap = dependentWrapper.getDependentDetails();
            if (dependentDetailsHashMap.isEmpty()) {
                return null;
            } else {
                return (DependentDetails.DependentConfig) dependentDetailsHashMap.get(id);
            }
        } catch (Exception e) {
            Logger.errorException("PnG", e);
            return null;
        }
    }

    /**
     * synchronized locks only this instance, so it orders calls to this method on one object but
     * not writes from other methods or instances.
     */
    public synchronized void refreshDependentsConfig(List<Dependent> profileDependents) {
        try {
            Map<Object, Object> dependentDetailsHashMap;
            DependentDetails dependentWrapper = getAllDependents();
            dependentDetailsHashMap = dependentWrapper.getDependentDetails();
            // With nothing stored or no profile dependents the method returns early, so stale ids
            // stay and nothing is written.
            if (dependentDetailsHashMap == null || dependentDetailsHashMap.isEmpty() || profileDependents == null || profileDependents.isEmpty()) {
                return;
            }
            // Example: stored ids {1, 2}, profile ids [2, 3]; this loop makes {1, 2, 3} with a
            // fresh config for 3, and the next keeps only profile ids, saving {2, 3}.
            for(Dependent dependent: profileDependents){
                if(!dependentDetailsHashMap.containsKey(dependent.getId())) {
                    DependentDetails.DependentConfig config = new DependentDetails.DependentConfig();
                    dependentDetailsHashMap.put(dependent.getId(), config);
                }
            }
            Map newDetails = new HashMap();
            for (Dependent dependent : profileDependents) {
                if (dependentDetailsHashMap.get(dependent.getId()) != null) {
                    newDetails.put(dependent.getId(), dependentDetailsHashMap.get(dependent.getId()));
                }
            }

            dependentWrapper.setDependentDetails(newDetails);
            String jsonMain = GsonHolder.getExposedGson().toJson(dependentWrapper, DependentDetails.class);
            pgPreferences.setParentingHubDependentWrapperJson(jsonMain);
            // Clears the old map, which the wrapper no longer holds after setDependentDetails, so
            // the saved JSON keeps newDetails.
            dependentDetailsHashMap.clear();
        } catch (Exception e) {
            Logger.errorException("PnG", e);
        }
    }

    /**
     * Has no try block, so a failure here reaches the caller; the JSON is rewritten even when the
     * id was absent.
     */
    public void removeDependentFromConfig(long id){
        DependentDetails dependentWrapper = getAllDependents();
        Map dependentDetailsHashMap = dependentWrapper.getDependentDetails();
        if(dependentDetailsHashMap.get(id) != null){
            dependentDetailsHashMap.remove(id);
        }
        dependentWrapper.setDependentDetails(dependentDetailsHashMap);
        String jsonMain = GsonHolder.getExposedGson().toJson(dependentWrapper, DependentDetails.class);
        pgPreferences.setParentingHubDependentWrapperJson(jsonMain);
    }

    /**
     * Rebuilds the map with every config deselected, then marks the given dependent's config
     * selected and stores the dependent in it, leaving at most one selected entry. Example: stored
     * {1: selected, 2: not}; selecting 2 saves {1: not, 2: selected}. A null dependent throws at
     * getId, which is logged, and nothing is saved.
     */
    public void setSelectedParentingHubDependent(Dependent dependent){
        try {
            DependentDetails dependentWrapper = getAllDependents();
            Map dependentDetailsHashMap = dependentWrapper.getDependentDetails();
            Map tempHashMap = new HashMap();

            for (Object key : dependentDetailsHashMap.keySet()) {
                long dependentId;
                try {
                    if (key instanceof Long) {
                        dependentId = (Long) key;
                    } else {
                        dependentId = Long.parseLong(key.toString());
                    }
                } catch (Exception e) {
                    // Keys that cannot be read as a long are dropped from the rebuilt map.
                    continue;
                }
                Object value = dependentDetailsHashMap.get(key);
                DependentDetails.DependentConfig config = null;

                if (value instanceof DependentDetails.DependentConfig) {
                    config = (DependentDetails.DependentConfig) value;
                } else if (value instanceof LinkedTreeMap) {
                    Gson gsonConverter = new Gson();
                    String gsonValue = gsonConverter.toJson(value);
                    config = gsonConverter.fromJson(gsonValue, DependentDetails.DependentConfig.class);
                }

                // Entries whose value is neither a DependentConfig nor a Gson map are dropped as
                // well.
                if (config != null) {
                    config.setSelected(false);
                    tempHashMap.put(dependentId, config);
                }
            }

            DependentDetails.DependentConfig requestedDependentConfig = (DependentDetails.DependentConfig) tempHashMap.get(dependent.getId());
            // A dependent with no entry gets a new config, so selecting always creates its entry.
            if (requestedDependentConfig == null) {
                requestedDependentConfig = new DependentDetails.DependentConfig();
            }
            requestedDependentConfig.setSelected(true);
            requestedDependentConfig.setDependent(dependent);
            tempHashMap.put(dependent.getId(), requestedDependentConfig);
            dependentWrapper.setDependentDetails(tempHashMap);
            setConfigInJsonPreferences(dependentWrapper);

        } catch (Exception e) {
            Logger.errorException("PnG", e);
        }
    }

    /**
     * Puts config, or a fresh default when config is null, under id in the given wrapper and saves
     * at once; failures are logged, not thrown.
     */
    private void addDependent(final long id, DependentDetails.DependentConfig config,
                             DependentDetails dependentWrapper){
        try {
            Map dependentDetailsHashMap = dependentWrapper.getDependentDetails();
            if (config == null) {
                dependentDetailsHashMap.put(id, new DependentDetails.DependentConfig());
            } else {
                dependentDetailsHashMap.put(id, config);
            }
            dependentWrapper.setDependentDetails(dependentDetailsHashMap);
            setConfigInJsonPreferences(dependentWrapper);
        } catch (Exception e){
            Logger.errorException("PnG", e);
        }
    }

    /**
     * Writes a wrapper with an empty map, which getAllDependents reads back as no entries.
     */
    public void resetUserDependentsConfig(){
        String jsonMain = "{\"dependentDetailHashMap\":{}}";
        pgPreferences.setParentingHubDependentWrapperJson(jsonMain);
    }

    /**
     * Returns a fresh copy on each call, so edits reach preferences only once written back.
     * Missing JSON makes Gson return null and an empty wrapper is used; a parse failure logs and
     * returns an empty wrapper, while a failure converting entries returns the parsed wrapper with
     * its raw map.
     */
    private DependentDetails getAllDependents(){
        DependentDetails dependentWrapper = new DependentDetails();
        try {
            String jsonText = pgPreferences.getParentingHubDependentWrapperJson();
            Gson gson = GsonHolder.getExposedGson();
            dependentWrapper = gson.fromJson(jsonText, DependentDetails.class);
            if (dependentWrapper == null) {
                dependentWrapper = new DependentDetails();
            }
            // Parsed back, the ids are text and the configs plain maps; lookups use long ids and
            // DependentConfig values, as they were stored.
            Map stored = new HashMap();
            for (Object item : dependentWrapper.getDependentDetails().entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                Object value = entry.getValue() instanceof LinkedTreeMap
                        ? gson.fromJson(gson.toJsonTree(entry.getValue()), DependentDetails.DependentConfig.class)
                        : entry.getValue();
                // Example: a stored key "42" becomes Long 42, so get(42L) from the long-id callers
                // finds it.
                stored.put(Long.valueOf(entry.getKey().toString()), value);
            }
            dependentWrapper.setDependentDetails(stored);
        } catch (Exception e){
            Logger.errorException("PnG", e);
        }
        return dependentWrapper;
    }
}
