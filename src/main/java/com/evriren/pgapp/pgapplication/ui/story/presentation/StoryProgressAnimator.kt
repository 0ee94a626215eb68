/*
 * Runs a story's progress bar as a pausable linear scale animation and can start it part-way
 * through. startTimer builds a fresh animation and shortens its duration by the fraction already
 * played. It then hands the animation to the caller to start on a view. pause, resume, reset and
 * clear act only on the most recently built animation, so calling them before startTimer does
 * nothing.
 */
package com.evriren.pgapp.pgapplication.ui.story.presentation

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import com.evriren.pgapp.pgapplication.utilities.PausableScaleAnimation

class StoryProgressAnimator(
    private val startOffset: Float = 0f,
    private val fromScale: Float = 1f,
    private val toScale: Float = 1f,
    private val pivotY: Float = 1f,
    private val repeatCount: Int = 0,
    private val alphaFrom: Float = 0f,
    private val repeatMode: Int = Animation.RESTART,
    private val easingFactor: Float = 0f,
    val listener: StoryPauseListener
) : StoryTimerControl {

    /**
     * The current animation; it is replaced on each startTimer and set to null by clear or reset.
     */
    private var pausableScaleAnimationBase: PausableScaleAnimation? = null

    private fun makeScaleAnimationInstance(position: Float): PausableScaleAnimation {
        return PausableScaleAnimation(
            startOffset + position,
            fromScale,
            toScale,
            pivotY,
            repeatCount,
            alphaFrom,
            repeatMode,
            easingFactor
        )
    }

    override fun pause() {
        pausableScaleAnimationBase?.pause()
    }

    override fun resume() {
        pausableScaleAnimationBase?.resume()
    }

    /**
     * position is the fraction already played, and only the remaining time is animated. For
     * example, duration 10000 ms with position 0.3 gives 10000 − 3000 = 7000 ms; a position above
     * 1 would go negative, so the value is clamped to 0.
     */
    override fun startTimer(duration: Long, position: Float, startAnimation: (PausableScaleAnimation?) -> Unit) {
        pausableScaleAnimationBase = makeScaleAnimationInstance(position)

        var safeDuration = duration
        if (position > 0) {
            // remove the duration that's not being animated (if the position of this progress is not the first)
            safeDuration -= (position * duration).toLong()
        }

        pausableScaleAnimationBase?.duration = safeDuration.coerceAtLeast(0L)
        pausableScaleAnimationBase?.interpolator = LinearInterpolator()
        pausableScaleAnimationBase?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The listener is told false when the animation starts and true when it ends.
                listener.onPauseChanged(false)
            }

            override fun onAnimationEnd(animation: Animation) {
                listener.onPauseChanged(true)
            }

            override fun onAnimationRepeat(animation: Animation) {
                // Do nothing
            }
        })

        startAnimation(pausableScaleAnimationBase)
    }

    /**
     * Only drops the reference; an animation already running on a view keeps going.
     */
    override fun clear() {
        pausableScaleAnimationBase = null
    }

    override fun reset() {
        // The listener is removed first because the standard Animation.cancel reports an end to
        // its listener, which would otherwise fire onPauseChanged(true).
        pausableScaleAnimationBase?.setAnimationListener(null)
        pausableScaleAnimationBase?.cancel()
        clear()
    }
}
