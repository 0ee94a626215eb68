/*
 * Holds the last Profile passed to onProfileReceived and gives profile navigation screens shared
 * protected helpers. Subclasses call the bind* helpers while setting up their views: each checks a
 * viewModel16 flag, then shows or hides a row or badge, or fills in its text. Click handlers route
 * through navigateTo with a DeepLinkDestination, and most first record a tracking event or a seen
 * or visited flag. Several helpers observe LiveData on viewLifecycleOwner, so they may run only
 * while the fragment's view exists. Biometrics actions end in refreshBiometricsItemText, which
 * only acts on screens that override biometricsItem.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.FirebaseTokenDialog
import com.evriren.pgapp.pgapplication.ui.common.components.PgNavigationItem
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.home.DeepLinkDestination
import com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult
import com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageActivity
import com.evriren.pgapp.pgapplication.ui.uiutilities.ContentLink
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.CallbackConsumer
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import com.pg.daos.ApiResultStateWithData
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Subclasses must call bindUserName only after onProfileReceived has set profile; reading it earlier
 * throws UninitializedPropertyAccessException.
 */
abstract class BaseProfileNavFragment : ProfileNavFragment2() {
    /**
     * Used only by refreshFirebaseToken to show the token dialog.
     */
    @Inject
    protected lateinit var firebaseTokenHelper: FirebaseTokenDialog

    /**
     * Used by bindInviteFriendReferral to lay a drawable span over the referral bonus text.
     */
    @Inject
    lateinit var imageSpanHelper: TextHighlighter

    /**
     * Set by onProfileReceived; read by bindUserName and by the confirm branch of
     * onActivateBiometricsClicked, which passes its email twice.
     */
    protected lateinit var profile: Profile

    /**
     * Returns the runtime class's simple name, so each subclass reports its own name, e.g.
     * "ValueRevolutionMiddleProfileNavFragment"; showCashBack passes it as title3 to
     * handleApiErrors.
     */
    override fun getTitle3(): String =
            this::class.java.simpleName

    /**
     * Defaults to null, which makes refreshBiometricsItemText do nothing; screens with a
     * biometrics row override it.
     */
    protected open val biometricsItem: PgNavigationItem?
        get() = null

    override fun onProfileReceived(profile: Profile) {
        // Each call overwrites the stored profile, so later bind calls use the latest one.
        this.profile = profile
    }

    protected fun bindUserName(profileUserNameTextView: TextView) {
        // A named profile gets the translated suffix through formatUserName; otherwise the
        // missing-name title is shown. Both paths set text and content description together, so
        // screen readers hear the same words.
        if (viewModel.hasName(profile)) {
            val profileWithSuffix = viewModel16.formatUserName(
                profile,
                requireContext().resources.getString(R.string.suffix_add_with_name)
            )
            setTextAndDescription(profileWithSuffix, profileUserNameTextView)
        } else {
            setTextAndDescription(getTranslatedText(viewModel.getMissingNameTitleKey()), profileUserNameTextView)
        }
    }

    protected fun bindMenuItem(
        menu: View,
        menuItem: View,
        textView: TextView,
    ) {
        // The menu is only ever made visible here, never hidden, so it keeps its layout visibility
        // when referral is off; the click listener and bonus text are bound only when referral is
        // on.
        if (viewModel16.isReferralEnabled()) {
            menu.isVisible = true
            bindInviteFriendReferral(menuItem, textView)
        }
    }

    private fun bindInviteFriendReferral(
        menuItem: View,
        textView: TextView,
    ) {
        // throttleFirst lets the first click through and drops further clicks for 500 ms, so a
        // double tap opens the referral screen once; observeOn moves the callback onto the main
        // thread, where the code that handles the click runs.
        RxView.clicks(menuItem).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackConsumer { openReferAFriend() })

        var referralBonusText = getTranslatedText("menu_invite_friend_referral_bonus")
        val iconString: String
        val pointsString = getTranslatedText("axe_menu_invite_friend_referral_bonus_points")
        val drawableId: Int
        // The bonus text carries either a coin or a cash-bag placeholder; pick the matching icon.
        if (referralBonusText.contains("[COIN_ICON]")) {
            drawableId = R.drawable.ic_coin_less
            iconString = "[COIN_ICON]"
        } else {
            drawableId = R.drawable.ic_cashbag_less
            iconString = "[CASH_BAG_ICON]"
        }
        referralBonusText = referralBonusText.replace(iconString, pointsString)
        // The helper gets the text after replacement, the points string, the chosen drawable and
        // the large_space dimension.
        imageSpanHelper.setImageSpan(
            textView,
            referralBonusText,
            pointsString,
            drawableId,
            R.dimen.large_space,
        )

        // Screen readers get plain text with the points in place of the placeholder, without the
        // image span.
        textView.contentDescription =
            referralBonusText.replace(iconString, pointsString)
    }

    protected fun bindCharityDonationsItem(profileNavCharityDonationsItem: PgNavigationItem) {
        // TextUtils.isEmpty is true for both null and "", so the image loads only for a real URL;
        // the row is still shown without one. When the feature is off the row is left as it is.
        if (viewModel16.isCharityDonationsEnabled()) {
            val imageUrl = viewModel16.charityImageUrl
            if (!TextUtils.isEmpty(imageUrl)) {
                ViewUtils.loadImageDefault(
                    imageUrl,
                    profileNavCharityDonationsItem.itemImage,
                )
            }
            profileNavCharityDonationsItem.isVisible = true
            if (viewModel16.isCharityDonationsNew()) {
                profileNavCharityDonationsItem.showNewBadge()
            }
        }
    }

    protected fun bindProductAndPointsItem(profileNavProductAndPointsItem: PgNavigationItem) {
        // Shown, and badged when new, only while the feature is on; unlike Explore Pampers, the
        // row is never hidden here.
        if (viewModel16.isProductsAndPointsEnabled()) {
            profileNavProductAndPointsItem.isVisible = true
            if (viewModel16.isProductsAndPointsNew()) {
                profileNavProductAndPointsItem.showNewBadge()
            }
        }
    }

    protected fun bindExplorePampersItem(profileNavExplorePampersItem: PgNavigationItem) {
        // Visibility is set in both directions, so this also hides a row that was shown earlier.
        if (viewModel16.isExplorePampersEnabled()) {
            profileNavExplorePampersItem.isVisible = true
            if (viewModel16.isExplorePampersNew()) {
                profileNavExplorePampersItem.showNewBadge()
            }
        } else {
            profileNavExplorePampersItem.isVisible = false
        }
    }

    protected fun bindItemVisibility(pgNavigationItem: PgNavigationItem) {
        // Subclasses call this from onResume, so the row follows isBiometricsItemVisible each time
        // the screen returns.
        if (viewModel16.isBiometricsItemVisible) {
            pgNavigationItem.show()
        } else {
            pgNavigationItem.hide()
        }
    }

    protected fun openReferAFriend() {
        // The event is tracked before navigation starts.
        viewModel16.trackEvent("refer_a_friend")
        navigateTo(DeepLinkDestination.REFER_A_FRIEND)
    }

    protected fun bindPromoCard(
        profileNavPromoCardContainer: View, profileNavPromoCardTitle: TextView,
        profileNavPromoCardBody: TextView,
        profileNavPromoCardNewBadge: TextView,
        item: PgNavigationItem?,
    ) {
        // Each promo state emission goes to applyPromoCardState while the view lifecycle is
        // active. The optional item is shown right away when referral is on, whatever the promo
        // state.
        viewModel16.promoCardState.observe(viewLifecycleOwner, { data ->
            applyPromoCardState(
                profileNavPromoCardContainer,
                profileNavPromoCardTitle,
                profileNavPromoCardBody,
                profileNavPromoCardNewBadge,
                data,
            )
        })
        item?.let { showNavItemIfAllowed(it) }
    }

    protected fun openProfileSettings() {
        navigateTo(DeepLinkDestination.PROFILE_SETTINGS)
    }

    protected fun openMyBaby() {
        // The config object is built from remoteConfigs on each click, so the current flag picks
        // MY_BABY_SECTION or MY_BABY.
        if (MyBabyFeedConfig(remoteConfigs).isMyBabySectionEnabled) {
            navigateTo(DeepLinkDestination.MY_BABY_SECTION)
        } else {
            navigateTo(DeepLinkDestination.MY_BABY)
        }
    }

    protected fun openPointsHistory() {
        navigateTo(DeepLinkDestination.POINTS_HISTORY)
    }

    protected fun observeCashBack(textViewCashBack: TextView) {
        // Each emitted string is passed to showCashBack, which treats null or empty as a technical
        // error.
        viewModel16.cashBackLiveData.observe(
            viewLifecycleOwner,
            { data -> showCashBack(textViewCashBack, data) },
        )
    }

    protected fun observeSelectedSection() {
        // Each emitted section is opened and then marked visited.
        viewModel16.selectedSection.observe(
            viewLifecycleOwner,
            { data -> navigateToSection(data) },
        )
    }

    protected fun openSelectedSection() {
        // Reads the destination once, at call time, instead of observing it.
        navigateTo(viewModel16.selectedSectionDestination)
    }

    protected fun onCharityDonationsClicked(profileNavCharityDonationsItem: PgNavigationItem) {
        // The new badge is cleared before either route, so it disappears whichever way the page
        // opens. With web enabled the link opens; otherwise the open is logged and
        // StaticPageActivity starts the CHARITY_DONATIONS page.
        profileNavCharityDonationsItem.hideNewBadge()
        if (viewModel16.isCharityDonationsWebEnabled()) {
            openLink(viewModel16.charityDonationsLink)
        } else {
            viewModel16.logWebviewOpen("webview")
            StaticPageActivity.startPage(requireContext(), ContentLink.CHARITY_DONATIONS)
        }
    }

    protected fun openExplorePampers() {
        // The opened flag is recorded before navigation.
        viewModel16.onExplorePampersOpened()
        navigateTo(DeepLinkDestination.EXPLORE_PAMPERS)
    }

    protected fun openProductsAndPoints() {
        // Marked seen before navigation, so the badge state is updated first.
        viewModel16.markProductsAndPointsSeen()
        navigateTo(DeepLinkDestination.PRODUCTS_AND_POINTS)
    }

    protected fun onActivateBiometricsClicked() {
        // Active is checked first, so the confirm prompt runs only while biometrics are inactive.
        // Active: the flag is cleared and the deactivate dialog is shown. Confirm required:
        // confirmBiometrics runs with the profile email, and its result refreshes the row label.
        // Otherwise: the flag is set and the activation screen is pushed.
        if (viewModel16.isBiometricsActive) {
            viewModel16.setBiometricsEnabled(false)
            showDeactivateBiometricsDialog()
        } else if (viewModel16.isBiometricsConfirmRequired) {
            viewModel16.confirmBiometrics(
                requireActivity(),
                getTranslatedText("auth_confirm_using_biometrics_popup_title"),
                profile.email,
                profile.email,
            ).observe(viewLifecycleOwner, { refreshBiometricsItemText() })
        } else {
            viewModel16.setBiometricsEnabled(true)
            pushFragment(ActivateFaceIdSignInFragment.newInstance())
        }
    }

    protected fun openMyRewards() {
        navigateTo(DeepLinkDestination.MY_REWARDS)
    }

    protected fun openPointsHistoryEntry() {
        navigateTo(DeepLinkDestination.POINTS_HISTORY)
    }

    protected fun refreshBiometricsItemText() {
        // Returns early when there is no biometrics row.
        val item = biometricsItem ?: return
        if (viewModel16.isBiometricsActive) {
            item.setItemText(getTranslatedText("menu_deactivate_biometrics_sign_in"))
        } else {
            item.setItemText(getTranslatedText("menu_activate_biometrics_sign_in"))
        }
    }

    protected fun refreshFirebaseToken() {
        // context is nullable while the fragment is detached; the local copy allows a smart cast,
        // so the dialog is shown only while attached.
        val context = context
        if (context != null) {
            firebaseTokenHelper.showTokenDialog(context)
        }
    }

    /**
     * Keeps the visible text and the content description the same.
     */
    private fun setTextAndDescription(s: String, textView: TextView) {
        textView.text = s
        textView.contentDescription = s
    }

    private fun applyPromoCardState(
        profileNavPromoCardContainer: View, profileNavPromoCardTitle: TextView,
        profileNavPromoCardBody: TextView, profileNavPromoCardNewBadge: TextView,
        data: ApiResultStateWithData,
    ) {
        // Only SUCCESS emissions act; other states leave the card as it is. On success data.data
        // must be a Boolean, or the cast throws. False leaves the container's visibility
        // unchanged.
        if (ApiResultStateWithData.State.SUCCESS == data.state) {
            val isVisible: Boolean = data.data as Boolean
            if (isVisible) {
                profileNavPromoCardContainer.isVisible = true
                profileNavPromoCardTitle.text = viewModel16.promoTitle
                profileNavPromoCardBody.text = viewModel16.promoBody
                // The value goes straight into View.visibility, so it must be VISIBLE, INVISIBLE
                // or GONE.
                profileNavPromoCardNewBadge.visibility = viewModel16.promoBadgeVisibility
            }
        }
    }

    private fun showNavItemIfAllowed(item: PgNavigationItem) {
        // Uses the same referral flag as bindMenuItem.
        if (viewModel16.isReferralEnabled()) {
            item.isVisible = true
        }
    }

    private fun navigateToSection(section: DeepLinkDestination) {
        // Navigates first, then records the section as visited.
        navigateTo(section)
        viewModel16.markSectionVisited()
    }

    private fun showCashBack(textView: TextView, data: String?) {
        // On null or empty the text view keeps its old text, and a single technical error goes to
        // handleApiErrors with this screen's title and ProfileResult.
        if (!TextUtils.isEmpty(data)) {
            textView.text = data
        } else {
            handleApiErrors(
                title3,
                ApiResponse.ErrorResponse.singleTechnicalError(),
                ProfileResult::class.java,
            )
        }
    }

    private fun showDeactivateBiometricsDialog() {
        // The dialog cannot be dismissed without choosing, so one of the two listeners always
        // runs. It is shown on childFragmentManager under the tag "DeactivateFaceIDDialog".
        GenericDialogFragment.Builder()
            .setIconResource(R.drawable.ic_exclamation)
            .setTitle(getTranslatedText("profile_deactivate_biometrics_popup_title"))
            .setDescription(getTranslatedText("profile_deactivate_biometrics_popup_description"))
            .setPrimaryButtonTitle(
                getTranslatedText("profile_deactivate_biometrics_popup_cta_primary"),
            )
            .setSecondaryButtonTitle(
                getTranslatedText("profile_deactivate_biometrics_popup_cta_secondary"),
            )
            .setPrimaryClickListener { onDeactivateConfirmed() }
            .setSecondaryClickListener { onDeactivateCancelled() }
            .setCancelable(false)
            .build()
            .show(childFragmentManager, "DeactivateFaceIDDialog")
    }

    private fun onDeactivateConfirmed() {
        // Credentials and session are cleared before the event is tracked; the label is then
        // refreshed from isBiometricsActive.
        viewModel16.clearBiometricCredentials()
        viewModel16.clearBiometricSession()
        viewModel16.trackBiometricsDeactivation()
        refreshBiometricsItemText()
    }

    private fun onDeactivateCancelled() {
        // Cancel only records the event and leaves the biometrics settings alone.
        viewModel16.trackBiometricsCancelled()
    }
}
