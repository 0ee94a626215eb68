/*
 * Pairs each celebration kind with a string that toString returns in place of the constant name.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities;

public enum CelebrationType {
    RAF("raf_welcome"),
    /**
     * toString returns null for this constant, so string use needs a null check.
     */
    FIRST_SCAN(null),
    SIZE_CHANGE("size_up"),
    BONUS_CELEBRATION("promo_bonus_earned"),
    PREEMIES_CELEBRATION("preemies_celebration"),
    DEFAULT_CASE("generic");

    private final String value;

    CelebrationType(String val) {
        this.value = val;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
