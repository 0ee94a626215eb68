/*
 * A horizontal row of equal-width child segments with a rounded, filled indicator drawn behind the
 * selected one. Taps on a child animate the indicator there and then report the index through the
 * selection callback. A drag that starts on the indicator is watched in onInterceptTouchEvent,
 * moves the indicator by x position, and reports an index when the finger lifts. indicatorX,
 * selectedIndex, pendingPosition and targetIndex are shared by the animator, drawing and touch
 * code. selectOption can run before layout, so its work is held in pendingAction until onLayout or
 * onDraw, when segmentWidth is known.
 */
package com.evriren.pgapp.pgapplication.ui.common.components

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import com.evriren.pgapp.pgapplication.utilities.extensions.firstNonNull
import com.pg.clubpampers.android.pl.R

class CustomSegmentedControlGroup @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * Inset of the indicator from each edge; the init block replaces this default with a dimension
   * resource.
   */
  private var strokeWidth = 2f
  private var indicatorRect = RectF()
  private var indicatorColor: Int = 0
  private val indicatorPaint = Paint()
  /**
   * Left edge of the indicator in this view's pixels, written by the animator or directly by
   * selectOption.
   */
  private var indicatorX = 0f
  /**
   * Width of the first child, set in onLayout; it is zero until the first layout, so any slot
   * computed earlier is 0.
   */
  private var segmentWidth = 0
  private var cornerRadius = 0f
  private var selectedIndex = 0
  /**
   * Deferred selection run once by whichever of onLayout or onDraw comes first, then cleared.
   */
  private var pendingAction: (() -> Unit)? = null
  private var touchX = 0f
  private var dragging = false
  /**
   * Child index to that child's left x, refreshed on every draw and read when mapping a drag
   * position to a segment.
   */
  private val childPositions: MutableMap<Int, Float> = HashMap()
  private var selectionCallback: ((position: Int) -> Unit)? = null
  private var activePointerId: Int = MotionEvent.INVALID_POINTER_ID
  /**
   * Indicator x where the last animation was cancelled, so the next one can start from there
   * instead of from the selected slot.
   */
  private var pendingPosition: Float? = null
  private var animator: ValueAnimator? = null
  /**
   * Segment the current animation is heading to; ACTION_UP reports it while the animation is still
   * running.
   */
  private var targetIndex = 0

  companion object {
    const val DEFAULT_PADDING =8
  }

  init {

    indicatorColor = androidx.core.content.ContextCompat.getColor(context, R.color.white)

    strokeWidth = resources.getDimensionPixelSize(R.dimen.segment_control_stroke_width).toFloat()
    orientation = HORIZONTAL
    background =
      androidx.core.content.ContextCompat.getDrawable(
        context,
        R.drawable.background_segment_control
      )
    cornerRadius = resources.getDimensionPixelSize(R.dimen.segment_control_radius).toFloat()

    indicatorPaint.apply {
      flags = Paint.ANTI_ALIAS_FLAG
      color = indicatorColor
      style = Paint.Style.FILL
    }

    indicatorRect= RectF()

  }

  private fun animateToSegment(
    position: Int,
    action: (() -> Unit)? = null,
    animate: Boolean = false
  ) {
    // Nothing to do when the segment is already selected and at rest; while an animation runs,
    // even the selected index is animated back to.
    if (position == selectedIndex && animator?.isRunning != true) {
      return
    }
    // When animate is false, the old animator is cancelled before `from` is read, so its cancel
    // listener stores the stopping x in pendingPosition first.
    if (!animate) {
      animator?.cancel()
    }
    // For example, segmentWidth 120 and position 2 give to = 240.
    val to = (position * segmentWidth).toFloat()
    val from = pendingPosition ?: (selectedIndex * segmentWidth).toFloat()
    // When animate is true, the cancel happens after `from` is read, so `from` uses
    // pendingPosition from an earlier cancel or the selected slot.
    animator?.run { if (animate) cancel() }
    targetIndex = position
    animator = ValueAnimator.ofFloat(from, to).apply {
      interpolator = DecelerateInterpolator(1f)
      addUpdateListener(::applyAnimatedPosition)
      addListener(object: AnimatorListenerAdapter() {
        // ValueAnimator.cancel also ends the animation, so this flag keeps a cancelled run from
        // committing selectedIndex or running the action.
        private var cancelled = false

        override fun onAnimationCancel(animation: Animator) {
          super.onAnimationCancel(animation)
          cancelled = true
          pendingPosition = indicatorX
        }

        override fun onAnimationEnd(animation: Animator) {
          if (cancelled) return
          // Selection is committed only when the animation finishes, so a click callback fires
          // after the indicator arrives.
          selectedIndex = position
          pendingPosition = null
          action?.invoke()
        }
      })
    }
    animator?.start()
  }

  private fun applyAnimatedPosition(animation: ValueAnimator) {
    indicatorX = animation.animatedValue as Float
    invalidate()
  }

  /**
   * Maps an x position to a segment using the child left edges recorded in onDraw, then animates
   * there.
   */
  private fun selectSegmentAtX(x: Float) {
    val numSegments = childCount
    if (numSegments < 1) return
    var toIndex = 0
    if (numSegments >= 1 && childPositions[1] != null) {
      val firstXPosition = childPositions[1]!!.firstNonNull()
      if (x < firstXPosition) {
        toIndex = 0
      } else if (x == firstXPosition) {
        toIndex = 0
      } else if (x > firstXPosition) {
        toIndex = 0
      }
    }
    // An x past the last child's left edge selects the last segment.
    if (numSegments > 0 && childPositions[numSegments - 1] != null) {
      val lastXPosition = childPositions[numSegments - 1]!!.firstNonNull()
      if (x > lastXPosition) {
        toIndex = numSegments - 1
      }
    }
    // For middle segments, picks i when its left edge <= x <= the next left edge. For example,
    // lefts 0, 100, 200 and x = 150 give index 1.
    for (i in 1 until numSegments - 1) {
      val segmentX = childPositions[i].firstNonNull()
      val nextSegmentX = childPositions[i + 1].firstNonNull()
      if (x > nextSegmentX) {
        continue
      } else if (segmentX <= x) {
        toIndex = i
      }
    }
    animateToSegment(toIndex, null, animate = true)
  }

  private fun onSegmentClicked(
    position: Int, v: View
  ) {
    // Passes animate = false, so any running animation is cancelled before the start point is
    // read; the callback runs only after the indicator arrives.
    animateToSegment(
      position,
      {
        selectionCallback?.invoke(position)
      },
      false
    )
  }

  /**
   * Programmatic selection. It never invokes the selection callback. Without animation it jumps on
   * the next draw or layout. With animation it runs immediately.
   */
  fun selectOption(position: Int, animate: Boolean = false) {

    pendingAction = {
      if (position != selectedIndex) {
        if (animate) {
          animateToSegment(position, null, animate = false)
        } else {
          selectedIndex = position
          // For example, position 1 with segmentWidth 120 puts the indicator at x = 120.
          indicatorX = (selectedIndex * segmentWidth).toFloat()
          invalidate()
        }
      }
      Unit
    }
    if (animate) {
      pendingAction?.invoke()
      pendingAction = null
    } else {
      // Forces a draw so the stored action runs in onDraw.
      invalidate()
    }
  }

  /**
   * Gives every child weight 1, so all segments are as wide as the first one, which segmentWidth
   * relies on. Only children present at attach time get this and a click listener. Each child's
   * layout params must be LinearLayout.LayoutParams.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    val childCount = childCount
    for (i in 0 until childCount) {
      val child = getChildAt(i)

      (child.layoutParams as LayoutParams).weight = 1f

      child.isClickable = true
      child.setOnClickListener { v -> onSegmentClicked(i, v) }
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // Applies a deferred selection before the indicator is placed, so it shows in this frame.
    pendingAction?.invoke()
    pendingAction = null

    // Records the left edges used by selectSegmentAtX, so drag mapping uses the positions from the
    // last draw.
    for (i in 0 until childCount) {
      val v = getChildAt(i)
      childPositions[i] = v.left.toFloat()
    }

    // Inset by strokeWidth on every side. For example, indicatorX 120, segmentWidth 120 and stroke
    // 2 give left 122 and right 238.
    indicatorRect.left = indicatorX + strokeWidth
    indicatorRect.top = strokeWidth
    indicatorRect.right = indicatorX + segmentWidth - strokeWidth
    indicatorRect.bottom = height - strokeWidth

    canvas.drawRoundRect(
      indicatorRect, cornerRadius, cornerRadius, indicatorPaint
    )
  }

  /**
   * Only observes touches and returns false, so children still receive events and clicks. Dragging
   * starts only when ACTION_DOWN lands horizontally inside the indicator.
   */
  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    val pointerIndex = event.actionIndex
    val pointerId = event.getPointerId(pointerIndex)
    val action = event.actionMasked
    when (action) {
      MotionEvent.ACTION_MOVE -> {
        if (dragging) {
          // Stops ancestors from intercepting the rest of this drag.
          parent.requestDisallowInterceptTouchEvent(true)
          touchX = event.getX(event.findPointerIndex(activePointerId))
          selectSegmentAtX(touchX)
        }
      }
      MotionEvent.ACTION_DOWN -> {
        touchX = event.getX(pointerIndex)
        activePointerId = event.getPointerId(0)

        if (touchX in indicatorX + strokeWidth..indicatorX + segmentWidth - strokeWidth) {
          dragging = true
        }
      }
      MotionEvent.ACTION_UP -> {
        if (dragging) {
          // Reports the segment being animated to, or the settled one if no animation runs.
          selectionCallback?.invoke(if (animator?.isRunning == true) targetIndex else selectedIndex)
        }

        activePointerId = MotionEvent.INVALID_POINTER_ID
        dragging = false
      }
      MotionEvent.ACTION_POINTER_UP -> {
        // Hand the gesture over to the other pointer when the tracked one is lifted
        if (pointerId == activePointerId) {
          // Takes the other pointer as index 1 when the lifted pointer has id 0, otherwise as
          // index 0.
          val newPointerIndex = if (pointerId == 0) 1 else 0
          touchX = event.getX(newPointerIndex)
          activePointerId = event.getPointerId(newPointerIndex)
        }
      }
      MotionEvent.ACTION_CANCEL -> {

        activePointerId = MotionEvent.INVALID_POINTER_ID
        dragging = false
      }
    }
    return false
  }

  override fun onLayout(
    changed: Boolean, l: Int, t: Int, r: Int, b: Int
  ) {
    super.onLayout(changed, l, t, r, b)

    // Needs at least one child, since the first child's width is read directly.
    segmentWidth = getChildAt(0).width
    // Runs a deferred selection now that segment width is known.
    pendingAction?.invoke()
    pendingAction = null
  }

  /**
   * The callback gets the index after a click animation finishes or when a drag is released.
   */
  fun setOnSelectedOptionChangeCallback(callback: (position: Int) -> Unit) {
    selectionCallback = callback
  }
}
