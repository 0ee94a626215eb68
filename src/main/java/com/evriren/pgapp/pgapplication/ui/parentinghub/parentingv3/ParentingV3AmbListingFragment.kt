/*
 * Shows a list of milestones for a baby age taken from the fragment arguments. A shimmer
 * placeholder runs until data arrives. On success the recycler gets its items, the header gets its
 * title, and scroll listeners are attached. Failures show an error screen in the root layout.
 * Loading begins in observeScreenData, which is reached from both onActivityCreated and loadData.
 * The fragment keeps two pieces of state: scrollPosition, and configVersion, which holds the first
 * visible milestone so that a click is tracked only when that milestone changes.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.evriren.pgapp.pgapplication.databinding.ParentingHubArticleHeaderBinding
import com.evriren.pgapp.pgapplication.databinding.BabyMilestoneBinding
import com.evriren.pgapp.pgapplication.databinding.ErrorScreenBinding
import com.evriren.pgapp.pgapplication.ui.parentinghub.milestonearticlev1.ParentingTextAttributes
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.AboutMyBabyListingScreenData
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.milestone.MilestoneAdapter
import com.evriren.pgapp.pgapplication.utilities.extensions.attachSnapHelper
import com.evriren.pgapp.pgapplication.utilities.extensions.centerItemAt
import com.evriren.pgapp.pgapplication.utilities.extensions.configVersion
import com.evriren.pgapp.pgapplication.utilities.extensions.getArgumentString
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.intOrZero
import com.evriren.pgapp.pgapplication.utilities.extensions.observeLiveData
import com.evriren.pgapp.pgapplication.utilities.extensions.setOnScrolledListener
import com.evriren.pgapp.pgapplication.utilities.extensions.setScrollTouchListener
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextOrHide
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ParentingV3AmbListingFragment :
    BaseParentingFragment(R.layout.fragment_parenting_v3_amb_listing) {

    companion object {
        /**
         * The age is stored under "KEY_BABY_AGE", the same key that observeScreenData reads back,
         * so both must change together.
         */
        fun newInstance(forBabyAge: String) = ParentingV3AmbListingFragment().apply {
            arguments = Bundle().apply { putString("KEY_BABY_AGE", forBabyAge) }
        }
    }

    /**
     * Its callbacks are set in setupRecyclerView before it is attached, and its items are replaced
     * each time bindAboutMyBabyData runs.
     */
    @Inject
    internal lateinit var aboutMyBabyListingAdapter: MilestoneAdapter

    /**
     * Holds the first visible item index captured by saveScrollPosition and reapplied after the
     * adapter refresh. It starts at 0.
     */
    private var scrollPosition = 0
    private val fragmentBinding by viewBinding(BabyMilestoneBinding::bind)

    /**
     * Runs only from bindAboutMyBabyData, so these listeners are attached only after the adapter
     * has its items.
     */
    private fun setupMilestoneListeners() {
        // Each scroll callback first asks to move to the next milestone and then records the first
        // visible position for tracking.
        fragmentBinding.babyMilestoneFragment.babyMilestoneSectionRecyclerView.setOnScrolledListener {
            onNextMilestoneRequested()
            saveSelectedMilestone()
        }

        fragmentBinding.nestedScrollView.setScrollTouchListener {
            scrollToNextMilestone()
        }
    }

    /**
     * When the scroll view is null, the elvis branch hides the shadow instead of attaching a
     * listener.
     */
    private fun setupScrollListener(nestedScrollView: NestedScrollView?) {
        nestedScrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onNestedScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }) ?: setShadowVisible(false)
    }

    // Shows the shadow once the content has scrolled past the header.
    private fun onNestedScrollChanged(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val currentScrollPosition = scrollY
        // Example: with a 200px header, scrollY 150 or exactly 200 hides the shadow, while 201
        // shows it.
        val shouldShowShadow = currentScrollPosition > fragmentBinding.header.height
        setShadowVisible(shouldShowShadow)
    }

    private fun saveSelectedMilestone() {
        with(fragmentBinding.babyMilestoneFragment) {
            val position = babyMilestoneSectionRecyclerView.findFirstVisiblePosition().intOrZero()
            // Tracking runs only when the first visible position differs from the stored
            // configVersion, so repeated callbacks on the same item count once. The position is
            // then stored for the next comparison.
            if (position > -1 && configVersion != position) {
                viewModel.trackMilestoneClick(position)
                configVersion = position
            }
        }
    }

    private fun observeScreenData() {
        // A success payload that is not AboutMyBabyListingScreenData is cast to null, which leaves
        // the screen unchanged.
        observeLiveData(viewModel.loadMilestoneState(getArgumentString("KEY_BABY_AGE")),
            onSuccess = {
                bindAboutMyBabyData(it as? AboutMyBabyListingScreenData)
            }, apiResponseBlock = {
                showFailureWithError(it, fragmentBinding.rootLayout)
            }
        )
    }

    private fun bindAboutMyBabyData(screenData: AboutMyBabyListingScreenData?) {
        screenData?.let { data ->
            showContent(fragmentBinding.rootLayout)
            with(fragmentBinding.babyMilestoneFragment) {
                babyMilestoneSectionRoot.show()
                babyMilestoneSectionSubTitle.setTextOrHide(data.subTitle)
                aboutMyBabyListingAdapter.items = data.items
                setupMilestoneListeners()
                // Centering runs after the items are assigned, so the highlighted index points
                // into the new list.
                babyMilestoneSectionRecyclerView.centerItemAt(data.highlightedPosition)
            }
            fragmentBinding.header.apply {
                setTitleAttributes(
                    ParentingTextAttributes(R.dimen.small_extra_large_text_size, R.color.cyan, R
                        .string.header_font_for_parenting_listing_screens))
                setTranslatedTitle(data.titleWithBabyName)
            }
            // The shadow's scroll listener is attached only once content is bound.
            setupScrollListener(fragmentBinding.nestedScrollView)
        }
    }

    private fun scrollToNextMilestone() {
        fragmentBinding.babyMilestoneFragment.apply {
            val currentPosition = babyMilestoneSectionRecyclerView.findFirstVisiblePosition()
            // Nothing happens when findFirstVisiblePosition returns -1. Otherwise the view model
            // moves the list one step ahead: first visible 3 targets 4.
            if (currentPosition > -1) {
                viewModel.bindMergedCardScroll(
                    babyMilestoneSectionRecyclerView, currentPosition + 1
                )
            }
        }
    }

    private fun refreshAdapterContents() {
        aboutMyBabyListingAdapter.notifyDataSetChanged()
    }

    private fun restoreScrollPosition(layoutManager: LinearLayoutManager?) {
        // An offset of 0 puts the saved item flush with the start edge of the list.
        layoutManager?.scrollToPositionWithOffset(scrollPosition, 0)
    }

    private fun setShadowVisible(show: Boolean) {
        fragmentBinding.milestoneListingShadow.setVisibilityFlags(show)
    }

    private fun setupRecyclerView() {
        with(fragmentBinding.babyMilestoneFragment.babyMilestoneSectionRecyclerView) {
            attachSnapHelper()

            aboutMyBabyListingAdapter.apply {
                // The milestone, its position, the stage position and the article id are forwarded
                // to the view model unchanged.
                onStageReached = { currentMileStone, milestonePosition, stagePosition, articleId ->
                    viewModel.openMilestone(currentMileStone, milestonePosition, stagePosition, articleId)
                }
                onCloseClick =
                    {
                        viewModel.navigateRoot()
                    }
            }.also { adapter = it }
        }

        fragmentBinding.header.apply {
            // Both the header back button and the adapter's close click route to navigateRoot.
            binding.articleHeaderBackButton.setOnClickListener {
                screen
                viewModel.navigateRoot()
            }
        }
    }

    /**
     * The milestone and error bindings come from this fragment's layout. No article header binding
     * is supplied.
     */
    override val babyMilestoneBinding: BabyMilestoneBinding? get() = fragmentBinding
    override val errorScreenBinding: ErrorScreenBinding? get() = fragmentBinding.parentingV2ErrorScreen
    override val articleHeaderBinding: ParentingHubArticleHeaderBinding? = null
    /**
     * Leaving the screen stops the shimmer animation and hides it.
     */
    override fun onExit() {
        fragmentBinding.babyMilestoneFragment.shimmerViewContainer.apply { stopShimmer(); hide() }
    }

    override fun loadData() {
        observeScreenData()
    }

    /**
     * The shimmer starts when the binding is ready, and screen entry is tracked at the same
     * moment.
     */
    override fun onBindingReady() {
        fragmentBinding.babyMilestoneFragment.shimmerViewContainer.apply {
            show()
            startShimmer()
            viewModel.trackScreenEnter(title3)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // loadData also calls observeScreenData, so either path can start the observation.
        observeScreenData()
    }

    override fun onResume() {
        super.onResume()
        refreshOnResume()
    }

    private fun onNextMilestoneRequested() {
        scrollToNextMilestone()
    }

    /**
     * configVersion is resynced with the item currently visible before the refresh, so the next
     * scroll callback does not track that same milestone again.
     */
    private fun refreshOnResume() {
        configVersion =
            fragmentBinding.babyMilestoneFragment.babyMilestoneSectionRecyclerView.findFirstVisiblePosition()
                .intOrZero()
        viewModel.onHomeRefresh()
        scrollToNextMilestone()
    }


    /**
     * Posts an adapter refresh, captures the first visible index right away, then posts the
     * restore. Runnables posted to the same view run in order, so the list is re-laid out before
     * it scrolls back to the saved index.
     */
    fun saveScrollPosition() {
        fragmentBinding.babyMilestoneFragment.babyMilestoneSectionRecyclerView.post {
            refreshAdapterContents()
        }
        val layoutManager =
            fragmentBinding.babyMilestoneFragment.babyMilestoneSectionRecyclerView.layoutManager as? LinearLayoutManager
        scrollPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
        fragmentBinding.babyMilestoneFragment.babyMilestoneSectionRecyclerView.apply {
            post {
                restoreScrollPosition(layoutManager)
            }
        }
    }

    /**
     * The adapter and the back button are wired as soon as the view exists, before any data is
     * loaded.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }
}
