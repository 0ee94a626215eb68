/*
 * Carries a quiz outcome (success flag, points and an optional promo card) between screens as
 * either Serializable or Parcelable. Parcelling writes the flag as one byte and the points as an
 * int, and the parcel constructor reads them back in that same order.
 */
package com.evriren.pgapp.pgapplication.ui.quiz.data

import android.os.Parcel
import android.os.Parcelable
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.FeedPromoCard
import java.io.Serializable

data class QuizOutcomeArgsData(
    val isSuccessful: Boolean,
    val points: Int,
    val promoCard: FeedPromoCard?
) : Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: QuizOutcomeArgsCreator = QuizOutcomeArgsCreator()
    }

    // The promo card is not parcelled and is restored as null.
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        null
    )

    override fun writeToParcel(parcel: Parcel, step: Int) {
        parcel.writeByte(if (isSuccessful) 1 else 0)
        parcel.writeInt(points)
    }

    override fun describeContents(): Int = 0

    class QuizOutcomeArgsCreator : Parcelable.Creator<QuizOutcomeArgsData> {
        override fun createFromParcel(parcel: Parcel): QuizOutcomeArgsData =
            QuizOutcomeArgsData(parcel)

        override fun newArray(size: Int): Array<QuizOutcomeArgsData?> = arrayOfNulls(size)
    }
}
