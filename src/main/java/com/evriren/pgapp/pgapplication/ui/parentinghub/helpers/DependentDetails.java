/*
 * Holds the parenting hub's per-dependent settings in one raw map that ParentingHubDependent
 * serialises whole to JSON; once read back there, keys are Long dependent ids and values are
 * DependentConfig. DependentConfig keeps a selected flag, an enabled flag and the stored
 * Dependent, and its selected flag, like the map accessors, is package-private.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.helpers;

import com.evriren.pgapp.api.models.Dependent;

import java.util.HashMap;
import java.util.Map;

public class DependentDetails {

    private Map dependentDetailHashMap;

    public DependentDetails(){
        // Starts with an empty map so a new wrapper can be iterated without a null check.
        this.dependentDetailHashMap = new HashMap();
    }

    Map getDependentDetails() {
        return dependentDetailHashMap;
    }

    /**
     * Replaces the map reference itself; later edits to the passed map show through this wrapper.
     */
    void setDependentDetails(Map dependentDetails) {
        this.dependentDetailHashMap = dependentDetails;
    }

    public static class DependentConfig {
        private boolean isSelected;
        private boolean isEnabled;
        private Dependent dependent;

        public Dependent getDependent() {
            return dependent;
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        boolean isSelected() {
            return isSelected;
        }

        public void setDependent(Dependent dependent) {
            this.dependent = dependent;
        }

        public void setEnabled(boolean enabled) {
            isEnabled = enabled;
        }

        void setSelected(boolean selected) {
            isSelected = selected;
        }

    }
}
