/*
 * Immutable description of one camera frame for real-time scanning: its size, rotation, optional
 * region of interest and recognition type.
 */
package com.evriren.pgapp.pgapplication.ui.scanning

import android.graphics.Rect
import com.evriren.pgapp.pgapplication.scanning.RecognitionTypeHolder

data class RealTimeScanImageMetaData(
    val frameWidth: Int,
    val frameHeight: Int,
    val rotation: Int,
    val interestedRect: Rect?,
    val abbyyRecognitionType: RecognitionTypeHolder.RecognitionType
)
