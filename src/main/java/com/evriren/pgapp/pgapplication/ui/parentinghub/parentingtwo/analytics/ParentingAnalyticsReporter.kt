/*
 * Turns a parenting screen visit into one screen-viewed analytics call. trackParentingScreen
 * compares the navigation string of ParentingAnalyticsData with fixed screen identifiers and picks
 * one builder. Each builder casts the data payload to the type expected for that screen and packs
 * its fields into a ParentingScreenViewedEventDTOModel with a screen name and
 * ParentingEventCommonPropertiesDTOModel. sendScreenViewedEvent converts those properties through
 * AnalyticsEventBuilder.buildContentEvent and passes them with the screen name to
 * AnalyticsTracker.trackScreenViewedChecked. A navigation value that matches no check produces no
 * event.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics

import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.generateSectionStages
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.toSnakeCase
import com.pg.analytics.AnalyticsEventBuilder
import com.pg.analytics.AnalyticsTracker
import javax.inject.Inject

/**
 * Both collaborators are injected and no other state is kept, so calls do not depend on each
 * other.
 */
class ParentingAnalyticsReporter @Inject
constructor(
    private val segmentApiManager: AnalyticsTracker,
    private val analyticsSegmentPropertiesProvider: AnalyticsEventBuilder,
) {
    // Builds the event for the milestone details screen; only the fields passed below reach it.
    private fun buildAboutMyBabyScreen(parentingAnalyticsData: ParentingAnalyticsData): ParentingScreenViewedEventDTOModel {
        // The cast throws if the payload is not an AboutMyBabyScreenPropertiesWrapper.
        // Destructuring is positional, so reordering the wrapper's properties shifts values here;
        // the underscores skip the fourth, seventh and eighth components.
        val (screenName_,
            babyAgeInMonth,
            position,
            _,
            sourceOfVisit,
            nextArticleTitle,
            _,
            _,
            contentCategory,
            topicTags,
        ) = parentingAnalyticsData.data as AboutMyBabyScreenPropertiesWrapper
        // A null screen name falls back to the default from coalesceNullable.
        val screenName = screenName_.coalesceNullable()
        // nextArticleTitle is snake-cased and sent as relatedArticles, a single title here rather
        // than the joined list built for explore details.
        return ParentingScreenViewedEventDTOModel(
            screenName,
            ParentingEventCommonPropertiesDTOModel(
                position = position,
                relatedArticles = nextArticleTitle.toSnakeCase(),
                sourceOfVisit = sourceOfVisit,
                babyAgeInMonth = babyAgeInMonth,
                contentCategory = contentCategory,
                topicTags = topicTags
            )
        )
    }

    // Builds the event for the explore details screen. Most fields come from the nullable article,
    // so with no article they all arrive as null while the wrapper's own fields still pass
    // through.
    private fun buildParentLifeScreen(parentingAnalyticsData: ParentingAnalyticsData): ParentingScreenViewedEventDTOModel {
        // This is positional destructuring of twelve components, so the order must match the
        // wrapper's declaration; the sixth and eighth are skipped.
        val (screenName_, babyAgeInMonth, sourceOfVisit,
            topic,
            article,
            _,
            targetBabyAgeInMonth,
            _,
            articleId,
            topicId,
            contentCategory,
            topicTags,
        ) = parentingAnalyticsData.data as ParentLifeScreenPropertiesWrapper
        val screenName = screenName_.coalesceNullable()

        // Each related title is snake-cased and joined with a comma and a space, and orEmpty keeps
        // an empty entry where the conversion gives null. An empty list yields an empty string,
        // and a missing one yields null.
        val relatedArticles = article?.relatedArticles
            ?.joinToString(", ") { it.title.toSnakeCase().orEmpty() }
        val isNewArticle = article?.new
        val articleToShowAgeHighlight = article?.ageProfileHighlight
        val videoLength = article?.watchTime
        val articleLength = article?.readTime
        val articleStages = article?.generateSectionStages
        val contentType = article?.contentType?.type

        return ParentingScreenViewedEventDTOModel(
            screenName,
            ParentingEventCommonPropertiesDTOModel(
                position = article?.positionInList,
                relatedArticles = relatedArticles,
                sourceOfVisit = sourceOfVisit,
                babyAgeInMonth = babyAgeInMonth,
                isNewArticle = isNewArticle,
                videoLength = videoLength,
                articleLength = articleLength,
                contentType = contentType,
                stagesInArticle = articleStages,
                topic = topic,
                targetBabyAgeInMonth = targetBabyAgeInMonth,
                ageProfileHighlight = articleToShowAgeHighlight,
                articleId = articleId,
                topicId = topicId,
                contentCategory = contentCategory,
                topicTags = topicTags
            )
        )
    }

    // Builds the event for the parent picks details screen.
    private fun buildParentPickScreen(parentingAnalyticsData: ParentingAnalyticsData): ParentingScreenViewedEventDTOModel {
        // This wrapper puts sourceOfVisit first, unlike the others. Of the eleven destructured
        // components the eighth to tenth are skipped, and no topicTags is read or forwarded.
        val (sourceOfVisit, screenName_, babyAgeInMonth, position, parentPick, topic, targetBabyAgeInMonth, _, _, _, contentCategory) = parentingAnalyticsData.data as ParentPickScreenPropertiesWrapper
        val screenName = screenName_.coalesceNullable()
        val isNewArticle = parentPick?.new
        val articleToShowAgeHighlight = parentPick?.ageProfileHighlight

        return ParentingScreenViewedEventDTOModel(
            screenName,
            ParentingEventCommonPropertiesDTOModel(
                position = position,
                sourceOfVisit = sourceOfVisit,
                babyAgeInMonth = babyAgeInMonth,
                isNewArticle = isNewArticle,
                topic = topic,
                targetBabyAgeInMonth = targetBabyAgeInMonth,
                ageProfileHighlight = articleToShowAgeHighlight,
                contentCategory = contentCategory
            )
        )

    }

    // Shared by the four listing navigations grouped in isExploreOrPicksScreen. Reading by name
    // rather than by position makes it immune to property order, and position and topicTags are
    // not forwarded even though the class carries them.
    private fun buildParentingListingScreen(parentingAnalyticsData: ParentingAnalyticsData): ParentingScreenViewedEventDTOModel {
        val properties = parentingAnalyticsData.data as ParentingListingScreenProperties
        val screenName = properties.screenName.coalesceNullable()
        return ParentingScreenViewedEventDTOModel(
            screenName,
            ParentingEventCommonPropertiesDTOModel(
              sourceOfVisit=properties.sourceOfVisit,
               babyAgeInMonth=properties.babyAgeInMonth,
               labeledAsNew=properties.labeledAsNew,
               topic=properties.topic,
               defaultTab=properties.defaultTab,
               cardType=properties.cardType,
               personalization=properties.personalization,
                articleId = properties.articleId,
                topicId = properties.topicId,
                contentCategory = properties.contentCategory

            )
        )
    }

    // Only sourceOfVisit and babyAgeInMonth are forwarded; the other properties of
    // ParentingV3HomeScreenProperties are left unset here.
    private fun buildParentingV3HomeScreen(parentingAnalyticsData: ParentingAnalyticsData): ParentingScreenViewedEventDTOModel {
        val properties = parentingAnalyticsData.data as ParentingV3HomeScreenProperties
        val screenName = properties.screenName.coalesceNullable()
        return ParentingScreenViewedEventDTOModel(
            screenName,
            ParentingEventCommonPropertiesDTOModel(
                sourceOfVisit=properties.sourceOfVisit,
                babyAgeInMonth=properties.babyAgeInMonth,
            )
        )
    }

    // The literal sits on the left of ==, so a null navigation compares as false; the same holds
    // for every check below.
    private fun ParentingAnalyticsData.isMilestoneDetailsScreen() =
        "MILESTONE_DETAILS_SCREEN" == this.navigation

    private fun ParentingAnalyticsData.isMilestoneListingScreen() =
        "MILESTONE_LISTING_SCREEN" == this.navigation

    private fun ParentingAnalyticsData.isExploreListingScreen() =
        "EXPLORE_LISTING_SCREEN" == this.navigation

    private fun ParentingAnalyticsData.isExploreCategoryScreen() =
        "EXPLORE_CATEGORY_SCREEN" == this.navigation

    private fun ParentingAnalyticsData.isExploreDetailsScreen() =
        "EXPLORE_DETAILS_SCREEN" == this.navigation

    private fun ParentingAnalyticsData.isParentPicksDetailsScreen() =
        "PARENT_PICKS_DETAILS_SCREEN" == this.navigation

    private fun ParentingAnalyticsData.isParentPicksListingScreen() =
        "PARENT_PICKS_LISTING_SCREEN" == this.navigation


    // Groups the four listing screens that share one builder.
    private fun ParentingAnalyticsData.isExploreOrPicksScreen() = isExploreListingScreen() || isExploreCategoryScreen() || isParentPicksListingScreen() || isMilestoneListingScreen()

    private fun ParentingAnalyticsData.isParentingV3HomeFeed() = "PARENTING_V3_HOME_FEED" == this.navigation

    // A null event means no navigation matched, so nothing is tracked.
    private fun sendScreenViewedEvent(parentingScreenViewedEvent: ParentingScreenViewedEventDTOModel?) {
        if (parentingScreenViewedEvent == null) {
            return
        }
        val (screenName, properties) = parentingScreenViewedEvent
        // If properties is null, params is null and the screen name is still sent.
        val params = properties?.let(analyticsSegmentPropertiesProvider::buildContentEvent)
        segmentApiManager.trackScreenViewedChecked(screenName, params)
    }

    // Checks run top to bottom and the first true one wins; each compares navigation to a
    // different literal, so at most one matches. The chosen builder's cast fails if the payload
    // type does not fit that navigation.
    fun trackParentingScreen(parentingAnalyticsData: ParentingAnalyticsData) {
        sendScreenViewedEvent(
            when {
                parentingAnalyticsData.isExploreDetailsScreen() -> buildParentLifeScreen(
                    parentingAnalyticsData
                )

                parentingAnalyticsData.isMilestoneDetailsScreen() -> buildAboutMyBabyScreen(
                    parentingAnalyticsData
                )

                parentingAnalyticsData.isParentPicksDetailsScreen() -> buildParentPickScreen(
                    parentingAnalyticsData
                )

                parentingAnalyticsData.isExploreOrPicksScreen() -> buildParentingListingScreen(
                    parentingAnalyticsData
                )

                parentingAnalyticsData.isParentingV3HomeFeed() -> buildParentingV3HomeScreen(
                    parentingAnalyticsData
                )
                else -> null
            }
        )
    }

}
