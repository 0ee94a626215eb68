/*
 * Runs a home-feed survey inside one container. A SurveyBE arriving on the feed's surveyLiveData
 * is bound into the survey viewModel, and a stars or QA layout event is posted from its display
 * type. The events observer turns that event, and later thank-you events, into child screens. A
 * loader covers containerView from binding until the first event arrives. Pausing closes the
 * survey for the feed and empties the container, and a failure while binding closes it as well.
 */
package com.evriren.pgapp.pgapplication.ui.survey.homefeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.api.models.survey.SurveyBE
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.databinding.FragmentFeedSurveyContainerBinding
import com.evriren.pgapp.pgapplication.ui.survey.SurveyLayoutType
import com.evriren.pgapp.pgapplication.ui.survey.SurveyType
import com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.FeedSurveyThankYou2Fragment
import com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.FeedSurveyThankYou3Fragment
import com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.FeedSurveyThankYou4Fragment
import com.evriren.pgapp.pgapplication.ui.survey.homefeed.thankyou.ThankYouFragment
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

/**
 * Holds a single child survey screen in containerView. Layout-type events from viewModel
 * decide which child is shown.
 */
open class FeedSurveyContainerFragment : FeedSurveyBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = FeedSurveyContainerFragment()
    }

    /**
     * Reads containerView and loaderLayout from the fragment_feed_survey_container view inflated
     * in onCreateView.
     */
    private val binding by viewBinding(FragmentFeedSurveyContainerBinding::bind)

    /**
     * Returns null, so the container supplies no title of its own.
     */
    override fun getTitle3(): String? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_feed_survey_container, container, false)
    }

    override fun onPause() {
        // Every pause closes the survey for the feed and removes each child in its own
        // transaction. Because commit is asynchronous, the removals are applied after onPause has
        // returned.
        this.feedViewModel.surveyClosedEvent.sendNull()
        for (fragment in childFragmentManager.fragments) {
            childFragmentManager.beginTransaction().remove(fragment).commit()
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each known layout type maps to one child screen. Any other type is only logged and
        // leaves the current child in place. A screen ends the loading state.
        val eventLiveData = this.viewModel.events
        eventLiveData.observe(viewLifecycleOwner) {
            showContentState()
            when (it.screenType) {
                SurveyLayoutType.FEED_SURVEY_QA -> showQaFragment()
                SurveyLayoutType.FEED_SURVEY_STARS -> showStarsFragment()
                SurveyLayoutType.THANK_YOU_MESSAGE -> showThankYouFragment()
                SurveyLayoutType.THANK_YOU_MESSAGE_CTA -> showThankYouCtaFragment()
                SurveyLayoutType.THANK_YOU_POLL -> showThankYouPollFragment()
                SurveyLayoutType.THANK_YOU_POLL_CTA -> showThankYouPollCtaFragment()


                else -> {
                    Logger.debug("ExampleCo", "left empty on purpose")
                }
            }
        }

        val surveyLiveData = this.feedViewModel.surveyLiveData
        surveyLiveData.observe(viewLifecycleOwner) {
            // Trace for a two-question stars survey: the loader is shown and the survey is set
            // without a question index. STARS then posts FEED_SURVEY_STARS, and the events
            // observer shows the star screen and hides the loader. The null posted afterwards also
            // reaches this observer and is skipped by the check.
            if (it != null)
                try {
                    this.showProgressState()
                    this.bindSurvey(it)
                    this.chooseQuestionType()
                    this.feedViewModel.surveyLoaded = true
                    // Clear the survey so it is not bound a second time
                    this.feedViewModel.surveyLiveData.postValue(null)
                } catch (e: Exception) {
                    // Any exception while binding or choosing the layout is logged and ends the
                    // survey through the same close event used when pausing.
                    Logger.errorException("ExampleCo", e)
                    feedViewModel.surveyClosedEvent.sendNull()
                }
        }
    }

    private fun showProgressState() {
        this.binding.containerView.visibility = View.GONE
        this.binding.loaderLayout.visibility = View.VISIBLE
    }

    private fun showContentState() {
        this.binding.containerView.visibility = View.VISIBLE
        this.binding.loaderLayout.visibility = View.GONE
    }

    private fun chooseQuestionType() {
        // Sets the from-home flag before posting, then maps displayType: STARS gives
        // FEED_SURVEY_STARS, and any other value gives FEED_SURVEY_QA.
        this.viewModel.setFromHome(true)

        when (this.viewModel.displayType) {
            SurveyType.STARS -> {
                this.viewModel.postEvent(SurveyLayoutType.FEED_SURVEY_STARS)
            }
            else -> {
                this.viewModel.postEvent(SurveyLayoutType.FEED_SURVEY_QA)
            }
        }
    }

    private fun bindSurvey(surveyBE: SurveyBE) {
        this.viewModel.setSurvey(surveyBE)

        // Only a one-question survey has its index set to 0 here. For any other count, the index
        // stays as setSurvey left it.
        if (surveyBE.survey.numberOfQuestions == 1) this.viewModel.setQuestionIndex(0)

    }


    private fun showQaFragment() {
        // Tagged with the simple class name taken from FeedSurveyQAFragment. showStarsFragment
        // uses the same tag, so a lookup by tag cannot tell the two screens apart.
        childFragmentManager
                .beginTransaction()
                .replace(
                        R.id.containerView, FeedSurveyQAFragment.newInstance(),
                        FeedSurveyQAFragment.javaClass.simpleName
                )
                .commit()
    }

    private fun showStarsFragment() {
        childFragmentManager
                .beginTransaction()
                .replace(
                        R.id.containerView, FeedSurveyStarRatingFragment.newInstance(),
                        FeedSurveyQAFragment.javaClass.simpleName
                )
                .commit()
    }


    private fun showThankYouFragment() {
        // All four thank-you screens share one slide animation set, given in enter, exit,
        // pop-enter, pop-exit order, and are added without a tag.
        childFragmentManager.beginTransaction()
                .setCustomAnimations(
                        R.anim.anim_enter_slide_in, R.anim.anim_enter_slide_out,
                        R.anim.anim_exit_slide_in, R.anim.anim_exit_slide_out
                )
                .replace(R.id.containerView, ThankYouFragment.newInstance())
                .commit()
    }

    private fun showThankYouCtaFragment() {
        // THANK_YOU_MESSAGE_CTA maps to FeedSurveyThankYou2Fragment, built with create() rather
        // than newInstance().
        childFragmentManager.beginTransaction()
                .setCustomAnimations(
                        R.anim.anim_enter_slide_in, R.anim.anim_enter_slide_out,
                        R.anim.anim_exit_slide_in, R.anim.anim_exit_slide_out
                )
                .replace(R.id.containerView, FeedSurveyThankYou2Fragment.create())
                .commit()
    }


    private fun showThankYouPollFragment() {
        // THANK_YOU_POLL maps to FeedSurveyThankYou3Fragment.
        childFragmentManager.beginTransaction()
                .setCustomAnimations(
                        R.anim.anim_enter_slide_in, R.anim.anim_enter_slide_out,
                        R.anim.anim_exit_slide_in, R.anim.anim_exit_slide_out
                )
                .replace(R.id.containerView, FeedSurveyThankYou3Fragment.create())
                .commit()
    }

    private fun showThankYouPollCtaFragment() {
        // THANK_YOU_POLL_CTA maps to FeedSurveyThankYou4Fragment, the last layout type handled by
        // the events mapping.
        childFragmentManager.beginTransaction()
                .setCustomAnimations(
                        R.anim.anim_enter_slide_in, R.anim.anim_enter_slide_out,
                        R.anim.anim_exit_slide_in, R.anim.anim_exit_slide_out
                )
                .replace(R.id.containerView, FeedSurveyThankYou4Fragment.create())
                .commit()
    }
}
