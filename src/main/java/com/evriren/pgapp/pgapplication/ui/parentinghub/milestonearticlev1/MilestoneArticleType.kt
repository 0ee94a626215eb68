/*
 * Kinds of parenting article screen, with lookup from an ordinal.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.milestonearticlev1

enum class MilestoneArticleType {
    EXPLORE_ARTICLE_DETAIL,
    MILESTONE_ARTICLE_DETAIL,
    PARENT_PICK_ARTICLE_DETAIL,
    PARENT_LIFE_ARTICLE_LISTING,
    NONE;

    companion object {
        fun fromOrdinal(ordinal: Int): MilestoneArticleType {
            // Ordinals outside 0..4, e.g. 9, give NONE; reordering the entries changes the
            // mapping.
            return entries.find { type -> type.ordinal == ordinal } ?: NONE
        }
    }
}
