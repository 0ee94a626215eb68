/*
 * Adds shared behaviour for parenting explore screens on top of the dependent header. That
 * behaviour is an activity-scoped ParentingV3ViewModel, impression tracking on touch scrolls and
 * dependent changes, navigation driven by a route LiveData, and an error screen whose retry
 * reloads the home feed. When a dependent is selected, the ViewModel is told once the fragment is
 * resumed. A global-layout listener then resets visible scroll children to wrap_content. Share and
 * menu events scroll the content down and back up by an offset the ViewModel computes, and
 * observeViewModel wires these observers only when it is called.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.pgapplication.databinding.ParentingHubBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModelFactory
import com.evriren.pgapp.pgapplication.utilities.extensions.navigateToRoute
import com.evriren.pgapp.pgapplication.utilities.extensions.setScrollTouchListener
import com.pg.clubpampers.android.pl.R
import kotlinx.coroutines.launch
import com.evriren.pgapp.pgapplication.utilities.extensions.observe as observeLiveData

/**
 * Base for the parenting hub explore screens.
 *
 * Holds the scroll-container setup, impression logging, dependent-changed wiring
 * and the activity-scoped ViewModel.
 */
abstract class ParentingExploreFragment : DependentHeaderFragment(), ParentingV3Marker {
    override fun isRewardPointEnabled(): Boolean = false

    abstract val viewBinding: ParentingHubBinding?

    protected val viewModel: ParentingV3ViewModel by activityViewModels {
        getViewModelFactory()
    }

    /**
     * Durations in milliseconds, as smoothScrollBy takes them, so the forward and backward scrolls
     * for the same item count take equally long.
     */
    private val forwardScrollDuration = 3000
    private val backwardScrollDuration = 3000

    /**
     * Held so a later dependent selection can remove the previous listener before adding a new
     * one; otherwise listeners would pile up on the view tree observer.
     */
    private var layoutResizeListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * The LiveData subscribed in the last onResume, kept so its observers can be removed before it
     * is replaced.
     */
    private var dependentChanges: LiveData<*>? = null

    /**
     * Defaults to the current binding's scroll view; with no binding it is null and nothing is
     * tracked.
     */
    private fun logImpressionEvent(
        scrollView: NestedScrollView? = viewBinding?.nestedScrollView,
    ) {
        scrollView?.let { viewModel.trackImpressionEvents(it) }
    }

    private fun setupScrollContainer() {
        viewBinding?.nestedScrollView?.apply {
            setScrollTouchListener(::logImpressionEvent)
        }
    }

    /**
     * Its views are read through getters on each call, so it follows the current binding instead
     * of holding on to old views.
     */
    private val scrollCallbacks by lazy {
        object : ContentStateController() {
            override val contentView: View? get() = viewBinding?.parentingV2ErrorScreenView?.rootContainer

            override val actionView: View? get() = viewBinding?.parentingV2ErrorScreenView?.errorScreenTryAgainCTA

            /**
             * Retry asks the ViewModel to process the home feed again and shows the main layout
             * straight away, without waiting for a result.
             */
            override fun retry() {
                viewModel.processHomeFeedEvents()
                showContent(viewBinding?.rootLayout)
            }
        }
    }

    override fun onDependentSelected(dependent: Dependent?) {
        lifecycleScope.launch {
            // Suspends until the lifecycle reaches RESUMED, so a selection made while paused is
            // applied on the next resume; the binding must be non-null by then.
            lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
                viewModel.onDependentChanged(dependent)
                addLayoutResizeListener(viewBinding!!.nestedScrollView)
            }
        }
    }

    /**
     * Ensures the layout resizes correctly by resetting heights of all visible children
     * when layout changes (e.g., due to dependent selection).
     */
    private fun addLayoutResizeListener(nestedScrollView: NestedScrollView) {
        // Keeps exactly one resize listener registered, and that listener runs on every later
        // layout pass, not just the next one.
        layoutResizeListener?.let { nestedScrollView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutResizeListener = ViewTreeObserver.OnGlobalLayoutListener {
            resetChildHeights(nestedScrollView)
        }
        nestedScrollView.viewTreeObserver.addOnGlobalLayoutListener(layoutResizeListener)
    }

    private fun resetChildHeights(nestedScrollView: NestedScrollView) {
        // Example: with three children where the first is GONE and the second is already
        // wrap_content, only the third gets new layout params.
        for (i in 0 until nestedScrollView.childCount) {
            val child = nestedScrollView.getChildAt(i)
            // Only visible children are reset; hidden or gone children keep their current height.
            // A child already at wrap_content is left alone: setting its layout params again
            // requests another layout, whose global layout would call back here without end.
            if (child.visibility == View.VISIBLE && child.layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                child.layoutParams = child.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    protected fun observeViewModel() = with(viewModel) {
        // Each change of the selected dependent logs impressions for whatever is currently
        // visible.
        selectedDependent.observe(viewLifecycleOwner) { logImpressionEvent() }

        routeLiveData.observe(viewLifecycleOwner) { route ->
            // A cleared route carries no destination; clearing it again would dispatch it again, without end.
            route ?: return@observe
            navigateToRoute(route)
            viewModel.clearRoute()
        }

        // Any emission, whatever its value, shows the error screen over the root layout.
        parentingFlowLiveData.observe(viewLifecycleOwner) { scrollCallbacks.showError(viewBinding?.rootLayout) }

        shareLiveData.observe(viewLifecycleOwner) { item ->
            binding.apply {
                // Posting runs the scroll after pending layout, and any touch nested scroll in
                // progress is stopped first. The offset comes from multiplyDimens with the item
                // count and three dimension sizes in pixels. The emitted count must be non-null.
                nestedScrollView.post {
                    nestedScrollView.stopNestedScroll(0)
                    nestedScrollView.smoothScrollBy(
                        0,
                        viewModel.multiplyDimens(
                            itemCount = item!!,
                            dimenResId = resources.getDimensionPixelSize(R.dimen.parenting_explore_item_height),
                            marginResId = resources.getDimensionPixelSize(R.dimen.general_medium_space),
                            paddingResId = resources.getDimensionPixelSize(R.dimen.general_space),
                        ),
                        forwardScrollDuration,
                    )
                }
            }
        }

        // Scrolls back by the same offset the share event scrolls forward.
        menuLiveData.observe(viewLifecycleOwner) { item ->
            binding.apply {
                nestedScrollView.post {
                    nestedScrollView.stopNestedScroll(0)
                    // A negative dy scrolls upward, undoing a forward scroll of the same item
                    // count.
                    nestedScrollView.smoothScrollBy(
                        0,
                        -viewModel.multiplyDimens(
                            itemCount = item!!,
                            dimenResId = resources.getDimensionPixelSize(R.dimen.parenting_explore_item_height),
                            marginResId = resources.getDimensionPixelSize(R.dimen.general_medium_space),
                            paddingResId = resources.getDimensionPixelSize(R.dimen.general_space),
                        ),
                        backwardScrollDuration,
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The empty observer only keeps the returned LiveData active; each resume replaces
        // the previous one against the view lifecycle.
        viewBinding?.nestedScrollView?.let { scrollView ->
            dependentChanges?.removeObservers(viewLifecycleOwner)
            dependentChanges = viewModel
                .observeDependentChanges(scrollView, title3)
                .also { it.observe(viewLifecycleOwner) { } }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches the touch listener that logs impressions; each newly created view gets its own.
        setupScrollContainer()
    }
}
