/*
 * Picks translation keys for feedback questions and works out which question follows the current
 * one, given whether the coupon was used.
 */
package com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop

import com.evriren.pgapp.api.responses.FeedbackQuestion

/**
 * A null question means feedback_submitted. Stars and unrecognised types fall back to
 * feedback_rating. For options, only an explicit false gives the not-used key, and null counts as
 * used.
 */
fun getFeedbackMessageKey(question: FeedbackQuestion?, isCouponUsed: Boolean?) : String {
    return if (question == null)
        "feedback_submitted"
    else if (question.answerType != FeedbackAnswerType.STARS.type){
        if (question.answerType == FeedbackAnswerType.OPTIONS.type) {
            if (isCouponUsed == false) {
                "feedback_not_used_coupon_yet"
            } else
                "feedback_redemption_retailer"
        } else if (question.answerType == FeedbackAnswerType.FREETEXT.type)
            "user_feedback"
        else
            "feedback_rating"
    }
    else
        "feedback_rating"
}

/**
 * Returns an index into the unfiltered list, and questions.size means there is no next question.
 * Example: A (order 1), B (isUsed "yes", order 2), C (order 3), current 0, isUsed false gives
 * filtered [A, C], so the result is 2.
 */
fun getNextQuestionIndex(questions: List<FeedbackQuestion>, currentQuestionIndex: Int, isUsed: Boolean?): Int {
    val usedFilter = if (isUsed == true) "yes" else if(isUsed == false) "no" else null
    val filteredQuestions = if(usedFilter != null) {
        questions.filter { it.isUsed == null || it.isUsed == usedFilter }
    } else {
        questions
    }.sortedBy { it.order }
    val foundQuestion = questions.getOrNull(currentQuestionIndex) ?: return questions.size
    val foundFilteredQuestionIndex = filteredQuestions.indexOfFirst { it.id == foundQuestion.id }

    if(foundFilteredQuestionIndex == -1 || foundFilteredQuestionIndex + 1 >= filteredQuestions.size ) return questions.size

    questions.forEachIndexed { index, question ->
        if(question.id == filteredQuestions[foundFilteredQuestionIndex + 1].id) return index
    }

    return -1
}
