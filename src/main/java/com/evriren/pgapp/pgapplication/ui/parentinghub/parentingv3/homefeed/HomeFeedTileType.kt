package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed

import androidx.annotation.LayoutRes
import com.pg.clubpampers.android.pl.R

/**
 * Sealed, so bindItem's when covers every type. layoutResId is both the inflated layout and the
 * adapter view type. It must match the binding class bindItem picks for that type.
 */
sealed class HomeFeedTileType constructor(@LayoutRes val layoutResId: Int) {

    /**
     * Denotes the item should be rendered using [R.layout.parenting_home_topic_header_tile_layout]
     */
    object HeaderTileType : HomeFeedTileType(R.layout.parenting_home_topic_header_tile_layout)

    /**
     * Denotes the item should be rendered using [R.layout.parenting_home_topic_highlighted_tile_layout]
     */
    object HighlightedTileType : HomeFeedTileType(R.layout.parenting_home_topic_highlighted_tile_layout)

    /**
     * Denotes the item should be rendered using [R.layout.parenting_home_topic_highlighted_detail_tile_layout]
     */
    object HighlightedDetailTileType : HomeFeedTileType(R.layout.parenting_home_topic_highlighted_detail_tile_layout)

    /**
     * Denotes the item should be rendered using [R.layout.parenting_home_topic_regular_tile_layout]
     */
    object RegularTileType : HomeFeedTileType(R.layout.parenting_home_topic_regular_tile_layout)

    /**
     * Denotes the item should be rendered using [R.layout.parenting_home_topic_regular_detail_tile_layout]
     */
    object RegularDetailTileType : HomeFeedTileType(R.layout.parenting_home_topic_regular_detail_tile_layout)

    /**
     * Denotes the item should be rendered using [R.layout.parenting_home_topic_sub_header_tile_layout]
     */
    object SubHeaderTileType : HomeFeedTileType(R.layout.parenting_home_topic_sub_header_tile_layout)
}
