/*
 * Feedback buttons, each carrying the string identifier held in type.
 */
package com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop

enum class FeedbackCta(val type: String) {
    CTA_HAVENT_USED_YET("havent_used_it_yet"),
    CTA_NEXT("next"),
    CTA_SUBMIT("submit_feedback");

    companion object {
    }
}
