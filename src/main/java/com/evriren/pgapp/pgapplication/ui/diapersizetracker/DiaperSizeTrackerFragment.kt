/*
 * Abstract base for the diaper size tracker screens, holding the state they share. onCreate takes
 * the tracker and dependent-edit view models from the host activity's store, so subclasses and
 * DiaperSizeTrackerActivity share the same instances. onViewCreated builds a fragment-scoped
 * MpfViewModel and MpfFlutterActivity on a new cross-platform bridge, then creates the loading
 * overlay. A true value on the questions LiveData, posted by the activity's back press or by
 * onBackRequested, clears the picker state, calls previousIndex and runs onCompleted. Subclasses
 * also get a close-survey dialog and a helper that opens the profile sheet with a prepared
 * dependent dialog model.
 */
package com.evriren.pgapp.pgapplication.ui.diapersizetracker

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeHandler
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeRegistry
import com.evriren.pgapp.pgapplication.crossplatform.bridge.CrossPlatformBridge
import com.evriren.pgapp.pgapplication.crossplatform.mpf.MpfFlutterActivity
import com.evriren.pgapp.pgapplication.crossplatform.mpf.MpfViewModel
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment
import com.evriren.pgapp.pgapplication.ui.common.components.LoaderOverlay
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentEditViewModel
import com.evriren.pgapp.pgapplication.ui.uiutilities.VerticalPosition
import com.pg.service.dependent.dialog.BabyDialogMode
import javax.inject.Inject

abstract class DiaperSizeTrackerFragment : BaseFragment() {
    protected lateinit var diaperSizeTrackerViewModel: DiaperSizeTrackerViewModel
    protected lateinit var dependentDialogViewModel: DependentEditViewModel

    /**
     * Scoped to this fragment in onViewCreated, so it is separate from the activity's MpfViewModel
     * and unassigned until the view exists.
     */
    lateinit var mpfBridgeViewModel: MpfViewModel
    lateinit var mpfNativeBridge: MpfFlutterActivity

    @Inject
    lateinit var diaperSizeTrackerViewModelFactory: DiaperSizeTrackerViewModel.Factory

    @Inject
    lateinit var mpfBridgeViewModelFactory: MpfViewModel.MpfViewModelFactory

    @Inject
    lateinit var crossPlatformViewModelFactory: CrossPlatformBridge.CrossPlatformViewModelFactory

    @Inject
    lateinit var dependentViewModelFactory: DependentEditViewModel.DependentEditViewModelFactory

    /**
     * Null until onViewCreated, so showLoading and hideLoading do nothing before then.
     */
    private var loadingOverlay: LoaderOverlay? = null

    /**
     * Marks the screen as shown before the dialog is built as non-cancelable. Only the secondary
     * button gets a listener here: it logs a close_survey tap and finishes the host. Under
     * DiaperSizeTrackerActivity, that finish also plays the slide-out transition.
     */
    fun showCloseSurveyError(screenName: String) {
        diaperSizeTrackerViewModel.markScreenShown(screenName)

        GenericDialogFragment.Builder()
            .setTitle(getTranslatedText("dst_close_survey_error_dialog_title"))
            .setDescription(getTranslatedText("dst_close_survey_error_dialog_description"))
            .setPrimaryButtonTitle(getTranslatedText("dst_close_survey_error_dialog_primary_button"))
            .setSecondaryButtonTitle(getTranslatedText("dst_close_survey_error_dialog_secondary_button"))
            .setCancelable(false)
            .setSecondaryClickListener {
                diaperSizeTrackerViewModel.trackScreenView(
                    screenName = screenName,
                    cta = "close_survey"
                )
                requireActivity().finish()
            }
            .build()
            .show(childFragmentManager, "multiple_accounts_alert_dialog")
    }

    protected fun hideLoading() {
        loadingOverlay?.dismiss()
    }

    protected fun showLoading() {
        loadingOverlay?.show("", VerticalPosition.NONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping these view models to the activity rather than the fragment is what shares them
        // with the host and sibling screens. If activity were null, both lateinit fields would
        // stay unassigned and their first access would throw.
        activity?.run {
            diaperSizeTrackerViewModel =
                ViewModelProvider(this, diaperSizeTrackerViewModelFactory)[DiaperSizeTrackerViewModel::class.java]
            dependentDialogViewModel = ViewModelProvider(this, dependentViewModelFactory)[DependentEditViewModel::class.java]
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bridge and the MpfViewModel are owned by this fragment. Inside run, this is the host
        // activity, and createFlutterActivity receives it together with the fragment's context.
        activity?.run {
            val crossPlatformBridge = BridgeRegistry.getInstance()
                .createBridge(this@DiaperSizeTrackerFragment, crossPlatformViewModelFactory)
            val viewModel =
                ViewModelProvider(this@DiaperSizeTrackerFragment, mpfBridgeViewModelFactory)[MpfViewModel::class.java]

            // Wire the cross-platform bridge into the MPF view model before using it
            (viewModel as BridgeHandler).run {
                handleRequest(crossPlatformBridge)
                attachViewModel(this@DiaperSizeTrackerFragment)
            }
            mpfBridgeViewModel = viewModel
            mpfNativeBridge = MpfFlutterActivity.createFlutterActivity(context, this, mpfBridgeViewModel)
        }
        loadingOverlay = LoaderOverlay(activity)
        diaperSizeTrackerViewModel.run {
            // Observing with viewLifecycleOwner ties the observer to the view's lifetime. A false
            // value is ignored. On true, the picker state is cleared before previousIndex, then
            // onCompleted runs, so an override already sees the stepped-back state.
            getQuestionsLiveData().observe(viewLifecycleOwner) {
                if (it) {
                    getPickerStateLiveData().sendNull()
                    previousIndex()
                    onCompleted()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * By default this ends the screen by popping the back stack; subclasses can override it to
     * react differently once the step back has run.
     */
    protected open fun onCompleted() {
        popBackStack()
    }

    protected open fun onBackRequested() {
        // postValue delivers later on the main thread, so the step back happens afterwards through
        // the observer in onViewCreated, not inside this call.
        diaperSizeTrackerViewModel.getQuestionsLiveData().postValue(true)
    }

    /**
     * With all defaults, this builds an update-mode model for the add-baby screen in APP_EDIT_MODE
     * around an empty Dependent. The model is stored on the activity-scoped DependentEditViewModel
     * before showProfileSheet is called.
     */
    protected fun submitDependent(
        isUpdate: Boolean = true,
        screenName: String = "profile_my_baby_add_baby",
        datePickerTyp: String = BabyDialogMode.APP_EDIT_MODE,
        dependent: Dependent = Dependent()
    ) {
        dependentDialogViewModel.dialogState = diaperSizeTrackerViewModel.buildDependentDialogModel(
            isUpdate,
            screenName,
            datePickerTyp,
            dependent
        )
        showProfileSheet()
    }
}
