/*
 * Stores values about a dependent in the inherited KeyValueStore under three fixed keys. The
 * dependent id can be written and read back; the two boolean flags are only written here.
 */
package com.evriren.pgapp.pgapplication.ui.profile;

import com.evriren.pgapp.pgapplication.ui.common.KeyValueStore;

import javax.inject.Inject;

/**
 * This will use for Dependent only.
 */
public class DependentPreferences extends KeyValueStore {

    private static final String KEY_DEPENDENT_ID = "key_dependent_id";
    private static final String KEY_NEWLY_ADDED_BABY_SUCCESS = "key_baby_added_success";
    private static final String KEY_IS_NEW_BABY = "key_is_new_baby";

    @Inject
    public DependentPreferences() {
    }

    public long getDependentId() {
        // The cast and unboxing mean the stored value must be a Long, and a null result throws
        // NullPointerException.
        return (Long) getValue(KEY_DEPENDENT_ID);
    }


    public void setDependentId(final long dependentId) {
        putValue(KEY_DEPENDENT_ID, dependentId);
    }

    public void setBabyAddedSuccess(final boolean isAdded) {
        putValue(KEY_NEWLY_ADDED_BABY_SUCCESS,isAdded);
    }

    public void setNewBaby(final boolean isNewBaby) {
        putValue(KEY_IS_NEW_BABY, isNewBaby);
    }

}
