/*
 * Immutable value with three flags that record whether the name, gender and birthday were updated.
 * It has value-based equals, hashCode and toString, so two instances with the same flags compare
 * equal and hash alike.
 */
package com.pg.service.dependent;

public final class BabyEditedAnalyticsModel {

    private boolean nameUpdated;
    private boolean genderUpdated;
    private boolean birthdayUpdated;

    public BabyEditedAnalyticsModel(boolean nameUpdated, boolean genderUpdated, boolean birthdayUpdated) {
        this.nameUpdated = nameUpdated;
        this.genderUpdated = genderUpdated;
        this.birthdayUpdated = birthdayUpdated;
    }

    public final boolean isBirthdayUpdated() {
        return this.birthdayUpdated;
    }

    public final boolean isGenderUpdated() {
        return this.genderUpdated;
    }

    public final boolean isNameUpdated() {
        return this.nameUpdated;
    }

    @Override
    public boolean equals(Object o) {
        // The identity check short-circuits comparing an instance with itself.
        if (this == o) {
            return true;
        }
        // instanceof also rejects null. The class is final, so no subclass can make equals
        // asymmetric.
        if (!(o instanceof BabyEditedAnalyticsModel)) {
            return false;
        }
        BabyEditedAnalyticsModel other = (BabyEditedAnalyticsModel) o;
        if (nameUpdated != other.nameUpdated) {
            return false;
        }
        if (genderUpdated != other.genderUpdated) {
            return false;
        }
        return birthdayUpdated == other.birthdayUpdated;
    }

    @Override
    public int hashCode() {
        // Combines the flags in name, gender, birthday order with multiplier 31. Boolean.hashCode
        // gives 1231 for true and 1237 for false, so all-false yields (1237*31+1237)*31+1237 =
        // 1228341.
        return (Boolean.hashCode(nameUpdated) * 31 + Boolean.hashCode(genderUpdated)) * 31
                + Boolean.hashCode(birthdayUpdated);
    }

    @Override
    public String toString() {
        return "BabyEditedAnalyticsModel(isNameUpdate=" + nameUpdated + ", isGenderUpdated=" + genderUpdated
                + ", isBirthdayUpdated=" + birthdayUpdated + ")";
    }

}
