/*
 * Base fragment for home screens that show a feed. It obtains an activity-scoped HomeFeedViewModel
 * in onCreate, then subscribes to feed state and wires the scroll listeners once the view exists.
 * On each resume it refreshes the feed and may subscribe to the open-rewards event. Subclasses
 * supply the scroll container and react when the user starts dragging. Feed state is rendered
 * through showErrorList, and the scroll position drives the animation-visibility value on the feed
 * view model.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.pgapplication.ui.home.HomeControllerFragment
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

abstract class HomeFeedFragment : HomeControllerFragment() {

    @Inject
    lateinit var feedViewModelFactory: HomeFeedViewModel.HomeFeedViewModelFactory

    lateinit var feedViewModel: HomeFeedViewModel

    /**
     * Records which view lifecycle the rewards observer was attached to, so repeated onResume
     * calls on the same view don't add duplicate observers, while a recreated view gets a new one.
     */
    private var rewardsObserverOwner: LifecycleOwner? = null

    private fun observeRewardDialogState() {
        val sharedViewModel = sharedViewModel
        if (rewardsObserverOwner !== viewLifecycleOwner && sharedViewModel.isParentingHubEnabled() && !sharedViewModel.hasSeenOnboarding() && sharedViewModel.isRewardSystemActive()) {
            rewardsObserverOwner = viewLifecycleOwner
            viewModel.getOpenRewardsEvent().observe(viewLifecycleOwner, {
                if (it == true) {
                    // When the event carries true, notifications are enabled before the rewards
                    // section opens; false or null events are ignored.
                    sharedViewModel.setNotificationsEnabled(true)
                    openRewardsSection()
                }
            })
        }
    }

    private fun observeFeedState() {
        feedViewModel.getFeedState().observe(
            viewLifecycleOwner,
            { (_, listOfCards, isRefreshing, isErrorShown, dataLoadedFirstTime) ->
                showErrorList(
                    getTitle3(),
                    listOfCards.orEmpty(),
                    isRefreshing,
                    isErrorShown,
                    dataLoadedFirstTime
                )
            })
    }

    private fun setupScrollListeners() {
        getNestedScrollView()?.apply {
            setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> publishAnimationView(this) })
            // Any drag movement calls onScrolledToTop. Returning false leaves the touch
            // unconsumed, so the scroll view still scrolls.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_MOVE) {
                    onScrolledToTop()
                }
                false
            }
            // The scroll is reset to the top half a second after setup, on the looper of the
            // thread that runs onViewCreated.
            Handler().postDelayed(Runnable { scrollToTop(this) }, 500)
        }
    }

    private fun scrollToTop(nestedScrollView: NestedScrollView) {
        nestedScrollView.scrollTo(0, 0)
    }

    private fun publishAnimationView(nestedScrollView: NestedScrollView) {
        feedViewModel.getAnimationViewVisible().value =
            ViewUtils.isViewIdVisible(nestedScrollView, R.id.tempViewForAnimation)
    }

    abstract fun getNestedScrollView(): NestedScrollView?

    private fun observeFeedActions() {
        // An empty observer is attached so that the loaded-event LiveData is active for this
        // view's lifecycle.
        feedViewModel.observeHomeFeedLoaded()
            .observe(viewLifecycleOwner, { _: String? -> })
        feedViewModel.refreshFeed()
    }

    protected fun initFeedViewModel() {
        // The view model is scoped to the activity, so fragments of the same activity that use
        // this factory share one instance.
        feedViewModel = requireActivity().run {
            ViewModelProvider(
                this,
                feedViewModelFactory
            ).get(HomeFeedViewModel::class.java)
        }
    }

    protected fun handleParentingCard() {
        if (ViewUtils.isViewIdVisible(getNestedScrollView(), R.id.feedHomeParentingCard)) {
            feedViewModel.trackParentingCardImpression()
        }
    }

    // Also made here: HomeActivity handles a link in its own onCreate, before the feed's view
    // exists, and asks the current screen's name (getTitle3 reads the view model).
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFeedViewModel()
    }

    override fun onResume() {
        super.onResume()
        observeFeedActions()
        viewModel.onHomeResumed(context)
        observeRewardDialogState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeFeedState()
        setupScrollListeners()
    }

    abstract fun onScrolledToTop()
}
