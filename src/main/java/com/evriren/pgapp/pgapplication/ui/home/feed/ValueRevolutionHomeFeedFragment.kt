package com.evriren.pgapp.pgapplication.ui.home.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.api.responses.RedemptionFeedback
import com.evriren.pgapp.api.responses.WelcomeApiResponse
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.crossplatform.bridge.CrossPlatformBridge
import com.evriren.pgapp.pgapplication.crossplatform.mpf.MpfViewModel
import com.evriren.pgapp.pgapplication.databinding.UsValueRevolutionFeedFragmentBinding
import com.evriren.pgapp.pgapplication.ui.actioncards.ActionCardsFragment
import com.evriren.pgapp.pgapplication.ui.badges.BadgeViewModel
import com.evriren.pgapp.pgapplication.ui.genericstoryview.GenericStoryViewModel
import com.evriren.pgapp.pgapplication.ui.home.feed.OfferTileBooster.OfferTileBoosterFragment
import com.evriren.pgapp.pgapplication.ui.home.feed.OfferTileBooster.OfferTileBoosterHomeFeedWrapper
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ExploreOurRewardsFragment
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.MyBalanceSectionFragment
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker.DiaperSizeTrackerFragment
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies.PreemiesHomeFeedSectionFragment
import com.evriren.pgapp.pgapplication.ui.preemies.BalancePosition
import com.evriren.pgapp.pgapplication.ui.redemptionfeedbackloop.RedemptionFeedbackBottomSheet
import com.evriren.pgapp.pgapplication.ui.uiutilities.LtvMilestonePlacement
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.viewmodels.PopupViewModel
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject
import com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.MyBalanceSectionFragment as LtvMyBalanceSectionFragment

/**
 * The value revolution home feed: HomeActivity shows it instead of FeedFragment when the value
 * revolution feed is on. Each section sits in its own container of us_value_revolution_feed_fragment
 * and is added as a child fragment once the welcome call (or its cache) and the view model's
 * section events say it is shown.
 */
class ValueRevolutionHomeFeedFragment : HomeFeedFragment() {

    @Inject
    lateinit var badgesViewModelFactory: BadgeViewModel.BadgeViewModelFactory

    @Inject
    lateinit var crossPlatformViewModelFactory: CrossPlatformBridge.CrossPlatformViewModelFactory

    @Inject
    lateinit var dstConfigProvider: MyBabyFeedConfig

    @Inject
    lateinit var genericStoryPlayerViewModelFactory: GenericStoryViewModel.GenericStoryViewModelFactory

    @Inject
    lateinit var mpfBridgeViewModelFactory: MpfViewModel.MpfViewModelFactory

    @Inject
    lateinit var popUpViewModelFactory: PopupViewModel.PopupViewModelFactory

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var _viewBinding: UsValueRevolutionFeedFragmentBinding? = null

    /** Valid between onCreateView and onDestroyView. */
    val viewBinding: UsValueRevolutionFeedFragmentBinding
        get() = _viewBinding!!

    /** Activity-scoped, so the alerts it forwards reach HomeActivity's achievements pop-up. */
    val badgesViewModel: BadgeViewModel by lazy {
        ViewModelProvider(requireActivity(), badgesViewModelFactory)[BadgeViewModel::class.java]
    }

    private val trackedSections = HashSet<String>()

    /** Whether the welcome answer's delayed refresh has asked again in this view. */
    private var welcomeRefreshed = false

    companion object {
        @JvmStatic
        fun newInstance(): ValueRevolutionHomeFeedFragment {
            val fragment = ValueRevolutionHomeFeedFragment()
            fragment.setHomeInstance(true)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = UsValueRevolutionFeedFragmentBinding.bind(
            inflater.inflate(R.layout.us_value_revolution_feed_fragment, container, false)
        )
        profileIcon = viewBinding.profileIcon
        notificationIcon = viewBinding.notificationIcon
        initFeedViewModel()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.homeShimmerLayout.show()
        viewBinding.homeShimmerLayout.startShimmer()
        viewBinding.swiperefresh.setOnRefreshListener { askWelcomeAgain() }
        observeSections()
        // The cached welcome response shows the sections before the call answers.
        feedViewModel.loadWelcomeCacheAsync()
        requestWelcome()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        trackedSections.clear()
        welcomeRefreshed = false
        _viewBinding = null
    }

    private fun observeSections() {
        val owner = viewLifecycleOwner
        val welcomeHandler = WelcomeResponseHandler(this, feedViewModel)
        feedViewModel.getWelcomeResponseEvent().observe(owner) { welcomeHandler(it as WelcomeApiResponse?) }
        val milestoneObserver = LtvMilestoneObserver(viewBinding, this)
        feedViewModel.getLtvMilestoneVisible().observe(owner) { milestoneObserver(it as Boolean?) }
        val activeOffersObserver = ActiveOffersObserver(viewBinding, this)
        feedViewModel.getActiveOffersVisible().observe(owner) { activeOffersObserver(it as Boolean?) }
        val promoObserver = PromoSectionObserver(viewBinding, this)
        feedViewModel.getPromoCardsAvailable().observe(owner) { promoObserver(it as Boolean?) }
        // Keeps Braze's promo cards coming: they reach the sections through the view model's events.
        feedViewModel.getPromoCards().observe(owner) { FirstListObserver(it as List<Any>?) }
        feedViewModel.getOfferTileBoosterState().observe(owner) { showOfferTileBooster(it as OfferTileBoosterHomeFeedWrapper?) }
        feedViewModel.getDiaperSurveyEligibleEvent().observe(owner) { showDiaperSizeTracker(it == true) }
        // A feed refresh (home resumed, e.g. after a scan) also reports the reward tracking section
        // visible, so the balance section replaces its tracker and the tracker asks for the progress again.
        feedViewModel.getFeedRefreshEvent().observe(owner) { feedViewModel.setRewardProgressVisible(true); askWelcomeAgain() }
        if (dstConfigProvider.diaperSizeTrackerConfiguration.isEnabled) {
            // The eligibility for the diaper size tracker is asked now and on every feed refresh.
            val eligibilityObserver = ViewModelObserver(feedViewModel, this)
            eligibilityObserver(null)
            feedViewModel.getFeedRefreshEvent().observe(owner) { eligibilityObserver(null) }
        }
        if (feedViewModel.isMyRewardsWidgetEnabled()) {
            val rewardsObserver = RewardsWidgetObserver(viewBinding, this)
            feedViewModel.getRewardsCount().observe(owner) { rewardsObserver(it as Int?) }
        }
        val achievementsObserver = AchievementsStateObserver(this)
        feedViewModel.fetchBadges(false).observe(owner) { achievementsObserver(it as com.pg.daos.ApiResultStateWithData) }
    }

    /** Observes the welcome call's answers, once a view: asking again answers through the same LiveData. */
    private fun requestWelcome() {
        val handler = ApiResponseHandler(feedViewModel, this)
        feedViewModel.getWelcomeResponse().observe(viewLifecycleOwner) { handler(it as ApiResponse<*>?) }
    }

    override fun getNestedScrollView(): NestedScrollView? = _viewBinding?.nestedScrollView

    override fun onScrolledToTop() {
        handleParentingCard()
    }

    override fun shouldShowTierProgress(): Boolean = false

    override fun getHeaderTitleText(): String = ""

    override fun getTitle3(): String = feedViewModel.getScreenName()

    /** Places a section's fragment in its container, replacing what was there. */
    fun addFragment(containerId: Int, fragment: Fragment) {
        if (!isAdded || _viewBinding == null) return
        childFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commitAllowingStateLoss()
    }

    private fun addFragmentOnce(containerId: Int, fragment: () -> Fragment) {
        if (childFragmentManager.findFragmentById(containerId) == null) {
            addFragment(containerId, fragment())
        }
    }

    /** The tracker is added once, and only when the view model says the milestone applies. */
    fun shouldShowLtvMilestone(): Boolean =
        feedViewModel.shouldShowLtvMilestone() && childFragmentManager.findFragmentById(R.id.ltvMileStoneSection) == null

    /** A section's impression is tracked once per view. */
    fun trackSectionImpression(section: String) {
        if (trackedSections.add(section)) {
            feedViewModel.trackSectionImpression(section)
        }
    }

    fun resetLoading() {
        _viewBinding?.let {
            it.swiperefresh.isRefreshing = false
            it.homeShimmerLayout.stopShimmer()
            it.homeShimmerLayout.hide()
        }
    }

    fun showWelcomeError(dialogTag: String, response: ApiResponse<*>) {
        feedViewModel.postFeedError(dialogTag, response)
    }

    fun hideWelcomeLoader() {
        resetLoading()
    }

    /** Fills the sections the welcome response decides: welcome banner and balance. */
    fun bindWelcomeResponse(response: WelcomeApiResponse) {
        val welcomeCard = response.welcomeCard
        if (welcomeCard != null && feedViewModel.shouldShowWelcomeCard(welcomeCard)) {
            feedViewModel.createWelcomeFragment(welcomeCard)?.let {
                viewBinding.welcomeUserSection.show()
                addFragment(R.id.welcomeUserSection, it)
            }
        } else {
            viewBinding.welcomeUserSection.hide()
        }
        if (feedViewModel.hasLtvBalanceAccess()) {
            viewBinding.ltvMyBalanceSection.show()
            addFragmentOnce(R.id.ltvMyBalanceSection) { LtvMyBalanceSectionFragment.newInstance() }
        } else {
            viewBinding.myBalanceUserSection.show()
            addFragmentOnce(R.id.myBalanceUserSection) { MyBalanceSectionFragment.newInstance() }
        }
    }

    /** The sections that follow the balance: action cards, rewards, preemies, booster. */
    fun updateWelcomeSections() {
        viewBinding.actionCardsSection.show()
        addFragmentOnce(R.id.actionCardsSection) { ActionCardsFragment.create() }
        if (feedViewModel.isExploreRewardsEnabled()) {
            viewBinding.exploreOurRewardsSection.show()
            addFragmentOnce(R.id.exploreOurRewardsSection) { ExploreOurRewardsFragment.newInstance() }
        } else {
            viewBinding.exploreOurRewardsSection.hide()
        }
        if (feedViewModel.isPreemiesEnabled()) {
            val top = feedViewModel.getPreemiesPosition() == BalancePosition.ABOVE_MY_BALANCE.value
            val container = if (top) R.id.preemiesSectionTop else R.id.preemiesSectionBottom
            (if (top) viewBinding.preemiesSectionTop else viewBinding.preemiesSectionBottom).show()
            addFragmentOnce(container) { PreemiesHomeFeedSectionFragment.create() }
        }
        feedViewModel.updateOfferTileBooster(true)
    }

    fun handleRedemptionFeedback(feedback: RedemptionFeedback?) {
        if (feedback == null || !feedViewModel.isRedemptionFeedbackEnabled()) return
        if (childFragmentManager.findFragmentByTag(RedemptionFeedbackBottomSheet.tag) == null) {
            RedemptionFeedbackBottomSheet().show(childFragmentManager, RedemptionFeedbackBottomSheet.tag)
        }
    }

    fun showWelcomeSection() {
        _viewBinding?.linearLayoutValueRevolution?.show()
    }

    /**
     * The refresh WelcomeResponseHandler posts a second after each welcome answer: it asks again once
     * a view, so the answer it brings doesn't start another.
     */
    fun refreshWelcome() {
        if (welcomeRefreshed) return
        welcomeRefreshed = true
        askWelcomeAgain()
    }

    /** Asks the welcome call again while the feed is on screen (pull to refresh, the feed's refresh event). */
    private fun askWelcomeAgain() {
        if (_viewBinding == null) return
        feedViewModel.refreshOfferCards()
        feedViewModel.getWelcomeResponse()
    }

    fun onWelcomeDataApplied() {
        feedViewModel.setFirstLoad(false)
    }

    private fun showOfferTileBooster(state: OfferTileBoosterHomeFeedWrapper?) {
        val binding = _viewBinding ?: return
        val containers = mapOf(
            LtvMilestonePlacement.HOME_FEED_TOP_POSITION to binding.offerTileOnTopPosition,
            LtvMilestonePlacement.BELOW_MY_BALANCE_USER_SECTION to binding.offerTileBelowMyBalanceUserSection,
            LtvMilestonePlacement.ABOVE_LTV_MILESTONE to binding.offerTileAboveLTVMilestone,
            LtvMilestonePlacement.BELOW_LTV_MILESTONE to binding.offerTileBelowLTVMilestone
        )
        containers.values.forEach { it.hide() }
        if (state == null || !state.showBoosterOfferTileSection) return
        val container = containers.getValue(state.homeFeedPosition)
        container.show()
        addFragmentOnce(container.id) { OfferTileBoosterFragment.newInstance() }
    }

    private fun showDiaperSizeTracker(eligible: Boolean) {
        val binding = _viewBinding ?: return
        if (eligible) {
            binding.diaperSizeTrackerSection.show()
            addFragmentOnce(R.id.diaperSizeTrackerSection) { DiaperSizeTrackerFragment.createInstance() }
        } else {
            binding.diaperSizeTrackerSection.hide()
        }
    }
}
