/*
 * Two device security warnings, made Parcelable by hand so each is written to a Parcel as its
 * ordinal int.
 */
package com.evriren.pgapp.pgapplication.ui.common.overlays

import android.os.Parcel
import android.os.Parcelable

enum class DeviceSecurityWarning : Parcelable {
  ROOTED, UNOFFICIAL_INSTALL;

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(ordinal)
  }

  companion object CREATOR : Parcelable.Creator<DeviceSecurityWarning> {
    override fun createFromParcel(source: Parcel): DeviceSecurityWarning {
      // An int outside 0..1 throws an index exception, and reordering the constants changes what
      // stored ordinals decode to.
      return values()[source.readInt()]
    }

    override fun newArray(size: Int): Array<DeviceSecurityWarning?> {
      return arrayOfNulls(size)
    }
  }
}
