/*
 * Shows the order summary dialog for a catalogue cash-out reward, where the IBAN confirmation box
 * must be ticked before submitting. Submitting tracks the choice and, for Okta users, refreshes
 * the token first. It then observes the catalogue redeem call. A success with analytics clears the
 * revolution cache, fetches SSA post data and opens the cash-out page with the reward order id.
 * Failures lead to error dialogs chosen by the first error type, or to a web-view popup that
 * returns to the catalogue. All state lives in the activity-scoped RedemptionViewModel that
 * initViewModel sets in onCreateView.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.cashout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.api.models.reward.CatalogueReward
import com.evriren.pgapp.api.responses.SnapSSAResponse
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.FragmentIbanConfirmationDialogBinding
import com.evriren.pgapp.pgapplication.ui.common.BaseDialogFragment
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.HomeBasedNavigation
import com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageActivity
import com.evriren.pgapp.pgapplication.utilities.extensions.applyInsetsPadding
import com.evriren.pgapp.pgapplication.utilities.extensions.hasElements
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.extensions.showDialogFragment
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel
import com.pg.clubpampers.android.pl.R
import com.pg.daos.CustomErrorDialogDTO
import com.pg.daos.redemption.CatalogueRedeemResponse
import javax.inject.Inject

class CatalogueCashoutFragment : BaseDialogFragment() {

    companion object {
        private val TAG = CatalogueCashoutFragment::class.java.simpleName
        fun getTag() = TAG
        fun newInstance(): CatalogueCashoutFragment {
            return CatalogueCashoutFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("args_data","")
                }
            }
        }
    }

    /**
     * This screen name is reused as the source passed to logFetchError and showApiError.
     */
    override fun getTitle3(): String? {
        return "order_summary"
    }


    private lateinit var binding: FragmentIbanConfirmationDialogBinding

    // The reward the detail screen selected, read from the activity's view model, which outlives
    // a re-creation of this dialog.
    private val reward: CatalogueReward?
        get() = redemptionViewModel.getCatalogueReward()

    @Inject
    lateinit var redemptionViewModelFactory: RedemptionViewModel.RedemptionViewModelFactory

    /**
     * Assigned in initViewModel from onCreateView. Every handler below reads it, so none of them
     * may run before the view is created.
     */
    lateinit var redemptionViewModel: RedemptionViewModel

    /**
     * Wraps close() and is handed to the cash-out page opened in requestCashout.
     */
    private val closeAction = CashOutDialog {
        close()
    }

    // region Inherited methods

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentIbanConfirmationDialogBinding.inflate(layoutInflater, container, false)
        // Must run here, before onViewCreated wires the listeners, because every listener reaches
        // redemptionViewModel.
        initViewModel()
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyRootInsets()
        setupClickListeners()
    }

    private fun applyRootInsets() {
        binding.root.applyInsetsPadding()
    }

    /**
     * Stores the refreshed Okta token and continues the redemption
     */
    override fun onTokenRefreshed(accessToken: String) {
        // The token is stored in the view model before handleOktaToken decides whether the
        // redemption continues.
        redemptionViewModel.updateAuthToken(accessToken)
        handleOktaToken(accessToken)
    }

    // endregion

    // region Click listeners
    private fun setupClickListeners() {
        binding.apply {
            closeButton.setOnClickListener { dismiss() }
            secondaryButton.setOnClickListener { onRedeemLaterRequested() }
            primaryButton.setOnClickListener { onSubmitClicked() }
            // Ticking the box clears a shown error at once. Unticking it does not bring the error
            // back; only the next submit does.
            ibanDetail.ibanCheckBox.setOnCheckedChangeListener { _, checked ->
                if (checked) hideIbanError()
            }
        }
    }

    /**
     * Tracks the redeem-later choice only when the reward has both a name and an id. It then
     * always navigates to the rewards catalogue and closes.
     */
    private fun onRedeemLaterRequested() {
        // Track event
        reward?.name?.let {  name ->
            reward?.id?.let {  rewardId ->
                redemptionViewModel.trackRewardNavigation(
                    name,
                    rewardId,
                    "redeem_later",
                    "order_summary",
                    "iban_ready",
                    "rewards_catalog",
                )
            }
        }
        // Navigate to catalogue
        navigateHomeAndClose(HomeBasedNavigation.NAVIGATE_REWARDS_CATALOGUE)
    }
    private fun close() {
        dismiss()
    }

    private fun onSubmitClicked() {
        // An unticked IBAN confirmation shows the error and stops here, so nothing is tracked or
        // sent.
        if (!binding.ibanDetail.ibanCheckBox.isChecked) {
            showIbanError()
            return
        }
        hideIbanError()
        reward?.name?.let {  name ->
            reward?.id?.let {  rewardId ->
                redemptionViewModel.trackRewardNavigation(
                    name,
                    rewardId,
                    "submit_redemption_order",
                    "order_summary",
                    "iban_ready",
                    "cash_transfer_process_webview"
                )
            }
        }
        routeRedeemFlow()
    }

    // endregion

    private fun routeRedeemFlow() {
        // Okta users get a token refresh first and continue from onTokenRefreshed; everyone else
        // redeems straight away.
        if (redemptionViewModel.isOktaLoggedIn()) {
            refreshOktaToken()
        } else {
            observeRedeemResult()
        }
    }

    private fun observeRedeemResult() {
        // On success the progress stays up until the observer in requestCashout dismisses it.
        // Every other outcome dismisses it below.
        showProgressDialog()
        sharedViewModel.logFetchError(getTitle3())
        redemptionViewModel.catalogueRedeem().observe(viewLifecycleOwner, resultFunction@{ response ->
            (response?.data as CatalogueRedeemResponse?)?.let {
                // A successful response without analytics falls through to the error path, because
                // the reward order id is read from analytics.
                if (response.isSuccessful() && it.analytics != null) {
                    handleRedeemSuccess(response)
                    return@resultFunction
                }
            }
            dismissProgress()
            // A status code of 429 gets no dialog here; only the progress is removed.
            if(response.apiStatusCode != 429){
                handleRedeemError(response)
            }
        })
    }

    // region Token refresh Okta
    /**
     * Continues the redemption when a token is available, otherwise shows a technical error
     */
    private fun handleOktaToken(token: String) {
        // An empty token ends the flow with a technical error instead of calling redeem.
        if (token.isNonEmpty())
            observeRedeemResult()
        else
            showTechnicalError()
    }

    private fun showTechnicalError() {
        redemptionViewModel.trackErrorWithDetails(
            "redemption_error",
            "okta_token_not_found",
            getTranslatedText("okta_token_not_found")
        )
        showCustomError(
            CustomErrorDialogDTO(
                R.drawable.ic_exclamation,
                titleKey = "catalogue_redemption_error_technical_issue_title",
                descriptionKey = "catalogue_redemption_error_technical_issue_description",
                primaryButtonKey = "catalogue_redemption_error_technical_issue_cta"
            )
        )
    }
    // endregion

    // region Error Handling
    private fun handleRedeemSuccess(response: ApiResponse<*>) {
        // The revolution cache is cleared as soon as the redeem succeeds, before the cash-out
        // request. It stays cleared even if that later request fails.
        sharedViewModel.clearRevolutionCache()
        val redeemResponse = response.data as CatalogueRedeemResponse?
        redeemResponse?.analytics?.let {
            requestCashout(redemptionViewModel, it.reward_order_id)
        }
    }

    private fun requestCashout(
        redemptionViewModel: RedemptionViewModel,
        rewardOrderId: Long
    ) {
        redemptionViewModel.getSnapWebViewSsa()
            .observe(viewLifecycleOwner, Observer { response ->
                dismissProgress()
                // The cash-out page opens only when the response is successful and its data is
                // non-null. postData is passed on as it is.
                if (response.isSuccessful() && response.data != null) {
                    sharedViewModel.logFetchError("cashout")
                    StaticPageActivity.startRedemptionPageWithCashout(
                        requireActivity(),
                        rewardOrderId,
                        redemptionViewModel.getCashoutUrl(),
                        (response.data as SnapSSAResponse?)?.postData,
                        closeAction
                    )
                } else {
                    showWebViewErrorDialog()
                    showCashoutErrorMessage(response)
                }
            })
    }

    private fun handleRedeemError(response: ApiResponse<*>) {
        // show error with certain cases
        showRedeemApiError(response)
    }

    private fun showCashoutErrorMessage(response: ApiResponse<*>) {
        // A response without an httpCode is logged with 0.
        sharedViewModel.logWebViewError(
            "please_try_again_later",
            response.errorResponseString,
            response.endpoint,
            response.httpCode ?: 0
        )
    }
    private fun initViewModel() {
        activity?.let {
            // Scoped to the activity, so this dialog shares the instance with other screens of the
            // same activity. If activity is null, the property stays unassigned.
            redemptionViewModel = ViewModelProvider(it, redemptionViewModelFactory).get(RedemptionViewModel::class.java)
        }
    }

    fun showRedeemApiError(apiResponse: ApiResponse<*>) {
        // Handle single error response
        var error = ApiResponse.ErrorResponse.Error()
        // Only the first error is used. With no error response or an empty list, the default Error
        // is kept, and its type becomes an empty string below.
        if (apiResponse.errorResponse != null && apiResponse.errorResponse!!.errors.hasElements()) {
            error = apiResponse.errorResponse!!.errors[0]
        }

        // Suspended and device_blacklisted errors go to the generic API error handling. Every
        // other type, including a missing one, gets the type-specific redemption dialog.
        if (error.type == "suspended" || error.type == "device_blacklisted") {
            showApiError(getTitle3(), apiResponse)
        } else {
            showRedeemErrorDialog(error.type.orEmpty(), apiResponse)
        }
    }

    fun showRedeemErrorDialog(errorType: String, apiResponse: ApiResponse<*>) {
        with(redemptionViewModel) {
            // The view model picks both the dialog content and the home destination from the same
            // error type.
            val dialog = getErrorDialog(errorType)
            val homeBasedNavigation = getErrorDialogState(errorType)
            dialog.apply {
                val actionListener = View.OnClickListener {
                    // When isMicsError holds, the button also tracks the contact click and opens
                    // the help link before navigating home.
                    if (isMicsError(errorType)) {
                        trackContactGcrClick("redemption_error")
                        openHelpLink()
                    }
                    navigateHomeAndClose(homeBasedNavigation)
                }
                primaryButtonClickListener = actionListener
                val fragment = showErrorDialog(this)
                // The error response is logged and the dialog is shown only when the activity and
                // its fragment manager are available.
                activity?.supportFragmentManager?.let { fm ->
                    showApiErrorResponse("redemption_error", apiResponse)
                    fragment?.show(fm, tag)
                }
            }
        }
    }

    private fun navigateHomeAndClose(destination: HomeBasedNavigation) {
        navigateHome(destination)
        close()
    }
    // endregion

    private fun hideIbanError() {
        binding.ibanDetail.apply {
            error.hide()
            error_bg.hide()
        }
    }

    private fun showIbanError() {
        binding.ibanDetail.apply {
            error.show()
            error_bg.show()
        }
    }

    private fun showWebViewErrorDialog() {
        val fragment = GenericDialogFragment.Builder()
            .setTitle(getTranslatedText("catalogue_cashout_web_view_error_popup_title"))
            .setDescription(getTranslatedText("catalogue_cashout_web_view_error_popup_description"))
            .setPrimaryButtonTitle(getTranslatedText("catalogue_cashout_web_view_error_cta_title"))
            .setPrimaryClickListener {
                sharedViewModel.trackScreenRecord()
            }
            .setIconResource(R.drawable.ic_exclamation)
            .setCancelable(true)
            .setOnDismissListener {
                // Dismissing the popup, whether by button or by cancelling, pops this screen and
                // returns to the rewards catalogue.
                dismissParent()
                navigateHomeAndClose(HomeBasedNavigation.NAVIGATE_REWARDS_CATALOGUE)
            }
            .buildAs(GenericDialogFragment::class.java)
        // The popup is shown only while this fragment is added. Otherwise it is built and dropped.
        if (isAdded) {
            showDialogFragment(fragment)
        }
    }

    private fun dismissParent() {
        // When the fragment is not resumed, the current dialog is dismissed with state loss
        // allowed. A normal dismiss would throw once state has been saved.
        if (isResumed) {
            hostActivity.getFragNavController().popFragment()
        } else {
            hostActivity.getFragNavController().currentDialogFrag?.dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracks a screen view with the iban_ready variation on every resume, not only the first.
        redemptionViewModel.trackScreenViewWithVariation(
            this,
            "iban_ready"
        )
    }

}
