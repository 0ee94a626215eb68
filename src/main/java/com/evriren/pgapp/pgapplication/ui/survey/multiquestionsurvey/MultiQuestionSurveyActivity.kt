/*
 * Runs a multi-question survey inside a fragment container. onCreate prepares a SurveyViewModel in
 * multi-survey mode, reads the survey code and count from the launch intent, subscribes to the
 * model's screen-type events and then fetches the survey. A successful fetch moves the model to
 * question 0, and each event it emits is turned into a question fragment or the thank-you
 * fragment. A failed fetch sets finishOnError, so the error dialog that follows closes the
 * activity rather than leaving an empty screen.
 */
package com.evriren.pgapp.pgapplication.ui.survey.multiquestionsurvey

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.evriren.pgapp.pgapplication.ui.common.ContainerActivity
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericFailureDialogFragment
import com.evriren.pgapp.pgapplication.ui.survey.SurveyLayoutType
import com.evriren.pgapp.pgapplication.ui.survey.SurveyScreenTypeWrapper
import com.evriren.pgapp.pgapplication.ui.survey.SurveyViewModel
import com.evriren.pgapp.pgapplication.utilities.extensions.createViewModel
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

internal class MultiQuestionSurveyActivity : ContainerActivity() {

    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModel.SurveyViewModelFactory

    lateinit var surveyViewModel: SurveyViewModel

    private var firstScreenShown = false

    private var finishOnError = false

    companion object {
        /**
         * The extra keys here must match the ones validateIntentExtras reads, and the survey count
         * is passed as a String.
         */
        @JvmStatic
        fun start(activity: Activity, surveyId: String, surveyCount: String) {
            val intent = Intent(activity, MultiQuestionSurveyActivity::class.java)
            intent.putExtra("key_survey_id", surveyId)
            intent.putExtra("key_survey_count", surveyCount)
            activity.startActivity(intent)
            activity.overridePendingTransition(
                R.anim.anim_enter_slide_in, R.anim.anim_enter_slide_out
            )
        }
    }


    /**
     * setupViewModel must run first because every later step uses surveyViewModel. The event
     * observer is registered before loadSurvey starts the first question.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
        validateIntentExtras()
        setStatusBarColor(R.color.colorAccent)
        observeScreenTypes()
        loadSurvey()

    }


    private fun loadSurvey() {
        showLoading()
        userViewModel.logEventWithScreenName(surveyViewModel.getScreenName())
        val fetchSurvey = surveyViewModel.fetchSurvey()
        fetchSurvey.observe(this, Observer { response ->
            hideLoadingOverlay()
            // The fetch counts as successful only with at least one question. Null data or an
            // empty questions list takes the error branch.
            if (response.isSuccessful && response.data?.survey?.questions?.isNotEmpty() == true) {
                // The survey is stored before goToQuestion(0), so the first question is chosen
                // from this survey.
                surveyViewModel.setSurvey(response.data!!)
                surveyViewModel.goToQuestion(0)
                surveyViewModel.trackSurveyStarted()
            } else {
                // This is set before handleFailureResponse so showErrorDialog picks the dialog
                // that finishes the activity.
                finishOnError = true
                handleFailureResponse(surveyViewModel.getScreenName(), response)
            }
        })
    }

    private fun observeScreenTypes() {
        surveyViewModel.getEvents()?.observe(this, Observer { event: SurveyScreenTypeWrapper ->
            selectLayout(event.screenType)
        })
    }

    /**
     * Both extras must be non-empty, or the activity is finished.
     */
    private fun validateIntentExtras() {
        if (intent.getStringExtra("key_survey_id").isNullOrEmpty() || intent.getStringExtra("key_survey_count")
                .isNullOrEmpty()
        ) {
            finish()
            return
        }
        surveyViewModel.run {
            setSurveyCount(intent.getStringExtra("key_survey_count"))
            setSurveyCode(intent.getStringExtra("key_survey_id"))
        }
    }

    private fun selectLayout(h: SurveyLayoutType) {
        // Each handled layout type maps to one fragment. Types not listed here are ignored, so no
        // screen change happens for them.
        when (h) {
            SurveyLayoutType.MULTI_SURVEY_TEXT -> {
                val fragment = MultiAnswerSurveyFragment.create()
                showSurveyFragment(fragment)
            }
            SurveyLayoutType.MULTI_SURVEY_IMAGE -> {
                val fragment = MultiChoiceSurveyFragment.create()
                showSurveyFragment(fragment)
            }
            SurveyLayoutType.MULTI_SURVEY_RATING -> {
                val fragment = RankingSurveyFragment.create()
                showSurveyFragment(fragment)
            }
            SurveyLayoutType.MULTI_SURVEY_DROP_DOWN -> {
                val fragment = SingleChoiceSurveyFragment.create()
                showSurveyFragment(fragment)
            }
            SurveyLayoutType.MULTI_SURVEY_DROP_DOWN_SEARCH -> {
                val fragment = TextAnswerSurveyFragment.create()
                showSurveyFragment(fragment)
            }
            SurveyLayoutType.MULTI_SURVEY_THANK_YOU -> {
                // The thank-you screen is always added and never replaces, whatever
                // firstScreenShown says.
                addFragment(SurveyThankYouFragment.newInstance(), getDefaultTransition())
            }
            else -> {}
        }
    }

    private fun showSurveyFragment(w: BaseMultiQuestionSurveyFragment) {
        // The first question replaces the container's current content. Every later question goes
        // through addFragment instead.
        if (!firstScreenShown) {
            replaceFragment(w, getDefaultTransition())
            firstScreenShown = true
        } else {
            addFragment(w, getDefaultTransition())
        }
    }

    private fun setupViewModel() {
        // surveyViewModelFactory must already be injected when this runs.
        surveyViewModel = createViewModel(SurveyViewModel::class.java, surveyViewModelFactory)
        surveyViewModel.setMultiSurvey(true)
    }

    override fun createFragmentAt(index: Int): Fragment {
        return Fragment()
    }

    override fun showErrorDialog(
        title: String?,
        messageKey: String?,
        apiResponse: String,
        apiEndpoint: String,
        errorCode: Int
    ) {
        // Normal errors use the base dialog. After a failed load, the error is passed to showError
        // and a cancelable failure dialog is shown. Its emission finishes the activity, and the
        // subscription is kept with the activity's disposables.
        if (!finishOnError) {
            super.showErrorDialog(title, messageKey, apiResponse, apiEndpoint, errorCode)
        } else {
            showError(title, messageKey, apiResponse, apiEndpoint, errorCode)
            GenericFailureDialogFragment.showFailureDialogCancelable(
                this, translate(messageKey), false
            )?.let { addDisposable(it.subscribe { finish() }) }
        }
    }

    // Back navigation is disabled while the survey is shown.
    override fun onBackPressed() {

    }
}
