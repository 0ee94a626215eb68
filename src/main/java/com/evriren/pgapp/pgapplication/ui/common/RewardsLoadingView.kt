/*
 * Loading placeholder for rewards. The layout is inflated in init with this view as the root, so
 * the layout's views become this LinearLayout's children.
 */
package com.evriren.pgapp.pgapplication.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.pg.clubpampers.android.pl.R

/**
 * The only constructor takes attrs, so the view is meant to be created from XML.
 */
internal class RewardsLoadingView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

  init {
    inflateLayout()
  }

  private fun inflateLayout() {
    View.inflate(context, R.layout.loy_reward_loading_view, this)
  }
}
