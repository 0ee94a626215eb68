/*
 * Shows the selected cash back offer inside the article detail container and handles its scan
 * button. onCreate builds the CashBackViewModel from the injected factory. onViewCreated then
 * closes the detail and stops if there is no selected offer; otherwise it fills the header, texts,
 * image and scan button from that offer. Back handling and the scan actions end in the parent
 * container's closeDetail, except when the offer opens a plain link.
 */
package com.evriren.pgapp.pgapplication.ui.cashback

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evriren.pgapp.pgapplication.databinding.FragmentCashBackOfferDetailBinding
import com.evriren.pgapp.pgapplication.ui.cashback.offer.CashBackOfferItem
import com.evriren.pgapp.pgapplication.ui.common.RewardPointHeaderFragment
import com.evriren.pgapp.pgapplication.utilities.AppSettings
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModel
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageOrResource
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class CashBackOfferDetailFragment : RewardPointHeaderFragment() {

    companion object {
        fun newInstance() = CashBackOfferDetailFragment()
    }

    private val binding: FragmentCashBackOfferDetailBinding by viewBinding(FragmentCashBackOfferDetailBinding::bind)

    /**
     * Must be injected before onCreate, which uses it to build viewModel.
     */
    @Inject
    lateinit var cashBackViewModelFactory: CashBackViewModel.CashBackViewModelFactory

    private var viewModel: CashBackViewModel? = null

    /**
     * The title is empty; the header text comes from getHeaderScreenName instead.
     */
    override fun getTitle3() = ""

    override fun getHeaderScreenName(): String = getTranslatedText("cashback_offers_detail_screen_title")

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // hasOffer has already closed the detail when it returns false, so nothing else is wired.
        if (!hasOffer()) return

        setupButtonGravity()
        bindOffer()
        setupScanButton()

        disableCashAndPointsClick()
        // Back press invokes the parent's onDismiss callback, if set, and returns false.
        setBackListener {
            getParentArticleFragment()?.onDismiss?.invoke()
            false
        }
    }

    override fun onBackClick(view: View?) {
        getParentArticleFragment()?.closeDetail()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getViewModel(CashBackViewModel::class.java, cashBackViewModelFactory)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cash_back_offer_detail, container, false)
    }


    override fun onResume() {
        super.onResume()
        viewModel?.trackOfferDetailsView()
    }

    private fun hasOffer(): Boolean {
        // A null viewModel counts as no offer, the same as a null selectedOffer.
        val exists = viewModel?.let { it.selectedOffer != null } == true
        if (!exists) {
            getParentArticleFragment()?.closeDetail()
        }
        return exists
    }

    private fun setupButtonGravity() {
        binding.headerBinding.screenNameText.setGravity(Gravity.CENTER)
    }

    private fun bindOffer() = viewModel?.let { vm ->
        vm.selectedOffer?.let { offer ->
            binding.apply {
                subtitleTextView.text = offer.subtitle
                image.loadImageOrResource(offer.imageUrl2, R.color.whiteCyan)
                titleTextView.apply {
                    // On a detail mismatch the title is set as plain text; otherwise it goes
                    // through setTextWithContext and its movement method is cleared.
                    if (vm.isOfferDetailMismatch()) {
                        text = offer.title2
                    } else {
                        setTextWithContext(offer.title2, this@CashBackOfferDetailFragment.context)
                        movementMethod = null
                    }
                }
                offerContentTextView.apply {
                    setTextWithContext(offer.offerContent, this@CashBackOfferDetailFragment.context)

                    movementMethod = null
                }

                refreshOfferState(offer)

                scanButton.apply {
                    // The scan button shows only when the view model has a valid offer.
                    setVisibilityFlags(vm.hasValidOffer())
                    text = offer.readyToScanButtonText
                }
            }
        }
    }

    private fun setupScanButton() {
        binding.scanButton.setOnClickListener {
            viewModel?.trackOfferAction()
            val cashBackNotification = viewModel?.selectedOffer
            if (cashBackNotification != null) {
                // The action is tracked first in every case. Native links show a message and close
                // the detail, and cards with openUriInWebView go to handleCardClick and close. Any
                // other URL goes to openLink and leaves the detail open.
                when {
                    AppSettings.isNativeLink(cashBackNotification.url) -> {
                        showMessage(cashBackNotification.url)
                        navigateBack()
                    }
                    cashBackNotification.card.openUriInWebView -> {
                        handleCardClick(cashBackNotification, cashBackNotification.url)
                        navigateBack()
                    }
                    else -> openLink(cashBackNotification.url)
                }
            }
        }
    }

    private fun refreshOfferState(offer: CashBackOfferItem) {
        viewModel?.let { vm ->
            vm.getOfferState(offer)?.let { binding }
        }
    }

    /**
     * Shared close path used by the scan actions.
     */
    private fun navigateBack() {
        getParentArticleFragment()?.closeDetail()
    }
}
