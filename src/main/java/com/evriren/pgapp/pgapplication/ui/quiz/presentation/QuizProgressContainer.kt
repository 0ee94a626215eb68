/*
 * Lays out a horizontal row of quiz progress bars and routes each PlayerEvent to one of them.
 * Initialize rebuilds the row from a list of durations, marking bars before the active position
 * Completed, the active one Active and later ones Unknown; the other events then act on the bar at
 * the event's position. Views are kept in a list in the same order as the row, so one position
 * indexes both. Events that arrive before Initialize, or that carry a position outside the items,
 * index an empty or short list and throw.
 */
package com.evriren.pgapp.pgapplication.ui.quiz.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.evriren.pgapp.pgapplication.ui.story.presentation.PlayerEvent
import com.evriren.pgapp.pgapplication.ui.story.presentation.SequenceState
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionPixelSize
import com.pg.clubpampers.android.pl.R

class QuizProgressContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val progressViewsLazy = lazy { ArrayList<QuizProgressItemView>() }

    init {
        orientation = HORIZONTAL
        removeAllViews()
    }

    private fun addProgressSpacer(shouldAddSpacer: Boolean) {
        if (shouldAddSpacer) addView(createSpacerView())
    }

    private fun renderProgress(items: List<Long>, activePosition: Int) {
        // Both the children and the list are cleared, so a repeated Initialize replaces bars
        // instead of appending and the list stays aligned with the row.
        removeAllViews()
        getQuizProgressViews().clear()

        items.forEachIndexed { position, duration ->
            val progressView = QuizProgressItemView(context).apply {
                // Width 0 with weight 1 splits the row's width equally among all bars.
                layoutParams =
                    LayoutParams(
                        0,
                        getDimensionPixelSize(R.dimen.double_medium_large_space),
                        1f
                    )

                setProgress(duration, resolveItemState(activePosition, position))
            }
            addView(progressView)
            getQuizProgressViews().add(progressView)
            // A spacer follows every bar but the last: three items give bar, spacer, bar, spacer,
            // bar.
            addProgressSpacer(shouldAddSpacer = position != items.lastIndex)
        }
    }

    private fun createSpacerView(): View {
        return View(context).apply {
            layoutParams = LayoutParams(
                getDimensionPixelSize(R.dimen.smallest_space),
                getDimensionPixelSize(R.dimen.smallest_space)
            )
        }
    }

    /**
     * Example: activePosition 1 over three items gives Completed, Active, Unknown.
     */
    private fun resolveItemState(activePosition: Int, position: Int): SequenceState =
        when {
            position < activePosition -> SequenceState.Completed.INSTANCE
            position > activePosition -> SequenceState.Unknown.INSTANCE
            else -> SequenceState.Active.INSTANCE
        }

    /**
     * Complete applies the Completed state, which the item shows as a coral bar.
     */
    private fun setItemInitial(position: Int) {
        getQuizProgressViews()[position].applyProgressState(SequenceState.Completed.INSTANCE)
    }

    private fun markItemDone(position: Int) {
        getQuizProgressViews()[position].applyProgressState(SequenceState.Unknown.INSTANCE)
    }

    /**
     * A positive seek becomes an elapsed fraction of the duration, e.g. 2500 ms of 10000 gives
     * 0.25; otherwise the bar animates from the start.
     */
    private fun animateItem(position: Int, duration: Long, startSeekPositionInMilliSeconds: Int) {
        when {
            startSeekPositionInMilliSeconds > 0 -> getQuizProgressViews()[position].animateProgress(
                duration,
                startSeekPositionInMilliSeconds.toFloat() / duration
            )
            else -> getQuizProgressViews()[position].animateProgress(duration)
        }
    }

    private fun resumeItemAnimation(position: Int) {
        getQuizProgressViews()[position].resumeProgressAnimation()
    }

    /**
     * Pause: the item's startProgressAnimation pauses its animator.
     */
    private fun stopItemAnimation(position: Int) {
        getQuizProgressViews()[position].startProgressAnimation()
    }

    fun handleProgressEvent(playerEvent: PlayerEvent) {
        when (playerEvent) {
            is PlayerEvent.Initialize -> renderProgress(
                playerEvent.items,
                playerEvent.position
            )
            is PlayerEvent.Start -> animateItem(
                playerEvent.position,
                playerEvent.duration,
                playerEvent.startSeekPositionInMilliSeconds
            )
            is PlayerEvent.Resume -> resumeItemAnimation(playerEvent.position)
            is PlayerEvent.Pause -> stopItemAnimation(playerEvent.position)
            is PlayerEvent.Complete -> setItemInitial(playerEvent.position)
            is PlayerEvent.Void -> markItemDone(playerEvent.position)
            else -> Unit
        }
    }

    private fun getQuizProgressViews(): ArrayList<QuizProgressItemView> = progressViewsLazy.value
}
