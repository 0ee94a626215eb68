/*
 * Binds a list of ValueAdvertiseItem entries to cards, each showing a title, an image with a
 * placeholder and, when a button title exists, a call-to-action label. A card click passes two
 * filters before onDetailsCtaClicked receives the item. First comes the 500 ms RxView throttle on
 * that card, then the adapter-wide one-second window in isDebounced. Cards without a button title
 * have their click listener cleared.
 */
package com.evriren.pgapp.pgapplication.ui.clubdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseItem
import com.evriren.pgapp.pgapplication.databinding.ExplorePampersClubItemBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.CallbackConsumer
import com.evriren.pgapp.pgapplication.utilities.extensions.invisible
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.loadImageToggleVisibility
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ExplorePampersClubAdapter(
    private val data: List<ValueAdvertiseItem>,
    private val onDetailsCtaClicked: (ValueAdvertiseItem) -> Unit
) : RecyclerView.Adapter<ExplorePampersClubAdapter.ExplorePampersViewHolder>() {
    /**
     * Shared by all cards, so a click on one card within a second of a click on another is also
     * dropped. It starts at 0, so the first click always passes.
     */
    private var lastClickTime: Long = 0

    private fun debounceClick(item: ValueAdvertiseItem) {
        if (isDebounced()) return
        onDetailsCtaClicked(item)
    }

    // Ignores clicks that follow the previous one within a second.
    private fun isDebounced(): Boolean {
        val currentClickTime = System.currentTimeMillis()
        val elapsedTime = currentClickTime - lastClickTime
        // Updated even when the click is dropped. Taps every 900 ms therefore keep being dropped,
        // since each is within 1000 ms of the one before.
        lastClickTime = currentClickTime
        return elapsedTime <= 1000L
    }

    /**
     * Returns null instead of throwing for an out-of-range position, for example position 0 on an
     * empty list; trackItemView relies on this.
     */
    fun getItem(position: Int): ValueAdvertiseItem? {
        return try {
            data[position]
        } catch (e: Exception) {
            null
        }
    }

    inner class ExplorePampersViewHolder(private val binding: ExplorePampersClubItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ValueAdvertiseItem) {
            binding.apply {
                explorePampersText.text = data.title
                loadImageToggleVisibility(data.image, explorePampersImage, explorePampersImagePlaceholder)
                if (data.buttonTitle.isNullOrEmpty()) {
                    explorePampersCta.invisible()
                    // Removes a listener that this recycled holder may still carry from an earlier
                    // item that had a button.
                    explorePampersCardView.setOnClickListener(null)
                } else {
                    explorePampersCta.show()
                    explorePampersCta.text = data.buttonTitle
                    com.jakewharton.rxbinding2.view.RxView.clicks(explorePampersCardView).throttleFirst(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            CallbackConsumer {
                                this@ExplorePampersClubAdapter.debounceClick(data)
                            }
                        )
                }
            }
        }
    }
    /**
     * Indexes data directly, unlike getItem, because RecyclerView only binds positions below
     * getItemCount.
     */
    private fun bindItem(holder: ExplorePampersViewHolder, position: Int) = holder.bind(data[position])


    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExplorePampersViewHolder =
        ExplorePampersViewHolder(ExplorePampersClubItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))


    override fun onBindViewHolder(holder: ExplorePampersViewHolder, position: Int) = bindItem(holder, position)
}
