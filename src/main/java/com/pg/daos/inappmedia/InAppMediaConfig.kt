package com.pg.daos.inappmedia

/**
 * The duration defaults to 0L and stays mutable after construction. maxStories is the most stories
 * the home feed shows; without it in the remote value there is no limit.
 */
data class InAppMediaConfig(
    var autoRotationDuration: Long = 0L,
    var maxStories: Int = Int.MAX_VALUE
)
