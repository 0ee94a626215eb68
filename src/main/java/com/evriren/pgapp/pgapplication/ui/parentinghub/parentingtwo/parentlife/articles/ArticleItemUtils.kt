/*
 * Extension helpers that classify an ArticleItemWrapper by its articleItemType and its label data,
 * plus two mappers that turn the ParentsPick and TopicArticle API models into wrappers. The
 * adapter uses the type checks to choose a layout for each row. The view holder uses the label
 * checks to decide which labels to show. Each mapper takes the display style from its caller,
 * because the API models carry no style of their own.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles

import com.evriren.pgapp.api.models.parentinghub.ParentsPick
import com.evriren.pgapp.api.responses.TopicArticle
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty

/**
 * Both bounds must be non-null to count as an age range; if either is null there is no range. The
 * values themselves are not checked, so two empty strings still count.
 */
fun ArticleItemWrapper.hasAgeRange() = ((this.minAge != null) && (this.maxAge != null))

fun ArticleItemWrapper.hasPromotionalTag() = this.promotionalTag.isNonEmpty()

fun ArticleItemWrapper.isParentLife() = ParentLifeArticleStyle.PARENT_LIFE == this.articleItemType

fun ArticleItemWrapper.isParentLifeRelated() = ParentLifeArticleStyle.PARENT_LIFE_RELATED == this.articleItemType

fun ArticleItemWrapper.isParentLifeRelatedFullScreen() = ParentLifeArticleStyle.PARENT_LIFE_RELATED_FULL_SCREEN == this.articleItemType

fun ArticleItemWrapper.isParentPicksVertical() = ParentLifeArticleStyle.PARENT_PICKS_VERTICAL == this.articleItemType

fun ArticleItemWrapper.isParentPicksHorizontal() = ParentLifeArticleStyle.PARENT_PICKS_HORIZONTAL == this.articleItemType

fun ArticleItemWrapper.isParentPicksVerticalHeader() = ParentLifeArticleStyle.PARENT_PICKS_VERTICAL_HEADER == this.articleItemType

/**
 * shortDescription becomes the subtitle and a null `new` becomes false. promotionalTag is not
 * passed, so parents' picks always keep its null default.
 */
fun ParentsPick.fromParentsPick(articleItemType: ParentLifeArticleStyle) = ArticleItemWrapper(
    id = id,
    title = title,
    subTitle = shortDescription,
    imageUrl = image,
    isNewArticle = new ?: false,
    buttonText = buttonText,
    highlightAgeLabel = ageProfileHighlight,
    minAge = minAge,
    maxAge = maxAge,
    articleItemType = articleItemType
)

/**
 * articleId becomes the id and heading the subtitle. buttonText is not passed, so it keeps its
 * default of an empty string.
 */
fun TopicArticle.fromTopicArticle(type: ParentLifeArticleStyle) = ArticleItemWrapper(
    id = articleId,
    title = title,
    subTitle = heading,
    imageUrl = image,
    isNewArticle = new,
    highlightAgeLabel = ageProfileHighlight,
    minAge = minAge,
    maxAge = maxAge,
    articleItemType = type,
    promotionalTag = promotionalTag
)
