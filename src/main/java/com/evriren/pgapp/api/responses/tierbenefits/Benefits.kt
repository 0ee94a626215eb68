/*
 * Carries one tier's benefit texts, tier number, points and title as read from JSON by Gson, and
 * sends them through Android Parcels. writeToParcel and the Parcel constructor must use the same
 * order: the string list, the tier flag and value, the points flag and value, then the title.
 * CREATOR rebuilds objects through that constructor.
 */
package com.evriren.pgapp.api.responses.tierbenefits

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Data class of a Benefits Object returned by the API
 */
data class Benefits(
    @field:SerializedName("benefits") var benefits: List<String>? = null,
    @field:SerializedName("tier") var tier: Int? = null,
    @field:SerializedName("points") var points: Int? = null,
    @field:SerializedName("title") var title: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Benefits> {
        override fun createFromParcel(parcel: Parcel): Benefits {
            return Benefits(parcel)
        }

        override fun newArray(size: Int): Array<Benefits?> {
            return arrayOfNulls(size)
        }
    }

    // Nullable ints are written as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(benefits)
        // A null tier writes only 0. Tier 3 writes 1 then 3, which the constructor reads back as
        // present and then 3.
        if (tier == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(tier!!)
        }

        if (points == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(points!!)
        }

        // Written last to match the constructor's final readString.
        parcel.writeString(title)
    }

}
