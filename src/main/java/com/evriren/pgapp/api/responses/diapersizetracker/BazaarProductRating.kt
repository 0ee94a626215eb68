/*
 * Carries nullable rating fields across Android Parcels: writeToParcel writes four fields in
 * order, and CREATOR rebuilds them through the Parcel constructor, which reads them back in that
 * same order.
 */
package com.evriren.pgapp.api.responses.diapersizetracker

import android.os.Parcel
import android.os.Parcelable

data class BazaarProductRating(
    val bazaarProductId: String? = null,
    val bazaarUrl: String? = null,
    val averageOverallRating: Double? = null,
    val totalReviewCount: Int? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bazaarProductId)
        parcel.writeString(bazaarUrl)
        // writeValue records nulls, unlike writeDouble or writeInt, so absent ratings and counts
        // survive the round trip.
        parcel.writeValue(averageOverallRating)
        parcel.writeValue(totalReviewCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BazaarProductRating> {
        override fun createFromParcel(parcel: Parcel): BazaarProductRating {
            return BazaarProductRating(parcel)
        }

        override fun newArray(size: Int): Array<BazaarProductRating?> {
            return arrayOfNulls(size)
        }
    }
}
