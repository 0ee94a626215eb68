package com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop

import com.evriren.pgapp.api.responses.FeedbackQuestion
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The redemption feedback survey's routing: which question follows on the "used" and "not used"
 * branches, and the analytics key each step reports.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackQuestionHelperTest {
    private fun question(id: String, order: Long, type: String, isUsed: String?) =
        FeedbackQuestion(id, "headline $id", order, type, id, isUsed, null, null, null, null, null)

    // Sorted by order, as the sheet passes them.
    private val questions = listOf(
        question("rate", 1, "stars", null),
        question("why", 2, "options", "no"),
        question("where", 3, "options", "yes"),
        question("tell", 4, "freetext", null),
    )

    @Test
    fun theUsedAnswerPicksTheBranchAndTheLastQuestionEndsTheSurvey() {
        assertEquals(2, getNextQuestionIndex(questions, 0, true))
        assertEquals(1, getNextQuestionIndex(questions, 0, false))
        assertEquals(3, getNextQuestionIndex(questions, 1, false))
        assertEquals(4, getNextQuestionIndex(questions, 3, true))
        // A question outside the chosen branch has no next one.
        assertEquals(4, getNextQuestionIndex(questions, 1, true))
    }

    @Test
    fun eachStepReportsItsKey() {
        assertEquals("feedback_submitted", getFeedbackMessageKey(null, true))
        assertEquals("feedback_rating", getFeedbackMessageKey(questions[0], true))
        assertEquals("feedback_not_used_coupon_yet", getFeedbackMessageKey(questions[1], false))
        assertEquals("feedback_redemption_retailer", getFeedbackMessageKey(questions[2], null))
        assertEquals("user_feedback", getFeedbackMessageKey(questions[3], true))
    }
}
