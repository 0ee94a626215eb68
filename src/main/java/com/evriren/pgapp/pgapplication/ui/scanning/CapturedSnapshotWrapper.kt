/*
 * Pairs a captured image with its metadata. Equality compares the image bytes by content, and
 * hashCode matches that, so equal snapshots also hash alike.
 */
package com.evriren.pgapp.pgapplication.ui.scanning

data class CapturedSnapshotWrapper(
  val capturedImage: ByteArray?,
  val nV21ImageMetaData: RealTimeScanImageMetaData?
) {
  // Arrays are compared by content, not by reference
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as CapturedSnapshotWrapper

    if (capturedImage != null) {
      if (other.capturedImage == null) return false
      if (!capturedImage.contentEquals(other.capturedImage)) return false
    } else if (other.capturedImage != null) return false
    if (nV21ImageMetaData != other.nV21ImageMetaData) return false

    return true
  }

  override fun hashCode(): Int {
    // Hashing by content keeps this consistent with equals; a null array contributes 0.
    var result = capturedImage?.contentHashCode() ?: 0
    result = 31 * result + (nV21ImageMetaData?.hashCode() ?: 0)
    return result
  }
}
