/*
 * Drives one quiz progress bar as a pausable scale animation. By default it grows the X scale from
 * 0 to 1 from the left edge while Y stays 1. startTimer builds the animation, keeps it for pause
 * and resume, and hands it to the onStart callback, which attaches it to a view. The listener
 * hears onPauseChanged(false) when the animation starts and onPauseChanged(true) when it ends.
 * reset detaches that listener, cancels the animation and drops it.
 */
package com.evriren.pgapp.pgapplication.ui.quiz.presentation

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import com.evriren.pgapp.pgapplication.ui.story.presentation.StoryPauseListener
import com.evriren.pgapp.pgapplication.ui.story.presentation.StoryTimerControl
import com.evriren.pgapp.pgapplication.utilities.PausableScaleAnimation

class QuizProgressAnimator(
    private val fromX: Float = 0f,
    private val toX: Float = 1f,
    private val fromY: Float = 1f,
    private val toY: Float = 1f,
    private val pivotXType: Int = Animation.ABSOLUTE,
    private val pivotXValue: Float = 0f,
    private val pivotYType: Int = Animation.RELATIVE_TO_SELF,
    private val pivotYValue: Float = 0f,
    val listener: StoryPauseListener,
) : StoryTimerControl {

    /**
     * Null before startTimer and after clear or reset, so pause and resume then do nothing.
     */
    private var animation: PausableScaleAnimation? = null

    override fun pause() {
        animation?.pause()
    }

    override fun resume() {
        animation?.resume()
    }

    override fun startTimer(duration: Long, elapsedTime: Float, onStart: ((PausableScaleAnimation) -> Unit)) {
        // With duration 1000 and elapsedTime 0.25, the X scale starts at 0.25 and the animation
        // runs for 750 ms.
        val started = createAnimation(elapsedTime).apply {
            // Only the remaining part of the duration is animated when resuming from an elapsed fraction.
            this.duration =
                if (elapsedTime > 0f) duration - (duration * elapsedTime).toLong() else duration
            interpolator = LinearInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    listener.onPauseChanged(false)
                }

                override fun onAnimationEnd(animation: Animation) {
                    listener.onPauseChanged(true)
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

            })
        }
        animation = started
        onStart(started)
    }

    /**
     * Only forgets the animation; it is not cancelled here.
     */
    override fun clear() {
        animation = null
    }

    override fun reset() {
        animation?.run {
            setAnimationListener(null)
            cancel()
        }
        clear()
    }

    private fun createAnimation(elapsedTime: Float): PausableScaleAnimation =
        PausableScaleAnimation(
            fromX + elapsedTime,
            toX,
            fromY,
            toY,
            pivotXType,
            pivotXValue,
            pivotYType,
            pivotYValue
        )
}
