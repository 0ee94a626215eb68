/*
 * A feed fragment that shows the milestone timeout progress layout with a more-info button. In
 * onViewCreated it builds its view model through the injected factory, wires the button and then
 * asks for the balance animation straight away. Because the factory gives every view model the
 * same animation event, that request also reaches observers of other tracker view models.
 */
package com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker

import android.os.Bundle
import android.view.View
import com.evriren.pgapp.pgapplication.databinding.FragmentLtvMilestoneTimeoutProgressBinding
import com.evriren.pgapp.pgapplication.factory.FactoryUtils
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.CallbackConsumer
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MilestoneSheet : FeedBaseFragment() {

    @Inject
    lateinit var ltvViewModelFactory: LtvViewModel.LtvViewModelFactory
    private lateinit var ltvViewModel: LtvViewModel
    private val binding by viewBinding(FragmentLtvMilestoneTimeoutProgressBinding::bind)

    /**
     * Needs ltvViewModel to be set first. Clicks within 500 ms of the last accepted one are
     * dropped. Every accepted click is tracked, but the explore screen opens only when the host
     * activity is HomeActivity.
     */
    private fun bindMoreInfoCta() {
        with(binding) {
            val viewModel = ltvViewModel
            RxView.clicks(moreInfoCTA)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            CallbackConsumer {
                                viewModel.trackCtaClick("club_app_details")
                                (activity as? HomeActivity)?.openExplorePampers()
                            }
                    )
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_ltv_milestone_timeout_progress

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before bindMoreInfoCta, which reads the lateinit view model.
        ltvViewModel = FactoryUtils.build(ltvViewModelFactory) as LtvViewModel
        bindMoreInfoCta()
        ltvViewModel.animateMyBalance()
    }

    companion object {
        fun create() = MilestoneSheet()
    }
}
