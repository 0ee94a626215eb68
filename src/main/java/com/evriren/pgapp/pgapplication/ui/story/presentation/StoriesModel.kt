package com.evriren.pgapp.pgapplication.ui.story.presentation

import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppCloseVariation
import com.evriren.pgapp.pgapplication.ui.story.data.StoryArgsData
import com.evriren.pgapp.pgapplication.ui.story.domain.StoryConfigProvider
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import javax.inject.Inject

/**
 * Holds one story's arguments, its mapped sequences, the sound state and the close variation.
 */
internal class StoriesModel @Inject constructor(
  /**
   * @property soundStateProvider Provides an injected sound state provider
   */
  private val soundStateProvider: StoryConfigProvider,
  /**
   * @property sequenceUiDataMapper The story mapper for mapping the inApp media domain model to
   * internal entity model
   */
  private val sequenceUiDataMapper: SequenceDetailMapper
) : StoryContentView {

  /**
   * A read-only property indicating if the story is currently paused
   */
  override fun isPaused(): Boolean {
      // True exactly when the sound state is Started; pause() flips between Started and Ended.
      return soundState == PlaybackEvent.Started.INSTANCE
  }
  /**
   * Holder for the story arguments
   */
  private var storyArgsData: StoryArgsData? = null
  /**
   * Holder for the current index
   */
  private var currentIndex: Int? = 0

  override fun getCurrentIndex(): Int? = currentIndex

  override fun setCurrentIndex(index: Int) {
    currentIndex = index
  }
  /**
   * Holder for the mapped story items
   */
  private val storyItems = arrayListOf<SequenceUiData>()
  /**
   * Holder for the sound state
   */
  private var soundState: PlaybackEvent = readInitialSoundState()

  /**
   * Holder for the analytics close variation
   */
  private var analyticsVariation: InAppCloseVariation = InAppCloseVariation.BACKGROUND_CLOSE

  /**
   * Value taken from the current story arguments, empty when none are set
   */
  override fun getImageUrl(): String = storyArgsData?.brazeCampaignId.coalesceNullable()

  /**
   * Value taken from the current story arguments, empty when none are set
   */
  override fun getTitle(): String = storyArgsData?.mediaSessionId.coalesceNullable()

  /**
   * Describes and retrieves the story analytics provided by the decorated story content
   */
  override fun getAnalytics(): InAppCloseVariation = analyticsVariation
  /**
   * Describes and retrieves the decorated inApp media items
   */
  override fun getStories(): List<SequenceUiData> = storyItems

  /**
   * Describes and retrieves the call to action
   */
  private var callToAction: String = storyArgsData?.placement.coalesceNullable()

  override fun getCallToAction(): String = callToAction

  override fun setCallToAction(callToAction: String) {
    this.callToAction = callToAction
  }

  /**
   * Describes and retrieves the total duration of the story from all sequences
   */
  override fun getDuration(): Long {
      // Sum of per-sequence durations in milliseconds, e.g. 5000 + 3000 gives 8000; 0 when there
      // are no items.
      return getStories().sumOf { it.metadata.duration }
  }

  /**
   * Toggles the sound state between its two PlaybackEvent states
   */
  override fun pause() {
    // Each call toggles, so two calls restore the original state.
    soundState = if (isPaused()) PlaybackEvent.Ended.INSTANCE else PlaybackEvent.Started.INSTANCE
  }

  /**
   * Sets the analytics for the story data
   *
   * @param variation The analytics to set
   */
  override fun setAnalytics(variation: InAppCloseVariation) {
    this.analyticsVariation = variation
  }

  /**
   * Sets the story content using a [StoryArgsData] object and maps its
   * sequences to story items.
   *
   * @param storyArgsData The story arguments to be set
   */
  override fun setStory(storyArgsData: StoryArgsData) {
    // Must be stored before loadStoryItems, which reads the sequences from this field.
    this.storyArgsData = storyArgsData

    callToAction = storyArgsData.placement

    loadStoryItems()
  }

  /**
   * Restores the sound state from the sound state provider
   */
  override fun skipToNext() {
    soundState = readInitialSoundState()
  }

  /**
   * Maps the sequence details of the story arguments to story items
   */
  private fun loadStoryItems() {
    // Clearing first makes a repeated setArticle replace the items instead of appending.
    storyItems.clear()

    // Missing arguments or sequences give an empty story list.
    val sequenceDetails = storyArgsData?.sequenceDetails ?: listOf()

    val sequenceData = sequenceDetails.map(sequenceUiDataMapper::mapToStory)

    storyItems.addAll(sequenceData)
  }

  /**
   * Reads the initial state of the sound state
   */
  private fun readInitialSoundState() = soundStateProvider.get()
}
