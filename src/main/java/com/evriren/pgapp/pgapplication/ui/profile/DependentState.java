package com.evriren.pgapp.pgapplication.ui.profile;

import com.evriren.pgapp.api.models.Dependent;

/**
 * Class for caching the state of a Dependent when selecting Dependent(s) with its selected status
 */
public class DependentState {
    private Dependent dependent;
    private boolean selected;

    /**
     * A new state always starts unselected; the dependent is stored as given, without a null
     * check.
     */
    public DependentState(Dependent dependent) {
        setSelected(false);
        setDependent(dependent);
    }

    public Dependent getDependent() {
        return dependent;
    }

    public void setDependent(Dependent dependent) {
        this.dependent = dependent;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
