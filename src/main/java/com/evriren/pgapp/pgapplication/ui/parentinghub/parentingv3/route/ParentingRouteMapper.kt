/*
 * Turns a parsed deep link into both a navigation destination and a screen identifier, and builds
 * article-detail destinations from in-app selections. Every deep link is first checked by
 * isInvalidDeepLink, which sends an unknown type or a missing required field to Home; otherwise
 * the type string picks a branch. Destination branches ask the injected providers to build article
 * state, while toScreen returns only the matching ParentingScreen, so both when blocks must cover
 * the same types. Adding a type takes a companion constant, an entry in supportedRouteNames, its
 * required-field rule and a branch in both mappers.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route

import com.evriren.pgapp.api.models.parentinghub.ParentsPick
import com.evriren.pgapp.api.responses.TopicArticle
import com.evriren.pgapp.pgapplication.ui.parentinghub.navigation.ParentingDeepLinkParams
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby.AboutMyBabyDataManager
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby.ContentState
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentLife.ParentLifeViewModel
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentPick.ParentPickViewModel
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentspick.ParentPickCurrentArticleData
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.firstNonNullInt
import com.pg.analytics.parenting.ContentSection
import javax.inject.Inject

class ParentingRouteMapper @Inject constructor(
    private val parentingAMBDataProvider: AboutMyBabyDataManager,
    private val parentingParentLifeDataProvider: ParentLifeViewModel,
    private val parentingParentPickDataProvider: ParentPickViewModel,
) {
    /**
     * Only the lookup result is wrapped, so exceptions from getArticleScreenById propagate.
     * toDestination catches them for deep links, and any other caller must handle them itself.
     */
    fun milestoneDetailsRoute(milestoneId: Int, articleIndex: Int, articleId: String) =
        ParentingDestination.MilestoneDetails(parentingAMBDataProvider.getArticleScreenById(milestoneId, articleIndex, articleId))

    /**
     * Builds fresh state for an article opened in the app and marks it visible, using the
     * transition from getTransitionType(true).
     */
    fun parentLifeDetailsRoute(
        topicArticle: TopicArticle,
        articleSection: ContentSection,
    ) = parentingParentLifeDataProvider.createArticleState(topicArticle, articleSection).apply {
        content = parentingParentLifeDataProvider.getTransitionType(true)
        visible = true
    }.let(ParentingDestination::ParentLifeArticleDetails)

    /**
     * Unlike parentLifeDetailsRoute, this mutates the passed state in place. The caller's own
     * ContentState is switched to not visible with getTransitionType(false) and then wrapped.
     */
    fun parentLifeDetailsStateRoute(parentLifeScreenDetailsState: ContentState) = parentLifeScreenDetailsState.apply {
        content = parentingParentLifeDataProvider.getTransitionType(false)
        visible = false
    }.let(ParentingDestination::ParentLifeArticleDetails)

    /**
     * Uses buildOpenAction with a full ParentsPick, whereas deep links go through resolveAction
     * with only an article id.
     */
    fun parentPickDetailsRoute(parentPick: ParentsPick) = parentingParentPickDataProvider.buildOpenAction(parentPick)
        .let(ParentingDestination::ParentPickArticleDetails)

    private fun milestoneListingRoute(babyAge: String?) = ParentingDestination.MilestoneListing(babyAge.coalesceNullable())

    /**
     * Rebuilds a minimal TopicArticle from the link: article becomes the id and category is parsed
     * as exploreId, so category "12" gives 12 while "news" gives null. No section is attributed
     * (ContentSection.NONE).
     */
    private fun parentLifeArticleDetailsRoute(
        parentingDeepLinkParams: ParentingDeepLinkParams,
    ) = parentingParentLifeDataProvider.createArticleState(
        TopicArticle(
            id = parentingDeepLinkParams.article.coalesceNullable(),
            exploreId = parentingDeepLinkParams.category?.toIntOrNull(),
        ),
        ContentSection.NONE,
    ).let(ParentingDestination::ParentLifeArticleDetails)

    private fun parentPickArticleDetailsRoute(
        parentingDeepLinkParams: ParentingDeepLinkParams,
    ) = parentingParentPickDataProvider.resolveAction(
        parentPickCurrentArticleData = ParentPickCurrentArticleData(
            articleId = parentingDeepLinkParams.article.coalesceNullable(),
        ),
    ).let(ParentingDestination::ParentPickArticleDetails)

    private fun parentPickArticleListingRoute() = ParentingDestination.ParentPickListing

    private fun parentLifeArticleListingRoute(exploreId: String?) =
        ParentingDestination.ParentLifeArticleListing(exploreId.coalesceNullable())

    /**
     * A null type is unsupported, and matching against supportedRouteNames is exact and
     * case-sensitive.
     */
    private fun isSupportedRoute(
        parentingDeepLinkParams: ParentingDeepLinkParams,
    ) = parentingDeepLinkParams.type?.let { it in supportedRouteNames } ?: false

    // A deep link is invalid when its type is unsupported or a field its route needs is missing.
    private fun isInvalidDeepLink(parentingDeepLinkParams: ParentingDeepLinkParams) =
        when {
            !isSupportedRoute(parentingDeepLinkParams) -> true
            // These three null checks are what keep the articleId!! in toDestination from
            // throwing.
            parentingDeepLinkParams.type == milestoneDetails ->
                parentingDeepLinkParams.babyAge == null ||
                    parentingDeepLinkParams.article == null ||
                    parentingDeepLinkParams.articleId == null

            parentingDeepLinkParams.type == parentLifeArticleDetails ->
                parentingDeepLinkParams.article == null ||
                    parentingDeepLinkParams.category == null

            parentingDeepLinkParams.type == parentPickArticleDetails -> parentingDeepLinkParams.article == null
            // Supported types without their own rule, such as milestoneListing or
            // parentLifeCategoryListing, fall through to the else below and are valid with any
            // fields missing.
            parentingDeepLinkParams.type == parentLifeArticleListing -> parentingDeepLinkParams.category == null

            else -> false
        }

    /**
     * Validity is checked before the type switch, so an invalid link never reaches a provider and
     * always yields Home.
     */
    fun toDestination(parentingDeepLinkParams: ParentingDeepLinkParams) =
        when {
            isInvalidDeepLink(parentingDeepLinkParams) -> ParentingDestination.Home
            else -> when (parentingDeepLinkParams.type) {
                milestoneDetails -> try {
                    // babyAge serves as the milestone id and article as the article index. For
                    // example, babyAge "6", article "2" and articleId "a1" call
                    // getArticleScreenById(6, 2, "a1"). Non-numeric text becomes null via
                    // toIntOrNull before firstNonNullInt(-1) is applied.
                    milestoneDetailsRoute(
                        parentingDeepLinkParams.babyAge?.toIntOrNull().firstNonNullInt(-1),
                        parentingDeepLinkParams.article?.toIntOrNull().firstNonNullInt(-1),
                        parentingDeepLinkParams.articleId!!,
                    )
                } catch (ex: Exception) {
                    // Any lookup failure still opens the milestone details destination, just with
                    // null state.
                    ParentingDestination.MilestoneDetails(null)
                }

                parentLifeArticleDetails -> parentLifeArticleDetailsRoute(parentingDeepLinkParams)
                parentPickArticleListing -> parentPickArticleListingRoute()
                parentPickArticleDetails -> parentPickArticleDetailsRoute(parentingDeepLinkParams)
                // Category listing links are supported yet land on Home, and isHomeLinkRoute
                // reports them as home links.
                parentLifeCategoryListing -> ParentingDestination.Home
                milestoneListing -> milestoneListingRoute(parentingDeepLinkParams.babyAge.coalesceNullable())
                parentLifeArticleListing -> parentLifeArticleListingRoute(parentingDeepLinkParams.category)
                homeFeedParenting -> ParentingDestination.Home
                else -> ParentingDestination.NoDestination
            }
        }

    /**
     * Mirrors toDestination's branches with screen identifiers only and calls no provider. A type
     * handled in one must be handled the same way in the other, or the screen and destination will
     * disagree.
     */
    fun toScreen(parentingDeepLinkParams: ParentingDeepLinkParams) =
        when {
            isInvalidDeepLink(parentingDeepLinkParams) -> ParentingScreen.Home
            else -> when (parentingDeepLinkParams.type) {
                milestoneDetails -> ParentingScreen.AboutMyBabyDetails
                parentLifeArticleDetails -> ParentingScreen.ParentLifeDetails
                parentPickArticleListing -> ParentingScreen.ParentPickListing
                parentPickArticleDetails -> ParentingScreen.ParentPickDetails
                parentLifeCategoryListing -> ParentingScreen.Home
                milestoneListing -> ParentingScreen.AboutMyBabyListing
                parentLifeArticleListing -> ParentingScreen.ParentLifeListing
                homeFeedParenting -> ParentingScreen.Home
                else -> ParentingScreen.None
            }
        }

    /**
     * Checks the raw type only, not validity, so a homeFeedParenting link returns true here even
     * though isInvalidDeepLink rejects it.
     */
    fun isHomeLinkRoute(parentingDeepLinkParams: ParentingDeepLinkParams) =
        parentingDeepLinkParams.type == parentLifeCategoryListing ||
            parentingDeepLinkParams.type == homeFeedParenting

    /**
     * homeFeedParenting is absent, so those links count as invalid and both mappers return Home
     * from their first branch.
     */
    private val supportedRouteNames =
        listOf(
            milestoneListing,
            milestoneDetails,
            parentLifeArticleListing,
            parentLifeCategoryListing,
            parentLifeArticleDetails,
            parentPickArticleListing,
            parentPickArticleDetails,
        )

    /**
     * These type strings are compared with == against ParentingDeepLinkParams.type, so renaming
     * one stops every link that still sends the old value from matching.
     */
    companion object {
        private const val milestoneListing = "milestoneListing"
        private const val milestoneDetails = "milestoneDetails"
        private const val parentLifeArticleListing = "parentLifeArticleListing"
        private const val parentLifeCategoryListing = "parentLifeCategoryListing"
        private const val parentLifeArticleDetails = "parentLifeArticleDetails"
        private const val parentPickArticleListing = "parentPickArticleListing"
        private const val parentPickArticleDetails = "parentPickArticleDetails"
        private const val homeFeedParenting = "homeFeedParenting"
    }
}
