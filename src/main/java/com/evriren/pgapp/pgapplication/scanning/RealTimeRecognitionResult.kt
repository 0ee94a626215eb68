/*
 * Immutable outcome of one recognition attempt with text or throwable plus the captured image and
 * frame geometry; equality and hashing compare image bytes by content.
 */
package com.evriren.pgapp.pgapplication.scanning

import android.graphics.Rect

data class RealTimeRecognitionResult(
    val success: Boolean,
    val error: Throwable?,
    val text: String,
    val capturedImage: ByteArray?,
    val frameWidth: Int,
    val frameHeight: Int,
    val rotation: Int,
    val interestedRect: Rect?,
) {
    /**
     * The factories tie the success flag to which of error or text is filled: success has a null
     * error, failure has empty text.
     */
    companion object Factory {
        @JvmStatic
        fun createSuccess(
            text: String,
            capturedImage: ByteArray?,
            frameWidth: Int,
            frameHeight: Int,
            rotation: Int,
            interestedRect: Rect?,
        ): RealTimeRecognitionResult {
            return RealTimeRecognitionResult(true, null, text, capturedImage, frameWidth, frameHeight, rotation, interestedRect)
        }

        @JvmStatic
        fun createError(
            error: Throwable,
            capturedImage: ByteArray?,
            frameWidth: Int,
            frameHeight: Int,
            rotation: Int,
            interestedRect: Rect?,
        ): RealTimeRecognitionResult {
            return RealTimeRecognitionResult(false, error, "", capturedImage, frameWidth, frameHeight, rotation, interestedRect)
        }
    }

    // equals/hashCode for ByteArray values
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RealTimeRecognitionResult

        // Frame size, rotation and interestedRect do not take part in equality.
        if (success != other.success) return false
        // Throwable does not override equals, so unless a subclass does, this is an identity
        // check.
        if (error != other.error) return false
        if (text != other.text) return false
        // Two results holding separate arrays with equal image bytes still compare equal here.
        if (capturedImage != null) {
            if (other.capturedImage == null) return false
            if (!capturedImage.contentEquals(other.capturedImage)) return false
        } else if (other.capturedImage != null) return false
        return true
    }

    /**
     * Uses exactly the four fields equals checks, so equal results always hash equally.
     */
    override fun hashCode(): Int {
        var result = success.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + text.hashCode()
        result = 31 * result + (capturedImage?.contentHashCode() ?: 0)
        return result
    }
}
