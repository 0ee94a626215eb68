/*
 * Pairs a Survey with a FeedbackReward, both required and non-null.
 */
package com.evriren.pgapp.api.responses

data class RedemptionFeedback(val survey: Survey, val reward: FeedbackReward)
