/*
 * Shows a searchable list of state names in a RecyclerView and reports a tapped name through a
 * MutableLiveData. updateStates must run before the adapter is attached, because it initializes
 * the filtered list that getItemCount reads. setStateSelectLiveData must run before any row is
 * tapped. filterStates narrows allStates with a case-insensitive substring match and then redraws
 * the whole list.
 */
package com.evriren.pgapp.pgapplication.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.databinding.StateListAdapterBinding
import com.evriren.pgapp.pgapplication.ui.common.TranslatedViewHolder
import com.evriren.pgapp.pgapplication.utilities.extensions.CallbackConsumer
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StateListAdapter @Inject constructor() :
    RecyclerView.Adapter<StateListAdapter.StateViewHolder>() {

    /**
     * Assigned by updateStates and filterStates; reading it before either runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stateListFiltered: List<String>
    private lateinit var onStateSelect: MutableLiveData<String>
    private var allStates: MutableList<String> = mutableListOf()

    fun filterStates(key: String) {
        // For example, key "new" matches "New Jersey" and "New York" because both sides are
        // lowercased with the default locale. An empty key restores the full list.
        stateListFiltered = if (key.isEmpty()) {
            allStates
        } else {
            allStates.filter {
                it.lowercase(Locale.getDefault()).contains(key.lowercase(Locale.getDefault()))
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = StateListAdapterBinding.inflate(inflater, parent, false)
        return StateViewHolder(binding)
    }

    fun setStateSelectLiveData(onStateSelect: MutableLiveData<String>) {
        this.onStateSelect = onStateSelect
    }

    override fun getItemCount(): Int {
        return stateListFiltered.size
    }

    override fun onBindViewHolder(holder: StateViewHolder, position: Int) {
        holder.bindState(stateListFiltered[position])
    }

    fun updateStates(stateList: List<String>, selectedState: String) {
        allStates = stateList.toMutableList()
        // A selected state that is missing from the supplied list is put first so it still
        // appears, e.g. list [A, B] with selection C gives [C, A, B]. An empty selection adds
        // nothing.
        if (selectedState.isNotEmpty() && !stateList.contains(selectedState)) {
            allStates.add(0, selectedState)
        }
        stateListFiltered = allStates
    }

    inner class StateViewHolder(private val binding: StateListAdapterBinding) :
        TranslatedViewHolder(binding.root) {

        fun bindState(state: String) {
            binding.stateTextView.apply {
                text = state
                // throttleFirst keeps only the first click in each 500 ms window, so a quick
                // double tap posts the state once.
                RxView.clicks(this)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CallbackConsumer {
                        // LiveData value must be set on the main thread, which the observeOn above
                        // ensures.
                        onStateSelect.value = state
                    })
            }
        }
    }
}
