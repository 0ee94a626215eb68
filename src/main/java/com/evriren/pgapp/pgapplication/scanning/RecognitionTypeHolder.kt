package com.evriren.pgapp.pgapplication.scanning

/**
 * Holds the recognition type of a recognition result.
 */
abstract class RecognitionTypeHolder {
    enum class RecognitionType {
        QR_RECOGNITION,
        TEXTUAL_RECOGNITION,
        DEFAULT
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var recognitionType: RecognitionType
}
