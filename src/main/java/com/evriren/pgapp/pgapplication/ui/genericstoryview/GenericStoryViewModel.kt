package com.evriren.pgapp.pgapplication.ui.genericstoryview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.EventPropertyMap
import javax.inject.Inject

/**
 * Holds the pages of a generic story and which one is showing.
 */
class GenericStoryViewModel(private val segmentApiManager: AnalyticsTracker) : ViewModel() {

    private var items: List<GenericStoryItem> = emptyList()
    private var currentIndex = 0

    fun setItems(stories: List<GenericStoryItem>) {
        items = stories
        currentIndex = currentIndex.coerceIn(0, (items.size - 1).coerceAtLeast(0))
    }

    val storyCount: Int get() = items.size

    /** Each page's time on screen, in milliseconds; the first page's when none is showing. */
    val storyDuration: Long get() = currentItem()?.duration ?: 0L

    val deeplinkText: String get() = currentItem()?.deeplinkText.orEmpty()

    val deeplinkUrl: String get() = currentItem()?.deeplinkUrl.orEmpty()

    val ctaHexColor: String get() = currentItem()?.ctaHexColor.orEmpty()

    fun getStoryImageUrl(): String? = currentItem()?.imageUrl

    fun getCurrentIndex(): Int = currentIndex

    fun moveToNext() {
        if (currentIndex < items.size - 1) currentIndex++
    }

    fun moveToPrevious() {
        if (currentIndex > 0) currentIndex--
    }

    fun resetIndex() {
        currentIndex = 0
    }

    fun trackCtaClick() {
        currentItem()?.cta?.let { cta ->
            segmentApiManager.trackWithScreenViewedCheck("CTA Clicked", EventPropertyMap().apply {
                put("CTA", cta.ctaKey)
                put("screen_to_open", cta.screenToOpen)
                put("card_name", cta.cardName)
            })
        }
    }

    private fun currentItem(): GenericStoryItem? = items.getOrNull(currentIndex)

    class GenericStoryViewModelFactory @Inject constructor(
        private val segmentApiManager: AnalyticsTracker,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GenericStoryViewModel(segmentApiManager) as T
    }
}
