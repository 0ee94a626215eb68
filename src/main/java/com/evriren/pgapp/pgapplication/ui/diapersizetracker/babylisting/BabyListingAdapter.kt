/*
 * Shows a list of Dependent entries in a RecyclerView using one of two row layouts, picked per
 * position by whether that entry's birth date is in the future. Future-dated entries get the
 * prenatal row, which shows a translated due-date label and a link that fires onArrivedClick.
 * Other entries get the postnatal row, which shows the name or a translated fallback and the time
 * since birth, and fires onItemClick on tap. Callers assign the two callbacks and push data
 * through replaceDependents; the adapter keeps its own copy of the list.
 */
package com.evriren.pgapp.pgapplication.ui.diapersizetracker.babylisting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.pgapplication.databinding.BabySelectorPostnatalItemBinding
import com.evriren.pgapp.pgapplication.databinding.BabySelectorPrenatalItemBinding
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.utilities.DateDifferenceFormatter
import com.evriren.pgapp.pgapplication.utilities.DateFormatter
import com.evriren.pgapp.pgapplication.utilities.extensions.getBirthDate
import com.evriren.pgapp.pgapplication.utilities.extensions.isBirthdayInFuture
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BabyListingAdapter @Inject constructor(
    private val translationManager: TranslationStore,
    private val birthdayUtils: DateDifferenceFormatter,
    private val displayDateUtils: DateFormatter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the adapter's own copy, so later changes to the list a caller passed in do not show up
     * until replaceDependents is called again.
     */
    private val dependents = mutableListOf<Dependent>()

    /**
     * Both callbacks default to no-ops, and each click handler reads the property when the tap
     * happens, so a callback set after binding is still used.
     */
    var onArrivedClick: (Dependent) -> Unit = { }
    var onItemClick: (Dependent) -> Unit = { }

    /**
     * Replaces every element and refreshes all rows without diffing, so every visible row is
     * rebound; an empty list leaves the view empty.
     */
    fun replaceDependents(newData: List<Dependent>) {
        dependents.clear()
        dependents.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount() = dependents.size

    /**
     * Any view type other than ITEM_ARRIVED gets the postnatal layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ITEM_ARRIVED) ArrivedViewHolder(BabySelectorPrenatalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else ItemViewHolder(BabySelectorPostnatalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ArrivedViewHolder) holder.bind(dependents[position])
        else if (holder is ItemViewHolder) holder.bind(dependents[position])
    }

    // Babies with a future birth date get the prenatal layout with the "baby has arrived" link
    override fun getItemViewType(position: Int): Int {
        val item = dependents[position]
        return if (item.isBirthdayInFuture()) ITEM_ARRIVED else ITEM_NORMAL
    }

    inner class ItemViewHolder(private val binding: BabySelectorPostnatalItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Dependent) {
            // A null or empty name falls back to the translated due-baby label.
            binding.babyNameTextView.text = if (item.name.isNullOrEmpty())
                translationManager.translate("dst_baby_selector_screen_due_baby_name") else item.name
            // The difference is measured against the current time at bind, so the text stays fixed
            // until the row is bound again.
            binding.babyDateTextView.text = birthdayUtils.formatDifference(item.getBirthDate(), Date())
            // Each bind subscribes a new click stream, and throttleFirst passes only the first tap
            // in each 500 ms window; for example, taps at 0, 300 and 600 ms deliver the ones at 0
            // and 600.
            RxView.clicks(binding.root)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onItemClick(item) }
        }
    }

    inner class ArrivedViewHolder(private val binding: BabySelectorPrenatalItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Dependent) {
            RxView.clicks(binding.babyHasArrivedLink)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onArrivedClick(item) }
            // Builds the label as the translated due-date text, a space, then the birth date in
            // long format.
            binding.prenatalBabyDate.text = translationManager.translate("dst_baby_selector_screen_due_date") + " " +
                    displayDateUtils.formatLongDate(item.getBirthDate())
        }
    }

    companion object {
        /**
         * The two values only have to differ from each other, because getItemViewType and
         * onCreateViewHolder compare them with each other.
         */
        private const val ITEM_ARRIVED = 1
        private const val ITEM_NORMAL = 2
    }
}
