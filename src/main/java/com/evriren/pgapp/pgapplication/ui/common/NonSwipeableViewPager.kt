/*
 * ViewPager whose touch paging can be switched off. When disabled, it neither intercepts nor
 * handles touches, so swipes never change pages. Changing pages from code is still possible,
 * because only the touch methods are overridden.
 */
package com.evriren.pgapp.pgapplication.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
  private var swipingEnabled = true

  override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
    return if (swipingEnabled) {
      super.onInterceptTouchEvent(event)
    } else {
      false
    }
  }

  override fun onTouchEvent(event: MotionEvent?): Boolean {
    return if (swipingEnabled) {
      super.onTouchEvent(event)
    } else {
      false
    }
  }

  fun setSwipingEnabled(enabled: Boolean) {
    swipingEnabled = enabled
  }
}
