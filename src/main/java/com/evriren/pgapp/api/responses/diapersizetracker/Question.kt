/*
 * Holds one survey question with its answers and display fields, and can clear the answers'
 * selection state.
 */
package com.evriren.pgapp.api.responses.diapersizetracker

data class Question(
    var analyticsScreenName: String? = "",
    var answers: List<Answer>? = emptyList(),
    var description: String? = "",
    var display: String? = "",
    var id: String? = "",
    var identifyTraitName: String? = "",
    var order: String? = "",
    var questionImageUrl: String? = "",
    var title: String? = "",
    var eventTitle: String? = "",
    var type: List<String>? = emptyList()
) {
    /**
     * Clears both selection flags on every answer so the question shows as unanswered; does
     * nothing when answers is null.
     */
    fun reset() {
        answers?.forEach { answer ->
            answer.isSelected = false
            answer.isAnswerSavedOnNextClick = false
        }
    }
}
