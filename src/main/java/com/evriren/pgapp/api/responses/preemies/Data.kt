/*
 * Holds one campaign record with display text, links, dates and donation figures, and converts it
 * to and from an Android Parcel. writeToParcel writes the fields in constructor order, and
 * CREATOR.createFromParcel reads them back by position in that same order, so the two must change
 * together. Any field added, removed or reordered on one side but not the other shifts every later
 * read.
 */
package com.evriren.pgapp.api.responses.preemies

import android.os.Parcel
import android.os.Parcelable

data class Data(
    var campaignId: String? = "",
    var detailCtaText: String? = "",
    var detailContent: String? = "",
    var detailDeepLinkUrl: String? = "",
    var detailSubTitle: String? = "",
    var detailTitle: String? = "",
    var detailImageUrl: String? = "",
    var display: String? = "",
    var donationsPercentage: Int? = 0,
    var donationsTrackerTotal: Int? = 0,
    var enabled: Boolean = false,
    var endDate: String? = "",
    var id: String? = "",
    var imageUrl: String? = "",
    var startDate: String? = "",
    var subTitle: String? = "",
    var title: String? = "",
    var totalCount: Int? = 0,
    var trackerGoal: String? = ""
) : Parcelable {

    /**
     * Strings go through writeString, which accepts null, so null text survives the round trip;
     * the Int? fields get a flag instead.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campaignId)
        parcel.writeString(detailCtaText)
        parcel.writeString(detailContent)
        parcel.writeString(detailDeepLinkUrl)
        parcel.writeString(detailSubTitle)
        parcel.writeString(detailTitle)
        parcel.writeString(detailImageUrl)
        parcel.writeString(display)
        // Nullable numbers are preceded by a presence flag (0 = null, 1 = value follows)
        val percentage = donationsPercentage
        if (percentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(percentage)
        }
        val trackerTotal = donationsTrackerTotal
        if (trackerTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(trackerTotal)
        }
        // The non-nullable Boolean needs no flag: true is written as 1 and false as 0, and the
        // reader treats any nonzero value as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(endDate)
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(startDate)
        parcel.writeString(subTitle)
        parcel.writeString(title)
        val count = totalCount
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        parcel.writeString(trackerGoal)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
            // Each argument consumes the next slot in order. A flag of 0 yields null and reads no
            // value. For example, the slots 1, 40 for donationsPercentage restore 40, while a
            // single 0 restores null and the next read moves on to the following field.
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()
                )
            }

            // Supplies an array of the requested length with every slot null.
            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
