package com.evriren.pgapp.pgapplication.ui.splashpreselector

import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseItem
import com.evriren.pgapp.pgapplication.utilities.extensions.hasElements
import com.evriren.pgapp.pgapplication.utilities.extensions.intOrZero
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import javax.inject.Inject

/**
 * This class constructs a list of information that drives the dynamic onboarding
 * experience
 */
class AnimationSequencer @Inject constructor() {

    /**
     * Flat list of every animation of every page, in page order; buildSequences returns this list
     * itself, so changes from markSequenceSeen show through in it.
     */
    private val sequences: MutableList<DynamicOnBoardingSequence> = mutableListOf()
    /**
     * Pagination index to inclusive start and end positions in sequences.
     */
    private val navigationByIndex: HashMap<Int, SequenceNavigation> = hashMapOf()

    /** start and end indexes within [sequences] of the entries belonging to one pagination index */
    private data class SequenceNavigation(
        var sequenceStartListIndex: Int = 0,
        var sequenceEndListIndex: Int = 0
    )

    private fun putNavigation(index: Int, sequenceStartListIndex: Int, sequenceEndListIndex: Int) {
        navigationByIndex[index] = SequenceNavigation(sequenceStartListIndex, sequenceEndListIndex)
    }

    /**
     * With the [valueAdvertiseItem] we construct a list [DynamicOnBoardingSequence] that is used to drive the dynamic
     * onboarding experience.
     *
     * Each item of [valueAdvertiseItem] (a pagination index) holds a group of animations. For every animation of every
     * item a single [DynamicOnBoardingSequence] is created and added to [sequences]. Once an item's animations are
     * processed, the start and end indexes of its entries within [sequences] are stored in [navigationByIndex] under its
     * pagination index, so that [getSequenceStart] and [getSequenceSize] can find the part of [sequences] belonging to a page.
     * The list is only built once; later calls return the existing [sequences].
     */
    fun buildSequences(valueAdvertiseItem: List<ValueAdvertiseItem>): List<DynamicOnBoardingSequence> {
        // creating all of the sequences here and navigation logic
        if (sequences.isEmpty() && valueAdvertiseItem.hasElements()) {
            var currentSequence = DynamicOnBoardingSequence()
            valueAdvertiseItem.forEachIndexed { paginationIndex, item ->
                item.animations?.forEachIndexed forEachAnimation@{ animationGroup, animation ->
                    currentSequence = DynamicOnBoardingSequence(
                        heading = animation.title.nullToEmpty(),
                        subHeading = animation.subTitle.nullToEmpty(),
                        animationGroup = item.animationGroup.nullToEmpty(),
                        animationURL = animation.animationUrl.nullToEmpty(),
                        paginationIndex = paginationIndex,
                        // by default the back button is only disabled on the first sequence(if the first sequence has more than on anim, the back button is still enabled)
                        backNavigationEnabled = paginationIndex != 0 || animationGroup != 0,
                        // by default the next button is only enabled on the last animation of a group
                        nextNavigationEnabled = animationGroup == item.animations?.size.intOrZero() - 1,
                        isFirstAnimation = animationGroup == 0,
                        isLastAnimation = animationGroup == item.animations?.size.intOrZero() - 1,
                        currentPositionInSequence = sequences.size,
                        isLastSequence = paginationIndex == valueAdvertiseItem.size - 1,
                        currentPositionInGroup = animationGroup

                    )
                    sequences.add(currentSequence)
                }
                // if this is the first sequence, then the its start is always 0, otherwise we need to subtract the size
                // of the sequenc from the surrent [sequences] size to know the start index
                val sequenceListStart = if (currentSequence.paginationIndex == 0) {
                    0
                } else {
                    (sequences.size - item.animations?.size.intOrZero())
                }
                // now we can add the item to the hashmap too
                putNavigation(
                    paginationIndex,
                    sequenceListStart,
                    sequences.size - 1
                )
            }
        }
        return sequences
    }

    /** gets the sequence start position for a given pagination index */
    fun getSequenceStart(index: Int, forActivity: Boolean): Int {
        // Unknown keys fall back to SequenceNavigation(), so a missing page starts at 0; with
        // forActivity, index 0 looks up -1 and also yields 0.
        return navigationByIndex.getOrDefault(
            // when [forActivity] is set, the previous pagination index is looked up
            if (forActivity) (index - 1) else index,
            SequenceNavigation()
        ).sequenceStartListIndex
    }

    /** gets what the sequence start position will be when the pagination moves to the next page */
    fun getNextSequenceStart(index: Int): Int {
        // On the last page, index + 1 has no entry, so this returns 0.
        return navigationByIndex.getOrDefault(
            index + 1,
            SequenceNavigation()
        ).sequenceStartListIndex
    }

    /** gets the size of the sequence for a given pagination index */
    fun getSequenceSize(index: Int): Int {
        val listPosition = navigationByIndex.getOrDefault(
            index,
            SequenceNavigation()
        )
        // The end is inclusive, hence the + 1: start 2 and end 4 give a size of 3. An unknown
        // index falls back to 0..0, a size of 1 when sequences is not empty.
        return sequences.subList(
            listPosition.sequenceStartListIndex.intOrZero(),
            (listPosition.sequenceEndListIndex + 1).intOrZero()
        ).size
    }

    /** enables next navigation on, and marks as seen, every sequence of a given pagination index */
    fun markSequenceSeen(index: Int) {
        val listPosition = navigationByIndex.getOrDefault(
            index,
            SequenceNavigation()
        )
        // subList is a view, so the flags are set on the entries held in sequences.
        val subList = sequences.subList(
            listPosition.sequenceStartListIndex.intOrZero(),
            (listPosition.sequenceEndListIndex + 1).intOrZero()
        )
        subList.forEach {
            it.nextNavigationEnabled = true
            it.isSequenceSeen = true
        }
    }
}
