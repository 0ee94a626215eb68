/*
 * Renders a RecyclerView list of offer cards, choosing one of four layouts per item from its
 * isActive flag and offerType. Items are usually built from a MilestoneCashBack plus an optional
 * NotificationItem, and updateItems diffs them against the current list before dispatching
 * changes. Each view holder draws through its own OfferCardBinder and sends throttled taps into
 * SingleLiveEvent listeners that the caller supplies. The time-based holder's countdown is
 * cancelled when its view is recycled.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.models.MilestoneCashBack
import com.evriren.pgapp.pgapplication.databinding.HomeFeedActiveOfferAdHocItemBinding
import com.evriren.pgapp.pgapplication.databinding.HomeFeedActiveOfferTimeBaseItemBinding
import com.evriren.pgapp.pgapplication.databinding.HomeFeedInactiveOfferItemBinding
import com.evriren.pgapp.pgapplication.databinding.InactiveOfferTopBinding
import com.evriren.pgapp.pgapplication.databinding.SimpleActiveOfferItemBinding
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.notification.NotificationItem
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.secondsToMillis
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ActiveOfferAdapter @Inject constructor(
    private val translationManager: TranslationStore
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by the inactive and scan-now holders and read only when a tap arrives, so while it is
     * null those taps do nothing.
     */
    private var activateClickListener: SingleLiveEvent<ActiveOfferItem>? = null
    /**
     * Read when a row is bound rather than when it is tapped: if this is still null at bind time,
     * the row gets no details tap and its CTA is hidden, so set it before calling updateItems.
     */
    private var offerDetailsClickListener: SingleLiveEvent<ActiveOfferItem>? = null
    /**
     * Only decides whether the details CTA is shown; the root tap to open details is still wired
     * when this is false.
     */
    var showOfferDetails = true

    /**
     * Backing list for every position lookup; only updateItems replaces its contents.
     */
    private val items = ArrayList<ActiveOfferItem>()

    fun setOfferDetailsListener(onOfferDetailsClicked: SingleLiveEvent<ActiveOfferItem>) {
        offerDetailsClickListener = onOfferDetailsClicked
    }

    fun setClickListener(onActivateClicked: SingleLiveEvent<ActiveOfferItem>) {
        activateClickListener = onActivateClicked
    }

    /**
     * Mutable row model; every field has a default so the secondary constructor can fill in just
     * the fields it knows.
     */
    data class ActiveOfferItem(
        var code: String = "",
        var name: String = "",
        var imageUrl: String = "",
        var bonusPoints: Double = 0.0,
        var recurring: Boolean = false,
        var left: Int = 0,
        var sortOrder: Int = 0,
        var isActive: Boolean = false,
        var done: Int = 0,
        var required: Int = 0,
        var completed: Int = 0,
        var brazeCard: NotificationItem? = null,
        var offerType: String = "",
        var endDateDisplay: String = "",
        var hasOfferDetails: Boolean = false,
        var detailImageUrl: String = "",
        var detailDescription: String = "",
        var canShowExpiryDate: Boolean = true,
        var canShowActivateButton: Boolean = true,
        var actionButtonText: String = "",
        var actionButtonDeepLink: String = "",
        var expiryDate: String = "",
        var actionButtonTextKey: String = "",
        var promoCode: String = "",
        var type: String = "",
        var currentDateInMilli: Long = 0L,
        var startDateInMilli: Long = 0L,
        var endDateInMilli: Long = 0L
    ) {
        /**
         * Fields not set here keep their defaults, for example type stays "" so isSimple() is
         * false, and hasOfferDetails stays false so no details tap is wired.
         */
        constructor(milestone: MilestoneCashBack, card: NotificationItem?) : this() {
            imageUrl = card?.getImageUrl() ?: ""
            left = milestone.left
            done = milestone.done
            required = milestone.required
            offerType = milestone.offerType
            currentDateInMilli = milestone.currentDateUnix.secondsToMillis()
            startDateInMilli = milestone.startDateUnix.secondsToMillis()
            endDateInMilli = milestone.endDateUnix.secondsToMillis()
            // Must come after endDateInMilli is assigned, because it is derived from that value;
            // an end date of 0 gives "".
            endDateDisplay = formatDate(endDateInMilli)
            name = milestone.name
            code = milestone.code
            isActive = milestone.status
            bonusPoints = milestone.bonusPoints
            recurring = milestone.recurring
            completed = milestone.completed
            brazeCard = card
        }

        /**
         * Zero or negative input gives "". Otherwise the date is formatted as full month name,
         * zero-padded day and four-digit year in the default locale and time zone, using a new
         * formatter on each call.
         */
        private fun formatDate(englishTime: Long): String {
            return if (englishTime > 0) {
                val english = Date(englishTime)
                val style = SimpleDateFormat("MMMM dd, yyyy")
                style.format(english) ?: ""
            } else {
                ""
            }
        }

        /**
         * Checks type, whereas getItemViewType checks offerType, so the two can disagree for the
         * same item.
         */
        fun isSimple(): Boolean {
            return type == "simple"
        }
    }

    override fun getItemCount() = items.size

    // 1: time based, 2: ad hoc, 3: inactive, 4: simple
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position].isActive -> {
                when (items[position].offerType) {
                    "Timebased" -> 1
                    "Adhoc" -> 2
                    "simple" -> 4
                    else -> 3
                }
            }

            items[position].offerType == "simple" -> 4
            else -> 3
        }
    }

    /**
     * With a listener set and details available, taps on the root are throttled so that repeat
     * taps within 1000 ms are dropped. Each tap posts the bound item to the details listener.
     */
    private fun setupOfferTopView(topBinding: InactiveOfferTopBinding, item: ActiveOfferItem) {
        if (offerDetailsClickListener != null && item.hasOfferDetails) {
            if (showOfferDetails) topBinding.seeOfferDetailsCTA.show()
            RxView.clicks(topBinding.root)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { offerDetailsClickListener!!.value = item }
        } else {
            // Clearing is needed because a recycled view may still carry a tap listener left by an
            // earlier item that had details.
            topBinding.offerImageViewLayout.setOnClickListener(null)
            topBinding.root.setOnClickListener(null)
            topBinding.seeOfferDetailsCTA.hide()
        }
    }

    /**
     * isFlagged is set before the viewed call, so binding the same card instance again does not
     * report it a second time; a null card is ignored.
     */
    private fun trackBrazeCard(card: NotificationItem?) {
        if (card != null) {
            if (!card.isFlagged) {
                card.isFlagged = true
                card.markHighlightedViewed()
            }
        }
    }

    /**
     * Each holder type reads the item at the same position that getItemViewType used to pick its
     * layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ActiveOfferViewHolder -> holder.bind(items[position])
            is TimeBasedOfferViewHolder -> holder.bind(items[position])
            is InactiveOfferViewHolder -> holder.bind(items[position])
            is ScanNowViewHolder -> holder.bind(items[position])
        }
    }

    /**
     * View type 3, and any value other than 1, 2 or 4, falls through to the inactive layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val binding = HomeFeedActiveOfferTimeBaseItemBinding.inflate(inflater, parent, false)
                TimeBasedOfferViewHolder(binding)
            }

            2 -> {
                val binding = HomeFeedActiveOfferAdHocItemBinding.inflate(inflater, parent, false)
                ActiveOfferViewHolder(binding)
            }

            4 -> {
                val binding = SimpleActiveOfferItemBinding.inflate(inflater, parent, false)
                ScanNowViewHolder(binding)
            }

            else -> {
                val binding = HomeFeedInactiveOfferItemBinding.inflate(inflater, parent, false)
                InactiveOfferViewHolder(binding)
            }
        }
    }

    /**
     * Cancelling here stops a recycled time-based row from running the countdown of the item it
     * showed before; other holder types have nothing to release.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is TimeBasedOfferViewHolder) {
            holder.releaseResources()
        }
        super.onViewRecycled(holder)
    }

    fun updateItems(newData: List<ActiveOfferItem>) {
        // The diff must run before items is cleared, because the callback holds a reference to
        // this same list and would otherwise compare against an empty list. addAll copies the
        // references into the backing list, but the ActiveOfferItem objects are still shared with
        // the caller.
        val diffResult = DiffUtil.calculateDiff(OfferDiffCallback(items, newData))
        items.clear()
        items.addAll(newData)
        diffResult.dispatchUpdatesTo(this)
    }

    private class OfferDiffCallback(
        private val oldItems: List<ActiveOfferItem>,
        private val newItems: List<ActiveOfferItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newItems.size

        /**
         * Rows are matched by imageUrl, ignoring case. Items with no card all have imageUrl "", so
         * any two such items count as the same row.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].imageUrl.equals(
                newItems[newItemPosition].imageUrl, true
            )
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Only offerType, isActive, counts and dates are compared. A change limited to fields
            // such as name or bonusPoints does not rebind the row.
            return oldItems[oldItemPosition].offerType.equals(
                newItems[newItemPosition].offerType, true
            ) && oldItems[oldItemPosition].isActive == newItems[newItemPosition].isActive &&
                    oldItems[oldItemPosition].left == newItems[newItemPosition].left &&
                    oldItems[oldItemPosition].done == newItems[newItemPosition].done &&
                    oldItems[oldItemPosition].required == newItems[newItemPosition].required &&
                    oldItems[oldItemPosition].currentDateInMilli == newItems[newItemPosition].currentDateInMilli &&
                    oldItems[oldItemPosition].startDateInMilli == newItems[newItemPosition].startDateInMilli &&
                    oldItems[oldItemPosition].endDateInMilli == newItems[newItemPosition].endDateInMilli
        }
    }

    // region ViewHolders

    inner class ActiveOfferViewHolder(
        private val binding: HomeFeedActiveOfferAdHocItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder creates its own binder, so any per-row state such as a countdown stays tied
         * to that view.
         */
        private val renderer = OfferCardBinder(translationManager)

        fun bind(item: ActiveOfferItem) {
            setupOfferTopView(binding.topBinding, item)
            renderer.bindActiveOffer(itemView, item)
        }
    }

    inner class TimeBasedOfferViewHolder(
        private val binding: HomeFeedActiveOfferTimeBaseItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val renderer = OfferCardBinder(translationManager)

        fun bind(item: ActiveOfferItem) {
            setupOfferTopView(binding.timeBasedActiveOfferTopView, item)
            renderer.bindTimeBasedOffer(itemView, item)
        }

        fun releaseResources() {
            // Called from onViewRecycled only.
            renderer.cancelCountdown()
        }
    }

    inner class InactiveOfferViewHolder(
        private val binding: HomeFeedInactiveOfferItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val renderer = OfferCardBinder(translationManager)

        fun bind(item: ActiveOfferItem) {
            setupOfferTopView(binding.inactiveOfferTop, item)
            renderer.bindInactiveOffer(itemView, item)

            // Activate taps are throttled to one per 500 ms, and the listener is looked up at tap
            // time.
            RxView.clicks(binding.activateOfferButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { activateClickListener?.value = item }
        }
    }

    inner class ScanNowViewHolder(
        private val binding: SimpleActiveOfferItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val renderer = OfferCardBinder(translationManager)

        fun bind(item: ActiveOfferItem) {
            // Simple rows skip setupOfferTopView, so they never get a details tap or CTA.
            renderer.bindSimpleOffer(itemView, item)

            RxView.clicks(binding.scanNowButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { activateClickListener?.value = item }

            // Scan-now rows are the only rows that report their card as viewed.
            trackBrazeCard(item.brazeCard)
        }
    }

    // endregion
}
