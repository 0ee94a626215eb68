/*
 * Shows one quiz progress bar whose front view is coloured by SequenceState and animated by a
 * QuizProgressAnimator. Every state change first resets the animator. Completed then paints the
 * bar coral, while Active and Unknown make it transparent, and Unknown also clears any animation
 * attached to the front view. animateProgress paints the bar coral and starts the animator, whose
 * onStart callback attaches the scale animation to the front view.
 */
package com.evriren.pgapp.pgapplication.ui.quiz.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import com.evriren.pgapp.pgapplication.databinding.QuizProgressViewBinding
import com.evriren.pgapp.pgapplication.ui.story.presentation.SequenceState
import com.evriren.pgapp.pgapplication.ui.story.presentation.StoryTimerControl
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R

class QuizProgressItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: QuizProgressViewBinding =
        QuizProgressViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created on first use; its listener shows the front bar whenever the animation starts or
     * ends.
     */
    private val quizProgressAnimator: StoryTimerControl by lazy {
        QuizProgressAnimator {
            binding.showFrontProgress()
        }
    }

    /**
     * Remembered so that animateProgress can default to the duration last given to setProgress or
     * animateProgress.
     */
    private var progressDuration: Long = 0L

    private fun QuizProgressViewBinding.showFrontProgress() {
        frontProgress.show()
    }

    private fun QuizProgressViewBinding.setProgressBackgroundResource(@ColorRes colorRes: Int) {
        frontProgress.setBackgroundResource(colorRes)
        showFrontProgress()
    }

    private fun setPendingProgress() {
        binding.setProgressBackgroundResource(R.color.transparent)
        cancelQuizAnimation()
        clearFrontAnimation()
    }

    /**
     * Unlike setPendingProgress, this leaves any animation attached to the front view in place.
     */
    private fun setCompletedProgress() {
        binding.setProgressBackgroundResource(R.color.transparent)
        cancelQuizAnimation()
    }

    private fun setCoralProgress() {
        binding.setProgressBackgroundResource(R.color.coral)
        cancelQuizAnimation()
    }

    fun applyProgressState(progressState: SequenceState) {
        when (progressState) {
            // Completed is matched by equality with its INSTANCE, the others by type.
            SequenceState.Completed.INSTANCE -> setCoralProgress()
            is SequenceState.Active -> setCompletedProgress()
            is SequenceState.Unknown -> setPendingProgress()
        }
    }

    /**
     * The old animation is cancelled, its listener detached, before applyProgressState sets the
     * new state.
     */
    fun setProgress(duration: Long, progressState: SequenceState) {
        progressDuration = duration
        quizProgressAnimator.reset()
        applyProgressState(progressState)
    }

    private fun cancelQuizAnimation() {
        quizProgressAnimator.reset()
    }

    /**
     * With the default elapsedTime of 0, the bar animates over the whole duration from zero width.
     */
    fun animateProgress(duration: Long = progressDuration, elapsedTime: Float = 0f) {
        progressDuration = duration
        binding.setProgressBackgroundResource(R.color.coral)
        quizProgressAnimator.startTimer(duration, elapsedTime) { animation ->
            binding.showFrontProgress()
            binding.frontProgress.startAnimation(animation)
        }
    }

    /**
     * Pauses the running animation; resumeProgressAnimation continues it.
     */
    fun startProgressAnimation() {
        quizProgressAnimator.pause()
    }

    fun resumeProgressAnimation() {
        quizProgressAnimator.resume()
    }

    private fun clearFrontAnimation() {
        binding.frontProgress.clearAnimation()
    }
}
