package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details

/**
 * The About my baby article on screen: the milestone it belongs to, its place in that milestone
 * and its id. Kept on the parenting screen stack while the article is open.
 */
data class CurrentArticleData(
    var milestoneIndex: Int,
    var articleIndex: Int = 0,
    var articleID: String? = null,
) : AboutMyBabyDetailBase()

/** An article can be looked up only with an id and a milestone. */
fun CurrentArticleData.hasValidArticle(): Boolean = milestoneIndex >= 0 && !articleID.isNullOrEmpty()

fun hasValidIndices(currentArticleData: CurrentArticleData): Boolean =
    currentArticleData.milestoneIndex >= 0 && currentArticleData.articleIndex >= 0
