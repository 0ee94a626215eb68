/*
 * Exposes Braze cards as LiveData, filtered by category. When the LiveData becomes active, it
 * subscribes to either content-card or news-feed updates, chosen by the content cards feature
 * flag, and asks the manager for a refresh. Each update is filtered and published through
 * setCards. Only one subscriber of each kind is held, and subscribing again drops the old one
 * first. Going inactive drops the subscription that matches the flag's current value.
 */
package com.evriren.pgapp.pgapplication.braze

import androidx.lifecycle.LiveData
import com.evriren.pgapp.pgapplication.ui.contentcards.provider.ContentCardsConfigProvider
import com.evriren.pgapp.pgapplication.ui.home.feed.BrazeFeedManager
import com.braze.enums.CardCategory
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.FeedUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.Card
import java.util.EnumSet
import javax.inject.Inject

open class FeedCardsViewModel @Inject constructor(
    private val appBoyWrapper: BrazeFeedManager,
    private val contentCardsConfigProvider: ContentCardsConfigProvider
) : LiveData<Any?>() {

    /**
     * Kept so that the same instance can be passed back to unsubscribe; null when not subscribed.
     */
    private var contentCardsSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null
    private var feedSubscriber: IEventSubscriber<FeedUpdatedEvent>? = null
    /**
     * Called only by subscriber callbacks, with the cards of the allowed categories; publishes
     * them unless a subclass does otherwise.
     */
    protected open fun setCards(value: List<Card>) {
        postValue(value)
    }

    companion object {
        val DEFAULT_CATEGORY = CardCategory.NEWS
    }

    /**
     * Null means no filtering, so with content cards off, feed cards pass through unchanged. With
     * content cards on, every category is allowed, so only cards with no resolved categories are
     * dropped; subclasses may narrow the set.
     */
    open fun getAllowedCategories(): EnumSet<CardCategory>? {
        return if (isContentCardsEnabled()) EnumSet.allOf(CardCategory::class.java) else null
    }

    private fun unsubscribeContentCards() {
        val subscriber = contentCardsSubscriber
        if (subscriber != null) {
            appBoyWrapper.unsubscribeContentCards(subscriber)
            contentCardsSubscriber = null
        }
    }

    private fun unsubscribeFeed() {
        val subscriber = feedSubscriber
        if (subscriber != null) {
            appBoyWrapper.unsubscribeFeed(subscriber)
            feedSubscriber = null
        }
    }

    /**
     * Releases only the subscriber of the kind that the flag selects at the moment of the call.
     */
    private fun updateSubscriptions() {
        if (isContentCardsEnabled()) {
            unsubscribeContentCards()
        } else {
            unsubscribeFeed()
        }
    }

    private fun isContentCardsEnabled() =
        contentCardsConfigProvider.configuration.isFeatureEnabled

    private fun subscribe() {
        if (isContentCardsEnabled()) {
            subscribeContentCards(IEventSubscriber { event ->
                setCards(filterByCategory(event.allCards))
            })
        } else {
            subscribeFeed(IEventSubscriber { event ->
                val feedCards = event.feedCards
                setCards(filterByCategory(feedCards))
            })
        }
    }

    /**
     * Unsubscribing first keeps at most one content-card subscriber registered even when refresh
     * or onActive call this repeatedly.
     */
    private fun subscribeContentCards(subscriber: IEventSubscriber<ContentCardsUpdatedEvent>?) {
        unsubscribeContentCards()

        if (subscriber != null) {
            contentCardsSubscriber = subscriber
            appBoyWrapper.subscribeContentCards(subscriber)
            appBoyWrapper.requestContentCardsRefresh2()
        }
    }

    /**
     * Same pattern as subscribeContentCards, for the news feed.
     */
    private fun subscribeFeed(subscriber: IEventSubscriber<FeedUpdatedEvent>?) {
        unsubscribeFeed()

        if (subscriber != null) {
            feedSubscriber = subscriber
            appBoyWrapper.subscribeFeed(subscriber)
            appBoyWrapper.requestFeedRefresh2()
        }
    }

    /**
     * Splits the card's category extra on commas without trimming, so an extra of news,social
     * gives two names; a card with no extra gives null.
     */
    protected fun getCardCategories(card: Card): List<String>? {
        val categoryString = card.extras["category"] as String?
        return categoryString?.split(",")
    }

    // With content cards enabled, a card's categories are replaced by those listed in its "category" extra.
    private fun filterByCategory(cards: List<Card>): List<Card> {
        // Example: with allowed {NEWS}, a card whose categories are NEWS and one other category is
        // kept, while a card with an empty or null category set is always dropped.
        val categories = getAllowedCategories() ?: return cards
        val filtered = arrayListOf<Card>()
        for (card in cards) {
            if (isContentCardsEnabled()) {
                val categoriesList = getCardCategories(card)
                if (categoriesList != null) synchronized(card) {
                    // This changes the card's own category set, so the change stays on the Card
                    // object. Names that CardCategory.get cannot resolve are dropped. Braze hands the
                    // same cards to each subscriber on its own thread: the set is refilled under the
                    // card's lock and only when it differs, so no subscriber reads it while cleared.
                    if (card.categories == categoriesList.mapNotNull { CardCategory.get(it) }.toSet()) return@synchronized
                    card.categories?.clear()
                    for (cat in categoriesList) {
                        val cardCategory = CardCategory.get(cat)
                        if (cardCategory != null) {
                            card.categories?.add(cardCategory)
                        }
                    }
                }
            }

            val cardCategories = card.categories
            var isIncluded = false
            if (!cardCategories.isNullOrEmpty()) {
                for (category in cardCategories) {
                    if (categories.contains(category)) {
                        isIncluded = true
                        break
                    }
                }

                if (isIncluded) {
                    filtered.add(card)
                }
            }
        }
        return filtered
    }

    /**
     * Subscribes again, which replaces the current subscriber and requests a fresh update.
     */
    fun refresh() {
        subscribe()
    }

    override fun onActive() {
        super.onActive()
        subscribe()
    }

    override fun onInactive() {
        super.onInactive()
        updateSubscriptions()
    }

    /**
     * Sets the value synchronously, so unlike setCards, which posts, it must be called on the main
     * thread.
     */
    fun clearCards() {
        value = null
    }
}
