/*
 * Shows the parenting card as a headline, an HTML sub-headline, a list of questions and a
 * call-to-action button, all filled from one HomeFeedParentingCardData. renderCardData first tells
 * the questions container whether to use the harmonized layout, then binds the views. A question
 * tap and a button tap each send a tracking event, reset the shared promo flags and open a deep
 * link through showMessage. Its taps do not use the base class's data callback, and with no Lottie
 * view the base class's animation stream leaves it alone.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.evriren.pgapp.pgapplication.databinding.HomeFeedParentingQuestionsBnaCardBinding
import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.questionNBA.HomeFeedParentingQuestionsNBACardContainer
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class HomeFeedParentingQuestionsCardFragment : HomeFeedParentingCardFragment() {
    /**
     * Null, so the base class's animation observer does nothing for this card.
     */
    override val animationView: LottieAnimationView? = null
    private val binding by viewBinding(HomeFeedParentingQuestionsBnaCardBinding::bind)

    override fun getLayoutId(): Int {
        return R.layout.home_feed_parenting_questions_bna_card
    }

    override fun renderCardData(homeFeedParentingCardData: HomeFeedParentingCardData) {
        val isHarmonizedLayoutEnabled: Boolean = appLogger.isHarmonizedLayoutEnabled()
        // Found by id from the root view; if it is missing, the layout flag is simply not set.
        binding.root
            .findViewById<HomeFeedParentingQuestionsNBACardContainer>(R.id.homeFeedQuestionsCardsContainer)
            ?.useHarmonizedLayout = isHarmonizedLayoutEnabled
        bindCard(homeFeedParentingCardData)
        binding.cardView?.show()
    }

    private fun bindCard(data: HomeFeedParentingCardData?) {
        // The card label lets the inner lambdas reach the card data while the binding is the apply
        // receiver; null data leaves every view untouched.
        data?.run card@{
            binding.apply {
                applyButtonStyle(this)
                cardView?.show()

                headlineText?.text = headline

                bindSubHeadline(subHeadlineText, this@card)

                // The button text also serves as its accessibility description.
                parentingQuestionsNbaCardButton?.setText(ctaButtonText)
                parentingQuestionsNbaCardButton.contentDescription = ctaButtonText

                homeFeedQuestionsCardsContainer?.run {
                    renderQuestions(questions)
                    // Assigning the listener on each bind replaces any earlier one, so clicks
                    // always use the card passed to the latest bind; the question's position goes
                    // to tracking together with the whole card.
                    onQuestionsNBACardItemClickListener = { questionPosition, question ->
                        feedViewModel.trackParentingQuestionClick(this@card, questionPosition)
                        sharedViewModel.resetPromoFlags()
                        showMessage(question?.deeplinkUrl)
                    }
                }

                parentingQuestionsNbaCardButton?.setOnClickListener {
                    onCtaClicked(this@card)
                }
            }
        }
    }

    /**
     * Same order as a question tap: track, reset the promo flags, then open the CTA deep link;
     * null data is passed on as it is.
     */
    private fun onCtaClicked(data: HomeFeedParentingCardData?) {
        feedViewModel.trackParentingBannerClick(data)
        sharedViewModel.resetPromoFlags()
        showMessage(data?.ctaButtonDeeplinkUrl)
    }

    /**
     * The background is set again on each bind, and the button icon is kept only when the
     * harmonized layout is enabled.
     */
    private fun applyButtonStyle(binding: HomeFeedParentingQuestionsBnaCardBinding) {
        binding.parentingQuestionsNbaCardButton.background =
            ContextCompat.getDrawable(context, R.drawable.main_light_normal_button_background)
        if (appLogger.isHarmonizedLayoutEnabled().not()) {
            binding.parentingQuestionsNbaCardButton.hideIcon()
        }
    }

    private fun bindSubHeadline(
        subHeadlineText: HtmlTextView?,
        data: HomeFeedParentingCardData,
    ) {
        // Both fonts are loaded from assets on every bind; the semi-bold asset is passed as the
        // regular font.
        val regularFont = Typeface.createFromAsset(context.assets, context.getString(R.string.primary_semi_bold_font))
        val boldFont = Typeface.createFromAsset(context.assets, context.getString(R.string.primary_bold_font))
        subHeadlineText?.applyHtml(
            subHeadlineText,
            data.subHeadline,
            regularFont,
            boldFont
        )
    }

    companion object {
        /**
         * Called by HomeFeedCardMapper.createCard for every non-empty variant.
         */
        fun create() = HomeFeedParentingQuestionsCardFragment()
    }
}
