/*
 * Shows the results of one poll question as one row per answer, with its percentage text, a
 * progress bar and a tick on the answers the user chose. populateResults copies a question into
 * parallel lists indexed by row position, and the holder reads those lists by the same position,
 * so they must always have equal length.
 */
package com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.models.survey.SubmitSurveyPollResponse
import com.evriren.pgapp.pgapplication.databinding.CustomSurveyThankyouPollBinding
import javax.inject.Inject

class PollResultsAdapter @Inject constructor() : RecyclerView.Adapter<PollResultsAdapter.PollResultHolder>() {
    private val answers = mutableListOf<String>()
    private val pollPercentages = mutableListOf<String>()
    private val percentageValues = mutableListOf<Float>()
    private val pollCounts = mutableListOf<String>()
    private val selectedAnswers = mutableListOf<Boolean>()



    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PollResultHolder {
        val binding = CustomSurveyThankyouPollBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return PollResultHolder(binding)
    }

    override fun onBindViewHolder(holder: PollResultHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * The row count follows answers; the lists the holder reads are filled in step with it.
     */
    override fun getItemCount(): Int = answers.size

    @SuppressLint("NotifyDataSetChanged")
    fun populateResults(question: SubmitSurveyPollResponse.Poll.Question) {
        // Cleared first so that results from an earlier question never mix with the new ones.
        clearLists()
        try {
            // Loops over answers, so each of the other arrays must have at least as many entries;
            // a shorter one throws and ends in the catch below.
            for (i in 0 until question.answers.size) {
                answers += question.answers[i]
                pollPercentages += question.answersPollPercentage[i]
                percentageValues += parsePercentage(question.answersPollPercentage[i])
                pollCounts += question.answersPollCount[i].toString()
                selectedAnswers += question.selectedAnswers[i]
            }

            this.notifyDataSetChanged()
        } catch (e: Exception) {
            // On any failure the partly filled lists are emptied, so rows never read lists of
            // unequal length and the list shows nothing.
            clearLists()
            this.notifyDataSetChanged()
        }
    }

    private fun clearLists() {
        answers.clear()
        pollPercentages.clear()
        percentageValues.clear()
        pollCounts.clear()
        selectedAnswers.clear()
    }

    private fun parsePercentage(percentage: String): Float {
        // Strips every percent sign before parsing: "42.5%" gives 42.5, and text that still isn't
        // a number gives 0.
        return percentage.replace("%","").toFloatOrNull() ?: 0F
    }

    inner class PollResultHolder(private val binding: CustomSurveyThankyouPollBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(position: Int) {
            binding.pollPercentageTextView.text = pollPercentages[position]

            binding.pollTitleTextView.text = answers[position]

            // GONE rather than INVISIBLE also removes the tick's space from the row when the
            // answer wasn't chosen.
            binding.pollTickImageView.visibility = if(selectedAnswers[position]) View.VISIBLE else View.GONE

            binding.pollProgressBar.progress = percentageValues[position]
        }
    }
}
