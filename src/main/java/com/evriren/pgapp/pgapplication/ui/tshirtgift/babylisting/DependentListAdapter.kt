/*
 * Shows dependents in a RecyclerView, one row each with the name and the long-form birthday. A
 * tapped row's dependent is reported through selectedDependent. submitDependents replaces the list
 * and sends DiffUtil's computed changes, so only affected rows are inserted, removed or rebound.
 * The list starts empty, so no rows show before the first submit.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift.babylisting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.pgapplication.databinding.TshirtBabyListingItemBinding
import com.evriren.pgapp.pgapplication.ui.common.TranslatedViewHolder
import com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentDiffCallback
import com.evriren.pgapp.pgapplication.utilities.DateFormatter
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.pg.api.model.utilities.DateUtils
import com.pg.clubpampers.android.pl.R
import java.util.TimeZone
import javax.inject.Inject

class DependentListAdapter @Inject constructor(
    private val displayDateUtils: DateFormatter
) : RecyclerView.Adapter<DependentListAdapter.DependentViewHolder>() {
    private var dependents: List<Dependent> = emptyList()
    /**
     * Selections are posted here but exposed only as read-only LiveData, so outside code can
     * observe them but not post.
     */
    private val dependentSelectionStore = SingleLiveEvent<Dependent>()
    val selectedDependent: LiveData<Dependent>
        get() = dependentSelectionStore

    override fun onBindViewHolder(holder: DependentViewHolder, position: Int) {
        // position always lies within dependents, because getItemCount reports that list's size.
        holder.bind(dependents[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DependentViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The parent supplies layout parameters only; RecyclerView attaches the row itself.
        val binding = TshirtBabyListingItemBinding.inflate(layoutInflater, parent, false)
        return DependentViewHolder(binding)
    }

    override fun getItemCount() = dependents.size

    inner class DependentViewHolder(private val binding: TshirtBabyListingItemBinding) :
        TranslatedViewHolder(binding.root) {
        fun bind(dependent: Dependent) {
            // A blank or null name clears the name view's text and leaves its colour as it was.
            if (dependent.name?.isNotBlank() == true) {
                binding.babyName.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.cyan
                    )
                )
                binding.babyName.text = dependent.name
            } else {
                binding.babyName.text = ""
            }
            // The birthday is parsed in the device time zone. If parsing fails, the birthday text
            // is cleared.
            val parsedBirthday =
                DateUtils.parseDateInZone(dependent.birthday, TimeZone.getDefault())
            parsedBirthday?.let { it ->
                binding.babyBirthday.text =
                    displayDateUtils.formatLongDate(it)
            } ?: run {
                binding.babyBirthday.text = ""
            }
            // The listener is replaced on every bind, so a recycled row reports the dependent it
            // was last bound to.
            itemView.setOnClickListener {
                dependentSelectionStore.postValue(dependent)
            }
        }
    }

    fun submitDependents(dependents: List<Dependent>) {
        // calculateDiff compares the old and new lists by DependentDiffCallback's rules on the
        // calling thread. With an empty old list, every new item counts as an insertion.
        val diffCallback = DependentDiffCallback(this.dependents, dependents)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // The new list is stored before the updates are sent, and getItemCount and onBindViewHolder
        // read it from here on.
        this.dependents = dependents
        diffResult.dispatchUpdatesTo(this)
    }
}
