/*
 * Holds the text keys, type, url and icon flag for one menu entry, and lets Android pass it
 * between components as a Parcel. writeToParcel and CREATOR.createFromParcel must handle the six
 * fields in the same order.
 */
package com.evriren.pgapp.api.models

import android.os.Parcel
import android.os.Parcelable

data class MenuData(
    var menuTitleKey: String = "",
    var detailTitleKey: String = "",
    var detailDescriptionKey: String = "",
    var type: String = "",
    var url: String = "",
    var showIcon: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(menuTitleKey)
        out.writeString(detailTitleKey)
        out.writeString(detailDescriptionKey)
        out.writeString(type)
        out.writeString(url)
        // The flag is written as 1 or 0, and createFromParcel reads any non-zero int back as true.
        out.writeInt(if (showIcon) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MenuData> {
            override fun createFromParcel(parcel: Parcel): MenuData {
                return MenuData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MenuData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
