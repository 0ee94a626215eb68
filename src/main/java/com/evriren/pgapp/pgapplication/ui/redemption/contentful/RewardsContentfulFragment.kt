/*
 * Shows a rewards catalogue for the current profile, loaded through an activity-scoped
 * RedemptionViewModel, together with a region and retailer filter form whose choice is saved to
 * the profile. On each resume it restores the filter text. It then shows only the filter form when
 * offline use is allowed and the profile has no catalogue preference, and otherwise runs
 * loadRewards. loadRewards fetches rewards, filters them in the view model, caches them and
 * submits them to the adapter. The rewards field is shared by loading, click routing and deep-link
 * lookup. Visibility of the list, empty state, filter form, finding layout and shimmer is switched
 * only while the fragment is added and resumed.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.evriren.pgapp.api.models.CataloguePref
import com.evriren.pgapp.api.models.Profile
import com.evriren.pgapp.api.models.UserAttributesResponse
import com.evriren.pgapp.api.models.reward.CatalogueReward
import com.evriren.pgapp.api.models.reward.RewardContentfulResponse
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.RewardsListContentfulFragmentBinding
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkScreen
import com.evriren.pgapp.pgapplication.translation.TranslationStore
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
import com.evriren.pgapp.pgapplication.utilities.extensions.orFalse
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel.RedemptionViewModelFactory
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Supplies its header title, screen name and tier-progress flag to HomeControllerFragment through
 * the overrides below.
 */
class RewardsContentfulFragment : HomeControllerFragment() {

    private val binding by viewBinding(RewardsListContentfulFragmentBinding::bind)

    /**
     * Using the activity as owner means the cached rewards, unlocked gifts and selected reward
     * outlive this fragment's view and are shared by any fragment of the same activity that asks
     * with the activity as owner.
     */
    private val redemptionViewModel: RedemptionViewModel by viewModels(ownerProducer = {
        requireActivity()
    }, factoryProducer = { redemptionViewModelFactory })

    /**
     * The factoryProducer reads this lazily, so injection must have happened before
     * redemptionViewModel is first accessed.
     */
    @Inject
    lateinit var redemptionViewModelFactory: RedemptionViewModelFactory

    companion object {
        fun newInstance(): RewardsContentfulFragment {
            val fragment = RewardsContentfulFragment()
            return fragment
        }
    }

    /**
     * Not set until loadRewards or loadContentfulRewards runs, so onResume guards reads with
     * isInitialized.
     */
    private lateinit var rewards: MutableList<CatalogueReward>

    @Inject
    lateinit var rewardListContentfulAdapter: CatalogueRewardAdapter

    /**
     * These flags are set true only by the selection callbacks, and validateAndSave saves only
     * when both are true.
     */
    private var regionSelected: Boolean = false
    private var retailerSelected: Boolean = false

    @Inject
    lateinit var translationManager: TranslationStore

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * Starts true so nothing is tracked before the first resume; onResume sets it false and
     * trackEmptyCatalog then reports at most one event per resume.
     */
    private var isCatalogEmptyTracked = true
    /**
     * Holds the state and retailer being edited; saveSelection attaches this object to the
     * profile.
     */
    private var cataloguePref: CataloguePref = CataloguePref()
    /**
     * Remembers which view lifecycle already has the click observer, so repeated list updates
     * attach it only once per view.
     */
    private var clickObserverOwner: LifecycleOwner? = null
    /**
     * Used as the screen key for the error UI in observeRedemptionLimits.
     */
    override fun getTitle3(): String {
        return "rewards"
    }

    override fun getHeaderTitleText(): String {
        return ""
    }

    override fun shouldShowTierProgress(): Boolean {
        return false
    }

    override fun getHeaderScreenName(): String {
        return getTranslatedText("catalogue_top_header_navigation_title")
    }

    /**
     * The binding delegate binds to this view, so the layout inflated here must match
     * RewardsListContentfulFragmentBinding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.rewards_list_contentful_fragment, container, false)

    override fun onResume() {
        super.onResume()
        // Re-arms empty-catalogue tracking so this resume reports the next empty or non-empty
        // result once.
        isCatalogEmptyTracked = false
        // On the first resume rewards is not yet assigned, and reading it would throw
        // UninitializedPropertyAccessException.
        if (this::rewards.isInitialized) {
            if (rewards.hasElements()) {
                // The unlocked-gift header is removed before the deep-link lookup, so only real
                // rewards can match a deep-link id.
                removeUnlockedSection()
                handleDetailDeepLink()
            }
        }
        restorePreferences()
        // Offline with no saved preference: only the filter form is shown and no rewards are
        // fetched.
        if (sharedViewModel.isOfflineAllowed && sharedViewModel.getCurrentProfile().cataloguePref == null) {
            hideShimmer()
            binding.swiperefresh.hide()
            binding.rewardBanner.hide()
            binding.noRewardsEmptyList.root.hide()
            binding.recyclerViewRewards.hide()
            binding.rewardsFilterLayout.root.show()
            viewModel.trackRetailerScreenViewed()
        } else {
            loadRewards()
        }
        // This runs after loadRewards, so on the first resume loadRewards still sees rewards
        // uninitialized and takes its fetch branch. This call then replaces the field with a fresh
        // copy of the view model cache.
        loadContentfulRewards()
        updateAccessibilityLabels()
        focusRewardsContent()
    }

    override fun onDestroy() {
        // Runs before super so sharedViewModel is read while the fragment is still intact.
        clearDeepLinkState()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateBannerVisibility()
        // The adapter is attached before the shimmer starts, and the shimmer stays up until some
        // visibility update hides it.
        setupAdapter()
        setupListeners()
        showShimmer()
        setupRefresh()
    }

    private fun loadContentfulRewards() {
        // toMutableList makes a new list, so later removeAt calls do not change the view model's
        // cached collection.
        rewards = (redemptionViewModel.contentfulRewards as List<CatalogueReward>).toMutableList()
        updateRewardsList()
    }

    private fun setupAdapter() {
        binding.recyclerViewRewards.apply {
            adapter = rewardListContentfulAdapter
        }
    }

    private fun observeRewardClicks() {
        // Observers are attached only while the fragment is added and resumed, once per view.
        if (!isAdded || !isResumed) return
        if (clickObserverOwner === viewLifecycleOwner) return
        clickObserverOwner = viewLifecycleOwner

        // Routes a tapped reward. A non-empty deeplinkUrl is only shown as a message. A normal
        // reward clears any pending deep link, is stored in the view model and opens the detail
        // screen. The unlocked-section entry is tracked and opens the unlocked-gift selector.
        rewardListContentfulAdapter.selectionHandler.observe(viewLifecycleOwner) { reward: CatalogueReward ->
            if (reward.deeplinkUrl.isNonEmpty()) {
                showMessage(reward.deeplinkUrl)
            } else if (!reward.isUnlockedRewardSection) {
                sharedViewModel.setDeepLink(null)
                redemptionViewModel.setCatalogueReward(reward)
                pushFragment(CatalogueRewardDetailFragment.newInstance())
            } else {
                redemptionViewModel.trackCatalogueTabCta(
                    "rewards_catalog",
                    "see_unlocked_gifts"
                )
                openUnlockedGifts()
            }
        }
    }

    private fun setupListeners() {
        // A true emission reloads the list; other values are ignored.
        viewModel2.cashbackLiveData.observe(viewLifecycleOwner) { isCashbackShown ->
            if (isCashbackShown == true) {
                loadRewards()
                viewModel2.setRedemptionChecked(false)
            }
        }
        // A banner tap marks the feed as refreshed and posts catalogue event 1 to the view model.
        binding.rewardBanner.itemClickListener = {
            sharedViewModel.setFeedRefreshed(true)
            redemptionViewModel.catalogueEvent.setValue(1)
            redemptionViewModel.trackVariationCta(
                "rewards_catalog",
                "my_rewards",
                "banner"
            )
        }
        // These static handlers carry a chosen string into this fragment: successHandler delivers
        // a retailer and errorHandler a region. Reassigning them on each view creation binds them
        // to the current instance.
        ErrorHandlers.successHandler = { retailer: String -> onRetailerSelected(retailer) }
        ErrorHandlers.errorHandler = { region: String -> onRegionSelected(region) }

        binding.rewardsFilterLayout.saveChoiceButton.setOnClickListener { validateAndSave() }
        // Both sheets are shown in the child fragment manager under fixed tags.
        binding.rewardsFilterLayout.UnlockRewardsRegionView.setOnClickListener {
            RegionSelectorBottomSheet.createInstance().show(
                this.childFragmentManager,
                "RegionsBottomSheet"
            )
        }
        binding.rewardsFilterLayout.UnlockRewardsRetailerView.setOnClickListener {
            RetailerSelectorBottomSheet.createInstance().show(
                this.childFragmentManager,
                "RetailerBottomSheet"
            )
        }
    }

    private fun setupRefresh() {
        binding.swiperefresh.setOnRefreshListener {
            redemptionViewModel.refreshContentfulData()
            // isShimmerShowing reports true while not resumed, so no shimmer is started then.
            if (!isShimmerShowing) showShimmer()
            logCatalogFetch()
            fetchRewards()
        }
    }

    private fun trackEmptyCatalog(isEmpty: Boolean) {
        // Gate for the once-per-resume rule described at isCatalogEmptyTracked.
        if (!isCatalogEmptyTracked) {
            redemptionViewModel.trackScreen(
                "rewards_catalog",
                "empty_catalog",
                isEmpty
            )
            isCatalogEmptyTracked = true
        }
    }

    /**
     * Only the first element is checked. For example, [unlocked section, A, B] becomes [A, B] and
     * the coupon flag is set false, but only when the catalogue is enabled.
     */
    private fun removeUnlockedSection() {
        if (!rewards.hasElements()) return
        if (rewards.first().isUnlockedRewardSection && redemptionViewModel.isCatalogueEnabled) {
            rewards.removeAt(0)
            redemptionViewModel.setCouponFlagState(false)
        }
    }

    /**
     * Used while a filter save is in progress: it swaps the filter form for the finding layout and
     * shows the shimmer.
     */
    private fun showLoadingStates() {
        binding.swiperefresh.show()
        binding.rewardsFilterLayout.root.hide()
        binding.rewardsFindingLayout.root.show()
        showShimmer()
    }

    private fun updateContentVisibility(showList: Boolean) {
        if (!isAdded || !isResumed) return
        // A migrated rewards state takes precedence over showList and always shows the empty view,
        // tracked as empty.
        if (sharedViewModel.isRewardsMigrated) {
            binding.noRewardsEmptyList.root.show()
            binding.recyclerViewRewards.hide()
            binding.rewardsFilterLayout.root.hide()
            binding.rewardsFindingLayout.root.hide()
            trackEmptyCatalog(true)
            hideShimmer()
            return
        } else if (showList) {
            trackEmptyCatalog(false)
            binding.recyclerViewRewards.show()
            binding.noRewardsEmptyList.root.hide()
            binding.rewardsFilterLayout.root.hide()
            binding.rewardsFindingLayout.root.hide()
        } else {
            binding.recyclerViewRewards.hide()
            binding.noRewardsEmptyList.root.show()
            binding.rewardsFilterLayout.root.hide()
            binding.rewardsFindingLayout.root.hide()
        }
        hideShimmer()
    }

    private fun logCatalogFetch() {
        sharedViewModel.logFetchError("rewards_catalog")
    }

    private fun restorePreferences() {
        // Both fields are cleared first so text from an earlier choice does not remain when the
        // saved value is empty.
        binding.rewardsFilterLayout.apply {
            val cataloguePref = cataloguePref ?: return
            UnlockRewardsRegion.setText("")
            UnlockRewardsRetailer.setText("")
            if (cataloguePref.state.isNonEmpty()) {
                UnlockRewardsRegion.setText(cataloguePref.state)
            }
            if (cataloguePref.retailer.isNonEmpty()) {
                UnlockRewardsRetailer.setText(cataloguePref.retailer)
            }
        }
    }

    private fun updateRewardsList() {
        // An empty list changes nothing here; callers such as handleRewardsResponse show the empty
        // state themselves.
        if (rewards.size > 0) {
            updateContentVisibility(true)
            rewardListContentfulAdapter.submitList(rewards)
            observeRewardClicks()
        }
    }

    private fun onRegionSelected(region: String) {
        binding.rewardsFilterLayout.UnlockRewardsRegion.setText(region)
        // The accessibility label is the translated placeholder followed by the chosen region,
        // e.g. placeholder text plus " North".
        binding.rewardsFilterLayout.UnlockRewardsRegionView.contentDescription =
            translationManager.getTranslatedText(
                "unlock_rewards_region_placeholder"
            ) + " $region"
        regionSelected = true
        cataloguePref.state = region
        viewModel.trackCustomerState(region)
        clearFieldError(binding.rewardsFilterLayout.UnlockRewardsRegion)
    }

    private fun onRetailerSelected(retailer: String) {
        binding.rewardsFilterLayout.UnlockRewardsRetailer.setText(retailer)
        binding.rewardsFilterLayout.UnlockRewardsRetailerView.contentDescription =
            translationManager.getTranslatedText("unlock_rewards_retailer_placeholder") + " $retailer"
        retailerSelected = true
        cataloguePref.retailer = retailer
        viewModel.trackRetailerChoice(retailer)
        clearFieldError(binding.rewardsFilterLayout.UnlockRewardsRetailer)
    }

    private fun clearFieldError(field: EditTextWithValidationField) {
        field.setError(false)
        field.resetState()
    }

    private fun validateAndSave(save: Boolean = true) {
        clearFieldError(binding.rewardsFilterLayout.UnlockRewardsRegion)
        clearFieldError(binding.rewardsFilterLayout.UnlockRewardsRetailer)
        viewModel.trackRetailerUnlock()
        // The both-missing branch must come before the single-missing ones; otherwise only the
        // region error would be shown when both are missing.
        when {
            regionSelected && retailerSelected -> {
                if (save) saveSelection()
            }

            !regionSelected && !retailerSelected -> {
                showRequiredError(binding.rewardsFilterLayout.UnlockRewardsRegion)
                showRequiredError(binding.rewardsFilterLayout.UnlockRewardsRetailer)
            }

            !regionSelected -> showRequiredError(binding.rewardsFilterLayout.UnlockRewardsRegion)
            !retailerSelected -> showRequiredError(binding.rewardsFilterLayout.UnlockRewardsRetailer)
        }
    }

    private fun showRequiredError(field: EditTextWithValidationField) {
        // Marks the field invalid, sets the short "required" message, shows it and reveals the
        // field's icon.
        field.setError(true)
        field.setErrorMessage(resources.getString(R.string.validation_field_required_short))
        field.showError()
        field.icon1.show()
    }

    private fun openUnlockedGifts() {
        // selectedItemList is filled from unlockedRewards in handleRewardsResponse, so nothing
        // opens before a successful fetch with unlocked gifts.
        if (redemptionViewModel.selectedItemList.hasElements()) {
            pushFragment(UnlockedGiftSelectorFragment.newInstance())
        }
    }

    private fun onRewardsLoaded() {
        // Shows the already cached list at once; loadRewards then calls fetchRewards to refresh
        // it.
        closeHostScreen()
        updateRewardsList()
    }

    private fun showRewardBanner() {
        // Called after a successful profile save: the finding layout gives way to the banner, and
        // rewards load.
        binding.rewardsFindingLayout.root.hide()
        binding.rewardBanner.show()
        loadRewards()
    }

    private fun focusRewardsContent() {
        val views = mutableListOf<View>()
        // Only views that are currently visible are passed to focusViews.
        if (binding.rewardBanner.visibility == View.VISIBLE) views.add(binding.rewardBanner)
        if (binding.noRewardsEmptyList.root.visibility == View.VISIBLE) {
            views.add(binding.noRewardsEmptyList.noRewardsContainer)
        }
        views.focusViews(5000L)
    }

    private fun finishRewardsLoad() {
        sharedViewModel.setNotificationsEnabled(false)
        openRewardsSection()
   }

    private fun fetchRewards() {
        // Fetching is skipped unless the fragment is added and resumed, so a pull-to-refresh in
        // another state does nothing here.
        if (!isAdded || !isResumed) return
        observeRedemptionLimits()

        redemptionViewModel.getContentfulRewards().observe(viewLifecycleOwner) { response ->
            if (response.isSuccessful) {
                handleRewardsResponse(response)
            } else {
                handleRewardsError(response)
            }
            // Deep links are handled and then cleared after every response, whether it succeeded
            // or failed.
            handleDetailDeepLink()
            clearDeepLinkState()
        }
    }

    private fun observeRedemptionLimits() {
        // Redemption limits are requested only when the reward system is active.
        if (!sharedViewModel.isRewardSystemActive) return

        redemptionViewModel.getUserAttributes().observe(viewLifecycleOwner) { response ->
            val data = response?.data as? UserAttributesResponse
            // Limits are stored only when the response succeeded and its data is a
            // UserAttributesResponse. A failure, a null response or other data shows the error UI
            // instead, chosen by the catalogue config.
            if (response?.isSuccessful.orFalse() && data != null) {
                redemptionViewModel.setRedemptionLimits(data.redemptionLimits)
            } else {
                if (sharedViewModel.catalogueConfig.isEnabled(sharedViewModel.catalogueConfig.getBeConfig().catalogue)) {
                    showPromoError(
                        getTitle3(),
                        response
                    )
                } else {
                    showApiDialog(
                        getTitle3(),
                        response
                    )
                }
            }
        }
    }

    private fun handleRewardsError(response: ApiResponse<*>) {
        closeHostScreen()
        if (sharedViewModel.catalogueConfig.isEnabled(sharedViewModel.catalogueConfig.getBeConfig().catalogue)) {
            showPromoError(
                "rewards_catalog",
                response
            )
        } else {
            showApiDialog(
                "rewards_catalog",
                response
            )
        }
        // An error keeps an already shown list; the empty state appears only when nothing is
        // cached.
        if (rewards.isEmpty()) {
            updateContentVisibility(false)
            trackEmptyCatalog(true)
        }
    }

    private fun handleRewardsResponse(response: ApiResponse<*>) {
        val profileId = viewModel.profileId
        // The profile id is saved only when it is neither null nor empty.
        if (!profileId.isNullOrEmpty()) redemptionViewModel.saveUserId(profileId)
        finishRewardsLoad()

        val restrictions = response.data as RewardContentfulResponse?
        redemptionViewModel.selectedItemList = restrictions?.unlockedRewards ?: listOf()
        val fetchedRewards = (response.data as RewardContentfulResponse?)?.rewards ?: listOf()
        // The view model filters the fetched rewards before they are shown. The cache is written
        // only when the filtered list is non-empty, so an empty fetch keeps the earlier cache.
        rewards = redemptionViewModel.filterRewards(fetchedRewards.toMutableList()).toMutableList()

        closeHostScreen()
        if (rewards.hasElements()) {
            redemptionViewModel.saveContentfulRewards(rewards)
            updateRewardsList()
        } else {
            updateContentVisibility(false)
            trackEmptyCatalog(true)
        }
    }

    private fun clearDeepLinkState() {
        // Only detail-view deep links are cleared. The category is blanked on whatever deep link
        // object was present, even after the shared value was set to null.
        val deepLink = sharedViewModel.deepLink ?: return
        if (deepLink.screen == DeeplinkScreen.DETAIL_VIEW) sharedViewModel.setDeepLink(null)
        deepLink.category = ""
    }

    private fun handleDetailDeepLink() {
        val deepLink = sharedViewModel.deepLink ?: return
        if (deepLink.screen != DeeplinkScreen.DETAIL_VIEW) return

        // A brand equal to the fixed value opens the unlocked-gift selector when unlocked gifts
        // exist. With that brand but no unlocked gifts, it falls through to the id lookup.
        if (deepLink.brand == "-63832" && redemptionViewModel.selectedItemList.hasElements()) {
            sharedViewModel.setDeepLink(null)
            openUnlockedGifts()
        } else {
            // This is an exact id match. The first match in the current (sorted) list wins, and
            // this local list shadows the field.
            val rewards = rewards.filter { item: CatalogueReward -> item.id == deepLink.brand }
            // With no match the deep link stays set here; fetchRewards clears detail links right
            // after calling this.
            if (rewards.hasElements()) {
                sharedViewModel.setDeepLink(null)
                redemptionViewModel.setCatalogueReward(rewards.first())
                pushFragment(CatalogueRewardDetailFragment.newInstance())
            }
        }
    }

    private fun showShimmer() {
        val shimmer = binding.rewardsShimmerLayout
        // The content view is hidden while the shimmer runs, and hideShimmer makes it visible
        // again.
        binding.rewardsView.visibility = View.GONE
        shimmer.startShimmer()
        shimmer.show()
    }

    private fun hideShimmer() {
        val shimmer = binding.rewardsShimmerLayout
        // When not resumed and added the shimmer keeps running, and the swipe indicator keeps
        // spinning until a later call.
        if (isResumed && isAdded) {
            binding.rewardsView.visibility = View.VISIBLE
            shimmer.stopShimmer()
            binding.swiperefresh.isRefreshing = false
            shimmer.hide()
        }
    }

    // Treated as showing while the fragment is not resumed and added
    private val isShimmerShowing: Boolean
        get() {
            return if (isResumed && isAdded) {
                binding.rewardsShimmerLayout.visibility == View.VISIBLE
            } else {
                true
            }
        }

    private fun loadRewards() {
        // Observing with an empty block only keeps this LiveData active for the view's lifetime; a
        // null return is ignored by the safe call.
        redemptionViewModel.hasRestrictedPostalCode()?.observe(viewLifecycleOwner) { }
        if (sharedViewModel.isRewardsMigrated) {
            hideShimmer()
            updateContentVisibility(false)
            return
        } else if (this::rewards.isInitialized) {
            if (rewards.hasElements()) {
                onRewardsLoaded()
                fetchRewards()
            } else {
                showEmptyState()
            }
        } else {
            rewards = ArrayList()
            logCatalogFetch()
            fetchRewards()
        }
    }

    private fun showEmptyState() {
        updateContentVisibility(false)
        fetchRewards()
    }

    fun saveSelection() {
        // Saves the filter to the profile. A failed update, or a returned profile without a
        // catalogue preference, shows a dialog and returns to the filter form. Success applies the
        // profile and loads rewards through showRewardBanner.
        showLoadingStates()
        val userProfile: Profile = viewModel.getCurrentProfile()
        userProfile.cataloguePref = cataloguePref
        viewModel.trackError(cataloguePref.retailer, cataloguePref.state)
        viewModel.updateProfile(userProfile)
            .observe(viewLifecycleOwner) { userApiResponse ->
                userApiResponse as ProfileResult
                if (!userApiResponse.isSuccess || userApiResponse.profile.cataloguePref == null
                ) {
                    showRewardDialog(
                        userApiResponse.errors,
                        userApiResponse.errorMessage,
                        userApiResponse.endpoint,
                        userApiResponse.httpCode
                    )
                    hideShimmer()
                    binding.swiperefresh.hide()
                    binding.rewardsFindingLayout.root.hide()
                    binding.rewardsFilterLayout.root.show()
                } else {
                    viewModel.applyProfile(userApiResponse.profile)
                    showRewardBanner()
                }
            }
    }

    private fun updateAccessibilityLabels() {
        setBannerDescription()
        setEmptyDescription()
    }

    private fun setEmptyDescription() {
        // The description is set only when the empty view is visible at the time of the call in
        // onResume.
        if (binding.noRewardsEmptyList.root.visibility == View.VISIBLE) {
            binding.noRewardsEmptyList.noRewardsContainer.contentDescription =
                getTranslatedText(
                    "catalogue_empty_screen_title"
                ) + " " + getTranslatedText(
                    "catalogue_empty_screen_description"
                )
        }
    }

    private fun updateBannerVisibility() {
        // Banner visibility comes from the view model flag, set once per view creation.
        binding.rewardBanner.setVisibilityFlags(redemptionViewModel.isBannerVisible)
    }

    private fun setBannerDescription() {
        // The label joins the translated title, description and button role, separated by commas.
        binding.rewardBanner.contentDescription =
            getTranslatedText(
                "catalogue_reward_banner_title"
            ) + ", " + getTranslatedText(
                "catalogue_reward_banner_description"
            ) + ", " + getTranslatedText("axe_role_button")
    }
}
