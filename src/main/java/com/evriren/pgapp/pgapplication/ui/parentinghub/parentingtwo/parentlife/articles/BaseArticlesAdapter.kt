/*
 * Base RecyclerView adapter that holds the article list and maps each item's style to a layout
 * resource id, which also serves as the view type. onCreateViewHolder inflates that layout and
 * passes the view to the subclass's createViewHolder. Related-article rows have their width
 * adjusted both at creation and at each bind. Replacing items redraws every row.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articles

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.utilities.extensions.inflateItemView
import com.pg.clubpampers.android.pl.R

abstract class BaseArticlesAdapter  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the style of whichever item getItemViewType was last called for.
     */
    private var lastViewType: ParentLifeArticleStyle? = null

    /**
     * Set from the first related-article view that is adjusted, before any change is made, and
     * kept for the adapter's lifetime. It lets a row that was stretched to MATCH_PARENT return to
     * its inflated width.
     */
    private var relatedItemWidth: Int? = null

    companion object {
        const val DEFAULT_SPAN_COUNT = 8
    }

    /**
     * Handler to handle clicks on list items.
     */
    var itemClickHandler: (ArticleItemWrapper, position: Int) -> Unit = { _, _ -> }

    /**
     * List of articles to be displayed in the list.
     */
    var items: List<ArticleItemWrapper> = mutableListOf()
        set(value) {
            field = value
            // Every row is rebound, which also reapplies the related-row width, since that width
            // depends on the list size.
            notifyDataSetChanged()
        }

    private fun adjustItemWidth(viewType: Int, view: View) {
        // A single related article matches the parent's width when there are no others in the layout
        if (R.layout.related_article_item_view == viewType) {
            // This runs when a holder is created and again each time it is bound, so a recycled
            // holder follows the current list size.
            val originalWidth = relatedItemWidth ?: view.layoutParams.width.also { relatedItemWidth = it }
            // Example: with one item the row stretches to MATCH_PARENT; with three items it goes
            // back to the stored inflated width.
            view.layoutParams.width = if (items.size == 1) ViewGroup.LayoutParams.MATCH_PARENT else originalWidth
        }
    }

    /**
     * The width is adjusted before the super call, which passes on to the two-argument
     * onBindViewHolder that the subclass implements.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        adjustItemWidth(holder.itemViewType, holder.itemView)
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemCount() = items.size

    /**
     * Ids are positions, so an item moved in the list gets a different id.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getItemViewType(position: Int): Int {

        val item = items[position]
        lastViewType = item.articleItemType

        // This is the fallback for any style the checks below do not match.
        var viewType =  R.layout.article_item_view

        if (item.isParentLife() || item.isParentPicksVertical()) {
            viewType = R.layout.article_item_view
        } else if (item.isParentLifeRelated()) {
            viewType =  R.layout.related_article_item_view
        } else if (item.isParentLifeRelatedFullScreen()) {
            viewType =  R.layout.related_articles_fullscreen_item
        } else if (item.isParentPicksHorizontal()) {
            viewType = R.layout.baby_parents_pick_list_item
        } else if  (item.isParentPicksVerticalHeader()) {
            viewType = R.layout.parent_picks_article_list_header_item
        }
        return viewType
    }

    abstract fun createViewHolder(view: View): RecyclerView.ViewHolder

    /**
     * The width is adjusted before the holder is created, so the view already has the right size
     * for the current list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateItemView(parent, viewType).let { inflatedView ->
            adjustItemWidth(viewType, view = inflatedView)
            createViewHolder(view = inflatedView)
        }

    }

}
