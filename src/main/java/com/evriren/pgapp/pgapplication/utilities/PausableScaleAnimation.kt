/*
 * Scale animation that can freeze in place: while paused, every frame pushes the start time
 * forward so elapsed time stays fixed, and resume lets it run on from there.
 */
package com.evriren.pgapp.pgapplication.utilities

import android.view.animation.ScaleAnimation
import android.view.animation.Transformation

open class PausableScaleAnimation(
  fromX: Float,
  toX: Float,
  fromY: Float,
  toY: Float,
  pivotXType: Int,
  pivotX: Float,
  pivotYType: Int,
  pivotY: Float
) : ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotX, pivotYType, pivotY) {

  private var pauseOffset: Long = 0
  private var paused = false

  /**
   * Pause the animation
   */
  fun pause() {
    if (paused) {
      return
    }
    pauseOffset = 0
    this.paused = true
  }

  /**
   * Resume the animation
   */
  fun resume() {
    this.paused = false
  }

  override fun getTransformation(currentTime: Long, outTransformation: Transformation, scale: Float): Boolean {
    // Zero means no offset captured yet. Example: start 1000, first paused frame 1600 gives offset
    // 600; at frame 2000 the start becomes 1400, so elapsed stays 600.
    if (paused && pauseOffset == 0L) {
      pauseOffset = currentTime - startTime
    }
    if (paused) {
      setStartTime(currentTime - pauseOffset)
    }
    return super.getTransformation(currentTime, outTransformation, scale)
  }
}
