/*
 * Records whether two feed slots, the parenting card and section six, are completed, keyed by
 * their view ids. Each completion setter stores its flag and then checks the pair. completionEvent
 * fires once both are true, and then both flags are cleared. reset goes through the same setters,
 * but by then a flag is false, so the check does not fire again.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.evriren.pgapp.pgapplication.utilities.SingletonInstance
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class FeedCompletionTracker @Inject constructor() {
    val completionEvent = SingleLiveEvent<SingletonInstance>()

    private val completedStates = HashMap<Int, Boolean>()

    /** Whether the parenting card is shown expanded; the card's expand and collapse set it. */
    private var parentingCardExpanded = false

    private fun checkAllCompleted() {
        val completedSlots = completedStates.filter {
            it.key in getRequiredIds()
        }.filterValues { it }

        // Both flags true gives a size of 2 and fires. For example, section six true with the card
        // still false counts only 1.
        if (completedSlots.size == getRequiredIds().size) {
            completionEvent.value = SingletonInstance.INSTANCE
            reset()
        }
    }

    private fun getRequiredIds() = arrayListOf(
        R.id.feedHomeParentingCard,
        R.id.feedSectionSix
    )

    fun setSectionSixCompleted(status: Boolean) {
        completedStates[R.id.feedSectionSix] = status
        checkAllCompleted()
    }

    fun setParentingCardCompleted(status: Boolean) {
        completedStates[R.id.feedHomeParentingCard] = status
        checkAllCompleted()
    }

    fun setExpanded(expanded: Boolean) {
        parentingCardExpanded = expanded
    }

    fun setCollapsed(collapsed: Boolean) {
        parentingCardExpanded = !collapsed
    }

    fun reset() {
        setParentingCardCompleted(false)
        setSectionSixCompleted(false)
    }
}
