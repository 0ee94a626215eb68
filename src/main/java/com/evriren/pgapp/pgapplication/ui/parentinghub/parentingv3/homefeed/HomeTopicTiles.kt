/*
 * Holds one home feed topic tile. The companion builds header and subheader tiles that carry only
 * text.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed

data class HomeTopicTiles(val tileType: HomeFeedTileType,
        val headerTitle: String,
        val headerDescription: String,
        val subHeaderText: String,
        val exploreId:String,
        val order:Int,
        val highlighted:Boolean,
        val image: String,
        val name: String,
        val deepLinkUrl: String,
        val newContent: Boolean,
        val tag: String,
        val tagColor: String,
        val numberOfArticles: String){

    companion object HomeTopicTilesCompanion {

        /**
         * Only the title and description are set. Every other string is empty, order is 0 and both
         * flags are false.
         */
        fun createHeaderTiles(title: String, description: String): HomeTopicTiles {
            return HomeTopicTiles(HomeFeedTileType.HeaderTileType, title, description, "", "", 0, false, "",
                    "", "", false, "", "", "")
        }

        /**
         * Only subHeaderText is set. The remaining fields get the same empty defaults as header
         * tiles.
         */
        fun createSubHeaderTiles(text: String): HomeTopicTiles {
            return HomeTopicTiles(HomeFeedTileType.SubHeaderTileType,"","", text, "", 0, false, "",
                    "", "", false, "", "", "")
        }
    }
}
