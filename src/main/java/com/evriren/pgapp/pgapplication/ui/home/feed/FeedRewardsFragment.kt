/*
 * Shows the home-feed rewards section: a row of reward categories and a list of all rewards. Both
 * lists are filled from data the view model already holds. If categories are not cached yet, the
 * fragment observes the view model's categories LiveData until they arrive. Clicks on categories,
 * rewards and "see more" either update the view model or open reward screens provided by
 * RewardsFeedBaseFragment. The two injected adapters are attached to their RecyclerViews before
 * any items are pushed in.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.evriren.pgapp.api.RewardsAllCategoryWrapper
import com.evriren.pgapp.api.responses.RewardsDataWrapper
import com.evriren.pgapp.pgapplication.databinding.FragmentFeedRewardsRedesignedBinding
import com.evriren.pgapp.pgapplication.ui.common.components.SpacingItemDecoration
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class FeedRewardsFragment : RewardsFeedBaseFragment() {

    private val binding: FragmentFeedRewardsRedesignedBinding by viewBinding(FragmentFeedRewardsRedesignedBinding::bind)

    @Inject
    lateinit var feedCategoriesAdapter: RewardsCategoryAdapter

    @Inject
    lateinit var feedAllRewardsAdapter: RewardsAdapter

    override fun getLayoutId() = R.layout.fragment_feed_rewards_redesigned

    companion object {

        @JvmStatic
        fun newInstance(): FeedRewardsFragment {
            return FeedRewardsFragment()
        }
    }

    /**
     * The order matters. Click callbacks and adapters are wired first, so they are already in
     * place when initCategories and loadAllRewards push items into the adapters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        setupCategoriesRecycler()
        setupAllRewardsRecycler()
        initCategories()
        loadAllRewards()
        bindRewardsList()
    }

    /**
     * These two overrides are the hooks through which the base class reaches this fragment's
     * rewards list and its adapter.
     */
    override fun getRewardsRootView(): View = binding.feedRewardsRecyclerView

    override fun getRewardsAdapter(): FeedAdapter = feedAllRewardsAdapter

    /**
     * A non-empty cached list is shown at once. Only an empty cache subscribes to the LiveData, so
     * both paths never run together.
     */
    private fun initCategories() {
        val list = feedViewModel.getRewardCategoriesList()
        if (list.isNotEmpty()) loadRewardCategories() else observeCategories()
    }

    private fun observeCategories() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // late emission never touches a dead binding.
        feedViewModel.rewardCategoriesLiveData.observe(viewLifecycleOwner) { data ->
            if (data!!.isNotEmpty()) {
                showCategories(data)
            } else {
                hideRewardsSection()
            }
        }
    }

    private fun hideRewardsSection() {
        binding.rewardsTitleContainer.isGone = true
    }

    private fun loadRewardCategories() {
        showCategories(feedViewModel.getRewardCategoriesList())
    }

    /**
     * An empty list hides the section title. A non-empty one resets the view model's sort key to
     * the lowest-price key and takes the adapter's sorting config from the first category only.
     * With three categories, only data[0].sortingItemConfigValue is used. The isNotEmpty check is
     * what makes data[0] safe.
     */
    private fun showCategories(data: List<RewardsAllCategoryWrapper>) {
        if (data.isNotEmpty()) {
            feedViewModel.setSortOrderKey("rewards_home_menu_lowest_price")
            setSortingOption(data[0].sortingItemConfigValue!!)
            applyCategories(data)
            showRewardsSection()
        } else {
            hideRewardsSection()
        }
    }

    /**
     * Rewards are applied only when the view model already holds them. No observer is registered
     * here for an empty rewards list.
     */
    private fun loadAllRewards() {
        if (feedViewModel.getAllRewardsList().isNotEmpty())
            applyAllRewards(feedViewModel.getAllRewardsList())
    }


    /**
     * A null list counts as empty and null entries are dropped before replacing the items. The
     * scroll puts the new set at its first item.
     */
    private fun applyCategories(list: List<RewardsAllCategoryWrapper?>?) {
        feedCategoriesAdapter.replaceItems(list.orEmpty().filterNotNull())
        scrollCategoriesToTop()
    }

    private fun applyAllRewards(list: List<RewardsDataWrapper?>?) {
        feedAllRewardsAdapter.setItems(list)
        scrollAllRewardsToTop()
    }

    private fun scrollCategoriesToTop() {
        binding.categoryRecyclerView.scrollToPosition(0)
    }

    private fun scrollAllRewardsToTop() {
        binding.feedRewardsRecyclerView.scrollToPosition(0)
    }

    /**
     * This sorts the full cached category list from the view model, not the filtered list last
     * shown by a category click.
     */
    private fun applySortOrder(sortOrderKeyValue: String) {
        feedCategoriesAdapter.applySorting(
            feedViewModel.getRewardCategoriesList(),
            sortOrderKeyValue
        )
        scrollCategoriesToTop()
    }

    private fun showRewardsSection() {
        binding.rewardsTitleContainer.isVisible = true
    }

    private fun bindClickListeners() {
        binding.apply {
            seeMoreTitle.setOnClickListener {
                openRewardsHome()
            }
            seeMoreBottomCta.setOnClickListener {
                openRewardsHome()
            }
        }
    }

    private fun setupCategoriesRecycler() {
        binding.categoryRecyclerView.apply {
            setHasFixedSize(false)
            addItemDecoration(
                SpacingItemDecoration(
                    getPixelSize(R.dimen.large_space),
                    0
                )
            )
            // Disable view recycling for these view types
            recycledViewPool.setMaxRecycledViews(1, 0)
            recycledViewPool.setMaxRecycledViews(2, 0)
            recycledViewPool.setMaxRecycledViews(3, 0)
            // A category click shows the list the adapter supplies and records the selected
            // category in the view model. A reset click re-sorts the full list with the key it
            // receives.
            feedCategoriesAdapter.onCategoryClick = { sortBy, tempList, _, categoryObj ->
                applyCategories(tempList)
                feedViewModel.selectCategory(categoryObj)
            }
            feedCategoriesAdapter.onResetCategoryClick = { sortBy ->
                applySortOrder(sortBy)
            }
            adapter = feedCategoriesAdapter
        }
    }


    private fun setupAllRewardsRecycler() {
        binding.feedRewardsRecyclerView.apply {
            setHasFixedSize(true)
            addItemDecoration(
                SpacingItemDecoration(
                    getPixelSize(R.dimen.general_space),
                    getPixelSize(R.dimen.large_space)
                )
            )
            feedAllRewardsAdapter.setListener(this@FeedRewardsFragment)
            adapter = feedAllRewardsAdapter
            // Both subscriptions go through addDisposable so the base class owns their lifetime. A
            // reward click stores the reward's name in the view model before opening its code. An
            // action event refreshes rewards and then opens the rewards home.
            addDisposable(
                feedAllRewardsAdapter.getClickSubject().subscribe { clicked ->
                    val it = clicked as RewardsDataWrapper
                    feedViewModel.setSelectedRewardName(it.name)
                    openRewardCode(it)
                }
            )
            addDisposable(
                feedAllRewardsAdapter.getActionSubject().subscribe {
                    feedViewModel.refreshRewards()
                    openRewardsHome()
                })
        }

    }

    private fun setSortingOption(sortOrderKeyValue: String) {
        feedCategoriesAdapter.updateSortingConfigValue(sortOrderKeyValue)
    }
}
