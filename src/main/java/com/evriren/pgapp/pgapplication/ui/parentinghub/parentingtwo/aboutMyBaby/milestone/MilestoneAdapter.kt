/*
 * Shows each milestone as a card in a RecyclerView. onCreateViewHolder inflates the milestone card
 * layout. Each bind fills the header image, texts and article rows and sizes the card to the
 * screen. It routes article taps to onStageReached and close taps to onCloseClick, both inherited
 * from CardListAdapter.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.milestone

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.models.parentinghub.Milestone
import com.evriren.pgapp.pgapplication.ui.common.components.SpacedViewHolder
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.wrapArticle
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionPixelSize
import com.evriren.pgapp.pgapplication.utilities.extensions.getScreenWidth
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageOrResource
import com.evriren.pgapp.pgapplication.utilities.extensions.setOutlineShadowColor
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class MilestoneAdapter @Inject constructor() :
    CardListAdapter(R.layout.merged_card_baby_milestone_list_item) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MilestoneViewHolder =
        MilestoneViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.merged_card_baby_milestone_list_item, parent, false)
        )

    /**
     * The cast holds because onCreateViewHolder only creates MilestoneViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindMilestone(holder as MilestoneViewHolder, position)

    fun bindMilestone(holder: MilestoneViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * itemCount is read when the holder is created, so SpacedViewHolder gets the count at creation
     * time, not at later binds.
     */
    internal inner class MilestoneViewHolder(view: View) : SpacedViewHolder(view, itemCount) {

        fun bind(milestone: Milestone) {
            with(itemView) {
                // The !! turns an id missing from the inflated layout into an immediate
                // NullPointerException at bind time.
                val milestoneImageView: ImageView = findViewById(com.pg.daos.R.id.image)!!
                val milestoneHeadingTextView: TextView = findViewById(R.id.milestoneHeading)!!
                val milestoneTitleTextView: TextView = findViewById(R.id.milestoneTitle)!!
                val milestoneShortDescriptionTextView: TextView =
                    findViewById(R.id.milestoneShortDescription)!!
                val articles: AboutMyBabyListingView = findViewById<AboutMyBabyListingView>(R.id.listItem)!!
                val closeCta: AppCompatImageView = findViewById(R.id.closeCTA)!!

                setOutlineShadowColor(R.color.parentingVideoBackgroundOverlay)

                // Reassigning layoutParams, rather than only mutating them, makes the view request
                // a new layout with the new size.
                layoutParams = layoutParams.apply {
                    applyCardLayout(this@MilestoneViewHolder.itemView, this, context)
                }

                // Uses the itemCount current at this bind, together with the gutter dimension in
                // pixels.
                applyMargins(
                    layoutParams as RecyclerView.LayoutParams,
                    itemCount,
                    getDimensionPixelSize(R.dimen.about_my_baby_milestone_card_gutter_margin)
                )

                articles.setArticles(milestone.articles.map { it.wrapArticle(true) })
                // The lambda reads bindingAdapterPosition when the tap happens, so it reports the
                // card's current position. For a holder no longer in the adapter, RecyclerView
                // gives NO_POSITION.
                articles.onArticleSelected = { articlePosition, articleId ->
                    onStageReached(
                        milestone,
                        bindingAdapterPosition,
                        articlePosition,
                        articleId
                    )
                }

                // Passes a colour resource as the alternative to the header image.
                milestoneImageView.loadImageOrResource(
                    milestone.headerImage,
                    R.color.pale_turquoise
                )
                milestoneHeadingTextView.text = milestone.header
                milestoneTitleTextView.text = milestone.title
                milestoneShortDescriptionTextView.text = milestone.shortDescription
                // Throttled like the article rows: one close callback per 500 ms burst of taps.
                RxView.clicks(closeCta)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        onCloseClick()
                    }
            }
        }

        /**
         * Width depends on orientation. In landscape on a 1920 px wide screen the card is 1440 px,
         * 75 percent of the width. In portrait it is the screen width minus the difference-factor
         * dimension, so 1080 minus 96 gives 984. Height always wraps content.
         */
        private fun applyCardLayout(view: View, params: ViewGroup.LayoutParams, context: Context) {
            val screenWidth = context.getScreenWidth()

            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width =
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    (screenWidth * 0.75).toInt()
                } else {
                    (screenWidth - (view.getDimensionPixelSize(R.dimen.about_my_baby_milestone_card_difference_factor)))
                }
        }

    }
}
