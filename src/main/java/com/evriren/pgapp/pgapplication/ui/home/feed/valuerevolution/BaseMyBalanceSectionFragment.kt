/*
 * Builds the balance section of the home feed and connects its buttons, bottom sheet and child
 * sections. In onViewCreated, each welcome-data emission is bound through the subclass hook
 * bindWelcomeCard, and the scan, redeem and more-options buttons are wired with throttled click
 * streams. The more-options button opens a bottom sheet that is kept in bottomSheetDialog, so that
 * a click on a sheet option can close it before its deeplink goes to showMessage. The sheet's
 * labels, its click targets and the button tracking all branch the same way: tier subclass first,
 * then points account, then everything else. Subclasses supply every view through the abstract
 * properties, which are read only after the view exists.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.evriren.pgapp.api.responses.WelcomeCard
import com.evriren.pgapp.pgapplication.databinding.MyBalanceBottomSheetLayoutBinding
import com.evriren.pgapp.pgapplication.ui.common.TransitionType
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.getScreenToOpenParam
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.setPadding
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

abstract class BaseMyBalanceSectionFragment : FeedBaseFragment() {

    abstract val rootLayout: ConstraintLayout
    abstract val offerSectionContainer: View
    abstract val rewardTrackingContainer: FrameLayout
    abstract val topSpaceView: View
    abstract val redeemNowButton: TranslationButton
    abstract val scanNowButton: TranslationButton
    abstract val moreOptionsButton: AppCompatImageView

    /**
     * Set by showBalanceSheet and cleared by dismissSheetAndOpen; while it is null, sheet option
     * clicks do nothing.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    abstract fun bindWelcomeCard(welcomeCard: WelcomeCard)

    /**
     * Decides whether the more-options button is visible.
     */
    private fun hasMemberAccess(): Boolean {
        return feedViewModel.canAccessMemberFeatures()
    }

    private fun observeSectionVisibility() {
        feedViewModel.sectionVisibilityLiveData().observe(
            viewLifecycleOwner,
        ) { isVisible ->
            with(rewardTrackingContainer) {
                // Shows tracking only when the section is visible and either offline use is not
                // allowed or the profile has a catalogue preference. For example, with isVisible
                // true, offline allowed and cataloguePref null, the container and the top spacer
                // are hidden.
                if (isVisible && (!sharedViewModel.isOfflineAllowed() || sharedViewModel.currentProfile.cataloguePref != null)) {
                    show()
                    // Each true emission puts a new RewardTrackingFragment into the container,
                    // using the container's own id.
                    replaceChildWithTransition(
                        id,
                        RewardTrackingFragment.newInstance(),
                        TransitionType.NONE,
                    )
                    rootLayout.setPadding(
                        bottom = this@BaseMyBalanceSectionFragment.resources.getDimensionPixelOffset(R.dimen.zero_space),
                    )
                } else {
                    hide()
                    topSpaceView.hide()
                }
            }
        }
    }

    /**
     * Subclasses call this from bindWelcomeCard. When shouldShowRewardsSection is false, nothing
     * is hidden, so the earlier visibility stays as it was.
     */
    protected fun toggleSectionVisibility() {
        if (feedViewModel.shouldShowRewardsSection()) {
            topSpaceView.hide()

            offerSectionContainer.apply {
                replaceChildWithTransition(
                    id,
                    ActiveOfferFragment.newInstance(),
                    TransitionType.NONE,
                )
                show()
            }
        }
    }

    protected fun dismissSheetAndOpen(deeplink: String) {
        // Only acts while a balance sheet has been created
        bottomSheetDialog?.isShowing?.let {
            bottomSheetDialog!!.dismiss()
            // Clearing the reference makes a repeated click on an option a no-op until a new sheet
            // is opened. The deeplink is handed on only after the sheet is dismissed.
            bottomSheetDialog = null
            showMessage(deeplink)
        }
    }

    private fun trackBannerClick(deepLink: String?) {
        feedViewModel.trackBannerEvent(
            "home",
            "balance_homefeed_banner",
            deepLink.getScreenToOpenParam(),
        )
    }

    /**
     * The cases are checked in order, so a tier subclass gets the member-benefit labels even when
     * a points account exists. In the last case optionThree is hidden, which leaves only two
     * options.
     */
    private fun bindCardLabels(binding: MyBalanceBottomSheetLayoutBinding, card: WelcomeCard) {
        when {
            this is MyBalanceSectionTierFragment -> {
                binding.apply {

                    optionOne.text = card.membersBenefitCtaDeeplinkText
                    optionTwo.text = card.myRewardsCtaDeeplinkText
                    optionThree.text = card.myBabyCtaDeeplinkText
                }
            }

            feedViewModel.hasPointsAccount() -> {
                binding.apply {
                    optionOne.text = card.myPointsHistoryCtaDeeplinkText
                    optionTwo.text = card.myProfileCtaDeeplinkText
                    optionThree.text = card.myRewardsCtaDeeplinkText
                }
            }

            else -> {
                binding.apply {
                    optionOne.text = card.scanHistoryCtaText
                    optionTwo.text = card.whatIsPampersCashCtaText
                    optionThree.hide()
                }
            }
        }
    }

    /**
     * Each helper sets its own listener, so the order of these calls has no effect.
     */
    private fun bindCardActions(binding: MyBalanceBottomSheetLayoutBinding, card: WelcomeCard) {
        with(binding) {
            optionOneClick(card)
            optionThreeClick(card)
            optionTwoClick(card)
        }
    }

    private fun MyBalanceBottomSheetLayoutBinding.optionOneClick(
        card: WelcomeCard,
    ) {
        optionOne.setOnClickListener {
            // These branches match bindCardLabels, so each option opens the link that fits its
            // label. For example, a non-tier fragment with a points account shows the
            // points-history text and opens the points-history URL.
            when {
                this@BaseMyBalanceSectionFragment is MyBalanceSectionTierFragment -> {
                    feedViewModel.trackStatusBannerClick(
                        "homefeed_status_banner",
                        "member_benefits_info",
                    )
                    // A null URL becomes an empty string, and the sheet is still dismissed.
                    dismissSheetAndOpen(card.membersBenefitCtaDeeplinkUrl.orEmpty())
                }

                feedViewModel.hasPointsAccount() -> {
                    trackBannerClick(card.myPointsHistoryCtaDeeplinkUrl)
                    dismissSheetAndOpen(card.myPointsHistoryCtaDeeplinkUrl.orEmpty())
                }

                else -> {
                    // In this branch the sheet is dismissed before tracking, the reverse of the
                    // other branches.
                    dismissSheetAndOpen(card.scanHistoryCtaDeeplinkUrl.orEmpty())
                    feedViewModel.trackScanHistory()
                }
            }
        }
    }

    private fun MyBalanceBottomSheetLayoutBinding.optionTwoClick(
        card: WelcomeCard,
    ) {
        optionTwo.setOnClickListener {
            if (this@BaseMyBalanceSectionFragment is MyBalanceSectionTierFragment) {
                feedViewModel.trackStatusBannerClick(
                    "homefeed_status_banner",
                    "my_rewards",
                )
                dismissSheetAndOpen(card.myRewardsCtaDeeplinkUrl.orEmpty())
            } else {
                if (feedViewModel.hasPointsAccount()) {
                    trackBannerClick(card.myProfileCtaDeeplinkUrl)
                    dismissSheetAndOpen(card.myProfileCtaDeeplinkUrl.orEmpty())
                } else {
                    // An empty deeplink is passed only so that the sheet closes. The onboarding is
                    // then opened only when the host activity is a HomeActivity.
                    dismissSheetAndOpen("")
                    feedViewModel.trackBalanceWhatIs()
                    (activity as? HomeActivity)?.showMyBalanceOnboarding()
                }
            }
        }
    }

    private fun MyBalanceBottomSheetLayoutBinding.optionThreeClick(
        card: WelcomeCard,
    ) {
        optionThree.setOnClickListener {
            when {
                // In the non-tier, no-points case this option is hidden by bindCardLabels, so the
                // else branch is reached from the tier subclass and its my-baby label.
                this@BaseMyBalanceSectionFragment !is MyBalanceSectionTierFragment && feedViewModel.hasPointsAccount() -> {
                    trackBannerClick(card.myRewardsCtaDeeplinkUrl)
                    dismissSheetAndOpen(card.myRewardsCtaDeeplinkUrl.orEmpty())
                }

                else -> {
                    feedViewModel.trackStatusBannerClick(
                        "homefeed_status_banner",
                        "my_baby_info",
                    )
                    dismissSheetAndOpen(card.myBabyCtaDeeplinkUrl.orEmpty())
                }
            }
        }
    }

    /**
     * throttleFirst lets only the first click in each 500 ms window through, which stops a double
     * tap from opening the link twice.
     */
    private fun bindRedeemNowButton(deepLink: String) {
        feedViewModel.apply {
            RxView.clicks(redeemNowButton).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only tracking differs between the cases. When the balance is hidden, the
                    // click is recorded as a balance_homefeed_banner event built from this
                    // deeplink. showMessage runs after tracking in every case.
                    when {
                        this@BaseMyBalanceSectionFragment is MyBalanceSectionTierFragment -> {
                            trackStatusBannerClick(
                                "homefeed_status_banner",
                                "redeem_now",
                            )
                        }

                        isBalanceHidden() -> {
                            trackBannerClick(deepLink)
                        }

                        else -> {
                            trackStatusBannerClick(
                                "home",
                                "balance_redeem_now",
                            )
                        }
                    }

                    showMessage(deepLink)
                }
        }
    }

    /**
     * Mirrors bindRedeemNowButton, using the scan button and the scan event names.
     */
    private fun bindScanNowButton(deepLink: String) {
        feedViewModel.apply {
            RxView.clicks(scanNowButton).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    when {
                        this@BaseMyBalanceSectionFragment is MyBalanceSectionTierFragment -> {
                            trackStatusBannerClick(
                                "homefeed_status_banner",
                                "scan_now",
                            )
                        }

                        isBalanceHidden() -> {
                            trackBannerClick(deepLink)
                        }

                        else -> {
                            trackStatusBannerClick(
                                "home",
                                "balance_scan_now",
                            )
                        }
                    }
                    showMessage(deepLink)
                }
        }
    }

    /**
     * A new dialog is built on every call, using the card captured when the welcome data was
     * bound.
     */
    private fun showBalanceSheet(card: WelcomeCard) {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
        val sheetView = layoutInflater.inflate(R.layout.my_balance_bottom_sheet_layout, null)
        dialog.setContentView(sheetView)
        // Sets the material bottom-sheet container to expanded so the sheet opens fully instead of
        // in its collapsed state.
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
        dialog.show()
        // The field is set before the option listeners are bound, so that their clicks can find
        // and dismiss this dialog.
        bottomSheetDialog = dialog
        MyBalanceBottomSheetLayoutBinding.bind(sheetView)
            .apply {
                bindCardLabels(this, card)
                bindCardActions(this, card)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        feedViewModel.apply {
            welcomeLiveData().observe(viewLifecycleOwner, Observer {
                // A null emission or a missing welcome card leaves the section as it is.
                it?.let {
                    it.welcomeCard?.let { welcomeCard ->
                        bindWelcomeCard(welcomeCard)

                        // Texts are replaced only when they are non-null; otherwise the layout's
                        // own text stays.
                        welcomeCard.redeemNowCtaText?.let { redeemNowButton.text = it }
                        welcomeCard.scanNowCtaDeeplinkText?.let { scanNowButton.text = it }
                        // Click handling is wired only when a URL exists. Every emission with URLs
                        // adds another throttled subscription.
                        welcomeCard.scanNowCtaDeeplinkUrl?.let { bindScanNowButton(it) }
                        welcomeCard.redeemNowCtaDeeplinkUrl?.let { bindRedeemNowButton(it) }

                        moreOptionsButton.apply {
                            contentDescription =
                                translate("axe_my_balance_more_options_button")
                            setVisibilityFlags(hasMemberAccess())
                            RxView.clicks(this).throttleFirst(500L, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    trackMoreOptionsClick()
                                    // Each click opens a new sheet for the welcomeCard from this
                                    // emission.
                                    showBalanceSheet(card = welcomeCard)
                                }
                        }
                    }
                }
            })

            observeSectionVisibility()
            // Passes refreshRewardsSection the flag value that sharedViewModel returns.
            refreshRewardsSection(sharedViewModel.consumeRewardsFlag())
            setHeaderBackground(R.drawable.promo_header_light_cyan_bg)
        }
    }
}
