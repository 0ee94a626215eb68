/*
 * Holds the text, animation URL and navigation flags of one onboarding animation, and implements
 * Parcelable by hand so that it can travel in a Bundle or Intent. writeToParcel writes the four
 * strings and then ten ints in field order, with booleans written as 1 or 0. The private Parcel
 * constructor reads them back in exactly that order, so reordering either side without the other
 * shifts every later field. CREATOR is the companion object that Android looks up to rebuild
 * instances.
 */
package com.evriren.pgapp.pgapplication.ui.splashpreselector

import android.os.Parcel
import android.os.Parcelable

/**
 * This is the driver of the dynamic onboarding experience, each instance of [DynamicOnBoardingSequence] contains the
 * animation, text and navigation data of a single animation.
 */
data class DynamicOnBoardingSequence(
    var animationGroup: String = "",
    var heading: String = "",
    var subHeading: String = "",
    var animationURL: String = "",
    var backNavigationEnabled: Boolean = false,
    var nextNavigationEnabled: Boolean = false,
    var paginationIndex: Int = 0,
    var isFirstAnimation: Boolean = false,
    var isLastAnimation: Boolean = false,
    var currentPositionInSequence: Int = 0,
    var isLastSequence: Boolean = false,
    var isSequenceSeen: Boolean = false,
    var repeatCount: Int = 0,
    var currentPositionInGroup: Int = 0
) : Parcelable {

    /**
     * Each readString is asserted non-null with !!. That holds for parcels written by
     * writeToParcel, which only writes the non-null String fields. Any nonzero int reads back as
     * true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(animationGroup)
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeString(animationURL)
        parcel.writeInt(if (backNavigationEnabled) 1 else 0)
        parcel.writeInt(if (nextNavigationEnabled) 1 else 0)
        parcel.writeInt(paginationIndex)
        parcel.writeInt(if (isFirstAnimation) 1 else 0)
        parcel.writeInt(if (isLastAnimation) 1 else 0)
        parcel.writeInt(currentPositionInSequence)
        parcel.writeInt(if (isLastSequence) 1 else 0)
        parcel.writeInt(if (isSequenceSeen) 1 else 0)
        parcel.writeInt(repeatCount)
        parcel.writeInt(currentPositionInGroup)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DynamicOnBoardingSequence> {
        override fun createFromParcel(parcel: Parcel): DynamicOnBoardingSequence {
            return DynamicOnBoardingSequence(parcel)
        }

        /**
         * Array slots start as null and are filled by the platform while unparcelling.
         */
        override fun newArray(size: Int): Array<DynamicOnBoardingSequence?> {
            return arrayOfNulls(size)
        }
    }
}
