/*
 * Backs a RecyclerView of ActionCard items with two layouts, chosen per card from its cardType.
 * updateData replaces the list and clears each card's impression flag. onBindViewHolder passes
 * every bound card to onTrackImpression before a holder fills it. The holders forward taps on the
 * close view to actionListener.onSuccess and taps on the card to onActionCardSelected, each
 * throttled to one per 500 ms.
 */
package com.evriren.pgapp.pgapplication.ui.actioncards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.responses.ActionCard
import com.evriren.pgapp.pgapplication.databinding.ActionCardsImageCloseCtaBinding
import com.evriren.pgapp.pgapplication.databinding.ActionCardsImageTextCloseCtaBinding
import com.evriren.pgapp.pgapplication.ui.uiutilities.ImageLayoutType
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Shows action cards either with a title and an image or with an image only.
 */
class ActionCardsAdapter(
    private val actionListener: ActionCardListener?,
    private val onTrackImpression: (ActionCard) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions from getItemViewType and onBindViewHolder index this list directly. It changes
     * only through updateData.
     */
    private val cards = ArrayList<ActionCard>()

    /**
     * Resets isImpressionEventTracked on the caller's own card objects so the new list can be
     * tracked again. Only references are copied into cards, so later changes to the newData list
     * do not affect the adapter.
     */
    fun updateData(newData: List<ActionCard>) {
        newData.forEach {
            it.isImpressionEventTracked = false
        }
        cards.clear()
        cards.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = cards.size

    override fun getItemViewType(position: Int): Int {
        // A cardType equal to TITLE_IMAGE in any letter case selects the titled layout. A null,
        // empty or any other value falls back to image only. The ordinal becomes the view type
        // that onCreateViewHolder compares against.
        return if ("TITLE_IMAGE".equals(cards[position].cardType.nullToEmpty(), ignoreCase = true)) {
            ImageLayoutType.TITLE_IMAGE.ordinal
        } else {
            ImageLayoutType.IMAGE_ONLY.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myData = cards[position]
        // Runs on every bind, including a rebind when a card scrolls back into view, so
        // suppressing repeat impressions is up to the callback.
        onTrackImpression.invoke(myData)
        // The holder class follows the view type from getItemViewType, so exactly one branch
        // applies.
        if (holder is TitleImageViewHolder) {
            holder.bind(myData)
        } else if (holder is ImageOnlyViewHolder) {
            holder.bind(myData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the TITLE_IMAGE ordinal gets the image-only layout, matching
        // the fallback in getItemViewType.
        return if (viewType == ImageLayoutType.TITLE_IMAGE.ordinal) {
            val binding = ActionCardsImageTextCloseCtaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TitleImageViewHolder(binding)
        } else {
            val binding = ActionCardsImageCloseCtaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ImageOnlyViewHolder(binding)
        }
    }

    inner class TitleImageViewHolder(private val binding: ActionCardsImageTextCloseCtaBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ActionCard) {
            binding.apply {
                actionCardTitle.text = data.title.nullToEmpty()
                actionCardImage.loadImage(data.image.nullToEmpty())
                if (data.showCrossIcon) {
                    closeActionCardCta.show()
                    // clicks() installs the view's click listener, so rebinding a recycled holder
                    // replaces the previous card's handler. throttleFirst passes the first tap in
                    // each 500 ms window and drops the rest, so a double tap calls the listener
                    // once.
                    closeActionCardCta.clicks()
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // The adapter itself neither removes the card nor changes the list
                            // here. It only reports the close tap.
                            actionListener?.onSuccess()
                        }
                } else {
                    closeActionCardCta.hide()
                }
                // Only a non-empty deepLinkUrl makes the card tappable, and the tap is passed on
                // to onActionCardSelected with this card. A null or empty value leaves the card
                // without a click handler.
                if (data.deepLinkUrl?.isNotEmpty() == true) {
                    cardView.clicks()
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            actionListener?.onActionCardSelected(data)
                        }
                } else {
                    // Clears any listener a recycled holder still carries from an earlier card
                    // that had a deep link.
                    cardView.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Uses the same close and card-tap wiring as TitleImageViewHolder but shows no title. On this
     * layout the close view is named closeButton.
     */
    inner class ImageOnlyViewHolder(private val binding: ActionCardsImageCloseCtaBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ActionCard) {
            binding.apply {
                actionCardImage.loadImage(data.image.nullToEmpty())
                if (data.showCrossIcon) {
                    closeButton.show()
                    closeButton.clicks()
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            actionListener?.onSuccess()
                        }
                } else {
                    closeButton.hide()
                }
                if (data.deepLinkUrl?.isNotEmpty() == true) {
                    cardView.clicks()
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            actionListener?.onActionCardSelected(data)
                        }
                } else {
                    cardView.setOnClickListener(null)
                }
            }
        }
    }
}
