/*
 * Promotional topic tile. At construction it reads a label from the ParentingExploreInfoItem
 * styleable, translates it through the app's TranslationStore and shows it in the badge. bind then
 * writes the tile name as the title. Only for RegularTileType does it apply the stored titleColor
 * resource. setTitleColor only stores the value, so it has to be called before bind to affect the
 * title.
 */
package com.evriren.pgapp.pgapplication.ui.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.evriren.pgapp.pgapplication.StyleableIds
import com.evriren.pgapp.pgapplication.databinding.StubParentingArticleNewLabelItemBinding
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeFeedTileType
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeTopicTiles
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextColorRes
import com.evriren.pgapp.pgapplication.utilities.pgApp
import com.pg.clubpampers.android.pl.R

class ParentingArticleNewLabelItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Taken from the application at construction. It is used only to translate the attribute
     * label.
     */
    private val translator: TranslationStore = context.pgApp.translationManager
    private val binding = StubParentingArticleNewLabelItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var label: String = ""
    /**
     * Holds a color resource id, not a color value. It defaults to dusk_blue until setTitleColor
     * changes it.
     */
    private var titleColor: Int = R.color.dusk_blue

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

    private fun setup(attrs: AttributeSet?) {
        readAttributes(attrs)
        // The label read from the attributes is used as a translation key, and the translated text
        // is what the badge shows.
        binding.parentingNewContentBadge.text = translator.translate(label)
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order. Translator and binding,
     * declared above, are therefore ready before setup uses them.
     */
    init {
        setup(attrs)
    }

    private fun setExplorePromotionalTitle(value: String) {
        binding.explorePromotionalTitle.text = value
    }

    fun bind(topicTile: HomeTopicTiles) {
        setExplorePromotionalTitle(topicTile.name)
        // Tiles of any other type keep the title color from the layout.
        if (topicTile.tileType == HomeFeedTileType.RegularTileType) {
            binding.explorePromotionalTitle.setTextColorRes(titleColor)
        }
    }

    /**
     * Takes a color resource id. The new value is only applied on the next bind call for a
     * RegularTileType tile.
     */
    fun setTitleColor(color: Int) {
        titleColor = color
    }
}
