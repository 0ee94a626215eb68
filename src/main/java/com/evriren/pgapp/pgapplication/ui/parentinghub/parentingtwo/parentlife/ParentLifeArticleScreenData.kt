/*
 * Carries the article shown on a parent life detail screen, plus mutable player state (window,
 * position, play flag) and UI flags that the screen updates while it stays open.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife

import com.evriren.pgapp.api.responses.TopicArticle
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.AboutMyBabyDetailBase

/**
 * Only the constructor parameters take part in the data class equals, hashCode and copy; state
 * inherited from AboutMyBabyDetailBase does not.
 */
data class ParentLifeArticleScreenData(
    var article: TopicArticle,
    private var exploreId: Int,
    var shouldShowNextVideoButton: Boolean = false,
    var shouldShowShareVideoButton: Boolean = false,
    var currentWindow: Int = 0,
    var playbackPosition: Long = 0,
    var playWhenReady: Boolean = false,
    var fetchedCompletely: Boolean = false,
    var isDetailScreenVisited: Boolean = false
) : AboutMyBabyDetailBase()
