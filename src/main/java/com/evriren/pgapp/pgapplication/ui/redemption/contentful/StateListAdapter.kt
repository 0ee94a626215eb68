/*
 * Shows a searchable list of states in a RecyclerView and reports the tapped state through a
 * MutableLiveData supplied by the caller. Both the filtered list and the callback are lateinit.
 * setStates must therefore run before the adapter is counted, and setOnStateSelect before any row
 * is tapped.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.databinding.ContentfulStateListAdapterBinding
import com.evriren.pgapp.pgapplication.ui.common.TranslatedViewHolder
import com.pg.daos.redemption.State
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StateListAdapter @Inject constructor() : RecyclerView.Adapter<StateListAdapter.StateViewHolder>() {

    private var stateList: MutableList<State> = mutableListOf()
    /**
     * Either the full list itself or a filtered copy of it; this is what the RecyclerView counts
     * and binds.
     */
    private lateinit var stateListFiltered: List<State>
    private lateinit var onStateSelect: MutableLiveData<State>

    fun setOnStateSelect(onStateSelect: MutableLiveData<State>) {
        this.onStateSelect = onStateSelect
    }

    fun setStates(stateList: List<State>) {
        this.stateList = stateList.toMutableList()
        // The filtered list starts as the same list object, so all states show until a filter is
        // applied.
        this.stateListFiltered = this.stateList
    }

    override fun getItemCount() = stateListFiltered.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ContentfulStateListAdapterBinding.inflate(inflater, parent, false)
        return StateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StateViewHolder, position: Int) {
        holder.bind(stateListFiltered[position])
    }

    fun filterStates(key: String) {
        // An empty key restores the full list. Otherwise matching is a case-insensitive substring
        // test using Locale.ROOT, so the key "ORK" keeps "New York".
        stateListFiltered = if(key.isEmpty()) stateList
        else {
            stateList.filter {
                it.name.lowercase(Locale.ROOT).contains(key.lowercase(Locale.ROOT))
            }
        }

        // Filtering can remove or reorder any row, so the whole data set is refreshed.
        notifyDataSetChanged()
    }

    inner class StateViewHolder(private val binding: ContentfulStateListAdapterBinding) : TranslatedViewHolder(binding.root) {
        fun bind(state: State) {
            binding.stateText.text = state.name
            // throttleFirst passes the first tap and drops further taps for 500 ms, so a quick
            // double tap selects the state only once.
            RxView.clicks(itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Runs on the main thread because of observeOn, which LiveData's value setter
                    // requires.
                    onStateSelect.value = state
                }
        }
    }
}
