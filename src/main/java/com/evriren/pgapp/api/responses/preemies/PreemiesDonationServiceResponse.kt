/*
 * Wraps a single Data record and writes Data's fields straight into the parcel with no marker of
 * its own, so its parcel layout is identical to a bare Data and reading simply delegates to
 * Data.CREATOR.
 */
package com.evriren.pgapp.api.responses.preemies

import android.os.Parcel
import android.os.Parcelable

data class PreemiesDonationServiceResponse(
    var data: Data = Data()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreemiesDonationServiceResponse> {
        override fun createFromParcel(parcel: Parcel): PreemiesDonationServiceResponse {
            return PreemiesDonationServiceResponse(Data.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PreemiesDonationServiceResponse?> {
            return arrayOfNulls(size)
        }
    }
}
