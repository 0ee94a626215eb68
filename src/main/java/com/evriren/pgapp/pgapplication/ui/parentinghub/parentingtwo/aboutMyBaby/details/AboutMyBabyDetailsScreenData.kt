/*
 * Holds the content of one About my baby article and offers top-level checks for which of its
 * sections are present. The checks treat null and empty strings or lists alike as absent.
 * buildSectionKey applies the same tests to name the present blocks in screen order.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details

import com.evriren.pgapp.api.responses.DiscoveryBanner
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.AboutMyBabyBlockType

/** What the article detail screen of About my baby shows. */
data class AboutMyBabyDetailsScreenData(
    val articleId: String?,
    val articleIndex: Int,
    val milestoneId: Int,
    val babyAge: Int,
    val subTitle: String?,
    val title: String?,
    val headerImageUrl: String?,
    val description: String?,
    val minRead: String?,
    val whatsInHeading: String?,
    val whatsInItems: List<String>?,
    val mainContent: String?,
    val babySteps: String?,
    val footer: AboutMyBabyFooter?,
    val screenName: String,
    val topicTags: String?,
    val isDetailScreenVisited: Boolean,
    val parentingDiscoveryBanner: DiscoveryBanner?,
) : AboutMyBabyDetailBase()

/**
 * Only description is checked here, while buildSectionKey's content block also counts mainContent.
 * For example, description "" with a non-empty mainContent gives false here, but the section key
 * still contains the content block.
 */
fun hasDescription(data: AboutMyBabyDetailsScreenData): Boolean = !data.description.isNullOrEmpty()

fun hasMainContent(data: AboutMyBabyDetailsScreenData): Boolean = !data.mainContent.isNullOrEmpty()

fun hasBabySteps(data: AboutMyBabyDetailsScreenData): Boolean = !data.babySteps.isNullOrEmpty()

/**
 * Only the item list is tested, so a whatsInHeading with no items counts as having no whats-inside
 * section.
 */
fun hasWhatsInside(data: AboutMyBabyDetailsScreenData): Boolean = !data.whatsInItems.isNullOrEmpty()

/**
 * Any non-null footer counts, whatever it holds.
 */
fun hasNextArticle(data: AboutMyBabyDetailsScreenData): Boolean = data.footer != null

fun hasQaBanner(data: AboutMyBabyDetailsScreenData): Boolean = data.parentingDiscoveryBanner != null

/**
 * Main content and the whats-inside list are not considered here; hasNoContentSections adds those
 * checks.
 */
fun hasNoDescriptionOrSteps(data: AboutMyBabyDetailsScreenData): Boolean = !hasDescription(data) && !hasBabySteps(data)

/** Nothing but the header image and titles: no description, content, steps or whats-inside list. */
fun hasNoContentSections(data: AboutMyBabyDetailsScreenData): Boolean =
    hasNoDescriptionOrSteps(data) && !hasMainContent(data) && !hasWhatsInside(data)

/** The blocks the article holds, in screen order, e.g. "image_content_nextarticle". */
fun buildSectionKey(data: AboutMyBabyDetailsScreenData): String =
    listOfNotNull(
        AboutMyBabyBlockType.IMAGE.takeIf { !data.headerImageUrl.isNullOrEmpty() },
        AboutMyBabyBlockType.WHATS_INSIDE.takeIf { !data.whatsInItems.isNullOrEmpty() },
        AboutMyBabyBlockType.CONTENT.takeIf { !data.description.isNullOrEmpty() || !data.mainContent.isNullOrEmpty() },
        AboutMyBabyBlockType.BABY_STEPS.takeIf { !data.babySteps.isNullOrEmpty() },
        AboutMyBabyBlockType.NEXT_ARTICLE.takeIf { data.footer != null },
        AboutMyBabyBlockType.QA_BANNER.takeIf { data.parentingDiscoveryBanner != null },
    ).joinToString("_") { it.value }
