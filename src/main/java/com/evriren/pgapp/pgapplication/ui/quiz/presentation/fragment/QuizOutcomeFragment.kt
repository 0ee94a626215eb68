package com.evriren.pgapp.pgapplication.ui.quiz.presentation.fragment

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import com.evriren.pgapp.api.responses.StoryGamification
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.databinding.FragmentQuizOutcomeBinding
import com.evriren.pgapp.pgapplication.ui.common.BaseDialogFragment
import com.evriren.pgapp.pgapplication.ui.quiz.data.QuizDataException
import com.evriren.pgapp.pgapplication.ui.quiz.data.QuizOutcomeArgsData
import com.evriren.pgapp.pgapplication.ui.quiz.presentation.viewmodel.QuizViewModel
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.getTranslatedText
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModelFactory
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R

/**
 * Dialog showing a quiz result: heading, image, message and up to two call-to-action buttons, all
 * chosen by whether the quiz was passed.
 */
class QuizOutcomeFragment : BaseDialogFragment() {
    private lateinit var quizOutcomeArgsData: QuizOutcomeArgsData
    private lateinit var binding: FragmentQuizOutcomeBinding
    private val viewModel by viewModels<QuizViewModel> { getViewModelFactory() }

    private lateinit var quizDismiss: (() -> Unit)

    private fun animateElements() {
        val viewList = ArrayList<View>()
        viewList.add(binding.btnClose)
        viewList.add(binding.txtOutcome)
        viewList.add(binding.txtQuizOutcomeDetails)
        viewList.add(binding.btnPrimary)
        viewList.add(binding.btnSecondary)

        viewList.focusViews(7000L)
    }

    override fun getTitle3(): String {
        return "quiz"
    }

    private fun formatBonus(bonus: Int): String {
        return if (!viewModel.isSupportedMarket()) {
            bonus.toString()
        } else {
            "$$bonus"
        }
    }

    private fun bindHeading() {
        activity?.let {
            binding.btnClose.contentDescription =
                it.getTranslatedText("axe_midas_gamification_result_close_button")

            if (quizOutcomeArgsData.isSuccessful) {
                binding.txtOutcome.text = it.getTranslatedText("axe_midas_gamification_result_heading_success_text")
                binding.txtOutcome.contentDescription =
                    it.getTranslatedText("axe_midas_gamification_result_heading_success_text")
            } else {
                binding.txtOutcome.text = it.getTranslatedText("axe_midas_gamification_result_heading_fail_text")
                binding.txtOutcome.contentDescription =
                    it.getTranslatedText("axe_midas_gamification_result_heading_fail_text")
            }
        }
        animateElements()
    }

    private fun bindFailureButtons(binding: FragmentQuizOutcomeBinding, quizGamification: StoryGamification) {
        // A null or blank label hides the button, so it never shows without text.
        quizGamification.quizFailurePrimaryCta?.takeIf { it.isNotBlank() }?.let {
            binding.btnPrimary.text = quizGamification.quizFailurePrimaryCta
            binding.btnPrimary.show()
            binding.btnPrimary.setOnClickListener {
                viewModel.trackCtaClick("quiz_primary_cta", "quiz_failure_screen")
                this@QuizOutcomeFragment.openDeepLink(quizGamification.quizFailurePrimaryCtaDeeplink)
                this@QuizOutcomeFragment.dismiss()
            }
        } ?: binding.btnPrimary.hide()

        quizGamification.quizFailureSecondaryCta?.takeIf { it.isNotBlank() }?.let {
            binding.btnSecondary.text = quizGamification.quizFailureSecondaryCta
            binding.btnSecondary.show()
            binding.btnSecondary.setOnClickListener {
                viewModel.trackCtaClick("quiz_secondary_cta", "quiz_failure_screen")
                this@QuizOutcomeFragment.openDeepLink(quizGamification.quizFailureSecondaryCtaDeeplink)
                this@QuizOutcomeFragment.dismiss()
            }
        } ?: binding.btnSecondary.hide()
    }

    /**
     * A null anywhere in this chain leaves the details text empty.
     */
    private fun bindFailureMessage(binding: FragmentQuizOutcomeBinding, it: QuizOutcomeArgsData) {
        binding.txtQuizOutcomeDetails.text = it.promoCard?.inAppMediaStory?.storyGamification?.quizFailureMessage
    }

    private fun bindResultImage(binding: FragmentQuizOutcomeBinding) {
        // Only an "EN" locale, in any letter case, gets the English artwork; every other locale
        // gets the "_de" images.
        var imageRes = if (viewModel.getTranslationLocale().equals("EN", ignoreCase = true)) {
            R.drawable.quiz_nice_try
        } else {
            R.drawable.quiz_nice_try_de
        }
        // Start from the fail image and swap it only for a passed quiz.
        if (quizOutcomeArgsData.isSuccessful) {
            imageRes = if (viewModel.getTranslationLocale().equals("EN", ignoreCase = true)) {
                R.drawable.quiz_success
            } else {
                R.drawable.quiz_success_de
            }
        }

        binding.imgQuizOutcome.setImageResource(imageRes)
    }

    private fun bindSuccessButtons(binding: FragmentQuizOutcomeBinding, quizGamification: StoryGamification) {
        quizGamification.quizSuccessPrimaryCta?.takeIf { it.isNotBlank() }?.let {
            binding.btnPrimary.text = quizGamification.quizSuccessPrimaryCta
            binding.btnPrimary.show()
            binding.btnPrimary.setOnClickListener {
                viewModel.trackCtaClick("quiz_primary_cta", "quiz_success_screen")
                this@QuizOutcomeFragment.openDeepLink(quizGamification.quizSuccessPrimaryCtaDeeplink)
                this@QuizOutcomeFragment.dismiss()
            }
        } ?: binding.btnPrimary.hide()

        quizGamification.quizSuccessSecondaryCta?.takeIf { it.isNotBlank() }?.let {
            binding.btnSecondary.text = quizGamification.quizSuccessSecondaryCta
            binding.btnSecondary.show()
            binding.btnSecondary.setOnClickListener {
                viewModel.trackCtaClick("quiz_secondary_cta", "quiz_success_screen")
                this@QuizOutcomeFragment.openDeepLink(quizGamification.quizSuccessSecondaryCtaDeeplink)
                this@QuizOutcomeFragment.dismiss()
            }
        } ?: binding.btnSecondary.hide()
    }

    /**
     * Puts the bonus into the success message and renders it as HTML.
     */
    private fun bindBonusMessage(
        binding: FragmentQuizOutcomeBinding,
        successMessage: String,
        points: Int
    ) {
        // The "[QUIZ_BONUS]" placeholder becomes the points, e.g. 50 gives "$50" in a supported
        // market and "50" otherwise.
        val replaced =
            successMessage.replace("[QUIZ_BONUS]", formatBonus(points))
        val body = SpannableString(replaced)

        // Bold the text between the first '>' and the closing </b> tag
        val fromIndex = body.indexOf(">") + 1
        val toIndex = body.indexOf("</b>")
        if (fromIndex == -1 || toIndex == -1) {
            // With no "</b>" in the message, it is shown through HTML parsing with no span added.
            binding.txtQuizOutcomeDetails.text = HtmlCompat.fromHtml(body.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            return
        }
        body.setSpan(
            StyleSpan(Typeface.DEFAULT_BOLD.weight),
            fromIndex,
            toIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.txtQuizOutcomeDetails.text = HtmlCompat.fromHtml(body.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun bindContent() {
        val binding = binding
        bindResultImage(binding)

        val quizGamification = quizOutcomeArgsData.promoCard?.inAppMediaStory?.storyGamification
        quizGamification?.let {
            if (quizOutcomeArgsData.isSuccessful) {
                bindBonusMessage(
                    binding,
                    quizGamification.quizSuccessMessage,
                    quizOutcomeArgsData.points
                )
                bindSuccessButtons(binding, quizGamification)
            } else {
                bindFailureMessage(binding, quizOutcomeArgsData)
                bindFailureButtons(binding, quizGamification)
            }
        }
        // Close is tracked against the success or failure screen, then dismissing triggers
        // onDismiss.
        binding.btnClose.setOnClickListener {
            trackClose()
            this.dismiss()
        }
    }

    private fun trackClose() {
        if (quizOutcomeArgsData.isSuccessful) {
            viewModel.trackCtaClick("close_quiz", "quiz_success_screen")
        } else {
            viewModel.trackCtaClick("close_quiz", "quiz_failure_screen")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQuizOutcomeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The caller's callback runs before the promo card events are posted; a dialog the system
        // recreated has none.
        if (::quizDismiss.isInitialized) quizDismiss.invoke()

        if (quizOutcomeArgsData.isSuccessful) {
            // A passed quiz takes its promo card out of the carousel, then posts the updated card
            // and a dismissed flag; LiveData value setters must run on the main thread, as
            // onDismiss does.
            quizOutcomeArgsData.promoCard?.hideFromCarousel = true
            PromoCardEvents.promoCardLiveData.value = quizOutcomeArgsData.promoCard
            PromoCardEvents.promoDismissedLiveData.value = true
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val quizArgs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the typed overload is used; older releases cast instead, so an argument
            // of another type also ends up null.
            requireArguments().getSerializable("args_data", QuizOutcomeArgsData::class.java)
        } else {
            (requireArguments().getSerializable("args_data") as? QuizOutcomeArgsData)
        }

        // Without arguments only the error is logged; image, message and buttons stay as inflated.
        if (quizArgs != null) {
            quizOutcomeArgsData = quizArgs
            bindContent()
        } else {
            Logger.errorException(getTitle3(), QuizDataException())
        }
        // Back dismisses without the close tracking done by the close button.
        setupBackKeyListener(view) { dismiss() }
        // The heading is bound after content, and it also starts the focus sequence over the close
        // button, texts and both CTAs.
        bindHeading()
    }

    companion object Factory {
        private val TAG = this::class.java.simpleName

        /**
         * Data travels in the arguments under "args_data", the key onViewCreated reads back; the
         * dismiss callback is kept in a field.
         */
        fun newInstance(
            quizOutcomeArgsData: QuizOutcomeArgsData,
            dismiss: () -> Unit
        ): QuizOutcomeFragment =
            QuizOutcomeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("args_data", quizOutcomeArgsData)
                }
                quizDismiss = dismiss
            }
    }
}
