/*
 * Mutable record of a recognized code, its snapshot bytes and frame geometry, also carrying a
 * recognition type from its base class.
 */
package com.evriren.pgapp.pgapplication.scanning

import android.graphics.Rect

/**
 * Data class to hold the success callback parameters
 */
data class AbbyySuccessCallback(
    var code: String = "",
    var snapshot: ByteArray? = null,
    var frameWidth: Int = 0,
    var frameHeight: Int = 0,
    var rotation: Int = 0,
    var interestedRect: Rect? = null,
) : RecognitionTypeHolder() {
    /**
     * Only code and snapshot contents decide equality; frame size, rotation, rect and
     * recognitionType are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AbbyySuccessCallback

        if (code != other.code) return false
        if (snapshot != null) {
            if (other.snapshot == null) return false
            if (!snapshot.contentEquals(other.snapshot)) return false
        } else if (other.snapshot != null) return false

        return true
    }

    /**
     * Hashes the same two fields equality uses, keeping equal instances' hashes equal.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + (snapshot?.contentHashCode() ?: 0)
        return result
    }
}
