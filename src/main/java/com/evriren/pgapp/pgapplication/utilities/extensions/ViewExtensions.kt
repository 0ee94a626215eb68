@file:JvmName("ViewExtensions")

package com.evriren.pgapp.pgapplication.utilities.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Outline
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.widget.NestedScrollView

import com.evriren.pgapp.pgapplication.databinding.SnackbarCustomViewBinding
import com.evriren.pgapp.pgapplication.ui.uiutilities.DebouncedClickListener
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * Sets a [View]'s [View.VISIBLE] to [View.GONE]
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * The view ends fully transparent and GONE. fadeIn resets alpha, but show() alone leaves it
 * invisible at alpha 0.
 */
fun View.fadeOut(duration: Long = 500) {
    this.animate()?.alpha(0f)?.setDuration(duration)?.setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            this@fadeOut.hide()
        }
    })
}

/**
 * dps are converted with the system display metrics, e.g. 8dp at density 2.0 gives 16px on each
 * side. Throws if the parent is null or not a View.
 */
fun View.increaseHitArea(dps: Float) {
    val pixels = TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, Resources.getSystem().displayMetrics).toInt()
    val parentView = parent as View
    // Posted to the parent so the hit rect is read after layout. The parent holds one
    // TouchDelegate, so the last child enlarged on a parent replaces any earlier one.
    parentView.post { applyTouchDelegate(this, pixels, parentView) }
}

private fun applyTouchDelegate(view: View, pixels: Int, parentView: View) {
    val rect = Rect()

    // The hit rect is in the parent's coordinates, which is what the parent's TouchDelegate
    // expects.
    view.getHitRect(rect)

    rect.top -= pixels
    rect.left -= pixels
    rect.bottom += pixels
    rect.right += pixels

    parentView.touchDelegate = TouchDelegate(rect, view)
}

/**
 * Sets a [View]'s [View.VISIBLE] to [View.INVISIBLE]
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Whenever you wish to evaluate the on screen visibility of a [View].
 */
fun View.hasFlag(viewId: Int): Boolean {
    return ViewUtils.isViewIdVisible(this, viewId)
}

/**
 * Whenever you wish to evaluate the on screen visibility respective to another [View].
 *
 * @param withRespectedTo The [View] in question
 */
fun View.isRespectedTo(withRespectedTo: View): Boolean {
    return ViewUtils.isViewOnScreen(withRespectedTo, this)
}

/**
 * Sets a [View]'s [ViewGroup.MarginLayoutParams]
 */
fun View.setMargins(left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        // Values are applied as pixels truncated toward zero, e.g. 12.7f becomes 12. A null side
        // is left unchanged, and nothing happens unless layoutParams are MarginLayoutParams.
        left?.let { leftDp -> it.leftMargin = leftDp.toInt() }
        top?.let { topDp -> it.topMargin = topDp.toInt() }
        right?.let { rightDp -> it.rightMargin = rightDp.toInt() }
        bottom?.let { bottomDp -> it.bottomMargin = bottomDp.toInt() }
    }
}

fun View.throttleClicks(
    callback: (Any?) -> Unit
): Disposable? {
    // The caller owns the returned Disposable and must dispose it to stop the callback.
    return RxView.clicks(this)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(callback)
}

/**
 * Removes the elevation of a [CardView].
 */
fun CardView.resetCardElevation() {
    cardElevation = 0f
}

/**
 * Sets the [OnClickListener] of a valid [View] to `null`
 */
fun View.clearClickListener() {
    setOnClickListener(null)
}

/**
 * Remove the [ColorFilter] on the [Drawable] on an [ImageView]
 */
fun ImageView.clearColorFilter() {
    colorFilter = null
}

/**
 * Mirrors the [View] on the horizontal axis
 *
 * @param mirror [Boolean] is true if the [View] should be mirrored, false if it should be neutral
 */
fun AppCompatImageView.setMirrored(mirror: Boolean) {
    scaleX = if (mirror) -1f else 1f
}

/**
 * Scrolls the [ScrollView] to the top of it's content
 */
fun ScrollView.scrollToTop() {
    post { fullScroll(ScrollView.FOCUS_UP) }
}

/**
 * Scrolls the [NestedScrollView] to the top of its content
 */
fun NestedScrollView.scrollToTop() {
    post { fullScroll(View.FOCUS_UP) }
}

/**
 * Sets the [OnClickListener] of a [View] and directly invokes a lambda which will be invoked when the [View] is
 * clicked.
 */
fun View.setDebouncedClickListener(interval: Long = 0, doClick: (View) -> Unit) {
    setOnClickListener(
        DebouncedClickListener(
            interval,
            doClick
        )
    )
}

/**
 * Sets the ambient and spot color of a [View]
 *
 * @param resId [Int] colour resource ID as returned by [R.color]
 */
fun View.setOutlineShadowColor(resId: Int) {
    // Both shadow colors take the same resolved color. These properties exist only from API 28.
    outlineAmbientShadowColor = ContextCompat.getColor(context, resId)
    outlineSpotShadowColor = ContextCompat.getColor(context, resId)
}

/**
 * Rounds a [View]'s corners by clipping it to a rounded-rect outline.
 *
 * @param radius [Float] corner radius in pixels
 */
fun View.applyCornerRadius(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}

/**
 * Resets a [View]'s top margin to 0.
 */
fun View.resetTopMargin() {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
}

/**
 * Sets a [View]'s visibility to [View.VISIBLE]
 */
fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * Sets [view] and, if it is a [ViewGroup], all of its children to [View.VISIBLE]
 */
fun showAllChildren(view: View) {
    // Recurses once per nesting level, so every descendant ends up VISIBLE.
    view.show()
    if (view is ViewGroup) {
        view.children.forEach {
            showAllChildren(it)
        }
    }
}

/**
 * Fades a [View] in, setting its visibility to [View.VISIBLE]
 */
fun View.fadeIn(duration: Long = 800) {
    this.apply {
        // Alpha is set to 0 before VISIBLE so the view does not flash at full opacity.
        alpha = 0f
        visibility = View.VISIBLE
        // Clears a listener left on the shared animator by fadeOut, which would otherwise hide the
        // view when this fade ends.
        animate().alpha(1f).setDuration(duration).setListener(null)
    }
}

fun View.showSnackbar(text: String) {
    // The text is empty because the inflated custom view shows the message instead.
    val snackbar = Snackbar.make(this, "", Snackbar.LENGTH_LONG)
    val customSnackbarView = SnackbarCustomViewBinding.inflate(LayoutInflater.from(snackbar.context))
    customSnackbarView.textView.text = text
    customSnackbarView.crossButton.setOnClickListener { snackbar.dismiss() }
    val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
    val params = snackbarLayout.layoutParams as ViewGroup.MarginLayoutParams
    val newParam = params.apply {
        setMargins(
            params.leftMargin,
            params.topMargin,
            params.rightMargin,
            snackbarLayout.getDimensionPixelSize(R.dimen.snackbar_bottom_spacing)
        )
    }
    snackbarLayout.layoutParams = newParam
    // A transparent background leaves only the custom view visible.
    snackbarLayout.setBackgroundColor(snackbarLayout.context.getColor(R.color.transparent))
    snackbarLayout.addView(customSnackbarView.root, 0)
    snackbar.show()
}

fun View.getStringResource(resId: Int): String {
    return resources.getString(resId)
}

fun View.setPadding(
    start: Int = this.paddingLeft,
    top: Int = this.paddingTop,
    end: Int = this.paddingRight,
    bottom: Int = this.paddingBottom
) {
    // Member setPadding takes precedence over this extension, so this does not recurse. start and
    // end map to left and right, not to relative padding.
    setPadding(start, top, end, bottom)
}

fun View.setVisibilityFlags(visible: Boolean = true, invisible: Boolean = false) {
    // visible wins. invisible matters only when visible is false, and both false gives GONE.
    visibility = if (visible) View.VISIBLE else if (invisible) View.INVISIBLE else View.GONE
}

fun View.setBackgroundColorIf(resId: Int, predicate: Boolean) {
    if (predicate) {
        setBackgroundColor(ContextCompat.getColor(context, resId))
    }
}

fun View.setBackgroundResourceIf(resId: Int, predicate: Boolean) {
    if (predicate) {
        setBackgroundResource(resId)
    }
}

fun AppCompatImageButton.setButtonTintIf(resId: Int, predicate: Boolean) {
    if (predicate) {
        // Replaces the background drawable with resId. No tint is applied.
        ViewCompat.setBackground(this, ContextCompat.getDrawable(context, resId))
    }
}

fun AppCompatImageButton.setButtonImageIf(resId: Int, predicate: Boolean) {
    if (predicate) {
        setImageResource(resId)
    }
}

fun AppCompatImageView.setImageIf(resId: Int, predicate: Boolean) {
    if (predicate) {
        setImageResource(resId)
    }
}

/**
 * Pads the [View] by the window insets it receives and consumes them.
 */
fun View.applyInsetsPadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, windowInsets ->
        val systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Replaces any padding set in layout with the system bar insets.
        v.setPadding(
            /* left = */ systemBarInsets.left,
            /* top = */ systemBarInsets.top,
            /* right = */ systemBarInsets.right,
            /* bottom = */ systemBarInsets.bottom
        )
        // Consuming the insets means children receive none.
        WindowInsetsCompat.CONSUMED
    }
}

fun AppCompatImageView.setTintIf(resId: Int, predicate: Boolean) {
    if (predicate) {
        // SRC_IN keeps the image's alpha and replaces its colors with the tint.
        setColorFilter(ContextCompat.getColor(context, resId), PorterDuff.Mode.SRC_IN)
    }
}

fun View.setTopMarginIf(
    marginTopDp: Float?
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        // A null value leaves the margin unchanged. Other values are truncated pixels.
        marginTopDp?.let { margin -> topMargin = margin.toInt() }
    }
}

/**
 * Invokes [callback] with the [NestedScrollView] on every move touch event.
 */
fun NestedScrollView?.setScrollTouchListener(
    callback: (NestedScrollView) -> Unit
) {
    this?.post {
        // Runs for every move event, so the callback fires many times per gesture.
        this.setOnTouchListener { v, event ->
            if (MotionEvent.ACTION_MOVE == event.action) {
                callback(this)
            }
            // Returning false lets the scroll view still handle the event and scroll.
            false
        }
    }
}

/**
 * Gets a valid color from the [View]'s resources
 */
fun View.getColorCompat(resId: Int): Int {
    return resources.getColor(resId)
}

fun View.getColorStateList(resId: Int): ColorStateList {
    return resources.getColorStateList(resId)
}

fun View.getDimensionFloat(resId: Int): Float {
    return resources.getDimension(resId)
}

fun View.getDimensionPixelSize(resId: Int): Int {
    // Truncates, e.g. 10.6 gives 10, unlike Resources.getDimensionPixelSize, which rounds.
    return getDimensionFloat(resId).toInt()
}

/**
 * Gets a valid drawable from the [View]'s resources
 */
fun View.getDrawableCompat(resId: Int): Drawable {
    return resources.getDrawable(resId)
}

fun View.getNoId(): Int {
    // Same value as View.NO_ID.
    return -1
}

fun ImageView.setGrayscale() {
    colorFilter = ColorMatrixColorFilter(
        ColorMatrix()
            .apply {
                // Saturation 0 renders the image in grayscale and replaces any existing color
                // filter.
                setSaturation(0f)
            }
    )
}

fun ShapeableImageView.setGrayscaleShape() {
    colorFilter = ColorMatrixColorFilter(
        ColorMatrix()
            .apply {
                setSaturation(0f)
            }
    )
}

fun android.content.res.TypedArray.getResourceId(index: Int): Int = getResourceId(index, 0)

/**
 * Undoes [setGrayscaleShape]: the image shows in full colour again.
 */
fun ShapeableImageView.removeGrayscaleShape() {
    clearColorFilter()
}

fun View.removeRootPadding() {
    setPadding(0, 0, 0, 0)
}

fun NestedScrollView.resetScrollPosition() {
    scrollTo(0, 0)
}

/**
 * Moves the pager to [index], sliding for [duration] ms instead of the pager's own speed.
 */
fun androidx.viewpager2.widget.ViewPager2.scrollPager(index: Int, duration: Long) {
    val pageWidth = width - paddingLeft - paddingRight
    val distance = (index - currentItem) * pageWidth
    if (distance == 0 || pageWidth == 0 || !beginFakeDrag()) {
        setCurrentItem(index, false)
        return
    }
    var dragged = 0
    android.animation.ValueAnimator.ofInt(0, distance).apply {
        this.duration = duration
        addUpdateListener {
            val value = it.animatedValue as Int
            fakeDragBy(-(value - dragged).toFloat())
            dragged = value
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                endFakeDrag()
            }
        })
        start()
    }
}
