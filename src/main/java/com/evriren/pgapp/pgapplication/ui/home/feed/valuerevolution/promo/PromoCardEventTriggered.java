/*
 * An immutable value holding a card index plus two flags that record whether the card's impression
 * and valid impression have fired. Equality, hashing and the text form are all value-based.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo;

public final class PromoCardEventTriggered {

    /**
     * Has no getter; only equals, hashCode and toString read it.
     */
    private final int index;
    private final boolean cardImpressionFired;
    private final boolean cardValidImpressionFired;

    public PromoCardEventTriggered(int index, boolean cardImpressionFired, boolean cardValidImpressionFired) {
        this.index = index;
        this.cardImpressionFired = cardImpressionFired;
        this.cardValidImpressionFired = cardValidImpressionFired;
    }

    public final boolean isCardImpressionFired() {
        return this.cardImpressionFired;
    }

    public final boolean isCardValidImpressionFired() {
        return this.cardValidImpressionFired;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares all three fields, matching hashCode so that equal objects hash alike.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PromoCardEventTriggered)) {
            return false;
        } else {
            PromoCardEventTriggered other = (PromoCardEventTriggered) obj;
            if (this.index != other.index) {
                return false;
            } else if (this.cardImpressionFired != other.cardImpressionFired) {
                return false;
            } else {
                return this.cardValidImpressionFired == other.cardValidImpressionFired;
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier hash. For example, index 2 with true and false gives
        // ((2*31)+1231)*31+1237 = 41320.
        int result = Integer.hashCode(this.index);
        result = result * 31 + Boolean.hashCode(this.cardImpressionFired);
        result = result * 31 + Boolean.hashCode(this.cardValidImpressionFired);
        return result;
    }

    @Override
    public String toString() {
        return "PromoCardEventTriggered(index=" + this.index + ", cardImpressionFired=" + this.cardImpressionFired + ", cardValidImpressionFired=" + this.cardValidImpressionFired + ')';
    }
}
