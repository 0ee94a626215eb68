package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.milestone

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject

/**
 * Keeps track of all the checkpoints, if they have been reached or not
 */
class MergedCardScrollTracker @Inject constructor(
    private val rectHelper: MilestoneBounds
) {

    private var models: ArrayList<MergedCardScrollModel> = ArrayList()

    /**
     * Calculates if the stage position is within the visible bounds of the recycler view.
     *
     * @param stagePosition Enum item of [MilestonePosition]
     */
    private fun isStageVisible(view: RecyclerView, stagePosition: MilestonePosition): Boolean {
        // The shared Rect from rectHelper is reused and overwritten here, so no Rect is allocated
        // on each scroll check.
        val visibleRect: Rect = rectHelper.bounds
        view.getLocalVisibleRect(visibleRect)

        val visibleBottomViewPort: Float = visibleRect.bottom.toFloat()
        val visibleTopViewPort: Float = visibleRect.top.toFloat()
        val screenHeight: Float = view.height.toFloat()

        // The view height is split into three equal slices, one per stage. With a height of 900,
        // each slice is 300, and a stage whose position is 2 spans 300..600.
        val startX =
            stageStart(screenHeight / MilestonePosition.values().size, stagePosition)
        val endX =
            stageEnd(screenHeight / MilestonePosition.values().size, stagePosition)

        // TOP counts once its slice start is on screen. BOTTOM counts once the visible bottom edge
        // falls inside its slice. MIDDLE uses its start while that start is below the visible top,
        // and otherwise uses the visible bottom edge.
        return when (stagePosition) {
            MilestonePosition.TOP -> {
                startX in visibleTopViewPort..visibleBottomViewPort
            }
            MilestonePosition.MIDDLE -> {
                if (startX > visibleTopViewPort) startX in visibleTopViewPort..visibleBottomViewPort
                else visibleBottomViewPort in startX..endX
            }
            MilestonePosition.BOTTOM -> {
                visibleBottomViewPort in startX..endX
            }
        }
    }

    private fun stageStart(irreducibleCharacterSpace: Float, stagePosition: MilestonePosition) =
        irreducibleCharacterSpace * (stagePosition.position - 1)

    private fun stageEnd(irreducibleCharacterSpace: Float, stagePosition: MilestonePosition) =
        irreducibleCharacterSpace * (stagePosition.position)

    /**
     * Checks if the stages at given position are reached
     *
     * @param position Position of the milestone card
     * @param reachedStage Returns the reached checkpoint scroll stage, [MilestonePosition]
     */
    fun checkStages(
        recyclerView: RecyclerView,
        position: Int,
        reachedStage: (MilestonePosition) -> Unit
    ) {
        // There is at most one model per card position, because a model is only added when none is
        // found.
        val model = models.firstOrNull { scrollModel ->
            scrollModel.milestonePosition == position
        }

        model?.run {
            // The loop runs over a copy, so viewedMap can be written inside it without a
            // ConcurrentModificationException.
            viewedMap
                .toMap()
                .filterNot {
                    it.value // filter out items reached already
                }
                .let { eligibleItemMap ->

                    eligibleItemMap.forEach { (k, _) ->
                        val isReached = isStageVisible(recyclerView, k)

                        // A stage stored as true is filtered out on later calls, so reachedStage
                        // fires at most once per stage per card until reset().
                        if (isReached) reachedStage(k)
                        viewedMap[k] = isReached
                    }
                }
        } ?: run {
            // A new model starts with every stage false; the recursive call then finds it and runs
            // the check.
            models.add(MergedCardScrollModel(position))
            checkStages(recyclerView, position, reachedStage)
        }
    }

    /**
     * Resets the tracker list
     */
    fun reset() {
        models.clear()
        // Also frees the list's spare capacity, not just its entries.
        models.trimToSize()
    }
}
