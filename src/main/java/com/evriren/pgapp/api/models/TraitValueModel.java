/*
 * TraitValueModel is a Serializable record of a trait value with its date and last-updated text.
 * The constructor turns a string id into an int, and getId turns it back into a string.
 */
package com.evriren.pgapp.api.models;

import java.io.Serializable;

public class TraitValueModel implements Serializable {
    String traitDate;
    String traitLastUpdated;
    String traitValue;
    /**
     * The -1 initializer never survives, because the only constructor always sets id to 0 or a
     * parsed number.
     */
    int id = -1;

    /**
     * The arguments come in the order last-updated, date, value, id. A null id is stored as 0. Any
     * other id goes through Integer.parseInt, so "42" becomes 42 and a non-numeric string throws
     * NumberFormatException.
     */
    public TraitValueModel(String traitLastUpdated, String traitDate, String traitValue, String id) {
        this.traitLastUpdated = traitLastUpdated;
        this.traitDate = traitDate;
        this.traitValue = traitValue;
        if (id == null) this.id = 0;
        else this.id = Integer.parseInt(id);
    }

    /**
     * Returns the int id as text, so a null id given to the constructor reads back as "0".
     */
    public String getId() {
        return id + "";
    }

    public String getTraitDate() {
        return traitDate;
    }

    public String getTraitLastUpdated() {
        return traitLastUpdated;
    }

    public String getTraitValue() {
        return traitValue;
    }

    public void setTraitDate(String traitDate) {
        this.traitDate = traitDate;
    }

    public void setTraitLastUpdated(String traitLastUpdated) {
        this.traitLastUpdated = traitLastUpdated;
    }

    public void setTraitValue(String traitValue) {
        this.traitValue = traitValue;
    }
}
