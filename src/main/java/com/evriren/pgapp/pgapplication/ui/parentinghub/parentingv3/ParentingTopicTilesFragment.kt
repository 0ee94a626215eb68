/*
 * Shows a list of parenting topic tiles that collapses to the first six or expands to all of them,
 * with animated height and item transitions. observeTopics fills topicsList from the view model's
 * LiveData, and renderTopics, the toggle button handler and the trimming code all read that list
 * afterwards; the button only appears when there are more than six topics, so a tap always follows
 * a render. Collapsing shrinks the list's height, plays a climb-up layout animation and removes
 * the extra items only once that animation ends. Expanding restores every item, plays a fall-down
 * animation and returns the height to wrap_content.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.databinding.ParentingHubArticleHeaderBinding
import com.evriren.pgapp.pgapplication.databinding.BabyMilestoneBinding
import com.evriren.pgapp.pgapplication.databinding.ErrorScreenBinding
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeFeedAdapter
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeTopicTiles
import com.evriren.pgapp.pgapplication.utilities.ConfigUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionPixelSize
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.observeLiveData
import com.evriren.pgapp.pgapplication.utilities.extensions.orEmptyArrayList
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ParentingTopicTilesFragment : BaseParentingFragment(R.layout.fragment_parenting_v3_home_topic_tiles) {

    @Inject
    lateinit var parentingV3HomeTopicTilesAdapter: HomeFeedAdapter

    /**
     * Built by TopicTilesBindingFunction from the fragment's root view.
     */
    private val binding by viewBinding(TopicTilesBindingFunction)

    /**
     * Set only by the success branch of observeTopics, so reading it before topics arrive throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var topicsList: List<HomeTopicTiles>

    private fun observeTopics() {
        with(binding) {
            // When tiles are unavailable the LiveData is never observed and the whole section
            // stays hidden.
            if (viewModel.isTopicTilesAvailable()) {
                observeLiveData(viewModel.topicsLiveData, onSuccess = {
                    rootLayout.show()
                    topicsList = it as List<HomeTopicTiles>
                    renderTopics(topicsList)
                }, onError = {
                    handleApiError(title3, it)
                    rootLayout.hide()
                })
            } else {
                rootLayout.hide()
            }
        }
    }

    private fun renderTopics(list: List<HomeTopicTiles>) {
        with(binding) {
            // Example: 6 topics shows all and hides the toggle, while 7 topics shows six and
            // offers the toggle.
            if (list.size > 6) {
                showLimitedTopics(list)
                primaryButton.show()
            } else {
                showAllTopics(list)
                primaryButton.hide()
            }
        }
    }

    private fun showLimitedTopics(list: List<HomeTopicTiles>) {
        val visibleItems = list.take(6).orEmptyArrayList()
        with(binding.topicTilesRecyclerView) {
            setVisibilityFlags(visibleItems.isNotEmpty())
            with(parentingV3HomeTopicTilesAdapter) {
                // A fresh ArrayList is handed over, so later removals in trimTopicItems do not
                // touch topicsList.
                items = ArrayList(visibleItems)
            }
        }
    }

    private fun showAllTopics(list: List<HomeTopicTiles>) {
        val allItems = list.orEmptyArrayList()
        with(binding.topicTilesRecyclerView) {
            setVisibilityFlags(allItems.isNotEmpty())
            with(parentingV3HomeTopicTilesAdapter) {
                // Same copy as in showLimitedTopics, so collapsing again later can still trim from
                // the full list.
                items = ArrayList(allItems)
            }
        }
    }

    private fun animateTileHeight(clickedItemCount: Int) {
        val start = binding.topicTilesRecyclerView.measuredHeight
        // The view model works out how many pixels the clickedItemCount hidden rows take up from
        // the row height and two spacing sizes; the list shrinks from its current measured height
        // by that amount.
        val end = start - viewModel.getHeightDifference(
            clickedItemCount,
            getPixelSize(R.dimen.parenting_explore_item_height),
            getPixelSize(R.dimen.general_medium_space),
            getPixelSize(R.dimen.general_space)
        )

        // Each frame writes the animated value straight into the layout height, so the list
        // shrinks over 800 ms while its items play their own layout animation.
        ValueAnimator.ofInt(start, end).apply {
            addUpdateListener { valueAnimator -> updateHeightFromAnimator(valueAnimator) }
            duration = 800
        }.start()
    }

    private fun updateHeightFromAnimator(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as Int
        setRecyclerHeight(animatedValue)
    }

    private fun trimTopicItems(clickedItemCount: Int) {
        // Trim the list from the end down to the first six items
        for (position in topicsList.lastIndex downTo 6) {
            parentingV3HomeTopicTilesAdapter.items.removeAt(position)
        }
        // Animate the removed cells out
        parentingV3HomeTopicTilesAdapter.notifyItemRangeRemoved(6, clickedItemCount)
    }

    /**
     * Installs a layout animation on the recycler view; when trimAfterEnd is true, the surplus
     * items are removed only after it finishes, so they stay visible while they animate.
     */
    private fun animateLayoutThen(
        recyclerView: RecyclerView,
        animResId: Int,
        trimAfterEnd: Boolean,
        removeCount: Int
    ) {
        recyclerView.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(recyclerView.context, animResId)

        recyclerView.layoutAnimationListener = object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                if (trimAfterEnd) trimTopicItems(removeCount)
            }

            override fun onAnimationStart(animation: Animation?) {
                // Reset All The Views
                repeat(topicsList.take(6).size) { position ->
                    recyclerView.layoutManager?.findViewByPosition(position)?.clearAnimation()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
                //Not Implemented
            }
        }
    }

    /**
     * Used when expanding, while saveVisibleCount is used when collapsing; the two forward to
     * different view model methods.
     */
    private fun persistVisibleCount(updatedVisibleCount: Int) =
        viewModel.storeVisibleCount(updatedVisibleCount)

    fun saveVisibleCount(updatedVisibleCount: Int) =
        viewModel.saveVisibleCount(updatedVisibleCount)

    private fun setupRecyclerView() {
        with(binding.topicTilesRecyclerView) {
            addItemDecoration(ParentingV3ElementView(getDimensionPixelSize(R.dimen.smallest_space)))
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            with(parentingV3HomeTopicTilesAdapter) {
                // Every tap is reported to the view model; https links are opened, any other deep
                // link value is only shown as a message, and analytics opt-in is then switched on.
                clickListener = { item, _ ->
                    viewModel.onTileClicked(item)
                    if (item.deepLinkUrl.startsWith("https://")) {
                        openLink(item.deepLinkUrl)
                    } else {
                        showMessage(item.deepLinkUrl)
                    }
                    sharedViewModel.setAnalyticsOptIn(true)
                }
            }
            adapter = parentingV3HomeTopicTilesAdapter
        }
        // With the feature flag off, the container gets a plain white background.
        if (!ConfigUtils.isFeatureEnabled()) {
            binding.layoutContainer.setBackgroundResource(R.color.white)
        }
        //Action Show less / More Tiles
        with(binding) {
            RxView.clicks(primaryButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val clickedItemCount =
                        topicsList.size - topicsList.take(6).size
                    // The button text decides the direction: if it reads the show-more translation
                    // the list expands, otherwise it collapses.
                    if (primaryButton.text.equals(getTranslatedText2("parenting_explore_section_primary_button_show_more_text")))
                        showLessTopics(clickedItemCount)
                    else
                        showMoreTopics(clickedItemCount)
                }
        }
    }

    /**
     * Collapses the list: it sets the show-more label, records the count, shrinks the height and
     * removes the extra items once the climb-up animation ends.
     */
    private fun showMoreTopics(clickedItemCount: Int) {
        with(binding) {
            //Change Button Text
            primaryButton.text =
                getTranslatedText2("parenting_explore_section_primary_button_show_more_text")
            //Track See Less Event
            viewModel.trackEvent("discover_more_seeless")
            saveVisibleCount(clickedItemCount)
            animateTileHeight(clickedItemCount)
            //Trigger Climb Up Item Animation
            animateLayoutThen(
                topicTilesRecyclerView,
                R.anim.layout_animation_climb_up,
                true,
                clickedItemCount
            )
        }
    }

    /**
     * Expands the list: it sets the show-less label, restores every topic and plays the fall-down
     * animation with no trimming.
     */
    private fun showLessTopics(clickedItemCount: Int) {
        with(binding) {
            //Change Button Text
            primaryButton.text =
                getTranslatedText2("parenting_explore_section_primary_button_show_less_text")
            showAllTopics(topicsList)
            //Track Show More Event
            viewModel.trackEvent("discover_more_seemore")
            //Trigger Fall Down Item Animation
            animateLayoutThen(
                topicTilesRecyclerView,
                R.anim.layout_animation_fall_down,
                false,
                clickedItemCount
            )
            persistVisibleCount(clickedItemCount)
            //Reset RecyclerView height to wrap_content
            setRecyclerHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun setRecyclerHeight(desiredHeight: Int) {
        binding.topicTilesRecyclerView.run {
            val params = layoutParams
            params.height = desiredHeight
            // The params are assigned back so that the new height triggers a new layout.
            layoutParams = params
        }
    }

    /**
     * Hides the list and the button while loading; onExit does not show them again,
     * renderTopics does.
     */
    override fun onBindingReady() {
        with(binding) {
            topicTilesRecyclerView.hide()
            primaryButton.hide()
            shimmerViewContainer.show()
            shimmerViewContainer.startShimmer()
        }
    }

    /**
     * Only the shimmer is stopped here; the list and the button come back through renderTopics.
     */
    override fun onExit() {
        with(binding) {
            shimmerViewContainer.hide()
            shimmerViewContainer.stopShimmer()
        }
    }

    override fun loadData() {
        observeTopics()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Topics are also observed here, besides loadData, so they render once the fragment's
        // activity is created.
        observeTopics()
    }

    companion object {
        fun newInstance() = ParentingTopicTilesFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter, layout manager and button handler are set up before any topics are rendered
        // into the list.
        setupRecyclerView()
    }

    /**
     * The base fragment gets no milestone, article header or error screen bindings from this
     * screen.
     */
    override val babyMilestoneBinding: BabyMilestoneBinding? = null

    override val articleHeaderBinding: ParentingHubArticleHeaderBinding? = null

    override val errorScreenBinding: ErrorScreenBinding? = null
}
