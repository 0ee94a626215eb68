/*
 * Shows the welcome receipt prompt on the home screen. The layout is inflated in onCreateView.
 * onViewCreated then gets HomeViewModel from the injected factory, makes the content tappable and
 * fills the body text. A tap tracks the "no_receipt_yet" action and asks the host to show a guide
 * message.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.FragmentWelcomeReceiptBinding
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModel
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.viewmodels.HomeViewModel
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class WelcomeReceiptFragment : BaseFragment() {

    private val binding by viewBinding(FragmentWelcomeReceiptBinding::bind)

    @Inject
    lateinit var imageSpanHelper: TextHighlighter

    @Inject
    lateinit var homeViewModelFactory: HomeViewModel.HomeViewModelFactory
    /**
     * Set only in initViewModel; reading it earlier, as a call to getTitle3 before onViewCreated
     * would, throws UninitializedPropertyAccessException.
     */
    private lateinit var homeViewModel: HomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_welcome_receipt, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first because the click handler and getTitle3 both read homeViewModel.
        initViewModel()
        setupClickListeners()
        setupReceiptBody()
    }

    private fun initViewModel() {
        homeViewModel =
            getViewModel(HomeViewModel::class.java, homeViewModelFactory)
    }

    private fun setupClickListeners() {
        // The whole content layout is the tap target.
        binding.contentLayout.setOnClickListener { onNoReceiptClicked(it) }
    }

    private fun onNoReceiptClicked(view: View) {
        // The click is tracked before the host is asked to show its message.
        homeViewModel.trackCtaClick("no_receipt_yet", "home")
        showHostMessage("ARG_WELCOME_RECEIPT_FLOW_GUIDE_HOME")
    }

    private fun setupReceiptBody() {
        // Passes the translated body, the "[COINS_ICON]" marker, a drawable id and the coin height
        // and width dimens to the helper, which sets the result on welcomeBody.
        imageSpanHelper.setScaledBitmapSpanWithMargins(
            binding.welcomeBody, getTranslatedText("home_layout_feed_welcome_receipt_body"),
            "[COINS_ICON]",
            2131231639,
            R.dimen.group_coin_height,
            R.dimen.group_coin_width
        )
        // The body becomes visible only once its text has been set.
        binding.welcomeBody.visibility = View.VISIBLE
    }

    override fun getTitle3(): String {
        return homeViewModel.getHomeTabName()
    }
}
