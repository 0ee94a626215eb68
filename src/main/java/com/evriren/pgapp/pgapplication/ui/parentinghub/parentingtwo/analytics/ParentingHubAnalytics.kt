/*
 * Turns parenting hub user actions and screen changes into analytics calls. Most public methods
 * either forward their arguments straight to AnalyticsTracker or first build a payload with
 * ParentingAnalyticsEvents; screen-level card events go through publishCard to
 * ParentingAnalyticsReporter instead. The only mutable state is deepLinkFlowData on the events
 * provider: notifyScreen writes its last visited screen, and trackFirstScreenVisit consumes its
 * push and app flags so the push deep link event fires once per flag set. Every yes/no toggle
 * funnels through dispatchEvent. A/B test labels are read lazily and combined only when profile
 * properties are built.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics

import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.api.models.parentinghub.Article
import com.evriren.pgapp.api.models.parentinghub.ParentsPick
import com.evriren.pgapp.api.responses.DailyHighFiveCard
import com.evriren.pgapp.api.responses.ParentingHugCard
import com.evriren.pgapp.api.responses.TopicArticle
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingHubConfigLoader
import com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.config.ExploreCardConfigProvider
import com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.config.ParentingHubConfigProvider
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.CurrentArticleData
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.milestone.MilestonePosition
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeTopicTiles
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.pg.analytics.AnalyticsPropertyMap
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.parenting.ContentSection
import com.pg.analytics.parenting.ParentingFlaggedItem
import com.pg.analytics.parenting.ParentingLinkedItem
import com.pg.analytics.parenting.ParentingSettingsItem

import javax.inject.Inject

/**
 * Injected collaborator that keeps no mutable fields of its own; apart from the cached labels
 * below, all shared state lives in the events provider's deepLinkFlowData.
 */
class ParentingHubAnalytics @Inject constructor(
    private val translationManager: TranslationStore,
    private val segmentApiManager: AnalyticsTracker,
    private val parentingScreenEventsProvider: ParentingAnalyticsReporter,
    private val parentingHubV2FlowConfigProvider: ParentingHubConfigLoader,
    private val homeParentingConfigurationProvider: ParentingHubConfigProvider,
    private val parentingAnalyticsPropertiesProvider: ParentingAnalyticsEvents,
    private val parentingExploreCardInfoConfigurationProvider:ExploreCardConfigProvider
) {

    companion object {
        /**
         * The string template prints a null receiver or argument as the text "null", so
         * null.joinWithDash("b") yields "null-b".
         */
        fun String?.joinWithDash(second: String?) = "$this-$second"
    }

    /**
     * Each label is fetched from its config provider on first use and then cached for the life of
     * this instance, so later config changes do not reach buildAbTestNames.
     */
    private val screenLabel: String by lazy {
        homeParentingConfigurationProvider.getAbTestName()
    }

    private val topicLabel: String by lazy {
        homeParentingConfigurationProvider.getAbTestVariant()
    }

    /**
     * orEmpty maps a null variant name to an empty string, so this label is a non-null String like
     * the others.
     */
    private val categoryLabel: String by lazy {
        homeParentingConfigurationProvider.getDailyHighFiveVariantName().orEmpty()
    }

    private val babyLabel: String by lazy {
        homeParentingConfigurationProvider.getTidbitsVariantName().orEmpty()
    }

    private val exploreLabel:String by lazy {
        parentingExploreCardInfoConfigurationProvider.getAbTestName()
    }

    /**
     * Labels are kept in this fixed order, and those that fail isNonEmpty are dropped before
     * joining. For example, three kept labels "a", "b" and "c" become "a, b, c".
     */
    private fun buildAbTestNames(): String {
        val labels = listOf(
            screenLabel,
            topicLabel,
            categoryLabel,
            babyLabel,
            exploreLabel
        )
        return labels.filter {
            it.isNonEmpty()
        }.joinToString(", ")
    }

    /**
     * Read fresh on each call, unlike the lazy labels above.
     */
    private fun getRecoEngine(): String {
        return parentingAnalyticsPropertiesProvider.getRecommendationVersion()
    }

    /**
     * The four screen lifecycle methods each forward the screen name unchanged to a single tracker
     * call.
     */
    fun trackScreenEnter(screenName: String){
        segmentApiManager.trackSwitchBaby(screenName)
    }

    fun trackScreenResume(screenName: String){
        segmentApiManager.trackBabyListDropdown(screenName)
    }

    fun trackScreenPause(screenName: String){
        segmentApiManager.trackParentingNbaNoBaby(screenName)
    }


    fun trackScreenStop(screenName: String){
        segmentApiManager.trackParentingNbaInvalid(screenName)
    }

    fun trackLinkEvent(screenName: String,link: String, babyAgeForEvent: String, topicName: String, title: String){
        // Records the screen as last visited before the CTA event is sent.
        notifyScreen(screenName)
        segmentApiManager.trackCtaFiveParams(screenName, link, babyAgeForEvent, topicName, title)
    }

    fun trackScreenExit(screenName: String){
        segmentApiManager.trackScreenExited(screenName)
    }


    fun trackSectionView(sectionName: String,babyAgeForEvent: String){
        // A section with an empty name sends nothing.
        if (sectionName.length != 0) {
            segmentApiManager.trackParentingHomefeedImpression(
                parentingAnalyticsPropertiesProvider.buildSectionEvent(
                    sectionName,
                    babyAgeForEvent
                )
            )
        }
    }

    fun trackHomeFeedView(screenName: String,babyAge: String){
        // Order: the screen card event goes to the reporter, then the "homefeed" list view, and
        // last this screen is stored as last visited.
        publishCard(parentingAnalyticsPropertiesProvider.createScreenEvent(screenName))
        trackListView("homefeed", babyAge)
        notifyScreen(screenName)
    }

    fun getArticleName(topicArticle: TopicArticle): String{
        return parentingAnalyticsPropertiesProvider.getArticleTitle(topicArticle)
    }

    /**
     * Overwrites deepLinkFlowData.lastVisitedScreen, so the most recent caller wins. Toggle events
     * also write here through dispatchEvent.
     */
    fun notifyScreen(screenName:String){
        parentingAnalyticsPropertiesProvider.deepLinkFlowData.lastVisitedScreen = screenName
    }

    fun trackHugCard(position: Int, card: ParentingHugCard, babyAgeForEvent: String){
        // Always reported under the fixed CTA name "parenting_milestone_card_bullet", whatever the
        // card or position.
        segmentApiManager.trackCtaWithProps(
            "parenting_milestone_card_bullet",
            parentingAnalyticsPropertiesProvider.buildHugCardEvent(position, card, babyAgeForEvent)
        )
    }

    fun trackDeepLinkView(screenName: String){
        segmentApiManager.trackDeepLinkViewed(screenName)
    }


    fun trackHighFiveDeepLink(card: DailyHighFiveCard){
       // Only the card's deep link URL is sent; no age or position goes with it.
       segmentApiManager.trackDailyHighFive(
           card.ctaDeepLinkUrl
       )
    }

    fun trackMilestone(title: String, position: Int, babyAgeInMonths: String){
        // The card type is fixed to "milestone" for this view count.
        segmentApiManager.trackParentingCardViewedCount(
            title,
            "milestone",
            position,
            babyAgeInMonths
        )
    }

    fun trackYesNoBaby(isYes: Boolean, babyAgeForEvent: String){
        // The event name depends on the answer, while the properties carry only the age bucket.
        segmentApiManager.trackCtaWithProps(
            parentingAnalyticsPropertiesProvider.buildYesNoEventName(isYes),
            parentingAnalyticsPropertiesProvider.buildHomefeedEvent(
                babyAgeForEvent
            )
        )
    }

    fun trackTitledScreen(screenName: String,title: String,babyAgeInMonth: String){
        segmentApiManager.trackCtaThreeParams(screenName,title, babyAgeInMonth)
    }

    fun trackScreenWithTitle(screenName: String, title: String, babyAgeInMonth: String){
        segmentApiManager.trackScreenTitleViewed(screenName, title, babyAgeInMonth)
    }

    fun trackCtaClick(
        babyAgeInMonths: String,
        ctaName: String,
        screenName: String,
        position: Int,
        section: String
    ) {
        // Position is sent as text, and the category is fixed to "parenting".
        segmentApiManager.trackCtaTapped(
            ctaName,
            screenName,
            "parenting",
            babyAgeInMonths,
            position.toString(),
            section
        )
    }

    fun trackHistoryScreen(screenName: String){
        segmentApiManager.trackCtaTwoParams(screenName, "history")
    }

    /**
     * Sends three events in order: an unhighlighted card event named after the screen, a possible
     * push deep link event, and a content viewed event for the article.
     */
    fun trackAboutMyBabyArticleOpen(
        currentAMBCurrentArticleData: CurrentArticleData,
        article: Article,
        babyAgeInMonth: String,
        screenName:String
    ) {
        trackCard(
            ambCardName = screenName,
            highlighted = false
        )
        trackFirstScreenVisit(
            screenName.coalesceNullable()
        )
        trackAboutMyBabyArticle(
            screenName,
            article,
            currentAMBCurrentArticleData,
            babyAgeInMonth
        )
    }

    /**
     * true goes to trackYesSelected and false to trackNoSelected. Both then store eventName as the
     * last visited screen, so the toggle's event name also serves as the screen name.
     */
    private fun dispatchEvent(
        isPrimary: Boolean,
        eventName: String,
        ageBucket: String
    ) {
        if (isPrimary) {
            sendPrimaryEvent(eventName, ageBucket)
        } else {
            sendSecondaryEvent(eventName, ageBucket)
        }
    }

    fun trackAboutMyBabyList(babyAgeInMonth: String) {
        // Same three-step pattern as the home feed: card event, push first-screen check with the
        // default About My Baby screen name, then the "about_my_baby_list" list view.
        publishCard(parentingAnalyticsPropertiesProvider.createAboutMyBabyEvent())
        trackFirstScreenVisit(getDefaultScreenName())
        trackListView("about_my_baby_list", babyAgeInMonth)
    }

    fun sendMilestoneArticle(milestoneArticleDTO: ParentingLinkedItem) {
        segmentApiManager.trackArticleImpression(
            milestoneArticleDTO
        )
    }

    fun sendParentPickArticle(parentPickArticleDTO: ParentingFlaggedItem) {
        segmentApiManager.trackArticleSummaryImpression(
            parentPickArticleDTO
        )
    }

    fun sendTopicArticle(topicArticleDTO: ParentingSettingsItem) {
        segmentApiManager.trackArticleBodyImpression(
            topicArticleDTO
        )
    }

    /**
     * This value is used both as a push first-screen name and as a toggle event name.
     */
    fun getDefaultScreenName() = parentingAnalyticsPropertiesProvider.getAboutMyBabyScreenName()

    /**
     * The toggle methods below differ only in how the event name passed to dispatchEvent is
     * chosen; here it is the Parents Picks screen name.
     */
    fun trackProductToggle(isYes: Boolean, babyAgeForEvent: String) {
        dispatchEvent(
            isYes,
            parentingAnalyticsPropertiesProvider.getParentsPicksScreenName(),
            babyAgeForEvent
        )
    }

    fun trackScreenToggle(isYes: Boolean, screenName: String, babyAgeForEvent: String) {
        dispatchEvent(
            isYes,
            screenName,
            babyAgeForEvent
        )
    }

    /**
     * Same as trackScreenToggle: the caller's screen name is used as the event name.
     */
    fun trackDetailScreenToggle(isYes: Boolean, screenName: String, babyAgeForEvent: String) {
        dispatchEvent(
            isYes,
            screenName,
            babyAgeForEvent
        )
    }

    fun trackTopicArticleClick(topicArticle: TopicArticle, babyAgeInMonth: String) {
        // Order: article card event, push first-screen check keyed on the article title, then a
        // content viewed event with content type "article".
        trackTopicArticleView(topicArticle)
        trackFirstScreenVisit(
            getArticleName(topicArticle)
        )
        trackTopicArticle(topicArticle, babyAgeInMonth)
    }

    fun flushEvents()  = segmentApiManager.trackDiscoverParenting()

    /**
     * moduleName may be null and is passed through unchanged.
     */
    fun trackAgeEvent(babyAgeInMonth: String, moduleName: String?){
        segmentApiManager.trackParentingHomefeedCardClicked(
            babyAgeInMonth, moduleName
        )
    }

    fun sendRawEvent(text: String?, screenName: String?, sectionName: String?, position: Int, babyAgeInMonths: String){
        segmentApiManager.trackCtaWithPosition(
            text,screenName,sectionName, position, babyAgeInMonths
        )
    }

    /**
     * The event name comes from getDefaultScreenName, the same name trackAboutMyBabyList uses for
     * the push check.
     */
    fun trackToggleDefaultScreen(isYes: Boolean, babyAgeForEvent: String) {
        dispatchEvent(
            isYes,
            getDefaultScreenName(),
            babyAgeForEvent
        )
    }

    /**
     * Built by the same provider call trackTopicSelected uses, so topic toggles and topic
     * selection share one screen name.
     */
    fun getTopicKey(topicName: String) = parentingAnalyticsPropertiesProvider.buildParentLifeScreenName(
        topicName
    )

    fun trackAgeOnly(babyAgeInMonth: String){
        segmentApiManager.trackParentingCardViewed(babyAgeInMonth)
    }

    /**
     * Sends the content viewed event that trackParentsPickClick issues after the card and push
     * steps.
     */
    private fun trackParentsPick(parentsPick: ParentsPick, ageBucket: String) {
        segmentApiManager.trackParentingContentViewed(
            parentingAnalyticsPropertiesProvider.createParentsPickAmb(parentsPick, ageBucket)
        )
    }

    fun trackProductView(
        screenName: String,
        babyAgeInMonth: String,
        productName: String
    ) {
        segmentApiManager.trackProductViewed(screenName, babyAgeInMonth, productName)
    }
    /**
     * Counterpart of sendPrimaryEvent for a "no" answer; the third tracker argument is always
     * null.
     */
    private fun sendSecondaryEvent(
        eventName: String,
        ageBucket: String
    ) {
        segmentApiManager.trackNoSelected(eventName, ageBucket, null)
        notifyScreen(eventName)
    }

    fun trackParentsPicksList(babyAgeInMonth: String) {
        // Card event, then the push check with the Parents Picks screen name, then the
        // "parents_picks_list" list view.
        publishCard(parentingAnalyticsPropertiesProvider.createParentsPicksEvent())
        trackFirstScreenVisit(parentingAnalyticsPropertiesProvider.getParentsPicksScreenName())
        trackListView("parents_picks_list", babyAgeInMonth)
    }

    private fun trackTopicArticle(
        topicArticle: TopicArticle,
        ageBucket: String,
        contentType: String = "article",
    ) {
        segmentApiManager.trackParentingContentViewed(
            parentingAnalyticsPropertiesProvider.createContentAmb(topicArticle, contentType, ageBucket)
        )
    }

    fun trackTopicSelected(topicName: String, babyAgeInMonth: String, selectedIndex: Int) {
        // An empty topic name sends nothing at all: no card, no push check and no list event.
        if (topicName.isNotEmpty()) {
            publishCard(
                parentingAnalyticsPropertiesProvider.createParentLifeEvent(topicName)
            )
            trackFirstScreenVisit(parentingAnalyticsPropertiesProvider.buildParentLifeScreenName(topicName))
            // The selected topic and its index go into a "parent_life_list" topic event.
            trackParentLifeList(babyAgeInMonth, topicName, selectedIndex)
        }
    }

    fun trackTopicArticlePosition(
        topicArticle: TopicArticle,
        page:Int?,
        babyAgeForEvent: String,
        isNew: Boolean,
        escapeCount: Int,
    ) {
        segmentApiManager.trackVideoSectionReached(
            parentingAnalyticsPropertiesProvider.buildArticleAnalytics(topicArticle, null, isNew, escapeCount),
            page?: topicArticle.positionInList,
            babyAgeForEvent
        )
    }

    fun trackTopicArticleOpen(
        babyAgeInMonth: String,
        topicArticle: TopicArticle,
        topic: String?,
        isNew: Boolean,
        id: Int
    ) {
        // Unlike trackTopicArticlePosition, the position is always the article's positionInList
        // and the topic is passed through.
        segmentApiManager.trackVideoCta(
            parentingAnalyticsPropertiesProvider.buildArticleAnalytics(
                topicArticle,
                topic,
                isNew, id
            ),
            topicArticle.positionInList,
            babyAgeInMonth
        )
    }

    fun trackTopicArticleSection(
        topicArticle: TopicArticle,
        screenName: String,
        topicName: String,
        articleSection: ContentSection,
        babyAgeInMonth: String,
        position: Int
    ){
        // The payload combines article, screen, topic and section, while position and age travel
        // as separate arguments.
        segmentApiManager.trackParentingModuleCta(
            parentingAnalyticsPropertiesProvider.buildArticleViewEvent(
                topicArticle, screenName, topicName, articleSection
            ),
            position,
            babyAgeInMonth
        )
    }


    fun trackParentsPickSection(parentsPick: ParentsPick, position: Int, babyAgeInMonth: String){
        segmentApiManager.trackAttributionCard(
            parentingAnalyticsPropertiesProvider.buildParentsPickItem(parentsPick, position, babyAgeInMonth)
        )
    }

    fun trackVideoArticle(topicArticle: TopicArticle, babyAgeInMonth: String) {
        trackTopicArticle(topicArticle, babyAgeInMonth, "video")
    }

    private fun trackParentLifeList(
        ageBucket: String,
        selectedTopic: String,
        selectedIndex: Int
    ) {
        // The card name is fixed to "parent_life_list" for every topic.
        segmentApiManager.trackVisitedParentingSection(
            parentingAnalyticsPropertiesProvider.buildTopicAnalytics(
                "parent_life_list",
                ageBucket,
                selectedTopic,
                selectedIndex
            )
        )
    }


    fun trackParentsPickClick(parentsPick: ParentsPick, babyAgeInMonth: String) {
        // Order: Parents Pick card event, push check keyed on the pick's title, then the content
        // viewed event.
        trackParentsPickCard(parentsPick)
        trackFirstScreenVisit(parentingAnalyticsPropertiesProvider.buildPickTitle(parentsPick))
        trackParentsPick(parentsPick, babyAgeInMonth)
    }

    private fun trackParentsPickCard(parentsPick: ParentsPick) {
        publishCard(parentingAnalyticsPropertiesProvider.createParentsPickEvent(parentsPick))
    }

    fun trackExploreArticle(
        topicArticle: TopicArticle,
        pageId: Int,
        exploreTitle: String,
        babyAgeInMonth: String,
        ctaType: String?
    ){
        segmentApiManager.trackParentingCardItem(
            parentingAnalyticsPropertiesProvider.buildExploreCategoryEvent(
                topicArticle,
                pageId,
                exploreTitle,
                babyAgeInMonth,
                ctaType.coalesceNullable()
            )
        )
    }

    fun trackTopicToggle(
        isYes: Boolean,
        topicName: String,
        babyAgeForEvent: String
    ) {
        // The event name is the parent life screen name built from the topic, not the raw topic
        // name.
        dispatchEvent(
            isYes,
            getTopicKey(topicName),
            babyAgeForEvent
        )
    }

    fun trackHomeTopicTiles(
        homeTopicTiles: HomeTopicTiles,
        babyAgeInMonth: String
    ){
        segmentApiManager.trackCtaRecommendation(parentingAnalyticsPropertiesProvider.buildHomeTopicTileEvent(homeTopicTiles, babyAgeInMonth))
    }

    fun trackTopicArticleToggle(
        isYes: Boolean,
        topicArticle: TopicArticle,
        babyAgeForEvent: String
    ) {
        // The article title doubles as the toggle event name and, through dispatchEvent, as the
        // last visited screen.
        dispatchEvent(isYes, getArticleName(topicArticle), babyAgeForEvent)
    }

    fun trackRecommendation(
        topicArticle: TopicArticle,
        position: Int,
        babyAgeInMonth: String
    ) {
        // The view event uses the builder's default event name; trackRecommendationTap passes
        // "recommendation_tapped" explicitly.
        segmentApiManager.trackRecommendationCardViewed(
            parentingAnalyticsPropertiesProvider.buildTopicArticleEvent(
                topicArticle = topicArticle,
                contentPosition = position,
                babyAgeInMonth = babyAgeInMonth
            )
        )
    }

    fun trackRecommendationTap(
        topicArticle: TopicArticle,
        position: Int,
        babyAgeInMonth: String,
    ) {
        segmentApiManager.trackCtaRecommendation(
            parentingAnalyticsPropertiesProvider.buildTopicArticleEvent("recommendation_tapped", topicArticle, position, babyAgeInMonth)
        )
    }

    fun trackMilestoneStage(
        screenName: String,
        babyAgeInMonth: String,
        position: Int,
        screenStage: MilestonePosition
    ){
        // The milestone stage is sent as its value field, placed after the position.
        segmentApiManager.trackScreenScrolled(
            screenName,
            position,
            screenStage.value,
            babyAgeInMonth
        )
    }

    /**
     * Public so callers can send card events directly; every field except ambCardName and
     * highlighted defaults to null.
     */
    fun trackCard(
        ambCardName: String?,
        topicName: String? = null,
        position: Int? = null,
        topicTitle: String? = null,
        ecContent: String? = null,
        highlighted:Boolean
    ) {
        publishCard(
            parentingAnalyticsPropertiesProvider.createAboutMyBabyArticleEvent(
                ambCardName,
                topicName,
                position,
                topicTitle,
                ecContent,
                highlighted
            )
        )
    }

    private fun trackTopicArticleView(topicArticle: TopicArticle?) {
        publishCard(parentingAnalyticsPropertiesProvider.createArticleCardEvent(topicArticle))
    }

    /**
     * Every card-style event reaches ParentingAnalyticsReporter only through this method; all
     * other events go to AnalyticsTracker.
     */
    private fun publishCard(event: ParentingAnalyticsData) {
        parentingScreenEventsProvider.trackParentingScreen(event)
    }

    /**
     * Shared by the home feed, About My Baby and Parents Picks lists, which differ only in the
     * card name passed.
     */
    private fun trackListView(cardName: String, ageBucket: String) {
        segmentApiManager.trackVisitedParentingSectionInfo(
            parentingAnalyticsPropertiesProvider.buildCategoryAnalytics(cardName, ageBucket)
        )
    }

    // Sends the push deep link event for the first screen shown after a push, then clears the flag.
    private fun trackFirstScreenVisit(screenNameForPushDeepLinkEvent: String) {
        // The app flag is cleared on every call, whether or not a push event is sent.
        parentingAnalyticsPropertiesProvider.deepLinkFlowData.isTriggeredFromApp = false
        // The push event needs both the push flag and a non-empty name. An empty name leaves the
        // push flag set, so a later call with a real name can still send it.
        if (parentingAnalyticsPropertiesProvider.deepLinkFlowData.isTriggeredFromPush && screenNameForPushDeepLinkEvent.isNotEmpty()) {
            sendPushDeepLink(screenNameForPushDeepLinkEvent)
            // Cleared only after sending, so later screens in the same flow do not report the push
            // again.
            parentingAnalyticsPropertiesProvider.deepLinkFlowData.isTriggeredFromPush = false
        }
    }

    /**
     * Public entry that sends the push event directly, without checking or clearing any deep link
     * flags.
     */
    fun sendPushDeepLink(screenNameForPushDeepLinkEvent: String) {
        segmentApiManager.trackPushAccepted(screenNameForPushDeepLinkEvent)
    }


    private fun trackAboutMyBabyArticle(
        screenName: String,
        article: Article,
        currentArticleData: CurrentArticleData,
        ageBucket: String
    ) {
        segmentApiManager.trackParentingContentViewed(
            parentingAnalyticsPropertiesProvider.createArticleAmb(
                screenName,
                article,
                currentArticleData, ageBucket
            )
        )
    }

    private fun sendPrimaryEvent(eventName: String, ageBucket: String) {
        // The third tracker argument is always null; afterwards the event name is stored as the
        // last visited screen.
        segmentApiManager.trackYesSelected(eventName, ageBucket, null)
        notifyScreen(eventName)
    }

    /**
     * Returns an empty map when the profile is null or the loaded configuration's version is
     * empty. Otherwise it sets three keys: the comma-joined A/B test labels, the version, and the
     * recommendation engine version.
     */
    fun buildProfileProperties(profile: Profile?): AnalyticsPropertyMap {
        val propertyMap = AnalyticsPropertyMap()
        if (profile != null) {
            val version = parentingHubV2FlowConfigProvider.loadConfiguration().version
            if (version.isNotEmpty()) {
                propertyMap.setProperty(
                    key = "parenting_ab_test",
                    value = buildAbTestNames()
                )
                // The configuration is loaded again here to read the same version value for the
                // property.
                propertyMap.setProperty("parenting_version", parentingHubV2FlowConfigProvider.loadConfiguration().version)
                propertyMap.setProperty(
                    key = "parenting_reco_engine",
                    value = getRecoEngine()
                )
            }
        }
        return propertyMap
    }

}
