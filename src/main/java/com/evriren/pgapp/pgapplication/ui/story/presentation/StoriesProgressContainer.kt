/*
 * Shows a horizontal row of progress bars, one StoryProgressView per story sequence, with small
 * square spacers between them. handleProgressEvent routes each PlayerEvent: Initialize rebuilds
 * the whole row, and every other event acts on the bar at the event's position. Bars are kept in a
 * list in sequence order, so a position indexes that list. The handlers that take a position are
 * guarded by hasElements, so Initialize has to come first.
 */
package com.evriren.pgapp.pgapplication.ui.story.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionPixelSize
import com.evriren.pgapp.pgapplication.utilities.extensions.hasElements
import com.pg.clubpampers.android.pl.R

internal class StoriesProgressContainer @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

  private val storyProgressViewsHolder by lazy { arrayListOf<StoryProgressView>() }

  init {
    // Bars and spacers are laid out side by side in a single row.
    orientation = HORIZONTAL

    removeAllViews()
  }

  fun handleProgressEvent(progressEvent: PlayerEvent) {
    when (progressEvent) {
      is PlayerEvent.Initialize -> setStories(progressEvent.items, progressEvent.position)
      is PlayerEvent.Start -> setStoryProgress(progressEvent.position, progressEvent
          .duration, progressEvent
          .startSeekPositionInMilliSeconds
          .toInt())
      is PlayerEvent.Complete -> markStoryPending(progressEvent.position)
      is PlayerEvent.Pause -> pauseStory(progressEvent.position)
      is PlayerEvent.Resume -> resumeStory(progressEvent.position)
      is PlayerEvent.Void -> restartStory(progressEvent.position)
    }
  }

  private fun setStories(
    stories: List<Long>,
    currentIndex: Int
  ) {
    // Initialize may arrive again, so the old bars and spacers are dropped before the row is
    // rebuilt from the new duration list.
    removeAllViews()

    storyProgressViews.clear()

    stories.forEachIndexed { index, duration ->

      val makeSequenceFragmentUiData = StoryProgressView(context)
          .apply {
            val height = getDimensionPixelSize(R.dimen.smallest_space)

            // Zero width with weight 1 gives every bar an equal share of the width left after the
            // fixed-size spacers.
            layoutParams = LinearLayout.LayoutParams(0, height, 1F)

            this.setProgress(duration, resolveStoryState(currentIndex, index))
          }

      addView(makeSequenceFragmentUiData)

      storyProgressViews.add(makeSequenceFragmentUiData)

      // Spacers go only between bars: three stories give three bars and two spacers, so child view
      // indexes differ from positions.
      addSpacerIf(index != stories.lastIndex)
    }
  }

  private fun addSpacerIf(showSpacer: Boolean) {
    if (showSpacer) {
      addView(createSpacerView())
    }
  }

  private fun resolveStoryState(
    currentIndex: Int,
    index: Int
  ): SequenceState {

    // With currentIndex 2, bars 0 and 1 are shown completed, bar 2 active, and bars 3 onward
    // unknown.
    val resolveStoryState = when {
      index < currentIndex -> SequenceState.Completed.INSTANCE
      index > currentIndex -> SequenceState.Unknown.INSTANCE
      else -> SequenceState.Active.INSTANCE
    }

    return resolveStoryState
  }

  private fun setStoryProgress(
    position: Int,
    duration: Long,
    startPoint: Int
  ) {
    if (storyProgressViews.hasElements()) {

      val seekPosition = startPoint
      val totalDuration = duration
      if (seekPosition > 0) {
        // The seek offset becomes a fraction of the duration: a start of 1500 ms on a 6000 ms
        // story starts the bar at 0.25.
        val startFrom = seekPosition.toFloat() / totalDuration
        storyProgressViews[position].startProgress(duration, startFrom)
      } else {
        storyProgressViews[position].startProgress(duration)
      }
    }
  }

  private fun restartStory(position: Int) {
    if (storyProgressViews.hasElements()) {
      storyProgressViews[position].applyProgressState(SequenceState.Unknown.INSTANCE)
    }
  }

  private fun markStoryPending(
    position: Int
  ) {
    if (storyProgressViews.hasElements()) {
      storyProgressViews[position].applyProgressState(SequenceState.Completed.INSTANCE)
    }
  }

  private fun resumeStory(position: Int) {
    if (storyProgressViews.hasElements()) {
      storyProgressViews[position].resume()
    }
  }

  private fun pauseStory(position: Int) {
    if (storyProgressViews.hasElements()) {
      storyProgressViews[position]
          .pause()
    }
  }

  // Small square view placed between two progress views
  private fun createSpacerView(): View {
    val view = View(context).apply {

      layoutParams = LinearLayout.LayoutParams(
          getDimensionPixelSize(R.dimen.smallest_space),
          getDimensionPixelSize(R.dimen.smallest_space)
      )
    }
    return view
  }

  private val storyProgressViews: ArrayList<StoryProgressView>
    get() = storyProgressViewsHolder
}
