/*
 * Screen whose only behaviour is its terms and conditions button: onCreateView inflates the
 * layout, and onViewCreated, after the base setup, attaches a throttled click handler that opens
 * the cash terms static page through HomeActivity when viewModel has a terms link.
 */
package com.evriren.pgapp.pgapplication.ui.offers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.FragmentYouAreScantasticFragmenntBinding
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.uiutilities.ContentLink
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class YouAreScantasticFragment : BaseFragment() {

    companion object {

        fun newInstance() = YouAreScantasticFragment()
    }

    private val binding by viewBinding(FragmentYouAreScantasticFragmenntBinding::bind)

    /**
     * Gives the base fragment an empty title.
     */
    override fun getTitle3(): String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_you_are_scantastic_fragmennt, container, false)

    private fun setupTermsClick() {
        // Taps within 500 ms of an accepted tap are dropped, so taps at 0, 300 and 700 ms open the
        // page twice; a host that is not a HomeActivity makes the cast null and nothing opens.
        RxView.clicks(binding.termsConditionCTA)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only opens the terms page when a terms link is available
                if (viewModel.cashTermsLink != null) {
                    (activity as? HomeActivity)?.openStaticPage(ContentLink.PAMPERS_CASH_TERMS_CONDITIONS)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super so the base onViewCreated runs first.
        setupTermsClick()
    }
}
