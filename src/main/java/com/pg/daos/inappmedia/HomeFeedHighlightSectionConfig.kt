/*
 * Holds two mutable settings, a variant string and an integer time.
 */
package com.pg.daos.inappmedia

data class HomeFeedHighlightSectionConfig(

    var autoExpandVariant: String = "",

    var autoExpandTime: Int = 0
)
