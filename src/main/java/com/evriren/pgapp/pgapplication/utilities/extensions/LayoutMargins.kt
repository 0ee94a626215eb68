/*
 * Sets a view's size and margins from dimension resource ids: each id is resolved with
 * getDimension and truncated to whole pixels, and a null id gives 0. The first two helpers replace
 * the layout params outright; the RecyclerView helper edits its existing ones.
 */
package com.evriren.pgapp.pgapplication.utilities.extensions

import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

fun AppCompatImageView.setImageViewMargins(
    w:Int, h:Int, l:Int? = null, t:Int? = null, r:Int? = null, b:Int? = null
) {
    // A new RelativeLayout.LayoutParams drops rules set earlier; w and h are pixel sizes or
    // MATCH_PARENT/WRAP_CONTENT, not resource ids.
    this.layoutParams = RelativeLayout.LayoutParams(w, h).apply {
        // toInt truncates: a dimension resolving to 21.7 pixels gives a 21 pixel margin.
        leftMargin = l?.let { this@setImageViewMargins.resources.getDimension(it).toInt() } ?: 0
        topMargin = t?.let { this@setImageViewMargins.resources.getDimension(it).toInt() } ?: 0
        rightMargin = r?.let { this@setImageViewMargins.resources.getDimension(it).toInt() } ?: 0
        bottomMargin = b?.let { this@setImageViewMargins.resources.getDimension(it).toInt() } ?: 0
    }
}

fun ConstraintLayout.setFrameLayoutMargins(
    w:Int, h:Int, l:Int? = null, t:Int? = null, r:Int? = null, b:Int? = null
) {
    this.layoutParams = FrameLayout.LayoutParams(w, h).apply {
        leftMargin = l?.let { this@setFrameLayoutMargins.resources.getDimension(it).toInt() } ?: 0
        topMargin = t?.let { this@setFrameLayoutMargins.resources.getDimension(it).toInt() } ?: 0
        rightMargin = r?.let { this@setFrameLayoutMargins.resources.getDimension(it).toInt() } ?: 0
        bottomMargin = b?.let { this@setFrameLayoutMargins.resources.getDimension(it).toInt() } ?: 0
    }
}

/**
 * The parent must be a ConstraintLayout, since the params are cast to
 * ConstraintLayout.LayoutParams and changed in place.
 */
fun RecyclerView.setRecyclerMargins(
    l:Int?, t:Int?, r:Int?, b:Int?
) {
    (this.layoutParams as ConstraintLayout.LayoutParams).apply {
        leftMargin = l?.let { this@setRecyclerMargins.resources.getDimension(it).toInt() } ?: 0
        topMargin = t?.let { this@setRecyclerMargins.resources.getDimension(it).toInt() } ?: 0
        rightMargin = r?.let { this@setRecyclerMargins.resources.getDimension(it).toInt() } ?: 0
        bottomMargin = b?.let { this@setRecyclerMargins.resources.getDimension(it).toInt() } ?: 0
    }
}
