/*
 * Holds a shipping title and subtitle as a value type; two instances are equal when both strings
 * match.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

class ShippingSection(val title: String, val subtitle: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShippingSection) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false

        return true
    }

    override fun hashCode(): Int {
        // Combining with the multiplier 31 makes equal title and subtitle pairs always give equal
        // hashes.
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShippingSectionDTO(title=$title, subtitle=$subtitle)"
    }
}
