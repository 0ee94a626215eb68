/*
 * Base for the catalogue reward fragments. It gets a RedemptionViewModel scoped to the host
 * activity, so fragments in the same activity share one instance. It also offers helpers for the
 * loading overlay, back handling and home navigation through the shared view model.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.pgapplication.ui.common.RewardPointHeaderFragment
import com.evriren.pgapp.pgapplication.ui.redemption.checkout.CatalogueContentfulActivity
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel
import javax.inject.Inject

open class ContentfulRewardFragment: RewardPointHeaderFragment() {

    @Inject
    lateinit var redemptionViewModelFactory: RedemptionViewModel.RedemptionViewModelFactory
    lateinit var redemptionViewModel: RedemptionViewModel

    fun requireRedemptionViewModel(): RedemptionViewModel = redemptionViewModel

    override fun getTitle3() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // The injected factory must already be set at this point. If the fragment has no
            // activity, redemptionViewModel stays uninitialised and any later use of it throws.
            redemptionViewModel = ViewModelProvider(it, redemptionViewModelFactory).get(RedemptionViewModel::class.java)
        }
    }

    protected fun handleBackPress() {
        // Back is handled here only when no catalogue reward is held; otherwise this method does
        // nothing.
        if(redemptionViewModel.getCatalogueReward() == null) {
            // Inside the catalogue host the whole activity is closed; any other host gets its own
            // back handling.
            if (activity is CatalogueContentfulActivity) {
                finishActivity()
            } else {
                activity?.onBackPressed()
            }
        }
    }

    protected fun showLoading() {
        hostActivity?.showLoading()
    }

    protected fun hideLoading() {
        hostActivity?.hideLoadingOverlay()
    }

    protected fun navigateToHome(homeNavigationType: HomeBasedNavigation) {
        sharedViewModel.navigationEvents().value = homeNavigationType
    }

    protected fun navigateToHomeAndClose(homeNavigationType: HomeBasedNavigation) {
        // The navigation event is set before the activity finishes, so observers of the shared
        // view model receive it as this screen closes.
        sharedViewModel.navigationEvents().value = homeNavigationType
        finishActivity()
    }

}
