package com.evriren.pgapp.pgapplication.ui.story.domain

/**
 * Every variant carries the same data list; which variant wraps it is what records the seen
 * status.
 */
sealed class StorySeenState {
    abstract val data : List<Any>
    data class AllSeen(override val data : List<Any>) : StorySeenState()
    data class NoneSeen(override val data : List<Any>) : StorySeenState()
    data class PartialSeen(override val data : List<Any>) : StorySeenState()
}
