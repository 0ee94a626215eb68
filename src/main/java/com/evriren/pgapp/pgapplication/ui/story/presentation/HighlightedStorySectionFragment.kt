/*
 * Hosts the highlighted story player inside the home feed and moves its view between the feed row
 * and a full-screen dialog. The first highlighted promo from feedViewModel adds a player child
 * fragment, and later promos only update it. Changes to sharedViewModel.isStoryExpanded move
 * storySection into or out of the dialog and resize the title container and the section. The
 * dialog's back-key and dismiss listeners write back into sharedViewModel, and that write closes
 * the expanded state again through the same observer.
 */
package com.evriren.pgapp.pgapplication.ui.story.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.evriren.pgapp.pgapplication.databinding.HomeFeedHighlightedStorySectionContainerFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment
import com.evriren.pgapp.pgapplication.ui.common.TransitionType
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment
import com.evriren.pgapp.pgapplication.ui.story.analytics.StoryAnalyticsEvent
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.getTranslatedText
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class HighlightedStorySectionFragment : FeedBaseFragment() {

    private val binding by viewBinding(HomeFeedHighlightedStorySectionContainerFragmentBinding::bind)

    private fun animateHighlightedTitle() {
        val views = ArrayList<View>()
        views.add(binding.storyTitle)
        views.focusViews()
    }

    /**
     * The dialog that currently holds storySection while the story is expanded, or null when
     * collapsed. Other classes can read it, but only this fragment replaces it.
     */
    var storyDialog: Dialog? = null
        private set

    /**
     * Opening detaches storySection from the fragment root before adding it to the dialog's
     * llAlert container, because a view with a parent cannot be added elsewhere. Closing reverses
     * this with a fade, and the finally block dismisses the dialog even if moving the view fails.
     */
    private fun toggleStoryDialog(open: Boolean) {

        if (open) {
            val ctx = context!!
            val dialog = Dialog(ctx, R.style.AppTheme)
            // The listener returns false so the back event is not consumed. It only reacts on key
            // release, so one press sets storyBackPressed once.
            dialog.setOnKeyListener { dialogInterface, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    sharedViewModel.storyBackPressed.value = true
                    dialogInterface.dismiss()
                }
                false
            }
            // Assigned before the view move, so the close branch can still dismiss the dialog if
            // that move throws.
            storyDialog = dialog

            try {
                dialog.setContentView(R.layout.story_player_dialog)
                with(binding) {
                    highlightedStoryRoot.removeView(storySection)
                    dialog.findViewById<ConstraintLayout>(R.id.llAlert)!!.addView(storySection)
                }
                // Dismissing by any route sets isStoryExpanded to false, which runs
                // toggleStoryDialog(false) through the observer below and returns storySection to
                // the feed.
                dialog.setOnDismissListener {
                    sharedViewModel.isStoryExpanded.value = false
                }
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            storyDialog?.apply {
                try {
                    findViewById<ConstraintLayout>(R.id.llAlert)!!.removeView(binding.storySection)
                    val transition = Fade(Fade.IN)
                    // The fade must be armed before addView so that re-adding storySection is
                    // animated.
                    TransitionManager.beginDelayedTransition(binding.highlightedStoryRoot, transition)
                    binding.highlightedStoryRoot.addView(binding.storySection)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    dismiss()
                }
            }
            storyDialog = null
        }
    }

    private fun setHighlightedRootVisible(isVisible: Boolean) {
        // A true flag hides the root, which matches its source, highlightedStoryHidden.
        if (isVisible) binding.highlightedStoryRoot.hide() else binding.highlightedStoryRoot.show()
    }

    private fun addStoryFragmentAt(containerId: Int, fragment: BaseFragment) {
        replaceChildWithTransition(containerId, fragment, TransitionType.NONE)
    }

    private fun setupTitleDescription() {

        activity?.let {
            binding.storyTitle.contentDescription =
                it.getTranslatedText("axe_home_midas_highlighted_title")
        }

        animateHighlightedTitle()
    }

    /**
     * Expanded: the title container takes the fixed story height and storySection fills the
     * dialog. Collapsed: the title container wraps its content and storySection gets the fixed
     * height. For example, with storyHeight 600 px and open false, storySection ends up 600 px
     * tall.
     */
    private fun updateStoryLayoutHeights(open: Boolean, storyHeight: Int) {
        binding.storyTitleContainer.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = if (open) storyHeight else ViewGroup.LayoutParams.WRAP_CONTENT
        }

        binding.storySection.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = if (open) ViewGroup.LayoutParams.MATCH_PARENT else storyHeight
        }

        feedViewModel.trackStoryState(open)
    }

    private fun updateSectionHeader() {
        // The header is only ever hidden here, never shown.
        if (!appLogger.isShowExceptionModal) {
            binding.highlightedStorySectionHeader.hide()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        feedViewModel.highlightedStoryPromo.observe(viewLifecycleOwner) { storyPromoItem ->
            if (childFragmentManager.findFragmentById(R.id.highlightedStorySection) == null) {
                val storyData = feedViewModel.mapPromoCard(
                    storyPromoItem,
                    storyPromoItem.mediaSessionId,
                    StoryAnalyticsEvent.HIGHLIGHTED_HOMEFEED.analyticsValue,
                    0,
                    0,
                    false
                )

                addStoryFragmentAt(
                    R.id.highlightedStorySection,
                    HighlightedStoryPlayerFragment.newInstance(storyData)
                )
            } else {
                feedViewModel.updateHighlightedStory(storyPromoItem)
            }
        }

        // Read once per view so that every expand and collapse uses the same pixel height.
        val storyHeight = resources.getDimensionPixelSize(R.dimen.highlighted_story_height)
        sharedViewModel.isStoryExpanded.observe(viewLifecycleOwner) { open ->
            toggleStoryDialog(open)
            updateStoryLayoutHeights(open, storyHeight)
        }

        // Only a true value dismisses the dialog, and the dismiss listener then collapses the
        // story.
        sharedViewModel.closeStoryDialog.observe(viewLifecycleOwner) {
            if (it) storyDialog?.dismiss()
        }

        feedViewModel.highlightedStoryHidden
            .observe(viewLifecycleOwner) { setHighlightedRootVisible(it) }

        setupTitleDescription()
        updateSectionHeader()
    }

    override fun onDestroyView() {
        // Dismissed before the view goes away so the dialog does not outlive the storySection it
        // is holding.
        storyDialog?.dismiss()
        storyDialog = null
        super.onDestroyView()
    }

    companion object {

        /**
         * Returns an instance with no arguments; the content arrives later through feedViewModel.
         */
        fun createFragment(): HighlightedStorySectionFragment {
            val fragment = HighlightedStorySectionFragment()
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_feed_highlighted_story_section_container_fragment
    }
}
