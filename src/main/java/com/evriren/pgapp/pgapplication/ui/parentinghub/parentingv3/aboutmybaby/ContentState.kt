/*
 * Describes a piece of parenting content to open, which is either a topic article with its section
 * or parent-life screen data.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby

import com.evriren.pgapp.api.responses.TopicArticle
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.ParentLifeArticleScreenData
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.TransitionType
import com.pg.analytics.parenting.ContentSection
import java.io.Serializable

/**
 * Both fields can be changed after construction, and each subclass starts with
 * TransitionType.Forward and visible set to true.
 */
sealed class ContentState(var content: TransitionType, var visible: Boolean = true) : Serializable {
    class TopicArticleContentState(val topicArticle: TopicArticle, val articleSection: ContentSection):ContentState(TransitionType.Forward)
    class ParentLifeContentState(val parentLifeArticleScreenData: ParentLifeArticleScreenData) : ContentState(TransitionType.Forward)
}
