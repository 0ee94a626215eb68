/*
 * Renders the parenting home feed as tiles, each a HomeTopicTiles whose tileType picks both the
 * layout and the binding path. getItemViewType reports that type's layout id as the view type, and
 * bindItem later wraps itemView with the matching view binding class. Topic and detail tiles pass
 * taps to clickListener with the item and its position, and topic titles take a color chosen from
 * the market reported by RegionChecker.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed

import android.view.View
import androidx.annotation.ColorRes
import com.evriren.pgapp.common.RegionChecker
import com.evriren.pgapp.pgapplication.databinding.ParentingArticleTileBinding
import com.evriren.pgapp.pgapplication.databinding.ParentingArticleTileBinding2
import com.evriren.pgapp.pgapplication.databinding.SingleTextBinding
import com.evriren.pgapp.pgapplication.databinding.TitleDescriptionBinding
import com.evriren.pgapp.pgapplication.ui.common.BindableViewHolder
import com.evriren.pgapp.pgapplication.ui.common.ItemListAdapter
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage
import com.evriren.pgapp.pgapplication.utilities.extensions.setOutlineShadowColor
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextOrHide
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class HomeFeedAdapter @Inject constructor(
    private val environmentToMarketMapper: RegionChecker
) : ItemListAdapter() {

    // region layout management
    override fun getItemViewType(position: Int): Int =
        (items[position] as HomeTopicTiles).tileType.layoutResId

    /**
     * Maps an int to itself unchanged.
     */
    override val layoutIdProvider = { position: Int -> position }
    // endregion

    // region event listeners
    var clickListener: (HomeTopicTiles, Int) -> Unit = NoOpItemClickListener
    // endregion

    // region view holder
    override fun createViewHolder(view: View) = HomeFeedViewHolder(view)

    /**
     * Inner so it can read the adapter's RegionChecker and current clickListener.
     */
    inner class HomeFeedViewHolder(view: View) : BindableViewHolder(view) {

        @ColorRes
        private fun getTileColor() = if (environmentToMarketMapper.isSpain() || environmentToMarketMapper.isPortugal()) R.color.colorPrimary else R.color.dusk_blue

        private fun bindTextTile(item: HomeTopicTiles, binding: TitleDescriptionBinding) {
            binding.title.setTextOrHide(item.headerTitle)
            binding.description.setTextOrHide(item.headerDescription)
        }

        // index is captured in the click lambda, so the listener receives the position this tile
        // was bound at.
        private fun bindTopicTile(item: HomeTopicTiles, index: Int, binding: ParentingArticleTileBinding) {
            binding.tileImage.loadImage(item.image)
            binding.tileTextContainer.setTitleColor(getTileColor())
            binding.tileTextContainer.bind(item)

            binding.cardView.setOnClickListener { clickListener(item, index) }
        }

        private fun bindDetailTile(item: HomeTopicTiles, index: Int, binding: ParentingArticleTileBinding2) {
            binding.rootForExploreDetail.setOutlineShadowColor(R.color.parentingExploreItemsShadowColor)
            binding.tileImageWithContent.loadImage(item.image)
            binding.tileExploreInfo.bind(item)
            binding.rootForExploreDetail.setOnClickListener { clickListener(item, index) }
        }

        private fun bindSubHeader(item: HomeTopicTiles, binding: SingleTextBinding) {
            binding.subHeaderText.setTextOrHide(item.subHeaderText)
        }

        override fun bind(item: Any, position: Int) {
            bindItem(item as HomeTopicTiles, position)
        }

        /**
         * Binds item contents to view
         *
         * @param item Entity containing data to bind
         */
        fun bindItem(item: HomeTopicTiles, index: Int) {
            // Six tile types share four binders, because highlighted and regular variants differ
            // only in layout. The binding class built from itemView must match the layout that
            // getItemViewType chose for this same tileType.
            when (item.tileType) {
                HomeFeedTileType.HeaderTileType -> bindTextTile(item, TitleDescriptionBinding.bind(itemView))

                HomeFeedTileType.HighlightedTileType,
                HomeFeedTileType.RegularTileType,
                -> bindTopicTile(item, index, ParentingArticleTileBinding.bind(itemView))

                HomeFeedTileType.SubHeaderTileType -> bindSubHeader(item, SingleTextBinding.bind(itemView))

                HomeFeedTileType.HighlightedDetailTileType,
                HomeFeedTileType.RegularDetailTileType,
                -> bindDetailTile(item, index, ParentingArticleTileBinding2.bind(itemView))
            }
        }
    }
    // endregion

    // region default listeners
    private object NoOpItemClickListener : (HomeTopicTiles, Int) -> Unit {
        override fun invoke(item: HomeTopicTiles, p2: Int) = Unit
    }
    // endregion
}
