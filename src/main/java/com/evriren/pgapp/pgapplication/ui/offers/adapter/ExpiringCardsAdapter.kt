/*
 * Lists notification items as expiring cards with an image, a title and optional expiry text, and
 * reports taps with the item and its position. Assigning cards redraws the whole list. Each bind
 * also marks its item as seen, at most once per item, by setting isFlagged and calling
 * markHighlightedViewed. These calls change the item objects the caller passed in.
 */
package com.evriren.pgapp.pgapplication.ui.offers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.databinding.ListItemNonActiveCouponBinding
import com.evriren.pgapp.pgapplication.ui.notification.NotificationItem
import com.evriren.pgapp.pgapplication.ui.redemption.zerocoupon.ExpiryMessageFormatter
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.CallbackConsumer
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ExpiringCardsAdapter @Inject constructor(
private val couponExpiryProvider: ExpiryMessageFormatter
) : RecyclerView.Adapter<ExpiringCardsAdapter.ExpiringCardViewHolder>() {

    var cards: List<NotificationItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Defaults to a no-op, so taps before a handler is set are ignored.
     */
    var onCardClicked: (NotificationItem, Int) -> Unit = { _, _ -> }

    // Marks the card as viewed the first time it is bound
    private fun markCardSeen(position: Int) {
        // Out-of-range positions return without change. For example, position 3 with three cards
        // is skipped.
        if (position < 0 || position >= cards.size) {
            return
        }
        // isFlagged makes this run once per item. Binding the same card again after scrolling does
        // not repeat markHighlightedViewed.
        if (!cards[position].isFlagged) {
            cards[position].isFlagged = true
            cards[position].markHighlightedViewed()
        }
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun onBindViewHolder(holder: ExpiringCardViewHolder, position: Int) {
        holder.bind(cards[position], position)
        markCardSeen(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpiringCardViewHolder {
        val binding = ListItemNonActiveCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExpiringCardViewHolder(binding)
    }

    inner class ExpiringCardViewHolder(private val binding: ListItemNonActiveCouponBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(card: NotificationItem, position: Int) {
            ViewUtils.loadImageDefault(card.imageUrl, binding.image)
            binding.titleTextView.text = card.title
            // Throttled to the first tap per second. The position passed on is the one captured at
            // bind time, not read again on tap.
            RxView.clicks(binding.root)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackConsumer {
                    onCardClicked(card, position)
                })
            // Cleared first, so a recycled row does not keep the previous card's expiry text.
            binding.expiryTextView.text = ""
            // A Long.MAX_VALUE expiry means no expiry text. Any other value only enables the
            // check; the shown date comes from the "expiry" extra.
            if (card.expiry != Long.MAX_VALUE) {
                val expiryDate = getExpiry(card)
                if (expiryDate != null) {

                    // The text is set only when the formatter returns non-null; otherwise it stays
                    // empty.
                    couponExpiryProvider.getFreeBonusExpiryText(expiryDate)?.let {
                        binding.expiryTextView.text = it
                    }
                }
            }
        }

        /**
         * A missing "expiry" key gives null, which leaves the expiry text empty in bind.
         */
        fun getExpiry(card: NotificationItem): String? {
            val expiry = card.extras["expiry"]
            return expiry as String?
        }
    }
}
