/*
 * Immutable value holding a text size, a color and a font as ints. equals, hashCode and toString
 * cover all three fields, so two instances with equal numbers compare equal and work as the same
 * map key.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.milestonearticlev1;

public final class ParentingTextAttributes {
    private final int textSize;
    private final int textColor;
    private final int fontString;

    public ParentingTextAttributes(int textSize, int textColor, int fontString) {
        this.textSize = textSize;
        this.textColor = textColor;
        this.fontString = fontString;
    }

    public final int getFontString() {
        return this.fontString;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final int getTextSize() {
        return this.textSize;
    }

    @Override
    public boolean equals(Object other) {
        // The identity check comes first. The instanceof test then also returns false for null.
        if (this == other) {
            return true;
        } else if (!(other instanceof ParentingTextAttributes)) {
            return false;
        } else {
            ParentingTextAttributes attributes = (ParentingTextAttributes) other;
            if (this.textSize != attributes.textSize) {
                return false;
            } else if (this.textColor != attributes.textColor) {
                return false;
            } else {
                return this.fontString == attributes.fontString;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and Integer.hashCode(x) is x
        // itself. For example, textSize 2, textColor 3 and fontString 4 give (2*31+3)*31+4 = 2019.
        int result = Integer.hashCode(this.textSize);
        result = result * 31 + Integer.hashCode(this.textColor);
        return result * 31 + Integer.hashCode(this.fontString);
    }

    @Override
    public String toString() {
        return "ParentingTextAttributes(textSize=" + this.textSize + ", textColor=" + this.textColor + ", fontString=" + this.fontString + ")";
    }
}
