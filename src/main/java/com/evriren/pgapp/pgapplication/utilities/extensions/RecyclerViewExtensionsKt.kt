/*
 * Extension helpers for RecyclerView: snapping, visible-position and view lookup through a
 * LinearLayoutManager, item inflation for adapters, scroll-state callbacks, and centring an item
 * on a CentralItemRecyclerView. The lookups return null when the layout manager is not a
 * LinearLayoutManager. Centring first jumps next to the target, then after 100 ms smooth-scrolls
 * onto it, so the animated part stays short.
 */
package com.evriren.pgapp.pgapplication.utilities.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.evriren.pgapp.pgapplication.ui.common.components.CentralItemRecyclerView

typealias Setter<T> = (T) -> Unit

fun RecyclerView.attachSnapHelper() {
    // SnapHelper.attachToRecyclerView throws if a fling listener is already set, so clearing it
    // lets this run on a list that already has one.
    onFlingListener = null
    LinearSnapHelper().attachToRecyclerView(this)
}

fun RecyclerView.getLastVisiblePosition(isInclusive:Boolean = true): Int? {
    val layoutManager = this.layoutManager
    // Non-inclusive adds one, so last visible 7 gives 8; with nothing visible, NO_POSITION (-1)
    // becomes 0.
    return if (layoutManager is LinearLayoutManager) layoutManager.findLastVisibleItemPosition()
           ?.let { if (isInclusive) it else it+1 } else null
}
fun RecyclerView.getFirstVisiblePosition(): Int? {
    val layoutManager = this.layoutManager
    return if (layoutManager is LinearLayoutManager) layoutManager.findFirstVisibleItemPosition() else null
}

fun RecyclerView.getViewAtPosition(position: Int): View? {
    val layoutManager = this.layoutManager
    return if (layoutManager is LinearLayoutManager) layoutManager.findViewByPosition(position) else null
}
fun RecyclerView.Adapter<*>.inflateItemView(container: ViewGroup, @LayoutRes layoutRes: Int): View {
    val inflater = LayoutInflater.from(container.context)
    // attachToRoot is false because the RecyclerView adds the view itself; the container only
    // supplies layout params.
    return inflater.inflate(layoutRes, container, false)
}

fun RecyclerView.setOnDraggedListener(onDragged: Setter<Boolean>) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Fires on every state change, reporting false once the drag turns into settling or
            // idle; each call adds another listener.
            onDragged.invoke(newState == RecyclerView.SCROLL_STATE_DRAGGING)
        }
    })
}
fun RecyclerView.setOnScrolledListener(scrolled: Setter<Int?>) {
    val view = this
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    scrolled.invoke(view.getLastVisiblePosition(false).firstNonNullInt())
                }
            }
        }
    })
}

fun CentralItemRecyclerView.centerItemAt(position: Int) {
    val firstVisible = findFirstVisiblePosition()
    // Avoid calling centerItem when not needed
    if (firstVisible == position || position < 0) return

    // First scroll to near position
    post {
        scrollAndCenter(position)
    }
}

private fun CentralItemRecyclerView.scrollAndCenter(position: Int) {
    // Scroll near the target position
    scrollToPosition(if (position == 0) 1 else position - 1)

    // After a delay, center the item
    postDelayed({
        centerItem(position)
    }, 100)
}

private fun CentralItemRecyclerView.centerItem(position: Int) {
    smoothScrollToPosition(position)
}
