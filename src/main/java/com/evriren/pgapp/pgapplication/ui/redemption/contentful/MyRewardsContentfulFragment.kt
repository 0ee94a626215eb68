/*
 * Shows the user's catalogue reward orders as a list. A shimmer placeholder appears while they
 * load, an empty layout appears when there are none, and a freeze layout replaces the list when
 * the catalogue is disabled. On each resume, updateContent either shows the cached order summaries
 * or calls refreshOrLoad. For Okta users that refreshes the token, and a token delivered to
 * onAccessTokenReceived continues into checkTokenThenLoad and observeOrderHistory. The history
 * response goes to handleOrders, which updates coupon timer state, caches the orders in
 * redemptionViewModel and renders them. A pending order id held by sharedViewModel is matched
 * against the loaded orders to open the catalogue activity for that order, and timerViewModel
 * LiveData can trigger a reload when a coupon expires.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evriren.pgapp.api.responses.CatalogueOrder
import com.evriren.pgapp.api.responses.CatalogueOrderHistoryResponse
import com.evriren.pgapp.api.responses.CouponTimerStatus
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.MyRewardsContentfulFragmentBinding
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.redemption.checkout.CatalogueContentfulActivity
import com.evriren.pgapp.pgapplication.utilities.extensions.*
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.viewmodels.CatalogueViewModel
import com.pg.clubpampers.android.pl.R
import com.pg.daos.CustomErrorDialogDTO
import javax.inject.Inject

class MyRewardsContentfulFragment : ContentfulRewardFragment() {
    private val binding by viewBinding(MyRewardsContentfulFragmentBinding::bind)

    @Inject
    lateinit var myRewardsContentfulAdapter: RewardOrderItemAdapter

    @Inject
    lateinit var translationManager: TranslationStore

    private var tokenReady = false

    /**
     * Guards maybeObserveRewards so the timer observers are added once per view; onViewCreated
     * resets it because those observers are tied to viewLifecycleOwner and go away with the old
     * view.
     */
    private var rewardsObserved = false

    @Inject
    lateinit var timerViewModelFactory: CatalogueViewModel.CatalogueViewModelFactory
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var timerViewModel: CatalogueViewModel

    override fun onAccessTokenReceived(accessToken: String) {
        // The token can arrive after the view is gone, when binding and viewLifecycleOwner can no
        // longer be used, so the callback returns without loading.
        if (view == null || !isAdded) return
        tokenReady = true
        redemptionViewModel.updateAuthToken(accessToken)
        checkTokenThenLoad()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails fast when the fragment is not attached to an activity
        requireActivity()
        timerViewModel = getViewModel(CatalogueViewModel::class.java, timerViewModelFactory)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, s: Bundle?): View? =
        inflater.inflate(R.layout.my_rewards_contentful_fragment, container, false)

    /**
     * Order matters: the freeze and shimmer states are set before updateContent, and the
     * accessibility and animation steps run last because they read the visibility that the earlier
     * steps set.
     */
    override fun onResume() {
        super.onResume()
        setupRefresh()
        if (redemptionViewModel.isCatalogueEnabled) showShimmer()
        applyFreezeVisibility()
        updateContent()
        checkFreezeScreen()
        setScreenName(getHeaderScreenName())
        maybeObserveRewards()
        updateAccessibility()
        animateContentViews()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        rewardsObserved = false
        applyFreezeVisibility()
        clearFreezeState()
        setupRecycler()
        setupEmptyButton()
    }

    private fun applyFreezeVisibility() {
        // Toggles the two views oppositely, so exactly one of the freeze layout and the list is
        // shown for the current catalogue flag.
        binding.rewardsFreezeLayout.root.setVisibilityFlags(!redemptionViewModel.isCatalogueEnabled)
        binding.recyclerView.setVisibilityFlags(redemptionViewModel.isCatalogueEnabled)
    }

    private fun observeOrderHistory() {
        // Skips restarting the shimmer when it is already running, for example after showShimmer
        // in onResume.
        if (!isShimmerVisible()) showShimmer()
        redemptionViewModel.catalogueOrderHistory()
            .observe(viewLifecycleOwner) { apiResponse ->
                hideShimmer()
                // Success needs both the flag and non-null data; a successful response with null
                // data is handled as an error.
                when (apiResponse.isSuccessful && apiResponse.data != null) {
                    true -> handleOrders((apiResponse.data as? CatalogueOrderHistoryResponse)?.orders)
                    else -> handleError(apiResponse)
                }
                // Runs after either branch, and showRewardForOrder always clears the pending order
                // id, so a failed load still consumes it.
                showRewardForOrder((apiResponse.data as? CatalogueOrderHistoryResponse)?.orders)
            }
    }

    private fun maybeObserveRewards() {
        // If the catalogue is unavailable or the user is not Okta-logged-in, the flag stays false
        // and the check repeats on the next onResume.
        if (!rewardsObserved && timerViewModel.isCatalogueAvailable && redemptionViewModel.isOktaLoggedIn()) {
            rewardsObserved = true
            observeTimerState()
            observeRewardStatus()
        }
    }

    private fun observeRewardStatus() {
        timerViewModel.getCouponTimerState().observe(viewLifecycleOwner) {
            // A true timer state retries the pending order against the orders already cached in
            // redemptionViewModel.
            if (it == true) showRewardForOrder(redemptionViewModel.catalogueOrders)
        }
    }

    private fun observeTimerState() {
        timerViewModel.couponTimerLiveData
            .observe(viewLifecycleOwner) {
                // Only an explicit false triggers expiry; a null value or a null shouldShow is
                // ignored.
                if (it?.shouldShow == false) onCouponExpired()
            }
    }

    private fun clearFreezeState() {
        // Runs after applyFreezeVisibility in onViewCreated, so when a reload is requested the
        // freeze layout ends up hidden and the cached orders are emptied.
        if (redemptionViewModel.shouldReloadMyRewardsSection) {
            binding.rewardsFreezeLayout.root.hide()
            redemptionViewModel.setCatalogueOrders(emptyList())
            redemptionViewModel.setRewardFlagTwo(false)
        }
    }

    private fun showShimmer() = with(binding.myRewardsShimmerLayout) {
        preferences.screenName = getTitle3()
        binding.myRewardsTopView.visibility = View.GONE
        startShimmer()
        show()
    }

    private fun hideShimmer() = with(binding.myRewardsShimmerLayout) {
        // A response that arrives while the fragment is paused leaves the shimmer and the refresh
        // spinner running until a later call hides them.
        if (isResumed && isAdded) {
            binding.myRewardsTopView.visibility = View.VISIBLE
            stopShimmer()
            binding.swiperefresh.isRefreshing = false
            hide()
        }
    }

    private fun isShimmerVisible() = binding.myRewardsShimmerLayout.visibility == View.VISIBLE

    private fun checkTokenThenLoad() {
        when {
            // An empty token never reaches the network; it is tracked and shown as a technical
            // error.
            redemptionViewModel.authToken.isNotEmpty() -> {
                redemptionViewModel.setRewardFlagTwo(false)
                observeOrderHistory()
            }
            else -> showTokenError()
        }
    }

    private fun showTokenError() {
        redemptionViewModel.trackErrorWithDetails(
            "my_rewards",
            "okta_token_not_found",
            getTranslatedText("okta_token_not_found")
        )
        showCustomError(
            CustomErrorDialogDTO(
                R.drawable.ic_exclamation,
                "catalogue_redemption_error_technical_issue_title",
                "catalogue_redemption_error_technical_issue_description",
                "catalogue_redemption_error_technical_issue_cta"
            )
        )
    }

    /**
     * The popup's action runs resetPaging.
     */
    private fun showErrorPopup() =
        showCustomError(
            CustomErrorDialogDTO(
                R.drawable.ic_exclamation,
                "catalogue_my_rewards_error_popup_title",
                "catalogue_my_rewards_error_popup_description",
                "catalogue_my_rewards_error_popup_cta",
                { resetPaging() }
            )
        )

    /**
     * The config check chooses between the promo error and the API dialog, and the popup is then
     * shown after either one.
     */
    private fun handleError(response: ApiResponse<*>) = when {
        sharedViewModel.catalogueConfig.isEnabled(sharedViewModel.catalogueConfig.getBeConfig().catalogue) -> showPromoError(getTitle3(), response)
        else -> showApiDialog(getTitle3(), response)
    }.also { showErrorPopup() }

    /**
     * The pending id is read and cleared at once, so it is one-shot. Each order's reward orderID
     * is compared as a string, and a null id becomes "", which never matches a non-empty pending
     * id. For example, pending "42" with orders whose ids are 41 and 42 selects the second order
     * and opens the catalogue activity. With no match, the expression yields Unit.
     */
    private fun showRewardForOrder(orders: List<CatalogueOrder>?) =
        sharedViewModel.getLastOrderId().also { sharedViewModel.clearOrderId() }?.let { pendingOrderId ->
            if (pendingOrderId.isNotEmpty()) {
                orders?.filter { (it.reward?.orderID?.toString() ?: "") == pendingOrderId }
                    ?.takeIf { it.isNotEmpty() }?.also {
                        sharedViewModel.clearOrderId()
                        redemptionViewModel.setCatalogueOrder(it.first())
                        openCatalogueActivity()
                    } ?: Unit
            }
        }

    private fun handleOrders(orders: List<CatalogueOrder>?) {
        timerViewModel.run {
            // Fresh orders replace any running coupon timer, so it is cleared before
            // updateCouponStatus looks at the new data.
            if (hasActiveCoupon()) {
                setCouponRefreshRequired(false)
                clearCouponTimer()
            }
        }
        updateCouponStatus(orders)
        // Null orders leave the previously cached list untouched.
        orders?.let(redemptionViewModel::setCatalogueOrders)
        showContent()
    }

    private fun updateCouponStatus(orders: List<CatalogueOrder>?) {
        // Only the order matching the stored active timer order id is checked, and the timer is
        // set active only when its coupon status is COUPON_USED and the user is Okta-logged-in.
        orders?.firstOrNull { it.reward?.orderID == preferences.activeCouponTimerOrderId }?.let {
            if (CouponTimerStatus.COUPON_USED.status == it.reward?.couponTimerStatus && redemptionViewModel.isOktaLoggedIn()) {
                timerViewModel.setCouponTimerActive(true)
            }
        }
    }

    private fun openCatalogueActivity() {
        // Uses request code 1; when the fragment is detached, activity is null and nothing is
        // launched.
        activity?.let { CatalogueContentfulActivity.launchForResult(it, 1) }
    }

    private fun showContent() {
        hideShimmer()
        with(binding) {
            // Branches on the view model's order summaries, not on the orders just passed to
            // handleOrders.
            if (redemptionViewModel.orderSummaries.isNotEmpty()) {
                recyclerView.show()
                emptyLayout.root.hide()
                updateAdapter()
                showRewardForOrder(redemptionViewModel.catalogueOrders)
            } else {
                recyclerView.hide()
                emptyLayout.root.show()
            }
        }
    }

    private fun updateContent() {
        if (redemptionViewModel.isCatalogueEnabled) {
            when {
                // Cached summaries are reused only when shouldSetDigitalFlag is false; otherwise
                // data is reloaded. When the catalogue is disabled, nothing is shown or loaded
                // here.
                redemptionViewModel.orderSummaries.isEmpty().not() && !redemptionViewModel.shouldSetDigitalFlag -> showContent()
                else -> refreshOrLoad()
            }
        }
    }

    private fun refreshOrLoad() {
        when {
            // The Okta path loads nothing directly; loading continues when the refreshed token
            // reaches onAccessTokenReceived.
            redemptionViewModel.isOktaLoggedIn() -> refreshOktaToken()
            else -> {
                redemptionViewModel.setRewardFlagTwo(false)
                observeOrderHistory()
            }
        }
    }

    private fun updateAdapter() = myRewardsContentfulAdapter.submitList(
        redemptionViewModel.orderSummaries
    )

    private fun setupRefresh() {
        // SwipeRefreshLayout keeps a single listener, so setting it on every resume replaces the
        // previous one.
        binding.swiperefresh.setOnRefreshListener {
            onRefreshTriggered()
        }
    }

    /**
     * Pull-to-refresh loads history without refreshing the token, and hideShimmer later clears the
     * refresh spinner.
     */
    private fun onRefreshTriggered() {
        observeOrderHistory()
    }

    override fun getHeaderScreenName() =
        getTranslatedText("catalogue_my_rewards_header_title")

    override fun isRewardPointEnabled() = false

    private fun setupRecycler() {
        myRewardsContentfulAdapter.rewardActionHandler.observe(viewLifecycleOwner) {
            // A null action is ignored; otherwise the selected order is stored before the activity
            // opens, so the activity can read it.
            redemptionViewModel.setCatalogueOrder(it ?: return@observe)
            openCatalogueActivity()
        }
        binding.recyclerView.apply {
            // Tells the RecyclerView that adapter content changes do not change its size.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = myRewardsContentfulAdapter
        }
    }

    private fun setupEmptyButton() {
        binding.emptyLayout.showCatalogueButton.setOnClickListener {
            onEmptyButtonClick(it)
        }
    }

    private fun onEmptyButtonClick(view: View) {
        redemptionViewModel.trackRewardsCatalogClick(getTitle3())
        // Tracks the click under the "my_rewards" key, then runs the same resetPaging action as
        // the error popup's button.
        resetPaging()
    }

    private fun resetPaging() {
        redemptionViewModel.catalogueEvent.value = 0
    }

    private fun onCouponExpired() {
        // Sets the flag, then re-runs updateContent so the list is either shown from cache or
        // reloaded.
        redemptionViewModel.setRewardFlagTwo(true)
        updateContent()
    }

    private fun checkFreezeScreen() {
        when {
            // A disabled catalogue is tracked as the freeze_screen variation of the screen view.
            !redemptionViewModel.isCatalogueEnabled -> redemptionViewModel.trackScreenViewWithVariation(this, "freeze_screen")
            else -> redemptionViewModel.trackScreenView(this)
        }
    }

    /**
     * Used as the screen and tracking key in showShimmer, the error handlers and the empty-button
     * tracking.
     */
    override fun getTitle3() = "my_rewards"

    private fun updateAccessibility() {
        setAccessibilityDescriptions()
    }

    private fun setAccessibilityDescriptions() = with(binding) {
        // Reads visibility set earlier in onResume, so descriptions are written only when the
        // empty state is actually showing.
        if (emptyLayout.noRewardsContainer.visibility == View.VISIBLE) {
            emptyLayout.noRewardsContainer.contentDescription = "${getTranslatedText("catalogue_my_rewards_empty_screen_title")} ${getTranslatedText("catalogue_my_rewards_empty_screen_description")}"
            emptyLayout.showCatalogueButton.contentDescription = getTranslatedText("catalogue_my_rewards_empty_screen_show_all_cta")
        }
    }

    private fun animateContentViews() {
        val views = mutableListOf<View>()
        // Collects only the visible views, in order: the empty container, its button, then the
        // list; the list is passed with 5000L to focusViews.
        with(binding) {
            if (emptyLayout.noRewardsContainer.visibility == View.VISIBLE) {
                views.add(emptyLayout.noRewardsContainer)
                views.add(emptyLayout.showCatalogueButton)
            }
            if (recyclerView.visibility == View.VISIBLE) views.add(recyclerView)
        }
        views.focusViews(5000L)
    }

    companion object {
        /**
         * Allows calls as a static method from Java.
         */
        @JvmStatic
        fun newInstance() = MyRewardsContentfulFragment()
    }
}
