/*
 * Holds a feedback reward with its id, name and numeric order id.
 */
package com.evriren.pgapp.api.responses

data class FeedbackReward(
    val id : String,
    val name : String,
    val orderId : Long
)
