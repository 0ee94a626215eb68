/*
 * Shows the offers tab as a set of child section fragments and feeds them by loading offers
 * through an activity-scoped CashBackOfferViewModel, splitting the list into active, Adhoc,
 * Timebased and simple groups and posting each group to its own view-model stream. Each resume or
 * refresh reloads the list, and a half-second delayed check plus a scroll listener mark each
 * section's offers as viewed once it is on screen. Selecting a bonus offer either activates it
 * directly or first opens a replacement dialog. A successful activation reloads the offers and
 * opens the details of the offer with the activated code. A header badge mirrors the notification
 * count, and a lifecycle loop focuses header and empty-state views after each start.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import butterknife.ButterKnife
import com.evriren.pgapp.pgapplication.databinding.OfferPromoBinding
import com.evriren.pgapp.pgapplication.databinding.UsValueOfferTabFragmentBinding
import com.evriren.pgapp.pgapplication.ui.cashback.offer.CashBackOfferViewModel
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferActivationDialogFragment
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferDetailsDialogFragment
import com.evriren.pgapp.pgapplication.ui.common.components.HarmoniaBadgeView
import com.evriren.pgapp.pgapplication.ui.home.HomeControllerFragment
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.adapters.ActiveOfferAdapter.ActiveOfferItem
import com.evriren.pgapp.pgapplication.ui.offers.fragments.SimpleOfferFragment
import com.evriren.pgapp.pgapplication.ui.offers.fragments.YouAreScantasticFragment
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.hasElements
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.scrollToTop
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OfferContainerSectionBaseFragment : HomeControllerFragment() {
    /**
     * Bound from the view inflated in onCreateView, so it is only usable between onViewCreated and
     * the view's destruction.
     */
    val binding: UsValueOfferTabFragmentBinding by viewBinding(UsValueOfferTabFragmentBinding::bind)

    @Inject
    lateinit var offersViewModelFactory: CashBackOfferViewModel.Factory
    /**
     * Scoped to the host activity, so other fragments obtaining it from that activity with the
     * same factory get this instance; it stays uninitialized if no host activity was found in
     * onCreate.
     */
    lateinit var offerViewModel: CashBackOfferViewModel

    /**
     * Offer waiting for confirmation while the replacement dialog is open; consumed and cleared by
     * the scanBoosterData observer.
     */
    private var selectedOffer: ActiveOfferItem? = null
    var inboxBadge: HarmoniaBadgeView? = null
        private set
    /**
     * Replacement paired with the offer being activated; passed to activation tracking and cleared
     * only after a successful activation.
     */
    private var replacementOffer: ActiveOfferItem? = null
    /**
     * These section flags are reset on each resume, so a section's offers are marked viewed at
     * most once per resume.
     */
    private var activeSectionTracked = false
    private var nonActiveCouponTracked = false
    private var adhocSectionTracked = false
    private var scanBoosterSectionTracked = false
    private var offerPageTracked = false
    /**
     * Set and cleared together with pendingActivationCode through setPendingActivation.
     */
    private var isActivationPending = false
    private var pendingActivationCode = ""
    /**
     * Snapshot of the last non-empty offer list, searched when looking for a replacement offer.
     */
    private val currentOffers: MutableList<ActiveOfferItem> = mutableListOf()

    companion object {
        @JvmStatic
        fun newInstance() = OfferContainerSectionBaseFragment().apply {
            isHomeInstance = true
        }
    }

    override fun getHeaderTitleText(): String = ""

    /**
     * Returns a translation key, which is also used as the title for activation error handling.
     */
    override fun getTitle3(): String {
        return if (offerViewModel.isRedemptionFeatureEnabled) {
            "pampers_offers"
        } else {
            "pampers_cash_offers"
        }
    }

    override fun getHeaderScreenName(): String = getTranslatedText("offers_revolution_title")

    override fun isRewardPointEnabled() = false
    override fun shouldShowTierProgress() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getHostActivity()?.let { activity ->
            offerViewModel = ViewModelProvider(activity, offersViewModelFactory).get(CashBackOfferViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.us_value_offer_tab_fragment, container, false).also {
            ButterKnife.bind(this, it)
        }
    }

    /**
     * Tracking flags are reset before observeOffers, so the reloaded list can be tracked again for
     * this resume.
     */
    override fun onResume() {
        super.onResume()
        offerPageTracked = false
        viewModel2.logBrazeOffersEvent(requireContext())
        resetTrackingFlags()
        offerViewModel.trackOfferSource(!offerViewModel.isRedemptionFeatureEnabled)

        ensureSsoIfNeeded()
        observeOffers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupChildFragments()
        setupScrollListener()
        tintHeaderIcon()
        startFocusLoop()
    }

    /**
     * Unlike onResume this keeps the tracking flags, so sections already marked viewed are not
     * marked again after a refresh.
     */
    override fun onRefreshComplete() {
        viewModel2.logBrazeOffersEvent(requireContext())
        ensureSsoIfNeeded()
        observeOffers()

        refreshActiveCoupon()
    }

    fun checkNonActiveCouponVisibility() {
        checkNonActiveCoupon()
    }

    fun showNonActiveCoupon() {
        addNonActiveCouponSection()
    }

    /**
     * Each call adds another observer to the LiveData returned by detachOffersSourceAndLoad,
     * scoped to the view lifecycle. The optional callback runs only for non-empty lists. Example:
     * an active Adhoc offer plus an inactive Timebased offer give one active offer, no Adhoc
     * offers and one Timebased offer.
     */
    private fun observeOffers(onOfferLoaded: ((List<ActiveOfferItem>) -> Unit)? = null) {
        offerViewModel.resetOffers()

        offerViewModel.detachOffersSourceAndLoad().observe(viewLifecycleOwner) { offers ->
            if (offers.isNotEmpty()) {
                val activeOffers = binding
                val activeOfferList = filterActiveOffers(offers)
                val adhocOffers = filterAdhocOffers(offers)
                val timebasedOffers = filterTimebasedOffers(offers)
                val simpleOffers = filterCardSimpleOffers(offers)

                closeHostScreen()
                activeOffers.offerDataView.show()
                activeOffers.offerEmptyStateView.hide()

                // postValue delivers on a later main-loop pass, so the section streams are set
                // before the delayed visibility check reads them.
                offerViewModel.activeOffersData.postValue(activeOfferList)
                offerViewModel.expiredOffersData.postValue(adhocOffers)
                offerViewModel.couponsData.postValue(timebasedOffers)
                simpleOffers?.let { offerViewModel.rewardsData.postValue(it) }
                // Replaced only on non-empty loads; an empty load keeps the previous snapshot.
                currentOffers.clear()
                currentOffers.addAll(offers)
                activeOffers.parentScrollView.scrollToTop()

                onOfferLoaded?.invoke(activeOfferList)

                // The delay lets the sections lay out before measuring; the isVisible check skips
                // the work if the fragment is no longer shown, since this Handler is not tied to
                // the lifecycle.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isVisible) checkSectionsVisibility()
                }, 500)

                // A null simple list counts as empty here, so only four empty groups lead to the
                // empty state.
                if (activeOfferList.isEmpty() && adhocOffers.isEmpty() && timebasedOffers.isEmpty() && simpleOffers.isNullOrEmpty()) {
                    showEmptyState()
                }

                // The Scantastic section is shown only when there are active offers and no simple
                // offers.
                updateYouAreScantastic(activeOfferList.hasElements() && simpleOffers.isNullOrEmpty())
            } else if (!offerViewModel.isLoadingOffers) {
                showEmptyState()
            }
        }
    }

    /**
     * Runs on every view creation and replaces each section container; the active coupon section
     * is added only when its container is still empty.
     */
    private fun setupChildFragments() {
        if (offerViewModel.isSimpleOffersEnabled()) {
            childFragmentManager.beginTransaction().replace(R.id.simpleOffersSection, SimpleOfferFragment.newInstance()).commit()
            binding.youAreScantasticSection.hide()
        }

        childFragmentManager.beginTransaction()
            .replace(R.id.activeOffersSection, ActiveOfferSectionFragment.newInstance())
            .commit()

        childFragmentManager.beginTransaction()
            .replace(R.id.adhocOffersSection, AdhocOfferSectionFragment.newInstance())
            .commit()

        childFragmentManager.beginTransaction()
            .replace(R.id.scanBoosterOffersSection, OfferSectionScanBoosterFragment.newInstance())
            .commit()

        childFragmentManager.beginTransaction()
            .replace(R.id.emptyStateOffersSection, OfferSectionEmptyStateFragment.newInstance(), "OfferSectionEmptyStateFragment")
            .commit()

        if (offerViewModel.isRedemptionFeatureEnabled && childFragmentManager.findFragmentById(R.id.activeCoupon) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.activeCoupon, ActiveCouponOfferSectionFragment.newInstance())
                .commit()
        }

        // Offers that allow activation go through the activation flow; otherwise a non-empty deep
        // link is passed to showMessage.
        offerViewModel.bonusOfferData.observe(viewLifecycleOwner) { offerItem ->
            if (offerItem.canShowActivateButton) {
                selectOffer(offerItem)
            } else if (offerItem.actionButtonDeepLink.isNotEmpty()) {
                showMessage(offerItem.actionButtonDeepLink)
            }
        }

        offerViewModel.activeOfferData.observe(viewLifecycleOwner) { offerItem ->
            offerViewModel.trackBonusOffersPage()
            offerViewModel.logOfferClick(offerItem)
            showOfferDetails(offerItem)
        }

        // Any emission activates the offer held in selectedOffer and then clears it; with no held
        // offer it does nothing.
        offerViewModel.scanBoosterData.observe(viewLifecycleOwner) {
            val currentOffer = selectedOffer ?: return@observe
            activateOffer(currentOffer)
            selectedOffer = null
        }

        // The badge starts invisible and is shown only once the notification count is above zero.
        val badgeView = HarmoniaBadgeView(requireContext())
        badgeView.bindTarget(binding.header.notificationCountContainer)
        badgeView.visibility = View.INVISIBLE
        inboxBadge = badgeView

        viewModel2.notificationsData.observe(viewLifecycleOwner) { value ->
            val badgeView = inboxBadge ?: return@observe
            // A value that is not an Int is treated as a count of zero.
            val count = value as? Int ?: 0
            val newDescription: String = if (count > 0) {
                badgeView.visibility = View.VISIBLE
                badgeView.setBadgeNumber(count)
                // For a count of 3 the count placeholder becomes "3" and the text placeholder
                // takes the plural key's text; a count of 1 uses the singular key.
                var newDescription = getTranslatedText("axe_header_component_inbox")
                newDescription = newDescription.replace("[MESSAGE_COUNT]", count.toString())
                val getTranslatedText = getTranslatedText(if (count > 1) "axe_header_component_inbox_new_messages" else "axe_header_component_inbox_new_message")
                newDescription.replace("[MESSAGE_TEXT]", getTranslatedText)
            } else {
                badgeView.visibility = View.INVISIBLE
                val newDescription = getTranslatedText("axe_header_component_inbox")
                // With no messages both placeholders are removed from the description.
                newDescription.replace("[MESSAGE_COUNT]", "").replace("[MESSAGE_TEXT]", "")
            }
            setHeaderIconDescription(newDescription)
        }
    }

    private fun addNonActiveCouponSection() {
        // The type check keeps an existing coupon fragment instead of replacing it on repeated
        // calls.
        if (childFragmentManager.findFragmentById(R.id.nonActiveCoupon) !is NonActiveCouponFragment) {
            childFragmentManager.beginTransaction()
                .replace(R.id.nonActiveCoupon, NonActiveCouponFragment.newInstance())
                .commit()
        }
    }

    private fun checkNonActiveCoupon() {
        val offerBinding = binding
        // Tracks the impression once per reset, and only while the coupon container is on screen
        // inside the scroll view.
        if (nonActiveCouponTracked || !ViewUtils.isViewOnScreen(offerBinding.parentScrollView, offerBinding.nonActiveCoupon)) return
        nonActiveCouponTracked = true
        offerViewModel.trackFreeCouponImpressionPage()
    }

    /**
     * Each section is marked viewed the first time it is on screen after a reset; the flags keep
     * repeated scroll callbacks from marking it again.
     */
    private fun checkSectionsVisibility() {
        val offerBinding = binding
        if (!activeSectionTracked && ViewUtils.isViewOnScreen(offerBinding.parentScrollView, offerBinding.activeOffersSection)) {
            activeSectionTracked = true
            markOffersViewed(offerViewModel.activeOffersData)
        }
        if (!adhocSectionTracked && ViewUtils.isViewOnScreen(offerBinding.parentScrollView, offerBinding.adhocOffersSection)) {
            adhocSectionTracked = true
            markOffersViewed(offerViewModel.expiredOffersData)
        }
        if (!scanBoosterSectionTracked && ViewUtils.isViewOnScreen(offerBinding.parentScrollView, offerBinding.scanBoosterOffersSection)) {
            scanBoosterSectionTracked = true
            markOffersViewed(offerViewModel.couponsData)
        }

        checkNonActiveCoupon()
    }

    /**
     * When shown, the container gets a new fragment instance on each call; otherwise any existing
     * fragment is removed and the container hidden.
     */
    private fun updateYouAreScantastic(show: Boolean) {
        val offerBinding = binding
        if (show && offerViewModel.shouldShowScantastic()) {
            offerBinding.youAreScantasticSection.show()
            childFragmentManager.beginTransaction()
                .replace(R.id.youAreScantasticSection, YouAreScantasticFragment.newInstance())
                .commit()
        } else {
            childFragmentManager.findFragmentById(R.id.youAreScantasticSection)?.let {
                childFragmentManager.beginTransaction().remove(it).commit()
            }
            offerBinding.youAreScantasticSection.hide()
        }
    }

    /**
     * Reloads the offers and, on the first non-empty result, opens the details of the offer
     * matching the code. The pending flag makes later emissions to the same observer do nothing.
     */
    private fun requestActivation(offerCode: String) {
        setPendingActivation(true, offerCode)

        observeOffers { offers ->
            if (isActivationPending) {
                // This is null when no reloaded offer has the pending code; then nothing is shown.
                val offerByCode = findOfferByCode(pendingActivationCode, offers)

                offerByCode?.let { showOfferDetails(it) }

                setPendingActivation(false, "")
            }
        }
    }

    private fun setPendingActivation(b: Boolean, code: String) {
        pendingActivationCode = code
        isActivationPending = b
    }

    private fun setHeaderIconDescription(description: String) {
        binding.header.notificationIcon.contentDescription = description
    }

    private fun tintHeaderIcon() {
        binding.header.notificationIcon.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN
        )
    }

    private fun resetTrackingFlags() {
        activeSectionTracked = false
        adhocSectionTracked = false
        scanBoosterSectionTracked = false
        nonActiveCouponTracked = false
    }

    /**
     * Requests SSO only when the redemption feature is off.
     */
    private fun ensureSsoIfNeeded() {
        if (!offerViewModel.isRedemptionFeatureEnabled) {
            requestSso()
        }
    }

    /**
     * Asks an existing active coupon fragment to reload its coupons; nothing happens if the
     * container holds another fragment type or none.
     */
    private fun refreshActiveCoupon() {
        if (offerViewModel.isRedemptionFeatureEnabled && isVisible) {
            childFragmentManager.findFragmentById(R.id.activeCoupon)
                ?.let { f ->
                    val couponFragment = f as? ActiveCouponOfferSectionFragment
                    couponFragment?.observeActiveCoupons()
                }
        }
    }

    /**
     * A section with no value, or offers without a card, are skipped.
     */
    private fun markOffersViewed(sectionData: SingleLiveEvent<List<ActiveOfferItem>>) {
        sectionData.value?.forEach {
            it.brazeCard?.markHighlightedViewed()
        }
    }

    /**
     * Sets up the scroll listener to track offer section visibility.
     */
    private fun setupScrollListener() {
        // Called on every scroll change; the tracking flags keep this cheap once each section has
        // been tracked.
        binding.parentScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v1, i, i2, i3, i4 ->
            checkSectionsVisibility()
        })
    }

    /**
     * The offer page is tracked at most once per resume, however often the empty state is shown.
     */
    private fun showEmptyState() {
        trackOfferPageOnce()
        closeHostScreen()
        binding.offerDataView.hide()
        showEmptyStateView()
    }

    /**
     * With the redemption feature on, the data view is hidden but no empty-state view is shown
     * here.
     */
    private fun showEmptyStateView() {
        if (!offerViewModel.isRedemptionFeatureEnabled) {
            binding.offerEmptyStateView.show()
        }
    }

    private fun trackOfferPageOnce() {
        if (offerPageTracked) return

        offerPageTracked = true
        offerViewModel.trackOfferPage()
    }

    /**
     * Without a replacement the offer is activated at once; otherwise the offer is held, the
     * replacement is published to the view model and the dialog is shown.
     */
    private fun selectOffer(offerItem: ActiveOfferItem) {
        val relatedOffer = offerViewModel.findReplacementOffer(offerItem, currentOffers)
        if (relatedOffer == null) {
            activateOffer(offerItem)
        } else {
            selectedOffer = offerItem
            offerViewModel.replacementOffer.value = relatedOffer
            replacementOffer = relatedOffer
            showActivationDialog()
        }
    }

    private fun showActivationDialog() {
        OfferActivationDialogFragment.newInstance().apply {
            show(childFragmentManager, "OfferActivationPopup")
        }
    }

    /**
     * Each call observes a new LiveData from activatePromo, scoped to the view lifecycle.
     */
    private fun activateOffer(offerItem: ActiveOfferItem) {
        requestSso()

        val url = offerViewModel.activatePromo(offerItem.code)
        url.observe(viewLifecycleOwner) { response ->
            if (response.isSuccessful()) {
                // The cache is cleared before the reload in requestActivation; replacementOffer is
                // cleared only after tracking has used it.
                offerViewModel.clearValueRevolutionCache()
                offerViewModel.trackBonusOfferActivated(offerItem, replacementOffer)
                requestActivation(offerItem.code)
                replacementOffer = null
            } else {
                closeHostScreen()
                handleApiError(getTitle3(), response)
            }
        }
    }

    /**
     * Uses the host activity's fragment manager, so the dialog does not belong to this fragment;
     * it is skipped if there is no host activity.
     */
    private fun showOfferDetails(offerItem: ActiveOfferItem) {
        getHostActivity()?.let {
            val fragmentManager = it.supportFragmentManager
            OfferDetailsDialogFragment.show(fragmentManager, offerItem)
        }
    }

    /**
     * Collects the header views first and then the empty-state views, and passes them to
     * focusViews with 5000 ms.
     */
    private fun focusOfferViews() {
        val allViews = addEmptyStateViews(addOfferViews(ArrayList()))
        allViews.focusViews(5000L)
    }

    private fun addOfferViews(list: ArrayList<View>): ArrayList<View> {
        binding.apply {
            list.add(header.root)
            list.add(header.screenNameText)
            list.add(header.headerPointField.rewardsPointFieldRootContainer)
            list.add(header.notificationIcon)
        }
        return list
    }

    private fun addEmptyStateViews(list: ArrayList<View>): ArrayList<View> {
        // Found by the tag given when the section was added in setupChildFragments; if its view
        // does not exist, no views are added.
        val emptyStateFragment = childFragmentManager.findFragmentByTag("OfferSectionEmptyStateFragment") as? OfferSectionEmptyStateFragment

        emptyStateFragment?.view?.let {
            val viewBinding = OfferPromoBinding.bind(it)

            list.add(viewBinding.titleContainer)
            list.add(viewBinding.offerSectionDescription)
            list.add(viewBinding.navigateToParentingButton)
            // Terms views are included only when they hold text.
            if (viewBinding.termsConditionText.text.isNotEmpty()) {
                list.add(viewBinding.termsConditionText)
            }
            if (viewBinding.termsConditionCTA.text.isNotEmpty()) {
                list.add(viewBinding.termsConditionCTA)
            }
        }

        return list
    }

    // Each time the fragment view reaches STARTED, focus the offer views after a short delay.
    private fun startFocusLoop() {
        // The one-second delay is cancelled if the view drops below STARTED first, and restarts on
        // the next start.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                delay(1000L)
                focusOfferViews()
            }
        }
    }

    /**
     * Sorted by the offerType string, so the ordering is alphabetical by type name.
     */
    private fun filterActiveOffers(offers: List<ActiveOfferItem>): List<ActiveOfferItem> {
        return offers.filter {
            it.isActive
        }.sortedBy { it.offerType }
    }

    /**
     * Type matching ignores case; only inactive offers are kept, ordered by sortOrder.
     */
    private fun filterAdhocOffers(offers: List<ActiveOfferItem>): List<ActiveOfferItem> {
        return offers.filter {
            it.offerType.equals("Adhoc", true) && !it.isActive
        }.sortedBy { it.sortOrder }
    }

    private fun filterTimebasedOffers(offers: List<ActiveOfferItem>): List<ActiveOfferItem> {
        return offers.filter {
            it.offerType.equals("Timebased", true) && !it.isActive
        }.sortedBy { it.sortOrder }
    }

    /**
     * Returns an empty list when simple offers are disabled; it can return null if
     * filterSimpleOffers does, which callers treat as empty and do not post.
     */
    private fun filterCardSimpleOffers(offers: List<ActiveOfferItem>): List<ActiveOfferItem>? {
        if (!offerViewModel.isSimpleOffersEnabled()) return emptyList()
        return offerViewModel.filterSimpleOffers(offers.filter { it.type.equals("simple", true) })?.sortedBy { it.sortOrder }
    }

    /**
     * Returns the first offer with an equal code, or null when none matches.
     */
    private fun findOfferByCode(code: String, offers: List<ActiveOfferItem>): ActiveOfferItem? = offers.firstOrNull { it.code == code }
}
