/*
 * Shows a star-rating feed survey whose layout is inflated in onCreateView. Once the view exists,
 * the sub-heading is hidden and each rating from the star component is passed to the view model as
 * an Int. The heading, sub-heading and submit button come from the same top and bottom layouts the
 * other feed survey fragments use, and are handed to the base fragment through the getter
 * overrides.
 */
package com.evriren.pgapp.pgapplication.ui.survey.homefeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.FeedSurveyBaseLayoutBottomBinding
import com.evriren.pgapp.pgapplication.databinding.FeedSurveyBaseLayoutTopBinding
import com.evriren.pgapp.pgapplication.databinding.FragmentFeedSurveyStarRatingBinding
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class FeedSurveyStarRatingFragment : FeedSurveyBaseFragment() {

    private val binding by viewBinding(FragmentFeedSurveyStarRatingBinding::bind)
    private val includeBindingTop by viewBinding(FeedSurveyBaseLayoutTopBinding::bind)
    private val includeBindingBottom by viewBinding(FeedSurveyBaseLayoutBottomBinding::bind)

    companion object {
        fun newInstance() = FeedSurveyStarRatingFragment()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // GONE removes the sub-heading from the layout so it takes no space, although
        // getMessageView still returns this view.
        includeBindingTop.surveySubHeading.visibility = View.GONE

        // Each rating emitted by the component goes straight to setStarRating, so the view model
        // keeps the latest selection.
        binding.surveyStarRatingStarComponent.onSurveyRatingStarSelect
            .subscribe { rating: Int ->
                viewModel.setStarRating(rating)
            }

    }

    override fun getTitle3(): String {
        TODO("Not yet implemented")
    }

    override fun getTitleView(): TranslationTextView = includeBindingTop.surveyHeading

    override fun getMessageView(): TranslationTextView = includeBindingTop.surveySubHeading


    override fun getPrimaryButton(): TranslationButton = includeBindingBottom.submitAnswerButton

    override fun getSecondaryButton(): TranslationButton = includeBindingBottom.submitAnswerButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The returned view is not attached here; the fragment framework adds it to the container.
        return inflater.inflate(R.layout.fragment_feed_survey_star_rating, container, false)
    }


}
