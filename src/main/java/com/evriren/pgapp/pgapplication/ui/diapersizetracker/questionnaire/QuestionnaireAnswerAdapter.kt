/*
 * Renders a question's answers as selectable rows and reports which positions are selected.
 * setQuestion swaps in the question, and each bind picks a text or image holder from the
 * question's display value. The bind styles the row from the answer's isSelected flag, rebuilds
 * selectedIndexes from that flag and posts the list on selectionState. A tap only changes
 * isSelected in toggleAnswer and calls notifyDataSetChanged, so the list and the styling catch up
 * on the rebind that follows. Answers are changed in place, so the selection itself lives on the
 * Question's Answer objects.
 */
package com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.responses.diapersizetracker.Answer
import com.evriren.pgapp.api.responses.diapersizetracker.Question
import com.evriren.pgapp.pgapplication.databinding.DstQuestionnaireTextAnswerItemBinding
import com.evriren.pgapp.pgapplication.databinding.DstQuestionnaireImageAnswerItemBinding
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionFloat
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.setPadding
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextColorRes
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class QuestionnaireAnswerAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Compared with the question's display string; any other value, such as
     * "singleOptionWithImage", is handled as single choice by toggleAnswer.
     */
    companion object {
        const val SINGLE_OPTION = "singleOption"
        const val MULTIPLE_OPTION = "multipleOptions"
    }

    private var question: Question = Question()
    /**
     * Receives the selectedIndexes list after every row bind, so observers hear about each bound
     * row and not just each tap.
     */
    val selectionState = SingleLiveEvent<MutableList<Int>>()
    /**
     * Holds the positions whose answer was last bound as selected. It is rebuilt only while
     * binding and is cleared in toggleAnswer when a single-choice selection moves.
     */
    private val selectedIndexes: MutableList<Int> = mutableListOf()
    /**
     * Text color resource for selected rows; unselected rows use white.
     */
    private var defaultColor = R.color.cyan

    /**
     * A result of 2 selects the image-row holder in onCreateViewHolder; every other display value,
     * including null, gets the text row.
     */
    override fun getItemViewType(position: Int) = if (question.display == "singleOptionWithImage") 2 else 1

    override fun getItemCount() = question.answers?.size ?: 0

    /**
     * Does a full refresh, since the whole answer list and possibly the row type change together.
     */
    fun setQuestion(question: Question) {
        this.question = question
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 2) {
            val binding = DstQuestionnaireImageAnswerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            ImageAnswerViewHolder(binding)
        } else {
            val textAnswerBinding = DstQuestionnaireTextAnswerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            TextAnswerViewHolder(textAnswerBinding)
        }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImageAnswerViewHolder -> holder.bind(
                question.answers?.get(position),
                question.display.nullToEmpty(),
                position
            )
            is TextAnswerViewHolder -> holder.bind(
                question.answers?.get(position),
                question.display.nullToEmpty(),
                position
            )
        }
    }

    inner class TextAnswerViewHolder(private val binding: DstQuestionnaireTextAnswerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(answer: Answer?, viewType: String?, position: Int) {
            with(binding) {
                textView.text = answer?.title.nullToEmpty()

                when (viewType) {
                    // Multiple-choice titles get at least three lines; single-choice titles are
                    // capped at two and spaced from the next row.
                    MULTIPLE_OPTION -> textView.minLines = 3
                    SINGLE_OPTION -> {
                        textView.maxLines = 2
                        // Only rows above the last one get bottom spacing, so the list ends flush.
                        if (!position.isLastIndex()) {
                            itemLayout.setPadding(
                                bottom = itemLayout.getDimensionFloat(R.dimen.medium_large_space).toInt()
                            )
                        }
                    }
                }

                // Must run after the text is set and before the listener, because it both styles
                // the row and syncs selectedIndexes for this position.
                updateAnswerViews(answer, position, itemLayout, textView)

                itemLayout.setOnClickListener {
                    toggleAnswer(answer, viewType.nullToEmpty())
                }
            }
        }
    }

    inner class ImageAnswerViewHolder(private val binding: DstQuestionnaireImageAnswerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(answer: Answer?, viewType: String?, position: Int) {
            with(binding) {
                textView.text = answer?.title.nullToEmpty()

                imageView.loadImage(answer?.answerImageUrl.nullToEmpty())

                if (!position.isLastIndex()) {
                    itemLayout.setPadding(
                        bottom = itemLayout.getDimensionFloat(R.dimen.large_space).toInt()
                    )
                }

                updateAnswerViews(answer, position, itemLayout, textView)

                itemLayout.setOnClickListener {
                    toggleAnswer(answer, viewType.nullToEmpty())
                }
            }
        }
    }

    // Without answers there is no last index
    private fun Int.isLastIndex() = this == (question.answers?.size?.minus(1) ?: false)

    /**
     * The answer and its isSelected must be non-null, or the !! throws. Single-choice example:
     * with answers A, B, C and B selected, selectedIndexes is [1]; tapping C clears B's flag and
     * the list, then sets C, and the rebind leaves [2]. Tapping an answer that is already selected
     * does nothing unless the question is multiple choice, in which case it deselects it.
     */
    private fun toggleAnswer(answer: Answer?, viewType: String) {
        if (!answer?.isSelected!!) {
            // For single choice only the first tracked index is cleared, since at most one answer
            // should be selected.
            if (viewType != MULTIPLE_OPTION)
                if (selectedIndexes.isNotEmpty()) {
                    question.answers?.get(selectedIndexes[0])?.apply {
                        isSelected = false
                        selectedIndexes.clear()
                    }
                }
            answer?.isSelected = true
            // Triggers a rebind of every row, which is where selectedIndexes and the styles pick
            // up the change.
            notifyDataSetChanged()
        } else if (viewType == MULTIPLE_OPTION) {
            answer?.isSelected = false
            notifyDataSetChanged()
        }
    }

    private fun updateAnswerViews(answer: Answer?, index: Int, background: View, title: TextView) {
        // The same !! rule as in toggleAnswer applies: a null answer or a null isSelected throws
        // here during binding.
        when(answer?.isSelected!!) {
            true -> {
                // The contains check keeps an index from being added twice when the same row is
                // rebound.
                if (!selectedIndexes.contains(index)) selectedIndexes.add(index)
                applySelectedStyle(background, title)
                selectionState.postValue(selectedIndexes)
            }
            else -> {
                selectedIndexes.remove(index)
                applyUnselectedStyle(background, title)
                selectionState.postValue(selectedIndexes)
            }
        }
    }

    private fun applySelectedStyle(background: View, title: TextView) {
        applyStyle(background, title, R.drawable.dst_answer_item_bg_selected, defaultColor)
    }

    private fun applyUnselectedStyle(background: View, title: TextView) {
        applyStyle(background, title, R.drawable.dst_answer_item_bg, R.color.white)
    }

    /**
     * Takes resource ids, not resolved values: a drawable for the row background and a color for
     * the title.
     */
    private fun applyStyle(background: View, title: TextView, backgroundRes: Int, color: Int) {
        background.setBackgroundResource(backgroundRes)
        title.setTextColorRes(color)
    }
}
