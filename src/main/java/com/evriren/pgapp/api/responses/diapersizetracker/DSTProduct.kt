/*
 * Holds one product's display data as nullable fields and lets it pass between Android components
 * through a Parcel. The secondary constructor reads fields in the same order writeToParcel writes
 * them, and CREATOR is how the framework calls that constructor. isWipes tells wipes apart from
 * other products using two fields.
 */
package com.evriren.pgapp.api.responses.diapersizetracker

import android.os.Parcel
import android.os.Parcelable

/**
 * baseTheme, benefitTagColor and benefitTextColor have no defaults, so every caller must pass
 * them, even as null.
 */
data class DSTProduct(
    val title: String? = null,
    val brand: String? = null,
    val imageUrl: String? = null,
    val alternateImageText: String? = null,
    val order: Int? = null,
    val recommended: Boolean? = null,
    val recommendedSize: String? = null,
    val recommendedSizeInt: Int? = null,
    val type: String? = null,
    val productUrl: String? = null,
    val doodle: String? = null,
    val productSizeUrl: String? = null,
    val productId: String? = null,
    val backgroundColor: String? = null,
    var toggleBackgroundColor: String? = null,
    val toggleValue: String? = null,
    val isWipesProduct: Boolean? = false,
    val productBenefits: List<String>? = null,
    val baseTheme: String?,
    val benefitTagColor: String?,
    val benefitTextColor: String?,
    val bazaarProductRating: BazaarProductRating? = null,
    val productPageDetails: Any? = null,
    val retailerDetails: Any? = null
) : Parcelable {
    /**
     * Each read must match writeToParcel's write at the same position; reordering or adding a
     * field on only one side shifts values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(BazaarProductRating::class.java.classLoader) as? BazaarProductRating,
        parcel.readValue(Any::class.java.classLoader),
        parcel.readValue(Any::class.java.classLoader)
    ) {
    }

    fun isWipes(): Boolean {
        // The match is case-sensitive: toggleValue "wipes" gives false unless isWipesProduct is
        // true, and a null toggleValue or isWipesProduct counts as false.
        return toggleValue.equals("Wipes") || isWipesProduct == true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(brand)
        parcel.writeString(imageUrl)
        parcel.writeString(alternateImageText)
        // writeValue stores a type tag with the value, so a null Int or Boolean comes back as
        // null.
        parcel.writeValue(order)
        parcel.writeValue(recommended)
        parcel.writeString(recommendedSize)
        parcel.writeValue(recommendedSizeInt)
        parcel.writeString(type)
        parcel.writeString(productUrl)
        parcel.writeString(doodle)
        parcel.writeString(productSizeUrl)
        parcel.writeString(productId)
        parcel.writeString(backgroundColor)
        parcel.writeString(toggleBackgroundColor)
        parcel.writeString(toggleValue)
        parcel.writeValue(isWipesProduct)
        // A null list is written as null, and createStringArrayList reads it back as null.
        parcel.writeStringList(productBenefits)
        parcel.writeString(baseTheme)
        parcel.writeString(benefitTagColor)
        parcel.writeString(benefitTextColor)
        parcel.writeValue(bazaarProductRating)
        // writeValue accepts only types Parcel supports, such as strings, lists, maps or
        // Parcelables; any other object here makes it throw.
        parcel.writeValue(productPageDetails)
        parcel.writeValue(retailerDetails)
    }

    override fun describeContents(): Int {
        // Zero means the contents hold no file descriptors.
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field the Parcelable framework looks
     * for.
     */
    companion object CREATOR : Parcelable.Creator<DSTProduct> {
        override fun createFromParcel(parcel: Parcel): DSTProduct {
            return DSTProduct(parcel)
        }

        override fun newArray(size: Int): Array<DSTProduct?> {
            return arrayOfNulls(size)
        }
    }

}
