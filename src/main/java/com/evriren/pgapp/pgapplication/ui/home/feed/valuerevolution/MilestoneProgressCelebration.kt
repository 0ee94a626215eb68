/*
 * Progress celebration data; only the show flag is a var, while the texts and count stay fixed.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

data class MilestoneProgressCelebration(
    var canShowProgressCelebration: Boolean = false,
    val progressCelebrationTitle: String = "",
    val progressCelebrationDescription: String = "",
    val done: String = "",
    val completed: Int = 0
)
