/*
 * Shows an intro sheet for a quiz attached to a feed promo card, offering a close action and a
 * play action. Close tracks the event, calls quizDismissListener and dismisses the sheet. Play
 * tracks the event, clears the card's quizAttempts, passes the card to listener with the
 * QUIZ_EXTENDED analytics value and dismisses. The visible description and its accessibility label
 * are translated texts whose [QUIZ_BONUS] placeholder is replaced with the total quiz points from
 * pointsText.
 */
package com.evriren.pgapp.pgapplication.ui.quiz.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.evriren.pgapp.pgapplication.databinding.QuizIntroDialogLayoutBinding
import com.evriren.pgapp.pgapplication.ui.common.bottomsheet.BaseBottomSheetFragment
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.FeedPromoCard
import com.evriren.pgapp.pgapplication.ui.quiz.presentation.viewmodel.QuizViewModel
import com.evriren.pgapp.pgapplication.ui.story.analytics.StoryAnalyticsEvent
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.getTranslatedText
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModelFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.pg.clubpampers.android.pl.R

/**
 * promoCard, listener and quizDismissListener are set only in newInstance. A sheet built any other
 * way leaves these lateinit fields unset, and onViewCreated then dismisses the sheet.
 */
class QuizIntroBottomSheet : BaseBottomSheetFragment() {
    private lateinit var binding: QuizIntroDialogLayoutBinding
    private lateinit var promoCard: FeedPromoCard
    private lateinit var listener: (FeedPromoCard, String) -> Unit
    private val viewModel by viewModels<QuizViewModel> {
        getViewModelFactory()
    }

    private lateinit var quizDismissListener: () -> Unit

    companion object {
        /**
         * isCancelable false stops back presses and outside taps from closing the sheet. Dismissal
         * comes only from the two buttons or from the missing-card check in onViewCreated.
         */
        fun newInstance(
            onDetailsCtaClicked: (FeedPromoCard, String) -> Unit,
            feedPromoCard: FeedPromoCard,
            quizDismiss: () -> Unit,
        ) = QuizIntroBottomSheet().also {
            it.isCancelable = false
            it.listener = onDetailsCtaClicked
            it.promoCard = feedPromoCard
            it.quizDismissListener = quizDismiss
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog is created, for the transparent theme
        // to take effect.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.MyTransparentBottomSheetDialogTheme,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding is assigned here, and onViewCreated and everything it calls read it.
        binding = QuizIntroDialogLayoutBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Only promoCard is checked. listener and quizDismissListener are assigned in the same
        // newInstance call, so this one test guards all three.
        if (!::promoCard.isInitialized) {
            dismiss()
            return
        }
        setupKeyListener()
        // Loads the background drawable through Glide so it can be clipped with a 64f radius on
        // the top-left and top-right corners, leaving the bottom corners square.
        Glide
            .with(this)
            .load(context?.let { ContextCompat.getDrawable(it, R.drawable.quiz_intro_bg) })
            .transform(
                GranularRoundedCorners(64f, 64f, 0f, 0f),
            ).into(binding.bg)
        binding.close.setOnClickListener {
            viewModel.trackCloseQuizInfoClicked()
            quizDismissListener()
            dismiss()
        }
        binding.play.setOnClickListener {
            viewModel.trackPlayVideoClicked()
            // Clears quizAttempts on the card object shared with the caller before handing it
            // over, so the listener receives it with no attempts recorded.
            promoCard.inAppMediaStory?.storyGamification?.quizAttempts = null
            listener(promoCard, StoryAnalyticsEvent.QUIZ_EXTENDED.analyticsValue)
            dismiss()
        }

        // The placeholder is replaced case-sensitively. The result is then parsed as HTML in
        // legacy mode, so markup in the translation renders.
        val pointsDescriptionText =
            getTranslatedText("gamification_quiz_detail_subheading").replace(
                "[QUIZ_BONUS]",
                pointsText,
                false,
            )
        binding.tvDescription.text = HtmlCompat.fromHtml(pointsDescriptionText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        populateContent()
    }

    // Sum of the points of all quiz questions, "null" when the quiz details are missing
    private val pointsText: String
        get() =
            if (!viewModel.isSupportedMarket()) {
                // Outside supported markets the plain sum is used, so pointsPerQuestion values 10,
                // 20 and 30 give "60". In supported markets the sum is prefixed with a dollar
                // sign, giving "$60".
                promoCard.inAppMediaStory
                    ?.storyGamification
                    ?.quizDetails
                    ?.sumOf { it.pointsPerQuestion }
                    .toString()
            } else {
                "$${
                    promoCard.inAppMediaStory
                        ?.storyGamification
                        ?.quizDetails
                        ?.sumOf { it.pointsPerQuestion }
                }"
            }

    /**
     * Content descriptions are set only while the fragment has an activity; animateViews runs
     * either way. The description label replaces [QUIZ_BONUS] ignoring case, unlike the visible
     * text.
     */
    private fun populateContent() {
        activity?.let { context ->
            binding.close.contentDescription = (context as? androidx.fragment.app.FragmentActivity).getTranslatedText("axe_midas_gamification_intro_close_button")
            binding.tvReadyHeading.contentDescription = (context as? androidx.fragment.app.FragmentActivity).getTranslatedText("axe_midas_gamification_intro_headline_label")
            binding.tvDescription.contentDescription = (context as? androidx.fragment.app.FragmentActivity).getTranslatedText("axe_midas_gamification_intro_sub_headline_label").replace(
                "[QUIZ_BONUS]",
                pointsText,
                true,
            )
            binding.play.contentDescription = (context as? androidx.fragment.app.FragmentActivity).getTranslatedText("axe_midas_gamification_intro_play_video_button")
        }
        animateViews()
    }

    /**
     * Passes the four views to focusViews in reading order (close, heading, description, play)
     * together with 7000L.
     */
    private fun animateViews() {
        val views = mutableListOf<View>()
        views.add(binding.close)
        views.add(binding.tvReadyHeading)
        views.add(binding.tvDescription)
        views.add(binding.play)
        views.focusViews(7000L)
    }
}
