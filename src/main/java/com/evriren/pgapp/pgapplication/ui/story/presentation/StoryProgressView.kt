/*
 * Draws one segment of a story progress bar: a background bar whose color reflects the segment's
 * state, plus a front bar animated by StoryProgressAnimator. setProgress or applyProgressState set
 * the resting look, and startProgress runs the fill animation. pause and resume forward to the
 * animator. The animator's listener shows the front bar on both animation start and end.
 */
package com.evriren.pgapp.pgapplication.ui.story.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evriren.pgapp.pgapplication.databinding.StoryProgressViewBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R

class StoryProgressView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The last duration given, reused when startProgress is called without one.
     */
    private var duration = 0L

    private val storyProgressAnimator: StoryTimerControl by lazy {
        StoryProgressAnimator(listener = { makeFrontProgressVisible() })
    }
    private val binding = StoryProgressViewBinding.inflate(LayoutInflater.from(context), this, true)

    private fun clearFrontAnimation() {
        binding.frontProgress.clearAnimation()
    }

    private fun resetStoryProgressAnimator() {
        storyProgressAnimator.reset()
        hideFrontProgress()
    }

    private fun hideFrontProgress() {
        binding.frontProgress.hide()
    }

    /**
     * Unlike applyInitialState, this also removes any animation still attached to the front bar.
     */
    private fun resetToInitialState() {
        setProgressBackgroundResource(R.color.progress_initial)
        resetStoryProgressAnimator()
        clearFrontAnimation()
    }

    private fun applyInitialState() {
        setProgressBackgroundResource(R.color.progress_initial)
        resetStoryProgressAnimator()
    }

    private fun applySeenState() {
        setProgressBackgroundResource(R.color.progress_after_seen)
        resetStoryProgressAnimator()
    }

    private fun makeFrontProgressVisible() {
        binding.frontProgress.show()
    }

    private fun setProgressBackgroundResource(color: Int) {
        binding.progress.apply {
            setBackgroundResource(color)
            show()
        }
    }

    /**
     * Resets the animator before applying the state so that a segment being rebound does not keep
     * a running fill.
     */
    fun setProgress(duration: Long, progressState: SequenceState) {
        this.duration = duration
        storyProgressAnimator.reset()
        applyProgressState(progressState)
    }

    fun applyProgressState(progressState: SequenceState) {
        when (progressState) {
            // Compared by equality with the singleton, whereas the other branches match by type.
            SequenceState.Completed.INSTANCE -> {
                applySeenState()
            }
            is SequenceState.Active -> {
                applyInitialState()
            }
            is SequenceState.Unknown -> {
                resetToInitialState()
            }

            else -> {
                // Do Nothing
            }
        }
    }

    fun pause() {
        storyProgressAnimator.pause()
    }

    fun resume() {
        storyProgressAnimator.resume()
    }

    /**
     * Calling without arguments replays with the stored duration from the start. willStartAt is
     * the fraction already played and is passed through to startTimer.
     */
    fun startProgress(duration: Long = this.duration, willStartAt: Float = 0f) {
        this.duration = duration
        setProgressBackgroundResource(R.color.progress_initial)
        storyProgressAnimator.startTimer(duration, willStartAt) { animation ->
            makeFrontProgressVisible()
            binding.frontProgress.startAnimation(animation)
        }
    }
}
