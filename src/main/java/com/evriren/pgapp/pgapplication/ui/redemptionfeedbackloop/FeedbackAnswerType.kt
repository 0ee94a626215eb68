/*
 * Feedback answer kinds, each matched by its lowercase type string.
 */
package com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop

enum class FeedbackAnswerType(val type: String) {
    STARS("stars"),
    OPTIONS("options"),
    FREETEXT("freetext");

    companion object {

    }
}
