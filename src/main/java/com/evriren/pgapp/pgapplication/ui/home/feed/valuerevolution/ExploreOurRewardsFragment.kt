/*
 * Shows teaser rewards filtered by one of two categories and sorted by one of two orders, each
 * chosen with a segmented control whose codes live in the shared feed view model. onViewCreated
 * restores or defaults the selections, wires listeners and the adapter, then reuses rewards the
 * view model already holds or fetches new ones. A fetch shows a loader over the list until its
 * LiveData emits. Success fills the adapter and scrolls to the top, and failure goes to the
 * inherited error handling. Adapter action and click streams are subscribed through addDisposable.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import com.evriren.pgapp.pgapplication.ui.home.feed.FeedAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.responses.RewardsDataWrapper
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.databinding.FragmentFeedEploreOurRewardsBinding
import com.evriren.pgapp.pgapplication.ui.common.components.SpacingItemDecoration
import com.evriren.pgapp.pgapplication.ui.home.feed.RewardsAdapter
import com.evriren.pgapp.pgapplication.ui.home.feed.RewardsFeedBaseFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import com.pg.daos.ApiResultStateWithData
import javax.inject.Inject

class ExploreOurRewardsFragment : RewardsFeedBaseFragment(){

    @Inject
    lateinit var feedAllRewardsAdapter: RewardsAdapter
    private val binding by viewBinding(FragmentFeedEploreOurRewardsBinding::bind)

    override fun getLayoutId() = R.layout.fragment_feed_eplore_our_rewards
    override fun getRewardsRootView(): RecyclerView = binding.feedOurRewardsRecyclerView
    override fun getRewardsAdapter(): FeedAdapter = feedAllRewardsAdapter

    companion object {
        fun newInstance(): ExploreOurRewardsFragment {
            return ExploreOurRewardsFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindHeader runs before setupClickListeners registers the selection callbacks, so
        // restoring a segment here cannot reach those callbacks and start an extra load.
        bindHeader()
        setupClickListeners()
        setupRecyclerView()
        loadInitialRewards()
        bindRewardsList()
        observeHeaderImage()
    }

    override fun onResume() {
        super.onResume()
        feedViewModel.updateSessionCount()
    }

    private fun bindHeader() {
        val category = feedViewModel.getSelectedFilterCode()
        // A null or empty filter code counts as no choice, and the sort code is set along with it
        // so later fetches always pass both.
        if (category.isNullOrEmpty()) {
            // Nothing selected yet: start with the default category and sort
            feedViewModel.setSelectedFilterCode(feedViewModel.getCategoryOneCode())
            feedViewModel.setSelectedSortCode(feedViewModel.getMostPopularCode())
        } else {
            restoreSegmentSelection()
        }
        // A label is changed only when the view model returns a key; a null key leaves the button
        // as laid out.
        feedViewModel.getCategoryOneKey()?.let { binding.categoryButtonOne.translate(it) }
        feedViewModel.getCategoryTwoKey()?.let { binding.categoryButtonTwo.translate(it) }
    }

    // Selects the second segment when the stored choice is the alternate one
    private fun restoreSegmentSelection() {
        // Index 1 matches category two and lowest price, as in setupClickListeners; any other
        // stored code leaves the control on its default option.
        if (feedViewModel.getSelectedFilterCode() == feedViewModel.getCategoryTwoCode()) {
            binding.categorySegmentedControlGroup.selectOption(1)
        }
        if (feedViewModel.getSelectedSortCode() == feedViewModel.getLowestPriceCode()) {
            binding.sortSegmentedControlGroup.selectOption(1)
        }
    }

    private fun setupClickListeners() {
        binding.seeMoreCta.setOnClickListener(::onInfoClicked)
        binding.loaderContainer.setOnClickListener(::logEmptyViewClick)
        // An index other than 0 or 1 keeps the current filter code but still clears the pending
        // progress flag and reloads.
        binding.categorySegmentedControlGroup.setOnSelectedOptionChangeCallback { selectedIndex ->
            when (selectedIndex) {
                0 -> feedViewModel.setSelectedFilterCode(feedViewModel.getCategoryOneCode())
                1 -> feedViewModel.setSelectedFilterCode(feedViewModel.getCategoryTwoCode())
            }
            feedViewModel.setRewardProgressPending(false)
            loadRewards()
        }

        // With sort hidden no callback is set, so the sort code stays whatever bindHeader left.
        if (feedViewModel.isSortHidden())
            binding.sortSegmentedControlGroup.hide()
        else binding.sortSegmentedControlGroup.setOnSelectedOptionChangeCallback { selectedIndex ->
            when (selectedIndex) {
                0 -> feedViewModel.setSelectedSortCode(feedViewModel.getMostPopularCode())
                1 -> feedViewModel.setSelectedSortCode(feedViewModel.getLowestPriceCode())
            }
            feedViewModel.setRewardProgressPending(false)
            loadRewards()
        }
    }

    private fun onInfoClicked(view: View) {
        markRewardsSeen()
    }

    private fun logEmptyViewClick(view: View) {
        Logger.debug("UI", "on empty view clicked")
    }

    private fun loadInitialRewards() {
        // A non-empty list kept in the view model is shown without a request; an empty one starts
        // a fetch.
        if (feedViewModel.getAllRewards().isNotEmpty()) {
            showAllRewards(feedViewModel.getAllRewards())
        } else loadRewards()
    }

    private fun loadRewards() {
        showLoading()
        // The observer is bound to viewLifecycleOwner, so results stop arriving once the view is
        // destroyed.
        getTeaserRewards().observe(viewLifecycleOwner) { handleRewardsResult(it) }
    }

    private fun handleRewardsResult(data: ApiResultStateWithData) {
        // The loader is hidden for every state, and states other than failure and success change
        // nothing else.
        hideLoading()
        when (data.state) {
            ApiResultStateWithData.State.FAILURE -> showError(data)
            ApiResultStateWithData.State.SUCCESS -> showAllRewards(data.data as List<RewardsDataWrapper>)
            else -> {}
        }
    }

    private fun hideEmptyView() {
        binding.container.visibility = View.GONE
    }

    private fun hideLoading() {
        // INVISIBLE while loading keeps the list's space in the layout, and VISIBLE restores it
        // here.
        getRewardsRootView().visibility = View.VISIBLE
        binding.loaderContainer.visibility = View.GONE
    }

    private fun showError(data: ApiResultStateWithData) {
        hideEmptyView()
        val title = getTitle3()
        // The error title comes from getTitle3 and the error body from the result's data.
        handleApiError(title, data.data as ApiResponse<ApiResponse.ErrorResponse>)
    }

    private fun showLoading() {
        binding.loaderContainer.visibility = View.VISIBLE
        getRewardsRootView().visibility = View.INVISIBLE
    }

    private fun showAllRewards(rewards: List<RewardsDataWrapper>) {
        feedAllRewardsAdapter.setItems(rewards)
        // A new filter or sort result starts at the first item, not at the old scroll position.
        scrollToTop()
    }

    private fun scrollToTop() {
        getRewardsRootView().scrollToPosition(0)
    }

    private fun getTeaserRewards() =
        feedViewModel.fetchTeaserRewards(feedViewModel.getSelectedFilterCode(), feedViewModel.getSelectedSortCode())

    private fun setupRecyclerView() {
        with(getRewardsRootView()) {
            addItemDecoration(SpacingItemDecoration(getPixelSize(R.dimen.general_space),getPixelSize(R.dimen.large_space)))
            setHasFixedSize(true)
        }

        // The listener is set before the adapter is attached to the list.
        feedAllRewardsAdapter.setListener(this)

        with(getRewardsRootView()) {
            adapter = feedAllRewardsAdapter
        }
        // Any action emission refreshes the header and opens the rewards home; the emitted value
        // is ignored.
        addDisposable(feedAllRewardsAdapter.getActionSubject().subscribe(::onAdapterUpdated))

        addDisposable(feedAllRewardsAdapter.getClickSubject().subscribe { clicked ->
            val it = clicked as RewardsDataWrapper
            feedViewModel.trackRewardClick(it.name)
            openRewardCode(it)})
    }
    private fun onAdapterUpdated(@Suppress("UNUSED_PARAMETER")ignored:Any){
        feedViewModel.updateExploreRewardsHeader()
        openRewardsHome()
    }


    private fun observeHeaderImage() {
        // Each emitted drawable id replaces the header image and makes it visible.
        feedViewModel.getExploreRewardsHeaderBackground().observe(viewLifecycleOwner) { updateHeaderImage(it) }
    }

    private fun updateHeaderImage(imgRes: Int) {
        with(binding.sectionHeaderImage) {
            setImageResource(imgRes)
            show()
        }
    }
}
