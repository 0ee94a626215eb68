/*
 * Renders a quiz question's answer choices in a RecyclerView and restyles every row as the
 * question moves through states. A tap on a row records its position, moves an unanswered question
 * to ANSWERED, reports the state through questionClick and rebinds all rows. The host later calls
 * updateQuestionState, for example with RESULT and an explanation text, which rebinds again. Each
 * bind sets a row's background, tint, text colour, elevation, explanation visibility and
 * accessibility actions from the shared selectedPosition, questionState and answer fields and the
 * option's isCorrectAnswer flag.
 */
package com.evriren.pgapp.pgapplication.ui.quiz.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.responses.QuizOptions
import com.evriren.pgapp.pgapplication.databinding.ItemAnswerBinding
import com.evriren.pgapp.pgapplication.ui.quiz.utils.QuizStatus
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R

/**
 * questionClick receives the state after every accepted tap. getTranslation is applied to the
 * right-answer label read by screen readers.
 */
class QuizOptionsAdapter(
    private val optionList: ArrayList<QuizOptions>,
    private val questionClick: (QuizStatus) -> Unit,
    private val getTranslation: (String) -> String,
) : RecyclerView.Adapter<QuizOptionsAdapter.OptionViewHolder>() {
    /**
     * -1 means no option has been chosen. Only selectOption assigns it and nothing resets it, so
     * after updateQuestionState the chosen row stays marked as selected.
     */
    private var selectedPosition = -1
    /**
     * Exposes selectedPosition read-only to the host; it is -1 until a row is tapped.
     */
    val selectedIndex get() = selectedPosition
    /**
     * Starts UNANSWERED. selectOption only moves UNANSWERED to ANSWERED; any other state arrives
     * through updateQuestionState.
     */
    private var questionState: QuizStatus = QuizStatus.UNANSWERED
    /**
     * Explanation text set by updateQuestionState. It is shown under the correct option once the
     * state is RESULT.
     */
    private var answer = ""

    inner class OptionViewHolder(
        private val binding: ItemAnswerBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private fun getContext() = binding.root.context

        /**
         * Gives a row the filled look: the background drawable tinted with color, white text, the
         * icon shown as the ivAnswer background, and the container raised to 16f. bind resets that
         * elevation to 0f afterwards.
         */
        private fun applyStyle(
            binding: ItemAnswerBinding,
            answerBackground: Int,
            icon: Int,
            color: Int,
        ) {
            binding.answer.background = ContextCompat.getDrawable(getContext(), answerBackground)
            binding.answer.backgroundTintList = ContextCompat.getColorStateList(getContext(), color)
            binding.container.elevation = 16f
            binding.ivAnswer.show()
            binding.ivAnswer.background = ContextCompat.getDrawable(getContext(), icon)
            binding.answer.setTextColor(ContextCompat.getColor(getContext(), R.color.white))
        }

        /**
         * Adds the explanation and screen-reader changes for the correct option, and only in
         * RESULT. It runs last in bind, after elevation is reset to 0f and tvAnswerDes is hidden,
         * so it is what raises this one row and shows its explanation.
         */
        private fun showCorrectAnswerFeedback(
            binding: ItemAnswerBinding,
            option: QuizOptions,
        ) {
            if (questionState == QuizStatus.RESULT && option.isCorrectAnswer) {
                binding.tvAnswerDes.apply {
                    text = answer
                    show()
                }
                binding.container.elevation = 16f
                // Screen readers hear the translated right-answer label followed directly by the
                // option title; no separator is added between them.
                binding.answer.contentDescription =
                    "${
                        getTranslation(
                            getContext().getString(R.string.axe_midas_gamification_question_right_answer_text),
                        )
                    }${binding.answer.text}"
                // Replaces the container delegate that bind set earlier. The click action is
                // removed and a long-click action is listed, while both clickable flags are false.
                binding.container.apply {
                    ViewCompat.setAccessibilityDelegate(
                        this,
                        object : AccessibilityDelegateCompat() {
                            override fun onInitializeAccessibilityNodeInfo(
                                host: View,
                                info: AccessibilityNodeInfoCompat,
                            ) {
                                super.onInitializeAccessibilityNodeInfo(host, info)
                                info.apply {
                                    removeAction(
                                        AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
                                    )
                                    addAction(
                                        AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK,
                                    )
                                    isLongClickable = false
                                    isClickable = false
                                }
                            }
                        },
                    )
                }
                // The explanation text is also reported to accessibility services as not
                // clickable.
                ViewCompat.setAccessibilityDelegate(
                    binding.tvAnswerDes,
                    object : AccessibilityDelegateCompat() {
                        override fun onInitializeAccessibilityNodeInfo(
                            host: View,
                            info: AccessibilityNodeInfoCompat,
                        ) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            info.apply {
                                removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                                isLongClickable = false
                                isClickable = false
                            }
                        }
                    },
                )
            }
        }

        /**
         * Result styling for the selected row: a cyan tick when the choice was correct, a
         * blue_grey_two cross when it was wrong.
         */
        private fun applyAnswerStyle(
            binding: ItemAnswerBinding,
            option: QuizOptions,
        ) {
            if (option.isCorrectAnswer) {
                applyStyle(binding, R.drawable.rounded_rect, R.drawable.rounded_tick, R.color.cyan)
            } else {
                applyStyle(binding, R.drawable.rounded_rect, R.drawable.rounded_cross, R.color.blue_grey_two)
            }
        }

        /**
         * Recycled rows carry the previous option's look, so each bind sets the properties again.
         * The order matters: the accessibility delegate comes first, then selection styling, then
         * the elevation reset and hidden explanation, and finally showCorrectAnswerFeedback, which
         * can override those last two.
         */
        fun bind(
            option: QuizOptions,
            position: Int,
        ) {
            binding.answer.text = option.title
            // Once results are shown, options are no longer offered as clickable to accessibility services
            if (questionState == QuizStatus.RESULT) {
                ViewCompat.setAccessibilityDelegate(
                    binding.container,
                    object : AccessibilityDelegateCompat() {
                        override fun onInitializeAccessibilityNodeInfo(
                            host: View,
                            info: AccessibilityNodeInfoCompat,
                        ) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            info.apply {
                                removeAction(
                                    AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
                                )
                                isLongClickable = false
                                isClickable = false
                            }
                        }
                    },
                )
            } else {
                // Before RESULT, every row is announced as clickable, matching the click listener
                // set at the end of bind.
                ViewCompat.setAccessibilityDelegate(
                    binding.container,
                    object : AccessibilityDelegateCompat() {
                        override fun onInitializeAccessibilityNodeInfo(
                            host: View,
                            info: AccessibilityNodeInfoCompat,
                        ) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            info.apply {
                                addAction(
                                    AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
                                )
                                isClickable = true
                            }
                        }
                    },
                )
            }

            // Example with options 0 to 2, where option 2 is correct. After tapping 1 on an
            // unanswered question, row 1 is dusk_blue and rows 0 and 2 are bordered. After
            // updateQuestionState(RESULT, text), row 1 gets the grey cross, row 2 gets the cyan
            // tick plus the explanation, and row 0 stays bordered.
            if (position == selectedPosition) {
                when (questionState) {
                    QuizStatus.ANSWERED -> {
                        binding.answer.background = ContextCompat.getDrawable(getContext(), R.drawable.rounded_rect)
                        binding.answer.backgroundTintList =
                            ContextCompat.getColorStateList(getContext(), R.color.dusk_blue)
                        binding.container.elevation = 0f
                        binding.answer.setTextColor(
                            ContextCompat.getColor(getContext(), R.color.white),
                        )
                    }

                    // The selected row in RESULT is styled by correctness and reported as not
                    // clickable. If that row is the correct one, showCorrectAnswerFeedback
                    // replaces this delegate again.
                    QuizStatus.RESULT -> {
                        applyAnswerStyle(binding, option)
                        binding.container.apply {
                            ViewCompat.setAccessibilityDelegate(
                                this,
                                object : AccessibilityDelegateCompat() {
                                    override fun onInitializeAccessibilityNodeInfo(
                                        host: View,
                                        info: AccessibilityNodeInfoCompat,
                                    ) {
                                        super.onInitializeAccessibilityNodeInfo(host, info)
                                        info.apply {
                                            removeAction(
                                                AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
                                            )
                                            isLongClickable = false
                                            isClickable = false
                                        }
                                    }
                                },
                            )
                        }
                    }

                    else -> {
                    }
                }
            } else {
                // For unselected rows in RESULT, the correct one still gets the tick, so the right
                // answer shows even when another option was picked. Every other row gets the
                // bordered look, with the tint cleared so a recycled row's tint does not stay.
                if (questionState == QuizStatus.RESULT && option.isCorrectAnswer) {
                    applyStyle(binding, R.drawable.rounded_rect, R.drawable.rounded_tick, R.color.cyan)
                } else {
                    binding.answer.background = ContextCompat.getDrawable(getContext(), R.drawable.rounded_rect_border)
                    binding.answer.backgroundTintList = null
                    binding.answer.setTextColor(
                        ContextCompat.getColor(
                            getContext(),
                            R.color.dusk_blue,
                        ),
                    )
                }
            }

            // Resets any elevation set by applyStyle or an earlier bind. After this, only
            // showCorrectAnswerFeedback raises a row, so a selected wrong answer ends flat.
            binding.container.elevation = 0f
            // Hidden on every bind so a recycled row does not keep another option's explanation.
            binding.tvAnswerDes.hide()
            showCorrectAnswerFeedback(binding, option)

            // The listener captures this bind's position. Taps in RESULT are ignored, which locks
            // the choice once results are shown.
            binding.container.setOnClickListener {
                if (questionState != QuizStatus.RESULT) {
                    selectOption(position)
                }
            }
        }

        /**
         * Tapping again while ANSWERED only moves the selection. The state stays ANSWERED and
         * questionClick fires again with it.
         */
        private fun selectOption(position: Int) {
            when (questionState) {
                QuizStatus.UNANSWERED -> questionState = QuizStatus.ANSWERED
                else -> {}
            }
            selectedPosition = position
            questionClick(questionState)
            // Rebinds every row, because the previously selected row must lose its highlight and
            // every row's style depends on the shared state.
            notifyDataSetChanged()
        }
    }

    /**
     * Changes the state, for example to RESULT along with the explanation text, and rebinds all
     * rows so styles, accessibility and the explanation update together.
     */
    fun updateQuestionState(
        questionState: QuizStatus,
        answer: String,
    ) {
        this.questionState = questionState
        this.answer = answer
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): OptionViewHolder {
        val binding = ItemAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)
    }

    /**
     * The position indexes optionList directly, and bind keeps it for the row's click handler.
     */
    override fun onBindViewHolder(
        holder: OptionViewHolder,
        position: Int,
    ) {
        val option = optionList[position]
        holder.bind(option, position)
    }

    override fun getItemCount(): Int = optionList.size
}
