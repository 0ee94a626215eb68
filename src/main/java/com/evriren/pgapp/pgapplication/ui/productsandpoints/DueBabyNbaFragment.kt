/*
 * Shows a next-best-action card on the products-and-points screen. It picks a due-date variant
 * when the profile has no dependents, and an invalid-age variant when a dependent emitted by the
 * view model falls outside the configured age range. The chosen variant is written to the view
 * model before the card data is observed. The root click handler reads that same variant to either
 * open the dependent picker or trigger a refresh. The card stays hidden until a fetch succeeds,
 * and closing the dependent dialog or adding a dependent reloads the dependent list.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.evriren.pgapp.api.FetchState
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.api.responses.ParentingNBACard
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.common.utilities.StringUtils
import com.evriren.pgapp.pgapplication.databinding.ParentingHubArticleHeaderBinding
import com.evriren.pgapp.pgapplication.databinding.BabyMilestoneBinding
import com.evriren.pgapp.pgapplication.databinding.ErrorScreenBinding
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingBindingFragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingDependentHelper
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.duedateNba.BabyAgeType
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDimension
import com.evriren.pgapp.pgapplication.utilities.extensions.hasDependents
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import com.pg.service.dependent.DependentFormHelper
import com.pg.service.dependent.dialog.BabyDialogMode
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DueBabyNbaFragment : ParentingBindingFragment(R.layout.parenting_v3_nba_due_baby_fragment) {

    @Inject
    lateinit var dependentDataProvider: ParentingDependentHelper

    @Inject
    lateinit var dependentFormHelper: DependentFormHelper

    override val babyMilestoneBinding: BabyMilestoneBinding? get() = null

    override val articleHeaderBinding: ParentingHubArticleHeaderBinding? get() = null

    override val errorScreenBinding: ErrorScreenBinding? get() = null

    /**
     * Each dependent from eventFlow is checked against the min and max age of the shared baby-age
     * config. An out-of-range dependent switches to the invalid-age variant, and any other
     * dependent hides the card. Collection runs only while the view lifecycle is at least started.
     */
    override fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            productsAndPointsViewModel.eventFlow.collect { dependent ->
                val isInvalidBabyAge = productsAndPointsViewModel.isInvalidBaby(
                    dependent,
                    sharedViewModel.getBabyAgeConfig().minAge,
                    sharedViewModel.getBabyAgeConfig().maxAge)
                if (isInvalidBabyAge) {
                    showInvalidAgeState()
                } else {
                    binding.rootLayout.hide()
                }
            }
        }
    }

    /**
     * Success shows and binds the card, and Failure hides it and reports the error. Any other
     * state leaves the view untouched. What state.data holds depends on the state: a
     * ParentingNBACard on success, and an ApiResponse or null on failure.
     */
    private fun observeFetchState() {
        productsAndPointsViewModel.getParentingDueDateNBACardData().observe(viewLifecycleOwner) { fetchState ->
            fetchState?.let { state ->
                when (state.state) {
                    FetchState.State.Success -> {
                        binding.rootLayout.show()
                        bindCard(state.data as ParentingNBACard)
                    }

                    FetchState.State.Failure -> {
                        binding.rootLayout.hide()
                        showErrorDialog(state.data as ApiResponse<*>?)
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The personalization label, passed through coalesceNullable, is the title given to the error
     * handler and to the dependent picker dialog.
     */
    override fun getTitle3(): String {
        return productsAndPointsViewModel.getPersonalizationLabel().coalesceNullable()
    }

    /**
     * The variant is set before observing so that the click handler in loadData and the view model
     * see the same mode. For example, a click here triggers a refresh instead of opening the
     * picker.
     */
    fun showInvalidAgeState() {
        productsAndPointsViewModel.productsAndPointsDueDateNBAVariant = BabyAgeType.INVALID_BABY_AGE
        observeFetchState()
    }

    /**
     * Reached only from showDependents, when the profile has no dependents.
     */
    private fun showDueDateState() {
        productsAndPointsViewModel.productsAndPointsDueDateNBAVariant = BabyAgeType.DUE_DATE_BABY
        observeFetchState()
    }

    /**
     * Clicks on the whole card pass through throttleFirst with a 1000 ms window. Taps at 0 ms and
     * 400 ms act once, while a tap at 1200 ms acts again. Any variant other than the two handled
     * ignores the click.
     */
    override fun loadData() {
        RxView.clicks(binding.rootLayout)
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                when (productsAndPointsViewModel.productsAndPointsDueDateNBAVariant) {
                    BabyAgeType.DUE_DATE_BABY -> {
                        showDependentPicker()
                    }
                    BabyAgeType.INVALID_BABY_AGE -> {
                        productsAndPointsViewModel.triggerRefresh()
                    }
                    else -> {
                    }
                }
            }
    }

    /**
     * The dialog model enables the due-date option and is stored on dependentViewModel before the
     * profile sheet opens. If dependentViewModel is null, the assignment is skipped but the sheet
     * still opens.
     */
    private fun showDependentPicker() {
        val dialogConfig = dependentFormHelper.createDialogModel(true, BabyDialogMode.PARENTING, null, getTitle3())
        dialogConfig.showDueDateOption = true
        dependentViewModel?.dialogState = dialogConfig
        showProfileSheet()
    }

    /**
     * The dependent list is observed with the flag false. This is also re-run by the
     * dialog-dismiss and dependent-added observers, so each run adds a fresh observation.
     */
    override fun setupViews() {
        dependentDataProvider.getProfileDependents2(false).observe(viewLifecycleOwner) { dependents ->
            showDependents(dependents!!)
        }
    }

    /**
     * The card is hidden first. With no dependents the due-date variant is chosen and fetched.
     * With dependents it stays hidden here, and eventFlow alone decides whether the invalid-age
     * state appears.
     */
    private fun showDependents(dependents: List<Dependent>) {
        binding.rootLayout.hide()
        if (!dependents.hasDependents()) {
            showDueDateState()
        }
    }

    /**
     * The error type falls back to "unknown_error" when the response or its error body is null,
     * the errors list is null or empty, or the first type is empty. For example, errors [{type:
     * "x"}] gives "x".
     */
    private fun showErrorDialog(response: ApiResponse<*>?) {
        var errorType = "unknown_error"
        val errorResponse = response?.errorResponse
        if (errorResponse != null && hasErrorType(errorResponse)) {
            errorType = getErrorType(errorResponse)
            if (errorType.isEmpty()) {
                errorType = "unknown_error"
            }
        }
        handleErrorWithMessage(getTitle3(), response, errorType)
    }

    /**
     * Only the first error entry is inspected, and it must have a non-empty type.
     */
    private fun hasErrorType(response: ApiResponse.ErrorResponse?): Boolean {
        return response != null && response.errors != null && !response.errors.isEmpty()
                && !StringUtils.isNullOrEmpty(response.errors[0].type)
    }

    /**
     * Callers check hasErrorType first, so the empty-list branch is a guard only.
     */
    private fun getErrorType(response: ApiResponse.ErrorResponse): String {
        val errors = response.errors
        return if (errors.isEmpty()) {
            ""
        } else errors[0].type
    }

    private fun observeDependentList() {
        dependentViewModel?.dialogDismissed?.observe(viewLifecycleOwner) {
            setupViews()
        }
    }

    /**
     * A null added dependent is ignored, and only a non-null one reloads the dependent list.
     */
    private fun observeDependentSelection() {
        dependentViewModel?.addedDependent?.observe(viewLifecycleOwner) { dependent ->
            dependent?.let {
                setupViews()
            }
        }
    }

    private fun bindCard(card: ParentingNBACard) {
        binding.run {
            ViewUtils.loadImage(card.doodleImage, doodle, 0, 0)
            title.text = card.headline
            description.text = card.subHeadline
        }
    }

    /**
     * The dialog observers are registered after super.onViewCreated, so the binding and
     * viewLifecycleOwner are ready. Padding uses large_space left and right, medium_large_space on
     * top and general_space at the bottom.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeDependentSelection()
        observeDependentList()
        binding.rootLayout.setPadding(
            getFragmentDimension(R.dimen.large_space).toInt(),
            getFragmentDimension(R.dimen.medium_large_space).toInt(),
            getFragmentDimension(R.dimen.large_space).toInt(),
            getFragmentDimension(R.dimen.general_space).toInt())
    }

    companion object {
        fun newInstance(): DueBabyNbaFragment {
            return DueBabyNbaFragment()
        }
    }

}
