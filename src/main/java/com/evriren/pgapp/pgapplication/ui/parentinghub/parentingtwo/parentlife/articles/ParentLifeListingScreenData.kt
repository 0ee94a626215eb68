/*
 * Holds the explore section's id, title, intro and article list for one parent-life listing
 * screen.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles

import com.evriren.pgapp.api.responses.TopicArticle

data class ParentLifeListingScreenData(
    val exploreId: Int?,
    val exploreTitle: String?,
    val exploreIntro: String?,
    val exploreArticles: List<TopicArticle>,
)
