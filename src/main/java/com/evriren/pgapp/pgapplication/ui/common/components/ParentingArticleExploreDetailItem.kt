/*
 * Topic tile card that inflates its stub layout into itself and fills it from a HomeTopicTiles in
 * bind. bind sets the title and the article count, then shows the tag badge only for
 * RegularDetailTileType. It tints the badge background from the tile's tag color, with a cyan
 * fallback. For that same tile type it also switches the title and count text to dusk_blue. A
 * label string is read from the layout attributes at construction; the methods shown here do not
 * use it further.
 */
package com.evriren.pgapp.pgapplication.ui.common.components

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evriren.pgapp.pgapplication.StyleableIds
import com.evriren.pgapp.pgapplication.databinding.StubParentingExploreInfoItemBinding
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeFeedTileType
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeTopicTiles
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextColorRes
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextOrHide
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextOrHideWhen
import com.pg.clubpampers.android.pl.R

class ParentingArticleExploreDetailItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the stub's views become children of this RelativeLayout. binding
     * must be initialized before any method that touches the child views.
     */
    private val binding = StubParentingExploreInfoItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var label: String = ""

    init {
        readAttributes(attrs)
    }

    /**
     * Reads index 0 of the StyleableIds.ParentingExploreInfoItem_label_string array. The finally
     * block recycles the TypedArray even if reading throws.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray =
            context?.theme?.obtainStyledAttributes(
                attrs,
                StyleableIds.ParentingExploreInfoItem_label_string,
                0,
                0
            )
        try {
            label = typedArray?.getString(0)
                .toString()
        } finally {
            typedArray?.recycle()
        }
    }

    /**
     * Passes both the badge text and the show flag to setTextOrHideWhen, so the caller decides
     * visibility separately from the text.
     */
    private fun updateNewBadge(value: String, show: Boolean) = binding.exploreCardNewContentBadge.setTextOrHideWhen(value, show)

    // Falls back to cyan when the color string cannot be parsed.
    private fun tintBackground(textView: TextView?, colorValue: String) {
        try {
            // The badge background must be a GradientDrawable. setColor repaints that drawable
            // with the parsed color.
            val drawable = textView?.background as GradientDrawable
            drawable.setColor(Color.parseColor(colorValue))
        } catch (exception: Exception) {
            val drawable = textView?.background as GradientDrawable
            drawable.setColor(ContextCompat.getColor(context, R.color.cyan))
        }
    }

    private fun setExploreCardTitle(value: String) {
        binding.exploreCardTitle.text = value
    }

    private fun setExploreNoOfArticles(value: String) {
        binding.parentingExploreCardNoOfArticles.setTextOrHide(value)
    }

    /**
     * Call once per tile. Each call rewrites the title, count, badge text and badge tint from the
     * given tile.
     */
    fun bind(topicTile: HomeTopicTiles) {
        setExploreCardTitle(topicTile.name)
        setExploreNoOfArticles(topicTile.numberOfArticles)
        // Despite its name, tileType holds a Boolean. It is true only for RegularDetailTileType
        // and is used as the badge's show flag.
        val tileType = topicTile.tileType == HomeFeedTileType.RegularDetailTileType
        updateNewBadge(topicTile.tag, tileType)
        // Both branches go through tintBackground, so any color string that Color.parseColor
        // rejects ends on the cyan fallback.
        if (topicTile.tagColor.isNonEmpty()) {
            tintBackground(binding.exploreCardNewContentBadge, topicTile.tagColor)
        } else {
            tintBackground(binding.exploreCardNewContentBadge, "")
        }
        // Other tile types leave the text colors as they are.
        if (topicTile.tileType == HomeFeedTileType.RegularDetailTileType) {
            binding.exploreCardTitle.setTextColorRes(R.color.dusk_blue)
            binding.parentingExploreCardNoOfArticles.setTextColorRes(R.color.dusk_blue)
        }
    }
}
