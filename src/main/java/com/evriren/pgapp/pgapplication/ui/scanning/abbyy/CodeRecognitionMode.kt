/*
 * Maps the codeRecognition config string to a mode by exact, case-sensitive match, falling back to
 * MANUAL for anything unrecognised.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.abbyy

enum class CodeRecognitionMode(private val code: String) {
    REALTIME("REALTIME"),
    MANUAL("MANUAL"),
    MANUAL_WITHOUT_WIPES("MANUAL_WITHOUT_WIPES");

    companion object {
        fun fromType(type: String): CodeRecognitionMode =
            values().firstOrNull { it.code == type } ?:MANUAL

    }
}
