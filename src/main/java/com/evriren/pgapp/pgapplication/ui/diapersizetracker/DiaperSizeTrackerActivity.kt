/*
 * Hosts the diaper size tracker flow. onCreate gets the activity-scoped tracker view model, wires
 * a new cross-platform bridge into an MpfViewModel, builds the MpfFlutterActivity from that view
 * model, and applies any Dependent passed under "key_dependent". For every position, the container
 * gets a new baby selector fragment, and the same extra starts the dependent flow on the bridge.
 * Back presses never reach super: they post true to the shared questions LiveData, which
 * DiaperSizeTrackerFragment observes to step back. start and finish pair their transitions, so the
 * screen slides up on entry and down on exit.
 */
package com.evriren.pgapp.pgapplication.ui.diapersizetracker

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeHandler
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeRegistry
import com.evriren.pgapp.pgapplication.crossplatform.bridge.CrossPlatformBridge
import com.evriren.pgapp.pgapplication.crossplatform.mpf.MpfFlutterActivity
import com.evriren.pgapp.pgapplication.crossplatform.mpf.MpfViewModel
import com.evriren.pgapp.pgapplication.ui.common.ContainerActivity
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericFailureDialogFragment
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.babylisting.BabySelectorContainerFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.getDependentExtra
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class DiaperSizeTrackerActivity : ContainerActivity() {
    private lateinit var diaperSizeTrackerViewModel: DiaperSizeTrackerViewModel
    private lateinit var mpfBridgeViewModel: MpfViewModel
    private lateinit var mpfBridge: MpfFlutterActivity

    @Inject
    lateinit var diaperSizeTrackerViewModelFactory: DiaperSizeTrackerViewModel.Factory

    @Inject
    lateinit var mpfBridgeViewModelFactory: MpfViewModel.MpfViewModelFactory

    @Inject
    lateinit var crossPlatformViewModelFactory: CrossPlatformBridge.CrossPlatformViewModelFactory

    /**
     * Ignores position and returns a fresh BabySelectorContainerFragment for any index. It reads
     * mpfBridge, so it must run after onCreate has assigned it, or the lateinit access throws.
     * With no dependent extra, nothing is started on the bridge.
     */
    override fun createFragmentAt(position: Int): Fragment {
        val dependentExtra = getDependentExtra(intent, "key_dependent")
        dependentExtra?.let(mpfBridge::startDependentFlow)

        return BabySelectorContainerFragment.newInstance()
    }

    override fun showErrorDialog(
        message: String?,
        key: String?,
        stackTrace: String?,
        code: String?,
        position: Int
    ) {
        // A null code does nothing: the loading overlay stays up and no dialog is shown. The match
        // is case-sensitive, so "post_surveyQuestionsAnswers" takes the survey branch, but
        // "saveSurveyQuestionsAnswers" does not, because its S is capital, and it goes to super.
        if (code != null) {
            hideLoadingOverlay()

            if (code.contains("surveyQuestionsAnswers")) {
                showError(message, key, stackTrace, code, position)
                GenericFailureDialogFragment.showFailureDialogCancelable(this, translate(key), false)
                    ?.run {
                        // The dialog's result subscription is kept in the activity's disposables,
                        // and any emission from it finishes the activity.
                        addDisposable(subscribe {
                            finish()
                        })
                    }
            } else {
                super.showErrorDialog(message, key, stackTrace, code, position)
            }
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish, so the exit uses the top-to-bottom slide that mirrors the
        // entrance set in start.
        overridePendingTransition(R.anim.anim_hold_transition, R.anim.anim_top_to_bottom_out)
    }

    override fun onBackPressed() {
        // super is not called, so the back press itself never finishes the activity. Posting true
        // makes the observing fragment clear the picker state, call previousIndex and run
        // onCompleted.
        diaperSizeTrackerViewModel.getQuestionsLiveData().postValue(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this activity, so any fragment that asks this activity's ViewModelProvider for
        // DiaperSizeTrackerViewModel gets this same instance.
        diaperSizeTrackerViewModel =
            ViewModelProvider(
                this,
                diaperSizeTrackerViewModelFactory
            )[DiaperSizeTrackerViewModel::class.java]

        val crossPlatformBridge = BridgeRegistry.getInstance()
            .createBridge(this, crossPlatformViewModelFactory)
        // The bridge is handed to the view model, and the activity is attached, before
        // createFlutterActivity receives it. The cast throws ClassCastException if the view model
        // is not a BridgeHandler.
        val viewModel =
            ViewModelProvider(this, mpfBridgeViewModelFactory)[MpfViewModel::class.java]

        // Wire the cross-platform bridge into the MPF view model before using it
        (viewModel as BridgeHandler).run {
            handleRequest(crossPlatformBridge)
            attachViewModel(this@DiaperSizeTrackerActivity)
        }
        mpfBridgeViewModel = viewModel

        mpfBridge = MpfFlutterActivity.createFlutterActivity(this, this, mpfBridgeViewModel)

        // The dependent is set and the state reset only when the extra is present; otherwise
        // neither call is made.
        getDependentExtra(intent, "key_dependent")?.let(::applyDependent)
    }

    private fun applyDependent(dependent: Dependent) {
        diaperSizeTrackerViewModel.setDependent(dependent = dependent)
        diaperSizeTrackerViewModel.resetState()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * Does nothing for a null dependent; otherwise it makes the same call that
         * createFragmentAt makes with the intent extra.
         */
        fun attachDependent(bridge: MpfFlutterActivity, dependent: Dependent?) {
            dependent?.let { bridge.startDependentFlow(it) }
        }

        fun start(activity: FragmentActivity) {
            activity.startActivity(
                Intent(
                    activity,
                    DiaperSizeTrackerActivity::class.java
                ).apply {
                    // If a tracker activity already exists in the task, the activities above it
                    // are closed instead of stacking on top.
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            )
            // The entrance slides in bottom-to-top while the calling screen holds still; finish
            // plays the reverse.
            activity.overridePendingTransition(
                R.anim.anim_bottom_to_top_in, R.anim.anim_hold_transition
            )
        }
    }
}
