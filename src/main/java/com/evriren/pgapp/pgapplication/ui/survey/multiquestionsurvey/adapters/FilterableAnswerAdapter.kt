/*
 * Shows answer texts as a searchable single-choice list with a tick on the chosen row. setAnswers
 * wraps each text with its original index and must run before the list is bound, since
 * filteredList has no value until then. filterAnswers narrows the visible rows by case-insensitive
 * substring. selectedPosition holds an original index, not a row position, so a selection survives
 * filtering while its row stays visible. A click stores the index, redraws and posts it on
 * selectionRelay; a filter that hides the chosen answer clears the selection and posts
 * NO_POSITION.
 */
package com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.databinding.MultiQuestionSurveyListDropdownItemLayoutBinding
import com.evriren.pgapp.pgapplication.ui.common.TranslatedViewHolder
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import java.util.Locale
import javax.inject.Inject

class FilterableAnswerAdapter @Inject constructor() :
    RecyclerView.Adapter<FilterableAnswerAdapter.AnswerViewHolder>() {
    /**
     * Holds an index into the list given to setAnswers, or NO_POSITION when nothing is chosen.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    private val answerWrappers = ArrayList<AnswerWrapper>()
    private lateinit var filteredList: List<AnswerWrapper>
    private val selectionRelay = SingleLiveEvent<Int>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MultiQuestionSurveyListDropdownItemLayoutBinding.inflate(inflater,parent,false)
        return AnswerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        holder.bind(filteredList[position])
    }

    override fun getItemCount(): Int = filteredList.size

    fun setAnswers(answerList: List<String>) {
        answerWrappers.clear()
        for ((index, text) in answerList.withIndex()) {
            answerWrappers.add(AnswerWrapper(text, index))
        }
        // The filtered list starts as the full list, and no redraw is requested here.
        this.filteredList = answerWrappers
    }

    /**
     * With answers Apple and Banana and index 1 chosen, the key "an" keeps Banana, so the
     * selection is kept; the key "pp" keeps only Apple, so the selection is cleared.
     */
    fun filterAnswers(key: String) {
        filteredList = if (key.isEmpty()) {
            answerWrappers
        } else {
            answerWrappers.filter {
                it.text.lowercase(Locale.getDefault()).contains(key.lowercase(Locale.getDefault()))
            }
        }
        // An empty result, or no visible row matching the chosen index, falls through to clearing
        // the selection, so NO_POSITION is posted again even when nothing was chosen.
        if (filteredList.isNotEmpty()) {
            filteredList.forEach {
                if (it.index == selectedPosition) {
                    notifyDataSetChanged()
                    return
                }
            }
        }
        selectedPosition = RecyclerView.NO_POSITION
        selectionRelay.postValue(RecyclerView.NO_POSITION)
        notifyDataSetChanged()
    }

    fun getSelectionRelay(): SingleLiveEvent<Int> {
        return selectionRelay
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * Neither redraws nor posts, so the caller must refresh the list for the tick to move.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    inner class AnswerViewHolder(private val binding: MultiQuestionSurveyListDropdownItemLayoutBinding) :TranslatedViewHolder(binding.root) {
        fun bind(answerWrapper: AnswerWrapper) {
            binding.searchItemTextView.text = answerWrapper.text
            // The listener is replaced on each bind, so it always acts on the wrapper now in this
            // row.
            binding.searchItemTextView.setOnClickListener { onItemClicked(answerWrapper,it) }
            val visibility =
                if (selectedPosition == answerWrapper.index) View.VISIBLE else View.INVISIBLE
            binding.searchItemTickImage.visibility = visibility
        }

        /**
         * Redrawing every row removes the tick from the previously chosen row, and the original
         * index is posted, not the filtered row position.
         */
        private fun onItemClicked(answerWrapper: AnswerWrapper, view: View) {
            setSelectedPosition(answerWrapper.index)
            notifyDataSetChanged()
            selectionRelay.postValue(answerWrapper.index)
        }
    }

    class AnswerWrapper(val text: String, val index: Int)
}
