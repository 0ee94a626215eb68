/*
 * Fills the home-feed welcome card from the feed view model's welcome data: an image, a scan
 * button and, depending on the explore-club switch, either an explore link or a terms note. Each
 * emission of welcomeLiveData applies the card to the views again. A null field leaves the earlier
 * view state alone. Clicks are first tracked in the view model, and then the deeplink is passed to
 * showMessage.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import android.os.Bundle
import android.view.View
import com.evriren.pgapp.pgapplication.databinding.FragmentWelcomeUserBinding
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class WelcomeUserFragment : FeedBaseFragment() {
    private val binding: FragmentWelcomeUserBinding by viewBinding(FragmentWelcomeUserBinding::bind)
    /**
     * These labels go to trackWelcomeVariant: the variant label when the explore link is shown,
     * and the control label when its text fails hasValidText.
     */
    private val variantGroupName = "Var A"
    private val controlGroupName = "control"

    companion object {
        @JvmStatic
        fun newInstance(): WelcomeUserFragment {
            return WelcomeUserFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_welcome_user
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties updates to the view's lifetime. A null response
        // or a null card changes nothing.
        feedViewModel.welcomeLiveData.observe(viewLifecycleOwner) { response ->
            response?.welcomeCard?.let { welcomeCard ->
                // Image
                welcomeCard.imageUrl?.let {
                    ViewUtils.loadImage(it, binding.welcomeUserImage, 0, 0)
                }

                // CTA Button
                welcomeCard.scanCtaDeeplinkText?.let {
                    binding.scanButton.text = it
                }
                welcomeCard.scanCtaDeeplinkUrl?.let { deeplink ->
                    binding.scanButton.setOnClickListener {
                        feedViewModel.trackTopBanner()
                        showMessage(deeplink)
                    }
                }

                // Explore Club Link
                if (feedViewModel.isExploreClubEnabled) {
                    // The link is made visible only when hasValidText accepts its text. Otherwise
                    // the link keeps its layout visibility.
                    if (feedViewModel.hasValidText(welcomeCard.explorePampersClubCtaText)) {
                        feedViewModel.trackWelcomeVariant(variantGroupName)
                        binding.explorePampersClubButtonLink.show()

                        binding.explorePampersClubButtonLink.text = welcomeCard.explorePampersClubCtaText
                        // throttleFirst passes the first click and ignores further clicks for 500
                        // ms, so a quick double tap tracks and opens the link only once.
                        welcomeCard.explorePampersClubCtaDeeplinkUrl?.let { deeplink ->

                            RxView.clicks(binding.explorePampersClubButtonLink)
                                .throttleFirst(500, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    feedViewModel.trackExploreLinkClick()
                                    showMessage(deeplink)
                                }
                        }
                    } else {
                        feedViewModel.trackWelcomeVariant(controlGroupName)
                    }
                } else {
                    // The terms note is shown only when the explore-club switch is off.
                    binding.ctaReadyToScanTnc.show()
                }
            }
        }
    }
}
