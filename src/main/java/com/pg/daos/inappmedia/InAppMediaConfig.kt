package com.pg.daos.inappmedia

/**
 * The duration defaults to 0L and stays mutable after construction.
 */
data class InAppMediaConfig(
    var autoRotationDuration: Long = 0L
)
