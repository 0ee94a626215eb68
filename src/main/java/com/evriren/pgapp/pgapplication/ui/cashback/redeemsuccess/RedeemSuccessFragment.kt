/*
 * Shows the success screen after a code scan, with buttons to add more codes, open the shop
 * catalog, see the cash balance or close. Each click except close records a tracking event on
 * scanViewModel before it acts. The cash-balance path also posts a value to sharedViewModel's
 * profileNavigationEvent before finishing the activity, so observers of that event receive it as
 * the screen closes.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.FragmentReceiptScanningSuccessScantasticBinding
import com.evriren.pgapp.pgapplication.ui.scanning.CodeScanningBaseFragment
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class RedeemSuccessFragment : CodeScanningBaseFragment() {

    private val binding by viewBinding(FragmentReceiptScanningSuccessScantasticBinding::bind)

    private fun onContinueClicked() {
        scanViewModel.trackAddMoreCodesClicked()
        navigateToNextScanStep()
    }

    private fun navigateBack() {
        finishActivity()
    }

    /**
     * This click is only tracked; the button triggers no navigation here.
     */
    private fun onRewardsClicked() {
        scanViewModel.trackShopCatalogClicked()
    }

    private fun onDoneClicked() {
        scanViewModel.trackSeeCashBalanceClicked()
        sharedViewModel.profileNavigationEvent.value = 33
        finishActivity()
    }

    override fun getTitle3(): String = scanViewModel.getScreenName(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_receipt_scanning_success_scantastic, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindClickListeners()
        binding.run {
            // In cash back markets the cash balance button replaces the shop catalog button;
            // otherwise the layout's default visibility is kept.
            if (scanViewModel.isCashBackMarket()) {
                cashBackButton.visibility = View.VISIBLE
                shopCatalogButton.visibility = View.GONE
            }
        }
    }

    private fun bindClickListeners() = binding.run {
        addMoreCodeButton.setOnClickListener { onContinueClicked() }
        shopCatalogButton.setOnClickListener { onRewardsClicked() }
        cashBackButton.setOnClickListener { onDoneClicked() }
        closeIcon.setOnClickListener { navigateBack() }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen records another view.
        scanViewModel.trackScreenViewed(this)
    }

    companion object {

        @JvmStatic
        fun newInstance() =
            RedeemSuccessFragment()
    }
}
