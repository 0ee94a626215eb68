/*
 * Feeds camera frames to an asynchronous detector one at a time, keeping at most one waiting
 * frame. submitFrame starts work only when idle, processPending moves the pending frame into the
 * processing slot, and each task's success or failure listener calls processPending again to pull
 * the next frame or, finding none, clear the slots back to idle.
 */
package com.evriren.pgapp.pgapplication.scanning.mlkit

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import java.nio.ByteBuffer

abstract class FrameProcessorBase {
    private var pendingData: ByteBuffer? = null
    private var pendingMetadata: FrameMetadata? = null

    private var processingData: ByteBuffer? = null
    private var processingMetadata: FrameMetadata? = null

    protected abstract fun detectInImage(image: InputImage): Task<*>

    protected abstract fun onSuccess(
        results: Any?,
        frameMetadata: FrameMetadata,
    )

    protected abstract fun onFailure(e: Exception)

    @Synchronized
    open fun submitFrame(
        data: ByteBuffer,
        frameMetadata: FrameMetadata,
    ) {
        // A newer frame overwrites one still waiting: if B and C arrive while A runs, only C is
        // detected after A.
        pendingData = data
        pendingMetadata = frameMetadata
        // Detection starts only when idle. Otherwise this frame waits until the current task
        // finishes.
        if (processingData == null && processingMetadata == null) {
            processPending()
        }
    }

    @Synchronized
    private fun processPending() {
        // Copying pending into processing even when both are null is what returns the processor to
        // idle after the last frame.
        processingData = pendingData
        processingMetadata = pendingMetadata
        pendingData = null
        pendingMetadata = null
        if (processingData != null && processingMetadata != null) {
            processBuffer(processingData!!, processingMetadata!!)
        }
    }

    private fun processBuffer(
        data: ByteBuffer,
        frameMetadata: FrameMetadata,
    ) {
        // Bytes are read as NV21, so submitted buffers must hold that layout at the given width
        // and height.
        val image =
            InputImage.fromByteBuffer(
                data,
                frameMetadata.width,
                frameMetadata.height,
                frameMetadata.rotation,
                InputImage.IMAGE_FORMAT_NV21,
            )
        processImage(image, frameMetadata)
    }

    private fun processImage(
        image: InputImage,
        frameMetadata: FrameMetadata,
    ) {
        @Suppress("UNCHECKED_CAST")
        val task = detectInImage(image) as Task<Any?>
        task.addOnSuccessListener { results ->
            onSuccess(results, frameMetadata)
            processPending()
        }.addOnFailureListener { e ->
            onFailure(e)
            processPending()
        }
    }
}
