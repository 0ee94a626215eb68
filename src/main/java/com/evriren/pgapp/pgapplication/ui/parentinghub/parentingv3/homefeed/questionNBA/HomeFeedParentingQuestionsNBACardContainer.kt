/*
 * Builds a vertical stack of question cards from a list and rebuilds all children on each
 * renderQuestions call. Each card receives its index and a last-item flag. A tapped card reports
 * its position, which is mapped back to the question in the same list and passed to
 * onQuestionsNBACardItemClickListener.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.questionNBA

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.evriren.pgapp.api.responses.Question
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionPixelSize
import com.pg.clubpampers.android.pl.R

class HomeFeedParentingQuestionsNBACardContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var onQuestionsNBACardItemClickListener: (Int, Question) -> Unit = NoOpQuestionClickListener
    var useHarmonizedLayout = false

    init {
        orientation = VERTICAL
    }

    /**
     * A null list leaves the container empty. Each question adds a card and then a spacer, so
     * three questions make six children, with isLastItem true only for index 2.
     * useHarmonizedLayout is read here, so it must be set before this call.
     */
    fun renderQuestions(questions: List<Question>?) {
        removeAllViews()
        questions?.forEachIndexed { index, it ->
            val child = QuestionCardView(context = context, withDivider = useHarmonizedLayout).apply {
                tag = index
                val isLastItem = index == questions.size - 1
                bind(index, isLastItem, it)
                itemClickListener = { position -> onQuestionsNBACardItemClickListener(position, questions[position]) }
            }

            addView(child)

            val spacer = View(context).apply {
                val spaceHeight = getDimensionPixelSize(R.dimen.zero_space)
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spaceHeight)
            }

            addView(spacer)
        }
    }

    private object NoOpQuestionClickListener : (Int, Question) -> Unit {
        override fun invoke(p1: Int, p2: Question) = Unit
    }
}
