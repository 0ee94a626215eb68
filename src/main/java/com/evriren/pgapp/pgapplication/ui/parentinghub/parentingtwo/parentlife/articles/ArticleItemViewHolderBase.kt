/*
 * Fills a row view from an ArticleItemWrapper, choosing the work by the item's style. bind sends
 * horizontal picks to the onHorizontalPickClick hook and vertical headers to the abstract
 * bindHeaderItem. Every other style goes to bindItemView, which picks one of three layout
 * bindings. Each binding builds a fresh list of ids for the labels it shows, sets it as the labels
 * group's referencedIds and shows the group only when at least one label applies.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles

import android.view.View
import com.evriren.pgapp.pgapplication.databinding.ArticleItemBinding
import com.evriren.pgapp.pgapplication.databinding.RelatedArticleBinding
import com.evriren.pgapp.pgapplication.databinding.RelatedArticleBinding2
import com.evriren.pgapp.pgapplication.ui.common.TranslatedViewHolder
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.extensions.showAllChildren

abstract class ArticleItemViewHolderBase (view: View) : TranslatedViewHolder(view) {

    /**
     * This layout has no promotional tag view. The group still turns visible for a promotional tag
     * alone, and then it references only the age label.
     */
    private fun bindRelatedFullScreen(view: View,  item: ArticleItemWrapper) {
        val binding = RelatedArticleBinding2.bind(view)
        // The age label id is always added, and the new tag only when it is shown. The list is
        // rebuilt on each bind, so a recycled view drops the ids left from its previous item.
        val referencedIds = mutableListOf<Int>()
        binding.image.loadImage(item.imageUrl)
        binding.tvTitle.text = item.title
        binding.tvCategory.text = item.subTitle
        binding.ageLabelRelatedArticle.setFromArticleItem(item)
        referencedIds += binding.ageLabelRelatedArticle.id
        binding.tvRelatedArticleNewTag.apply {
            // INVISIBLE rather than GONE keeps the tag's layout space, so the other views keep
            // their positions whether or not the article is new.
            visibility = if (item.isNewArticle) View.VISIBLE else View.INVISIBLE
            if (item.isNewArticle) referencedIds += id
        }
        // Example: an item that is not new, has a null maxAge and has no promotional tag hides the
        // whole group.
        binding.labelsLayout.setVisibilityFlags(
            item.isNewArticle || item.hasAgeRange() || item.hasPromotionalTag())
        binding.labelsLayout.referencedIds = referencedIds.toIntArray()
    }


    private fun bindArticle(view: View,  item: ArticleItemWrapper) {
        val binding = ArticleItemBinding.bind(view)

        val referencedIds = mutableListOf<Int>()

        binding.image.loadImage(item.imageUrl)

        binding.titleText.text = item.title

        binding.ageLabel.setFromArticleItem(item)
        referencedIds += binding.ageLabel.id

        binding.tvArticleNewTag.apply {
            visibility = if (item.isNewArticle) View.VISIBLE else View.INVISIBLE
            if (item.isNewArticle) referencedIds += id
        }

        // The tag text is only written when the tag is shown, so a hidden tag may still hold text
        // from an earlier item.
        binding.articleTag.apply {
            val hasPromotionalTag = item.hasPromotionalTag()
            visibility = if (hasPromotionalTag) View.VISIBLE else View.INVISIBLE
            if (hasPromotionalTag) {
                text = item.promotionalTag
                referencedIds += id
            }

        }

        binding.labelsContainer.setVisibilityFlags(
            item.isNewArticle || item.hasAgeRange() || item.hasPromotionalTag())
        binding.labelsContainer.referencedIds = referencedIds.toIntArray()
    }

    private fun bindRelatedArticle(view: View,  item: ArticleItemWrapper) {
        val binding = RelatedArticleBinding.bind(view)

        val referencedIds = mutableListOf<Int>()

        binding.image.loadImage(item.imageUrl)

        binding.titleText.text = item.title
        binding.ageLabel.setFromArticleItem(item)
        referencedIds += binding.ageLabel.id

        binding.tvRelatedArticleNewTag.apply {
            visibility = if (item.isNewArticle) View.VISIBLE else View.INVISIBLE
            if (item.isNewArticle) referencedIds += id
        }
        binding.promotionalTag.apply {
            val hasPromotionalTag = item.hasPromotionalTag()
            visibility = if (hasPromotionalTag) View.VISIBLE else View.INVISIBLE
            if (hasPromotionalTag) {
                text =item.promotionalTag
                referencedIds += id
            }

        }

        binding.labelsLayout.setVisibilityFlags(
            item.isNewArticle || item.hasAgeRange() || item.hasPromotionalTag())

        binding.labelsLayout.referencedIds = referencedIds.toIntArray()
    }

    open fun bindItemView(itemView: View, item: ArticleItemWrapper, position: Int) {
        // This runs before the style-specific binding, so the visibility flags set below win over
        // anything it sets.
        showAllChildren(itemView)

        // bind never sends horizontal picks or vertical headers here, so in practice the else
        // branch only handles styles added later, and it uses the related layout.
        when (item.articleItemType) {
            ParentLifeArticleStyle.PARENT_LIFE_RELATED -> {
                bindRelatedArticle(itemView, item)
            }
            ParentLifeArticleStyle.PARENT_LIFE, ParentLifeArticleStyle.PARENT_PICKS_VERTICAL -> {
                bindArticle(itemView,item)
            }
            ParentLifeArticleStyle.PARENT_LIFE_RELATED_FULL_SCREEN -> {
                bindRelatedFullScreen(itemView, item)
            }
            else -> {
                bindRelatedArticle(itemView, item)
            }
        }
    }

    /**
     * Empty by default. bind calls this in place of bindItemView for horizontal picks, so the view
     * is not filled unless a subclass overrides it.
     */
    open fun onHorizontalPickClick(item: ArticleItemWrapper, position: Int) {

    }


    abstract fun bindHeaderItem(item: ArticleItemWrapper, position: Int)

    fun bind(item: ArticleItemWrapper, position: Int) {

        when {
            ParentLifeArticleStyle.PARENT_PICKS_HORIZONTAL == item.articleItemType -> {
                onHorizontalPickClick(item, position)
            }
            ParentLifeArticleStyle.PARENT_PICKS_VERTICAL_HEADER == item.articleItemType -> {
                bindHeaderItem(item, position)
            }

            else -> {
                bindItemView(itemView, item, position)
            }
        }

    }
}
