/*
 * Shows the rewards catalogue screen. On resume it either shows a region and retailer form, when
 * offline use is allowed and the profile has no catalogue preference, or it loads rewards. Rewards
 * come from the coupons cached in redemptionViewModel and from the contentful rewards LiveData,
 * and they are pushed into the adapter, whose selection LiveData opens the detail or unlocked-gift
 * screens. groupedRewards, cataloguePref and the two "entered" flags are shared across the
 * methods: the bottom-sheet callbacks fill them, and validateFilters checks the flags before
 * saving to the profile. Most view switching goes through showContent and the shimmer helpers,
 * which return early or skip their changes unless the fragment is both added and resumed.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.evriren.pgapp.api.models.CataloguePref
import com.evriren.pgapp.api.models.UserAttributesResponse
import com.evriren.pgapp.api.models.reward.CatalogueReward
import com.evriren.pgapp.api.models.reward.RewardContentfulResponse
import com.evriren.pgapp.api.models.reward.RewardsItem
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.RewardsListContentfulV2FragmentBinding
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkScreen
import com.evriren.pgapp.pgapplication.ui.common.components.EditTextWithValidationField
import com.evriren.pgapp.pgapplication.ui.home.HomeControllerFragment
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult
import com.evriren.pgapp.pgapplication.ui.redemption.RegionSelectorBottomSheet
import com.evriren.pgapp.pgapplication.ui.redemption.RetailerSelectorBottomSheet
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.unlockedgiftselector.UnlockedGiftSelectorFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.hasElements
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.isTouchExplorationActive
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.pg.clubpampers.android.pl.R
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

/**
 * Owns one binding per view and re-reads its rewards from redemptionViewModel on every onResume.
 */
class RewardCatalogueFragment : HomeControllerFragment() {

    private lateinit var binding: RewardsListContentfulV2FragmentBinding

    @Inject
    lateinit var analyticsTracker: CatalogueConfigurationProvider

    @Inject
    lateinit var translationManager: TranslationStore

    @Inject
    lateinit var rewardListContentfulAdapterV2: RewardsListAdapter

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var redemptionViewModelFactory: RedemptionViewModel.RedemptionViewModelFactory

    private val redemptionViewModel: RedemptionViewModel by activityViewModels { redemptionViewModelFactory }
    /**
     * A null value means no fetch has started yet, and loadRewards then starts one. An empty list
     * means a load produced no groups. When the first element is the unlocked section,
     * removeUnlockedSection can drop it in place.
     */
    private var groupedRewards: MutableList<RewardsItem>? = null
    /**
     * Written by selectState and selectRetailer and echoed back into the form by
     * restoreCataloguePref. saveCataloguePref assigns this same instance to the profile.
     */
    private var cataloguePref = CataloguePref()
    /**
     * This flag and retailerEntered are set to true only by the bottom-sheet selections, and
     * validateFilters saves only when both are true.
     */
    private var stateEntered: Boolean = false
    private var retailerEntered = false
    /**
     * Starts as true, so nothing is tracked before the first onResume. onResume sets it to false,
     * so at most one empty-catalogue event is sent per resume.
     */
    private var emptyCatalogTracked = true

    companion object Factory {
        fun create() : RewardCatalogueFragment {
            return RewardCatalogueFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RewardsListContentfulV2FragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun getTitle3(): String {
        return "rewards"
    }

    /**
     * Drops any pending detail deeplink, so it cannot be replayed after this fragment is gone.
     */
    override fun onDestroy() {
        clearDeeplinkState()

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Re-arms trackEmptyCatalogue so the first content state decided during this resume is
        // tracked.
        emptyCatalogTracked = false
        // Rewards cached from an earlier visit lose their unlocked-section header, and any pending
        // deeplink is matched against them before the reload below.
        groupedRewards?.let {
            if (it.hasElements()) {
                removeUnlockedSection()
                handleDeeplink()
            }
        }
        // Runs on every resume, so the form always reflects cataloguePref, including choices made
        // before the fragment was paused.
        restoreCataloguePref()

        // A catalogue preference must be chosen before the rewards are shown
        if (sharedViewModel.isOfflineAllowed() && sharedViewModel.currentProfile.cataloguePref == null) {
            hideRewardsShimmer()
            binding.apply {
                swiperefresh.hide()
                rewardBanner.hide()
                noRewardsEmptyList.root.hide()
                recyclerViewRewardsV2.hide()
                rewardsFilterLayout.root.show()
            }
            viewModel.trackRetailerScreenViewed()
        } else {
            loadRewards()
        }

        // Runs after loadRewards, so loadRewards decides using the previous groupedRewards. On the
        // first resume that value is null: loadRewards creates an empty list and starts a fetch,
        // and only then is it replaced by the view model's saved coupons.
        loadGroupedRewards()
        setupAccessibility()
        startHighlightAnimation()
    }

    private fun loadGroupedRewards() {
        groupedRewards =
            (redemptionViewModel.contentfulCoupons as List<RewardsItem>).toMutableList()

        // Shows the list only if the copied coupons are non-empty. Otherwise the state chosen by
        // loadRewards stays.
        updateRewardList()
    }

    override fun getHeaderTitleText(): String {
        return ""
    }

    override fun getHeaderScreenName(): String {
        return getTranslatedText("catalogue_top_header_navigation_title")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindRewardBanner()
        setupRecyclerView()
        setupListeners()
        showRewardsShimmer()
        setupSwipeRefresh()
    }

    override fun shouldShowTierProgress(): Boolean {
        return false
    }

    private fun setupAccessibility() {
        setBannerContentDescription()

        updateEmptyDescription()
    }

    private fun setBannerContentDescription() {
        binding.rewardBanner.contentDescription =
            "${(getTranslatedText("catalogue_reward_banner_title"))}, " +
                    "${getTranslatedText("catalogue_reward_banner_description")}, " +
                    getTranslatedText("axe_role_button")
    }

    //Setup list
    private fun setupRecyclerView() {
        binding.recyclerViewRewardsV2.adapter = rewardListContentfulAdapterV2
    }

    //Setup listeners
    private fun setupListeners() {
        // A true value reloads the rewards and then calls setRedemptionChecked(false). Any other
        // value, including null, is ignored.
        viewModel2.getCashbackLiveData().observe(viewLifecycleOwner) { cashbackChanged ->
            if (cashbackChanged == true) {
                loadRewards()
                viewModel2.setRedemptionChecked(false)
            }
        }

        // A banner tap marks the feed as refreshed and signals the parent through catalogueEvent,
        // in addition to tracking.
        binding.rewardBanner.itemClickListener = {
            sharedViewModel.setFeedRefreshed(true)
            redemptionViewModel.catalogueEvent.value = 1
            redemptionViewModel.trackVariationCta("rewards_catalog", "my_rewards", "banner")
        }

        // The success handler receives the retailer text and the error handler receives the state
        // text. Each call to setupListeners replaces both with lambdas bound to this fragment's
        // current view.
        ErrorHandlers.successHandler = {
            selectRetailer(it)
        }

        ErrorHandlers.errorHandler = {
            selectState(it)
        }

        // Saving always goes through validateFilters, which shows field errors instead of saving
        // when a choice is missing.
        binding.rewardsFilterLayout.saveChoiceButton.setOnClickListener {
            validateFilters()
        }

        binding.rewardsFilterLayout.UnlockRewardsRegionView.setOnClickListener {
            val regionBottomSheet = RegionSelectorBottomSheet.createInstance()
            regionBottomSheet.show(childFragmentManager, "RegionsBottomSheet")
        }

        binding.rewardsFilterLayout.UnlockRewardsRetailerView.setOnClickListener {
            val retailerBottomSheet = RetailerSelectorBottomSheet.createInstance()
            retailerBottomSheet.show(childFragmentManager, "RetailerBottomSheet")
        }
    }

    private fun bindRewardBanner() {
        binding.rewardBanner.setVisibilityFlags(redemptionViewModel.isBannerVisible)
    }

    //Handle item click
    private fun observeRewardSelection() {
        // updateRewardList can run before the view is resumed, for example from onResume during a
        // reload. In that case no observers are attached until a later call.
        if (!isAdded || !isResumed || !this::rewardListContentfulAdapterV2.isInitialized) return

        // This method runs on every list update, so old observers are removed first. Without that,
        // each update would add another handler and one click would open several screens.
        rewardListContentfulAdapterV2.retailerSelectionStateValue.removeObservers(viewLifecycleOwner)
        rewardListContentfulAdapterV2.retailerSelectionStateValue.observe(viewLifecycleOwner) {
            // A non-empty deeplinkUrl is shown as a message. A normal reward opens its detail
            // screen. The unlocked section opens the gift selector.
            if (it.deeplinkUrl.isNonEmpty()){
                showMessage(it.deeplinkUrl)
            } else if (!it.isUnlockedRewardSection){
                // The pending deeplink is cleared first so handleDeeplink cannot open a second
                // detail screen on the next resume.
                sharedViewModel.setDeepLink(null)
                redemptionViewModel.setCatalogueReward(it)
                pushFragment(CatalogueRewardDetailFragment.newInstance())
            } else {
                redemptionViewModel.trackCatalogueTabCta("rewards_catalog",
                    "see_unlocked_gifts")
                openUnlockedGifts()
            }
        }

        rewardListContentfulAdapterV2.rewardClickHandler.removeObservers(viewLifecycleOwner)
        rewardListContentfulAdapterV2.rewardClickHandler.observe(viewLifecycleOwner) {
            redemptionViewModel.trackCatalogueTabCta("rewards_catalog",
                "see_unlocked_gifts")
            openUnlockedGifts()
        }
    }

    private fun openUnlockedGifts() {
        // With no unlocked items the click does nothing.
        if (redemptionViewModel.selectedItemList.hasElements()) {
            pushFragment(UnlockedGiftSelectorFragment.newInstance())
        }
    }

    private fun removeUnlockedSection() {
        val group = groupedRewards ?: return

        // Only the first element is checked. For example, [unlocked, A, B] becomes [A, B] when the
        // catalogue is enabled, while [A, unlocked] is left unchanged.
        if (group.hasElements() && group[0].isUnlockedRewardSection &&
            redemptionViewModel.isCatalogueEnabled) {
            group.removeAt(0)
            redemptionViewModel.setCouponFlagState(false)
        }
    }

    private fun showFieldError(field: EditTextWithValidationField) {
        // Marks the field invalid, shows the short "required" message and shows its icon.
        // clearFieldError reverses this.
        field.setError(true)
        field.setErrorMessage(resources.getString(R.string.validation_field_required_short))
        field.showError()
        field.icon1.show()
    }

    private fun clearFieldError(field: EditTextWithValidationField) {
        field.setError(false)
        field.resetState()
    }

    private fun selectState(state: String) {
        // Called through ErrorHandlers.errorHandler. It fills the field, records the choice for
        // validation and the profile, and clears any earlier error.
        with(binding.rewardsFilterLayout.UnlockRewardsRegion) { setText(state) }
        stateEntered = true

        cataloguePref.state = state

        viewModel.trackCustomerState(state)
        clearFieldError(binding.rewardsFilterLayout.UnlockRewardsRegion)
    }

    private fun selectRetailer(retailer: String) {
        // Called through ErrorHandlers.successHandler, and it mirrors selectState for the retailer
        // field.
        with(binding.rewardsFilterLayout.UnlockRewardsRetailer) { setText(retailer) }
        retailerEntered = true

        cataloguePref.retailer = retailer

        viewModel.trackRetailerChoice(retailer)
        clearFieldError(binding.rewardsFilterLayout.UnlockRewardsRetailer)
    }

    private fun restoreCataloguePref() {
        binding.rewardsFilterLayout.apply {
            // Both fields are blanked first, so an empty state or retailer in cataloguePref leaves
            // no stale text behind.
            UnlockRewardsRegion.setText("")
            UnlockRewardsRetailer.setText("")

            cataloguePref.apply {
                if (state.isNonEmpty()) {
                    UnlockRewardsRegion.setText(state)
                }

                if (retailer.isNonEmpty()) {
                    UnlockRewardsRetailer.setText(retailer)
                }
            }
        }
    }

    private fun validateFilters(saveProfileCataloguePref: Boolean = true) {
        // Old errors are reset before re-checking, so only the currently missing fields end up
        // flagged.
        clearFieldError(binding.rewardsFilterLayout.UnlockRewardsRegion)
        clearFieldError(binding.rewardsFilterLayout.UnlockRewardsRetailer)

        viewModel.trackRetailerUnlock()

        // With neither choice both fields are flagged. With only a retailer, just the region is
        // flagged. With only a state, just the retailer is flagged. With both, the preference is
        // saved, unless the caller passes false.
        if (!stateEntered && !retailerEntered) {
            showFieldError(binding.rewardsFilterLayout.UnlockRewardsRegion)
            showFieldError(binding.rewardsFilterLayout.UnlockRewardsRetailer)
        } else if (!stateEntered) {
            showFieldError(binding.rewardsFilterLayout.UnlockRewardsRegion)
        } else if (!retailerEntered) {
            showFieldError(binding.rewardsFilterLayout.UnlockRewardsRetailer)
        } else {
            if (saveProfileCataloguePref) saveCataloguePref()
        }

    }

    fun saveCataloguePref() {
        // Switches from the form to the finding layout with the shimmer while the profile update
        // runs.
        showFilterContent()

        val profile = viewModel.getCurrentProfile()
        // The profile keeps a reference to cataloguePref, so later selections also change the
        // object the profile holds.
        profile.cataloguePref = cataloguePref
        viewModel.trackError(cataloguePref.retailer, cataloguePref.state)

        // Each save adds a new observer to the LiveData that updateProfile returns.
        viewModel.updateProfile(profile).observe(viewLifecycleOwner) { userApiResponse ->
            userApiResponse as ProfileResult
            // Success also requires the returned profile to carry a catalogue preference.
            // Otherwise the error dialog is shown and the form comes back so the user can retry.
            if (userApiResponse.isSuccess && userApiResponse.getProfile().cataloguePref != null) {
                viewModel.applyProfile(userApiResponse.getProfile())
                showFallbackContent()
            } else {
                showRewardDialog(userApiResponse.errors, userApiResponse.errorMessage,
                    userApiResponse.endpoint, userApiResponse.httpCode)
                hideRewardsShimmer()
                binding.apply {
                    swiperefresh.hide()
                    rewardsFindingLayout.root.hide()
                    rewardsFilterLayout.root.show()
                }
            }
        }
    }

    private fun loadRewards() {
        redemptionViewModel.hasRestrictedPostalCode()?.observe(viewLifecycleOwner) {
        }

        // For migrated rewards nothing is fetched, and the empty state is shown instead.
        if (sharedViewModel.isRewardsMigrated()) {
            hideRewardsShimmer()
            showContent(isSuccessful = false)
            return
        }

        // A non-empty list is shown and then refreshed. An empty list shows the empty state while
        // observing. A null list starts a fetch through loadCatalogue, which here only calls
        // sharedViewModel.logFetchError.
        groupedRewards?.let {
            if (it.hasElements()) {
                showRewardsContent()
                observeRewards()
            } else {
                showRewardsList()
            }
        } ?: run {
            groupedRewards = mutableListOf()
            loadCatalogue()
            observeRewards()
        }
    }

    // Handle deep link
    private fun handleDeeplink() {
        // Only DETAIL_VIEW deeplinks are handled. Other screens are left for other code.
        sharedViewModel.getDeepLink()?.let { deeplink ->
            if (deeplink.screen == DeeplinkScreen.DETAIL_VIEW){

                // This fixed brand value is routed to the gift selector, but only when unlocked
                // items exist. Otherwise it falls through to ordinary id matching.
                if (deeplink.brand == "-63832" && redemptionViewModel.selectedItemList.hasElements()) {
                    sharedViewModel.setDeepLink(null)
                    openUnlockedGifts()
                    return
                }

                val brandItems = mutableListOf<CatalogueReward>()
                // Matching is by the exact reward id across every group, and the first match
                // wins. With no match the deeplink stays set here, and clearDeeplinkState
                // drops a detail deeplink after each fetch.
                groupedRewards?.forEach {
                    brandItems.addAll(it.retailerRewards.filter { item ->
                        item.id == deeplink.brand
                    })
                }

                // When nothing matches, no screen opens and the deeplink is not cleared here.
                if (brandItems.hasElements()) {
                    sharedViewModel.setDeepLink(null)
                    redemptionViewModel.setCatalogueReward(brandItems.first())
                    pushFragment(CatalogueRewardDetailFragment.newInstance())
                }
            }
        }
    }

    //Observe rewards and setup adapter
    private fun observeRewards() {
        // A call made while paused attaches no observers, so the resume-time reload is what
        // fetches.
        if (!isAdded || !isResumed) return

        observeUserAttributes()

        redemptionViewModel.getContentfulRewards()
            .observe(viewLifecycleOwner) { response ->

                if (response.isSuccessful()) {
                    handleContentfulResponse(response)
                } else {
                  handleCatalogueResponse(response)
                }

                // Runs after every emission, whether it succeeded or failed. Matching happens
                // first, and then unmatched detail deeplinks are dropped, so a deeplink gets a
                // single attempt per fetch.
                handleDeeplink()
                clearDeeplinkState()
            }
    }

    private fun observeUserAttributes() {
        // User attributes are requested only when the reward system is active.
        if (sharedViewModel.isRewardSystemActive()) {
            with (redemptionViewModel) {
                getUserAttributes().observe(viewLifecycleOwner) {
                    // A successful response with data sets the redemption limits. Any other
                    // response, including null, shows either the promo error or the API dialog,
                    // depending on whether the backend catalogue flag is enabled.
                    if (it != null && it.isSuccessful() && (it.data as UserAttributesResponse?) != null) {
                        setRedemptionLimits((it.data as UserAttributesResponse).redemptionLimits)
                    } else if (sharedViewModel.getCatalogueConfig().isEnabled(
                            sharedViewModel.getCatalogueConfig().getBeConfig().catalogue)){
                        showPromoError(getTitle3(), it)
                    } else {
                        showApiDialog(getTitle3(), it)
                    }
                }
            }
        }
    }

    private fun handleCatalogueResponse(response: ApiResponse<*>) {
        // The host screen is closed before the error UI is shown.
        closeHostScreen()

        if (sharedViewModel.getCatalogueConfig().isEnabled(sharedViewModel.getCatalogueConfig().getBeConfig().catalogue)) {
            showPromoError("rewards_catalog", response)
        } else {
            showApiDialog("rewards_catalog", response)
        }

        // The empty state is shown only when nothing was loaded before. A failed refresh keeps the
        // rewards already on screen.
        if (groupedRewards?.isEmpty() == true) {
            showContent(isSuccessful = false)
            trackEmptyCatalogue(true)
        }
    }

    private fun handleContentfulResponse(response: ApiResponse<*>) {
        // A null or empty profile id is not saved.
        viewModel.getProfileId()?.let {
            if (it.isNotEmpty()) {
                redemptionViewModel.saveUserId(it)
            }
        }

        clearNotificationsAndOpenRewards()

        // A missing body or missing field gives empty lists, so a success with no data ends in the
        // empty state below.
        redemptionViewModel.selectedItemList = (response.data as RewardContentfulResponse?)?.unlockedRewards.orEmpty()
        // The groups pass through filterCoupons before being stored, so only filtered groups are
        // displayed and cached.
        groupedRewards = redemptionViewModel.filterCoupons(((response.data as RewardContentfulResponse?)?.groupedRewards.orEmpty()).toMutableList()).toMutableList()

        closeHostScreen()

        groupedRewards?.let {
            if (it.hasElements()) {
                // Caches the groups so loadGroupedRewards can show them on the next resume without
                // waiting for a fetch.
                redemptionViewModel.saveContentfulCoupons(it)

                updateRewardList()
            } else {
                showContent(isSuccessful = false)
                trackEmptyCatalogue(true)
            }
        }
    }

    private fun clearNotificationsAndOpenRewards() {
        sharedViewModel.setNotificationsEnabled(false)
        openRewardsSection()
    }

    private fun clearDeeplinkState() {
        // Only DETAIL_VIEW deeplinks are removed, but the category is blanked on any deeplink
        // object, including one that stays set.
        sharedViewModel.getDeepLink()?.let {
            if (it.screen == DeeplinkScreen.DETAIL_VIEW) sharedViewModel.setDeepLink(null)
            it.category = ""
        }
    }

    private fun loadCatalogue() {
        sharedViewModel.logFetchError("rewards_catalog")
    }

    private fun showRewardsContent() {
        closeHostScreen()
        showContent(isSuccessful = true)
    }

    private fun updateRewardList() {
        groupedRewards?.let {
            // An empty list leaves the current visibility untouched and attaches no selection
            // observers.
            if (it.size > 0) {

                showContent(isSuccessful = true)

                rewardListContentfulAdapterV2.setItems(it)
                observeRewardSelection()
            }
        }
    }

    private fun showRewardsList() {
        // The empty state is shown while rewards are observed, and the list replaces it if a
        // non-empty response arrives.
        showContent(isSuccessful = false)
        observeRewards()
    }

    private fun showFilterContent() {
        binding.apply {
            swiperefresh.show()
            rewardsFilterLayout.root.hide()
            rewardsFindingLayout.root.show()
        }

        showRewardsShimmer()
    }

    private fun showFallbackContent() {
        // Called after a successful profile save. It restores the banner and goes through
        // loadRewards, which now takes the rewards branch because the profile has a preference.
        binding.apply {
            rewardsFindingLayout.root.hide()
            rewardBanner.show()
        }

        loadRewards()
    }

    private fun setupSwipeRefresh() {
        // A pull-to-refresh asks the view model to refresh, shows the shimmer only if it is not
        // already visible, logs, and observes again for the new data.
        binding.swiperefresh.setOnRefreshListener {
            redemptionViewModel.refreshContentfulData()

            if (!isShimmerVisible()) {
                showRewardsShimmer()
            }

            loadCatalogue()
            observeRewards()
        }
    }

    private fun updateEmptyDescription() {
        // The accessible text is set only while the empty view is visible, so it matches the state
        // left by the loading calls before it.
        if (binding.noRewardsEmptyList.root.visibility == View.VISIBLE) {
            binding.noRewardsEmptyList.titleText.contentDescription =
                "${getTranslatedText("catalogue_empty_screen_title")} " +
                        getTranslatedText("catalogue_empty_screen_description")
        }
    }

    private fun showContent(isSuccessful: Boolean) {
        if (!isAdded || !isResumed) return

        // A migrated catalogue overrides isSuccessful and always shows the empty state with the
        // tracking value true. The banner visibility is never changed by this method.
        if (sharedViewModel.isRewardsMigrated()) {
            binding.apply {
                noRewardsEmptyList.root.show()
                recyclerViewRewardsV2.hide()
                rewardsFilterLayout.root.hide()
                rewardsFindingLayout.root.hide()
            }

            trackEmptyCatalogue(true)
            hideRewardsShimmer()
            return

        } else if (isSuccessful) {
            trackEmptyCatalogue(false)

            binding.apply {
                recyclerViewRewardsV2.show()
                noRewardsEmptyList.root.hide()
                rewardsFilterLayout.root.hide()
                rewardsFindingLayout.root.hide()
            }
        } else {
            binding.apply {
                recyclerViewRewardsV2.hide()
                noRewardsEmptyList.root.show()
                rewardsFilterLayout.root.hide()
                rewardsFindingLayout.root.hide()
            }
        }

        hideRewardsShimmer()
    }

    private fun showRewardsShimmer() {
        binding.apply {
            val shimmer = rewardsShimmerLayout

            // While the shimmer runs, the content is hidden and the pull indicator is held on.
            // hideRewardsShimmer undoes both.
            rewardsView.visibility = View.GONE
            swiperefresh.isRefreshing = true
            shimmer.startShimmer()
            shimmer.show()
        }
    }

    private fun hideRewardsShimmer() {
        binding.apply {
            val shimmer = rewardsShimmerLayout

            // If this runs while the fragment is paused, the shimmer and refresh indicator stay on
            // until a later call made while resumed.
            if (isResumed && isAdded) {
                rewardsView.visibility = View.VISIBLE
                shimmer.stopShimmer()
                swiperefresh.isRefreshing = false
                shimmer.hide()
            }
        }
    }

    // Counts as visible while the fragment is not resumed and added
    private fun isShimmerVisible(): Boolean {
        binding.apply {
            // Returning true while paused stops the refresh listener from restarting a shimmer
            // that hideRewardsShimmer could not stop.
            return !(isResumed && isAdded) || rewardsShimmerLayout.visibility == View.VISIBLE
        }
    }

    private fun trackEmptyCatalogue(isTrue: Boolean) {
        // The first call after onResume sends its value. For example, showContent(true) tracks
        // false, and a later trackEmptyCatalogue(true) in the same resume is ignored.
        if (!emptyCatalogTracked) {
            redemptionViewModel.trackScreen(
                "rewards_catalog",
                "empty_catalog",
                isTrue
            )
            emptyCatalogTracked = true
        }
    }

    private fun startHighlightAnimation() {
        val viewsToHighlight = mutableListOf<View>()

        with(binding) {
            // The banner and the empty title are highlighted only when visible. The list is always
            // added.
            if (rewardBanner.visibility == View.VISIBLE) {
                viewsToHighlight.add(rewardBanner)
            }

            if (noRewardsEmptyList.root.visibility == View.VISIBLE) {
                viewsToHighlight.add(noRewardsEmptyList.titleText)
            }
            viewsToHighlight.add(recyclerViewRewardsV2)
        }

        context?.let {
            if (it.isTouchExplorationActive()) {
                // The views are focused, with the value 5000 passed to focusViews, only when touch
                // exploration is on. Otherwise the list is built and discarded.
                viewsToHighlight.focusViews(5000)
            }
        }
    }
}
