/*
 * Drives navigation between the account-deletion steps: a fragment emits an AccountDeletionStep
 * into its ProfileNavViewModel, and the observer registered in onViewCreated turns it into a
 * pushed fragment, a back press or an exit of the host activity. Header and footer buttons route
 * to requestBack and the two abstract actions, and submitAccountDeletion emits the success step
 * once the deletion call succeeds.
 */
package com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.AccountDeletionNavFooterBinding
import com.evriren.pgapp.pgapplication.databinding.AccountDeletionNavHeaderBinding
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment
import com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.AccountDeletionActivity
import com.evriren.pgapp.pgapplication.ui.profile.accountdeletion.AccountDeletionStep
import com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavViewModel
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import javax.inject.Inject

abstract class AccountDeletionBaseFragment : BaseFragment() {

    @Inject
    lateinit var profileNavViewModelFactory: ProfileNavViewModel.ProfileNavViewModelFactory
    /**
     * Built in onCreate with this fragment as owner, so each step fragment has its own instance
     * and only its own observer sees the steps it emits.
     */
    protected lateinit var profileNavViewModel: ProfileNavViewModel

    abstract fun onPrimaryAction()
    abstract fun onSecondaryAction()

    private val bindingHeader by viewBinding(AccountDeletionNavHeaderBinding::bind)
    private val bindingFooter by viewBinding(AccountDeletionNavFooterBinding::bind)

    /**
     * Goes through the step observer, whose ON_BACK_PRESSED branch calls the activity's
     * onBackPressed.
     */
    open fun requestBack() {
        emitScreen(AccountDeletionStep.ON_BACK_PRESSED)
    }

    open fun setupButtons() {
        bindingHeader.apply {
            ctaBack.setOnClickListener { requestBack() }
        }
        bindingFooter.apply {
            footerOutlineCTA.setOnClickListener { onPrimaryAction() }
            footerUnderlineCTA.setOnClickListener { onSecondaryAction() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The injected factory must be set before this runs, or the lateinit access throws.
        profileNavViewModel = ViewModelProvider(this, profileNavViewModelFactory).get(ProfileNavViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        profileNavViewModel.trackEvent(getTitle3())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeScreens()
        setupButtons()
    }

    private fun observeScreens() {
        // Bound to viewLifecycleOwner, so it stops with the view. The back and exit steps return
        // early and push nothing; the other steps yield a fragment pushed below, with
        // defaultTransition for SuccessFragment and createFragNavTransition(0, 0, 0, 0) otherwise.
        profileNavViewModel.displayCurrencyState.observe(viewLifecycleOwner, { screen ->
            when (screen) {
                AccountDeletionStep.ACCOUNT_DELETION_CONFIRMATION -> ConfirmationFragment.newInstance()
                AccountDeletionStep.ACCOUNT_DELETION_REASON -> ReasonFragment.newInstance()
                AccountDeletionStep.ACCOUNT_DELETION_SUCCESS -> SuccessFragment.newInstance()
                AccountDeletionStep.ON_BACK_PRESSED -> {
                    activity?.onBackPressed()
                    return@observe
                }
                AccountDeletionStep.EXIT_FLOW -> {
                    // Only an AccountDeletionActivity host is told to navigate back; any other
                    // host ignores EXIT_FLOW.
                    when (val host = activity) {
                        is AccountDeletionActivity -> host.navigateBack()
                    }
                    return@observe
                }
            }.let { fragment ->
                when (fragment) {
                    is SuccessFragment -> pushFragmentWithAnim(fragment, defaultTransition)
                    else -> pushFragmentWithAnim(fragment, createFragNavTransition(0, 0, 0, 0))
                }
            }
        })
    }

    protected fun emitScreen(screen: AccountDeletionStep) {
        // postValue delivers on the main thread later, and steps posted before delivery collapse
        // to the last one.
        profileNavViewModel.displayCurrencyState.postValue(screen)
    }

    protected fun submitAccountDeletion() {
        // Each value from deleteAccount first calls closeHostScreen; a successful response emits
        // ACCOUNT_DELETION_SUCCESS, and anything else goes to handleApiError.
        requestSso()
        viewModel.deleteAccount().observe(viewLifecycleOwner, { response ->
            closeHostScreen()
            // deleteAccount's LiveData is untyped; its value is the call's ApiResponse.
            response as ApiResponse<*>
            when {
                response.isSuccessful -> {
                    emitScreen(AccountDeletionStep.ACCOUNT_DELETION_SUCCESS)
                }
                else -> handleApiError(getTitle3(), response)
            }
        })
    }
}
