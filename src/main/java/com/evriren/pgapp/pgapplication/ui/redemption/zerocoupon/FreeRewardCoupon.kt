/*
 * A parcelable pairing of a list of rewards with the notification card that presents them.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.zerocoupon

import android.os.Parcel
import android.os.Parcelable
import com.evriren.pgapp.api.models.Reward
import com.evriren.pgapp.pgapplication.ui.notification.NotificationItem

data class FreeRewardCoupon(
    val reward: List<Reward>,
    val card: NotificationItem
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them, list first and card second. A null
     * card fails here.
     */
    constructor(source: Parcel) : this(
        ArrayList<Reward>().apply { source.readList(this, Reward::class.java.classLoader) },
        source.readParcelable<NotificationItem>(NotificationItem::class.java.classLoader)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeList(reward)
        // Flags are passed as 0 whatever the caller supplied.
        writeParcelable(card, 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FreeRewardCoupon> {

            override fun createFromParcel(source: Parcel): FreeRewardCoupon =
                FreeRewardCoupon(source)

            override fun newArray(size: Int): Array<FreeRewardCoupon?> = arrayOfNulls(size)
        }
    }
}
