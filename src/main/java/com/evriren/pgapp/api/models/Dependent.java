/*
 * Describes one dependent with name, gender, birthday, age in months and height and weight trait
 * lists, and implements Serializable with a fixed serialVersionUID. A null id is reported as -1 by
 * getId(), and the copy constructor treats -1 as absent. Equality is loose: a matching id or
 * matching name, gender and birthday is enough.
 */
package com.evriren.pgapp.api.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Dependent implements Serializable {
    private static final long serialVersionUID = -8556081212336875890L;
    private Long id;
    private String name;
    private String gender;
    private String birthday;
    private int babyMonth;
    private String birthPlace;
    private String idNumber;
    private List<TraitValueModel> traitDependentHeight;
    private List<TraitValueModel> traitDependentWeight;
    private Boolean remove;

    /**
     * Leaves id null, so getId() reports -1, and leaves remove null, so isRemove() reports false;
     * babyMonth stays 0. The trait lists start empty rather than null.
     */
    public Dependent() {
        id = null;
        name = "";
        gender = "";
        birthday = "";
        traitDependentHeight = new ArrayList<>();
        traitDependentWeight = new ArrayList<>();
    }

    /**
     * Copies field by field, except birthPlace, which is not copied. The trait lists are the
     * source's own list objects, so adding to one affects both. Name, gender and birthday come
     * through getters, so a null there becomes "" in the copy.
     */
    public Dependent(Dependent dep) {
        remove = false;
        long dependentId = dep.getId();
        // -1 marks a dependent without an id
        if (dependentId != -1L) {
            id = dependentId;
        }
        idNumber = dep.getIdNumber();
        name = dep.getName();
        gender = dep.getGender();
        birthday = dep.getBirthday();
        babyMonth = dep.getBabyAgeInMonths();
        traitDependentWeight = dep.getTraitDependentWeight();
        traitDependentHeight = dep.getTraitDependentHeight();
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Dependent dependent = (Dependent) o;
        // Matching ids decide equality outright, and two null ids also match, so two dependents
        // without ids are equal whatever their names. Different ids fall through to the field
        // check below. That check compares raw fields, so null and "" differ there even though the
        // getters return "" for both.
        if (Objects.equals(id, dependent.id)) {
            return true;
        }
        return Objects.equals(name, dependent.name) &&
                Objects.equals(gender, dependent.gender) &&
                Objects.equals(birthday, dependent.birthday);
    }

    public int getBabyAgeInMonths() {
        return babyMonth;
    }

    public void setBabyAgeInMonths(int babyMonth) {
        this.babyMonth = babyMonth;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public long getId() {
        return id != null ? id : -1;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TraitValueModel> getTraitDependentHeight() {
        return traitDependentHeight;
    }

    public void setTraitDependentHeight(List<TraitValueModel> traitDependentHeight) {
        this.traitDependentHeight = traitDependentHeight;
    }

    public List<TraitValueModel> getTraitDependentWeight() {
        return traitDependentWeight;
    }

    public void setTraitDependentWeight(List<TraitValueModel> traitDependentWeight) {
        this.traitDependentWeight = traitDependentWeight;
    }

    @Override
    public int hashCode() {
        // equals matches on id or on name, gender and birthday, so no field can feed the hash.
        return 1;
    }

    /**
     * True only outside the inclusive range. With minAge 0 and maxAge 36, an age of 36 months is
     * valid and 37 is invalid.
     */
    public boolean isInvalidBaby(int minAge, int maxAge) {
        return getBabyAgeInMonths() < minAge || getBabyAgeInMonths() > maxAge;
    }

    public boolean isRemove() {
        // remove is null after the default constructor, which reads as false here.
        return remove != null && remove;
    }

    public void setRemove(boolean remove) {
        this.remove = remove;
    }
}
