/*
 * Turns parenting hub models (topic articles, parents' picks, home topic tiles, hug cards) into
 * analytics payloads: screen property wrappers, card and CTA models, video player events and plain
 * event property maps. The class is injected with deep link state, the hub view model and the
 * recommendation experiment. The view model's "opened from" flags are shared state: any builder
 * that asks for the source of visit clears the flag it reads. So whichever source-reading builder
 * runs first after the hub opens reports the homefeed or notifications source, and later ones fall
 * back to deep link data or the last visited screen.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics

import com.evriren.pgapp.api.models.parentinghub.Article
import com.evriren.pgapp.api.models.parentinghub.ParentsPick
import com.evriren.pgapp.api.responses.ParentingHugCard
import com.evriren.pgapp.api.responses.TopicArticle
import com.evriren.pgapp.pgapplication.deeplink.DeepLinkFlowData
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.CurrentArticleData
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.base.ParentingBaseViewModel
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.didUpdateVideoAmount
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.recommended.RecommendationVariant
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.recommended.RecommendedArticleExperiment
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby.ParentingContentViewedPropertiesWrapper
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeTopicTiles
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.orFalse
import com.evriren.pgapp.pgapplication.utilities.extensions.prefixedSnakeCase
import com.evriren.pgapp.pgapplication.utilities.extensions.toDeeplinkKey
import com.evriren.pgapp.pgapplication.utilities.extensions.toSnakeCase
import com.pg.analytics.EventPropertyMap
import com.pg.analytics.parenting.ContentSection
import com.pg.analytics.parenting.ParentingEvent
import com.pg.analytics.parenting.ParentingExtendedMetadata
import com.pg.analytics.parenting.ParentingMetadata
import com.pg.analytics.parenting.VideoPlayerEvents

import javax.inject.Inject

/**
 * Holds no state of its own. Every source-of-visit value is read from deepLinkFlowData and
 * parentingTwoHubFlowData at call time, and the recommendation version is read from the experiment
 * provider on each call.
 */
class ParentingAnalyticsEvents @Inject constructor(
    val deepLinkFlowData: DeepLinkFlowData,
    private val parentingTwoHubFlowData: ParentingBaseViewModel,
    private val recommendedArticleConfigProvider: RecommendedArticleExperiment,
) {

    /**
     * Listing event for About My Baby, always with the fixed screen name
     * "parenting_about_my_baby".
     */
    fun createAboutMyBabyEvent(): ParentingAnalyticsData {
        return ParentingAnalyticsData.createMilestoneListing(buildScreenEvent(getAboutMyBabyScreenName()))
    }

    fun createContentAmb(
        topicArticle: TopicArticle,
        contentType: String,
        babyAgeInMonth: String,
    ): ParentingContentViewedPropertiesWrapper {
        // Calls getSourceName, so building this wrapper can clear a hub "opened from" flag that
        // later events would otherwise have reported.
        return ParentingContentViewedPropertiesWrapper.fromTopicArticle(topicArticle, contentType, babyAgeInMonth, getSourceName())
    }

    fun createArticleAmb(
        screenName: String,
        article: Article,
        currentAMBCurrentArticleData: CurrentArticleData,
        babyAgeInMonth: String,
    ): ParentingContentViewedPropertiesWrapper {
        return ParentingContentViewedPropertiesWrapper.fromArticle(screenName, article, currentAMBCurrentArticleData, babyAgeInMonth, getSourceName())
    }

    fun createParentLifeEvent(topicName: String): ParentingAnalyticsData {
        // The topic goes into the screen name unchanged, not snake-cased; for example "sleep"
        // gives "parenting_parent_life_sleep".
        return ParentingAnalyticsData.createExploreListing(buildScreenEvent(buildParentLifeScreenName(topicName)))
    }

    fun createArticleCardEvent(
        topicArticle: TopicArticle?,
    ): ParentingAnalyticsData {
        // A null article still produces an event, because getArticleTitle passes the null title
        // through toSnakeCase and coalesceNullable to get the topic.
        return ParentingAnalyticsData.createExploreDetails(buildArticleEventWrapper(topicArticle))
    }

    fun createParentsPicksEvent(): ParentingAnalyticsData {
        return ParentingAnalyticsData.createParentPicksListing(buildScreenEvent(getParentsPicksScreenName()))
    }

    fun createScreenEvent(
        screenName: String,
    ): ParentingAnalyticsData {
        // The screen name is passed straight through here, unlike buildScreenEvent, which applies
        // nullToEmpty first.
        val milestoneScreenProperties = ParentingV3HomeScreenProperties(screenName = screenName)
        return ParentingAnalyticsData.createParentingV3Home(milestoneScreenProperties)
    }

    fun createParentsPickEvent(
        parentsPick: ParentsPick,
    ): ParentingAnalyticsData {
        return ParentingAnalyticsData.createParentPicksDetails(buildParentsPickEvent(parentsPick))
    }

    fun createParentsPickAmb(
        parentsPick: ParentsPick,
        babyAgeInMonth: String,
    ): ParentingContentViewedPropertiesWrapper {
        return ParentingContentViewedPropertiesWrapper.fromParentsPick(parentsPick, babyAgeInMonth, getSourceName())
    }

    /**
     * The topic is the pick title run through buildPickTitle, so it carries the "affiliate_best"
     * prefix.
     */
    private fun buildParentsPickEvent(parentsPick: ParentsPick): ParentPickScreenPropertiesWrapper {
        return ParentPickScreenPropertiesWrapper(
            topicName = buildPickTitle(parentsPick),
        )
    }

    fun buildParentsPickItem(
        parentsPick: ParentsPick,
        position: Int,
        babyAgeForEvent: String,
    ): ParentingCardViewedDTOModel {
        // Arguments are positional and must follow the constructor order: age, new flag, position,
        // content source "parents_picks", title, then null in the slot that
        // buildExploreCategoryEvent fills with the explore title, then age range and highlight.
        return ParentingCardViewedDTOModel(
            babyAgeForEvent,
            parentsPick.new,
            position,
            "parents_picks",
            parentsPick.title,
            null,
            AgeRangeHelper.getAgeRange(parentsPick.minAge, parentsPick.maxAge),
            parentsPick.ageProfileHighlight,
        )
    }

    fun buildPickTitle(parentsPick: ParentsPick): String {
        val titlePrefix = "affiliate_best"
        // The exact result, such as separators and casing, depends on prefixedSnakeCase;
        // buildParentsPickEvent uses this same value as its topic.
        return parentsPick.title.prefixedSnakeCase(titlePrefix)
    }

    private fun buildScreenEvent(screenName: String): ParentingListingScreenProperties {
        return ParentingListingScreenProperties(
            screenName = screenName.nullToEmpty(),
        )
    }

    private fun buildArticleEventWrapper(topicArticle: TopicArticle?): ParentLifeScreenPropertiesWrapper {
        return ParentLifeScreenPropertiesWrapper(
            topic = getArticleTitle(topicArticle),
        )
    }

    // Where the hub was opened from; the "opened from" flags are consumed (reset) once read.
    private fun getSourceName(): String {
        val sourceValue: String
        // The checks run in priority order: homefeed flag, then inbox flag, then deep link, then
        // last visited screen. Only the branch taken clears its flag, so if both flags are set,
        // this call reports the homefeed and the next call reports notifications.
        if (parentingTwoHubFlowData.isParentingOpenedFrom()) {
            parentingTwoHubFlowData.setParentingOpenedFrom(false)
            sourceValue = SCREEN_NAME_APP_HOMEFEED_PARENTING
        }
        else if (parentingTwoHubFlowData.isParentingOpenedFromInbox()) {
            parentingTwoHubFlowData.setParentingOpenedFromInbox(false)
            sourceValue = SCREEN_VALUE_NOTIFICATIONS
        }
        else if (deepLinkFlowData.isTriggeredFromPush || deepLinkFlowData.isTriggeredFromApp) {
            // The deep link flags are not reset here, so every call made while either one stays
            // set reports the same deep link key.
            sourceValue = deepLinkFlowData.deepLinkUrl.toDeeplinkKey()
        }
        else {
            // Fallback when no flag or deep link trigger is set: the last visited screen is
            // snake-cased and passed through nullToEmpty, so the result is never null.
            sourceValue = deepLinkFlowData.lastVisitedScreen.toSnakeCase().nullToEmpty()
        }
        return sourceValue
    }

    private fun buildAnalyticsEvent(
        screenName: String?,
        babyAgeForEvent: String?,
        articleScreenIndex: Int?,
        topicName: String?,
        articleName: String?,
        addSourceOfVisit: Boolean,
    ): AboutMyBabyScreenPropertiesWrapper {
        // screenName may be null, and coalesceNullable turns it into the non-null screen value the
        // wrapper gets.
        val screen = screenName.coalesceNullable()
        // When addSourceOfVisit is false, the source stays null and getSourceName is never called,
        // so the hub flags are left for a later event.
        val sourceOfVisit = if (addSourceOfVisit) getSourceName() else null
        // The field names differ from the parameter names: topicName is stored as topicId and
        // articleName as nextArticleTitle.
        return AboutMyBabyScreenPropertiesWrapper(
            screenName = screen,
            babyAgeInMonth = babyAgeForEvent,
            position = articleScreenIndex,
            sourceOfVisit = sourceOfVisit,
            topicId = topicName,
            nextArticleTitle = articleName,
        )
    }

    fun createAboutMyBabyArticleEvent(
        screenName: String?,
        babyAgeForEvent: String?,
        articleScreenIndex: Int?,
        topicName: String?,
        articleName: String?,
        addSourceOfVisit: Boolean,
    ): ParentingAnalyticsData {
        return ParentingAnalyticsData.createMilestoneDetails(
            buildAnalyticsEvent(screenName, babyAgeForEvent, articleScreenIndex, topicName, articleName, addSourceOfVisit)
        )
    }

    fun buildArticleAnalytics(
        topicArticle: TopicArticle,
        articleAction: String? = null,
        fullScreen: Boolean,
        volumeLevel: Int,
    ): VideoPlayerEvents {
        // The generic VideoPlayerEvents fields carry article data. eventCategory holds the
        // snake-cased title, eventType the watch time, eventDetail the read time, eventUrl the age
        // range and isInteractive the new flag.
        return VideoPlayerEvents().apply {
            action = articleAction
            title = topicArticle.title.coalesceNullable()
            eventSubtype = "parenting"
            eventCategory = getArticleTitle(topicArticle)
            eventLabel = topicArticle.heading
            eventType = topicArticle.watchTime
            eventDetail = topicArticle.readTime
            isInteractive = topicArticle.new
            isFullScreen = fullScreen
            volume = volumeLevel
            playBackPosition = topicArticle.didUpdateVideoAmount
            eventUrl = AgeRangeHelper.getAgeRange(topicArticle.minAge, topicArticle.maxAge)

            // Session and location ids are set only when an action is given. The video URL is set
            // only for the exact, case-sensitive action "Shared Video" when the share link is
            // non-empty.
            articleAction?.let {
                eventSession = topicArticle.id
                eventLocation = topicArticle.articleId
                if ((it == "Shared Video") && topicArticle.videoShareLink.isNonEmpty()) {
                    videoUrl = topicArticle.videoShareLink.coalesceNullable()
                }
            }
        }
    }

    fun buildTopicAnalytics(
        contentCategory: String,
        babyAgeInMonth: String,
        topicName: String,
        contentPosition: Int,
    ): ParentingExtendedMetadata {
        // The source is read first and consumes a hub flag. contentPosition is stored as topicId.
        val sourceOfVisit = getSourceName()
        return ParentingVisitedSectionForParentLifePropertiesWrapper(
            contentCategory = contentCategory,
            sourceOfVisit = sourceOfVisit,
            babyAgeInMonth = babyAgeInMonth,
            topic = topicName,
            topicId = contentPosition,
        )
    }

    fun buildCategoryAnalytics(
        contentCategory: String,
        babyAgeInMonth: String,
    ): ParentingMetadata {
        // Like buildTopicAnalytics, this consumes a hub flag through getSourceName; it carries
        // only the category, source and age.
        val sourceOfVisit = getSourceName()
        return ParentingVisitedSectionPropertiesWrapper(
            contentCategory = contentCategory,
            sourceOfVisit = sourceOfVisit,
            babyAgeInMonth = babyAgeInMonth,
        )
    }

    fun buildArticleViewEvent(
        topicArticle: TopicArticle,
        screenName: String,
        topicName: String,
        articleSection: ContentSection,
    ): ParentingEvent {
        // Positional arguments in constructor order. This event maps a null new flag to false
        // through orFalse, while the card builders pass topicArticle.new as it is.
        return ParentingEvent(
            getArticleTitle(topicArticle),
            screenName,
            topicName,
            topicArticle.watchTime,
            topicArticle.readTime,
            topicArticle.contentType.type,
            "parenting",
            articleSection.value,
            topicArticle.new.orFalse(),
            AgeRangeHelper.getAgeRange(topicArticle.minAge, topicArticle.maxAge),
            topicArticle.id,
            topicArticle.articleId
        )
    }

    fun buildHomeTopicTileEvent(
        homeTopicTiles: HomeTopicTiles,
        babyAgeInMonth: String,
    ): ParentingCTACustomEventProperties {
        // Position is one-based, so a tile with order 0 reports position 1. The source is the
        // fixed "parenting_homefeed" rather than getSourceName, so no hub flag is cleared.
        return ParentingCTACustomEventProperties(
            position = homeTopicTiles.order + 1,
            babyAgeInMonth = babyAgeInMonth,
            topicId = homeTopicTiles.exploreId,
            topic = homeTopicTiles.name,
            labeledAsNew = homeTopicTiles.newContent,
            contentCategory = "discover_more",
            sourceOfVisit = "parenting_homefeed",
        )
    }

    fun buildHomefeedEvent(babyAgeForEvent: String): EventPropertyMap {
        val eventPropertyMap = EventPropertyMap()
        // Each homefeed map gets the baby age and the screen name "parenting_homefeed" from the
        // shared extension helpers. buildSectionEvent and buildHugCardEvent add their own keys on
        // top of these.
        ParentingAnalyticsExtensionsKt.withBabyAge(eventPropertyMap, babyAgeForEvent)
        ParentingAnalyticsExtensionsKt.withScreenName(eventPropertyMap, "parenting_homefeed")
        return eventPropertyMap
    }

    fun buildSectionEvent(
        sectionName: String,
        babyAgeForEvent: String,
    ): EventPropertyMap {
        val eventPropertyMap = EventPropertyMap()
        ParentingAnalyticsExtensionsKt.withBabyAge(eventPropertyMap, babyAgeForEvent)
        // Adds a "section" key holding the caller's section name.
        eventPropertyMap.put("section", sectionName)
        ParentingAnalyticsExtensionsKt.withScreenName(eventPropertyMap, "parenting_homefeed")
        return eventPropertyMap
    }

    fun buildHugCardEvent(
        position: Int,
        card: ParentingHugCard,
        babyAgeForEvent: String,
    ): EventPropertyMap {
        val eventPropertyMap = EventPropertyMap()
        ParentingAnalyticsExtensionsKt.withBabyAge(eventPropertyMap, babyAgeForEvent)
        ParentingAnalyticsExtensionsKt.withScreenName(eventPropertyMap, "parenting_homefeed")
        // Card-specific keys are added after the shared age and screen name: the position as
        // given, plus the card's article id and topic.
        eventPropertyMap.put("position", position)
        eventPropertyMap.put("article_id", card.articleId)
        eventPropertyMap.put("topic", card.topic)
        return eventPropertyMap
    }

    fun buildYesNoEventName(isYes: Boolean): String = if (isYes) "yes" else "no"

    fun getAboutMyBabyScreenName(): String {
        return "parenting_about_my_baby"
    }

    fun buildParentLifeScreenName(topicName: String): String {
        // Replaces every "[TOPIC]" placeholder with the topic name as given.
        return "parenting_parent_life_[TOPIC]".replace("[TOPIC]", topicName)
    }

    fun getParentsPicksScreenName(): String {
        return "parenting_parents_picks"
    }

    fun getMilestoneCardScreenName(browseCbe: Boolean): String {
        // Only the browse CBE name has the "parenting_" prefix; the other name has no prefix.
        return if (browseCbe) {
            "parenting_milestone_card_browse_cbe"
        } else {
            "milestone_card_browse_milestone"
        }
    }

    fun getArticleTitle(topicArticle: TopicArticle?): String {
        // A null article and an article with a null title both go through toSnakeCase and
        // coalesceNullable, so callers always get a String.
        return topicArticle?.title.toSnakeCase().coalesceNullable()
    }

    fun getRecommendationVersion(): String {
        // The when has no else branch, so adding a RecommendationVariant does not compile until it
        // is mapped here. For example, V1_MODEL_RECOMMENDATION reports "v0.0_manual".
        return when (recommendedArticleConfigProvider.getVariant()) {
            RecommendationVariant.CONTROL_RECOMMENDATION -> "v0.0_stat"
            RecommendationVariant.RANDOM_RECOMMENDATION -> "v0.0_random"
            RecommendationVariant.V1_MODEL_RECOMMENDATION -> "v0.0_manual"
        }
    }

    fun buildExploreCategoryEvent(
        topicArticle: TopicArticle,
        currentPosition: Int,
        exploreTitle: String,
        babyAgeInMonth: String,
        exploreId: String,
    ): ParentingCardViewedDTOModel {
        // Same positional layout as buildParentsPickItem, but with the content source
        // "explore_category" and exploreTitle in the slot that parents' picks leave null.
        return ParentingCardViewedDTOModel(
            babyAgeInMonth,
            topicArticle.new,
            currentPosition,
            "explore_category",
            topicArticle.title,
            exploreTitle,
            AgeRangeHelper.getAgeRange(topicArticle.minAge, topicArticle.maxAge),
            topicArticle.ageProfileHighlight,
        )
    }

    fun buildTopicArticleEvent(
        section: String? = null,
        topicArticle: TopicArticle,
        contentPosition: Int,
        babyAgeInMonth: String,
    ): ParentingCTACustomEventProperties {
        // section defaults to null, so contentCategory can be null. The heading is reported as the
        // topic, the article's id as topicId and articleId separately, and the source is always
        // "parenting_homefeed".
        return ParentingCTACustomEventProperties(
            position = contentPosition,
            babyAgeInMonth = babyAgeInMonth,
            articleId = topicArticle.articleId,
            topicId = topicArticle.id,
            topic = topicArticle.heading,
            labeledAsNew = topicArticle.new,
            ageProfileHighlight = topicArticle.ageProfileHighlight,
            contentCategory = section,
            sourceOfVisit = "parenting_homefeed",
            title = topicArticle.title,
        )
    }
}

/**
 * Source-of-visit values that getSourceName returns when the inbox flag or the homefeed flag is
 * set.
 */
private const val SCREEN_VALUE_NOTIFICATIONS = "notifications"
private const val SCREEN_NAME_APP_HOMEFEED_PARENTING = "app_homefeed_parenting"
