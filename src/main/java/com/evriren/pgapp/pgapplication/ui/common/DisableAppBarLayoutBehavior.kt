/*
 * AppBarLayout behavior with two independent switches. setDragEnabled installs a DragCallback that
 * decides whether the bar can be dragged directly. dragEnabled decides whether a nested scroll is
 * allowed to start moving the bar.
 */
package com.evriren.pgapp.pgapplication.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class DisableAppBarLayoutBehavior(context: Context?, attrs: AttributeSet?) :
  AppBarLayout.Behavior(context, attrs) {
  private var dragEnabled = true

  fun setDragEnabled(enabled: Boolean) {
    // Each call replaces the previous callback. The enabled value is captured when the call is
    // made.
    setDragCallback(object : DragCallback() {
      override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return enabled
      }
    })
  }

  fun setDragEnabledFlag(enabled: Boolean) {
    this.dragEnabled = enabled
  }

  override fun onStartNestedScroll(
    parent: CoordinatorLayout,
    child: AppBarLayout,
    directTargetChild: View,
    target: View,
    nestedScrollAxes: Int,
    type: Int
  ): Boolean {
    // Returning false refuses the nested scroll, so scrolling content no longer collapses or
    // expands the bar.
    return if (dragEnabled) {
      super.onStartNestedScroll(
        parent,
        child,
        directTargetChild,
        target,
        nestedScrollAxes,
        type
      )
    } else false
  }
}
