package com.pg.analytics.parenting

/**
 * Extends ParentingContent with the CTA name and the screen name of a clicked content card.
 */
interface ParentingNode : ParentingContent {
    val ctaName: String?
    val screenName: String?
}
