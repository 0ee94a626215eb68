package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.milestone

/**
 * Scroll tracker relies on this to track all the reached stages of a card
 */
data class MergedCardScrollModel(
    var milestonePosition: Int,
    var viewedMap: HashMap<MilestonePosition, Boolean> = hashMapOf(
        MilestonePosition.TOP to false,
        MilestonePosition.MIDDLE to false,
        MilestonePosition.BOTTOM to false
    )
)
