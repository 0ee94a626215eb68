/*
 * Holds one retailer's name, ID, logo and sort order. It can be passed between Android components
 * as a Parcel, through the CREATOR factory, or stored by Java serialization.
 */
package com.evriren.pgapp.api.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class CouponRetailer(
    var retailerName: String?,
    var retailerUniqueID: String?,
    var retailerLogo: String?,
    var sortOrder: Int
) : Serializable, Parcelable {

    /**
     * Reads the fields in the same order that writeToParcel writes them. Changing one order
     * without the other would put values in the wrong fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt()
    )

    /**
     * copy() makes a shallow copy, but the fields are Strings and an Int, so the two objects share
     * no mutable state.
     */
    fun copyObject(): CouponRetailer {
        return copy()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(retailerName)
        dest.writeString(retailerUniqueID)
        dest.writeString(retailerLogo)
        dest.writeInt(sortOrder)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CouponRetailer> = object : Parcelable.Creator<CouponRetailer> {
            override fun createFromParcel(source: Parcel): CouponRetailer {
                return CouponRetailer(source)
            }

            override fun newArray(size: Int): Array<CouponRetailer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
