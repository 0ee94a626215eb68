package com.evriren.pgapp.pgapplication.ui.genericstoryview

import android.view.View
import android.widget.ImageView
import com.evriren.pgapp.pgapplication.databinding.StoryViewBinding
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton
import com.pg.clubpampers.android.pl.R

/**
 * The generic story of the home feed's welcome section: banner pages shown one after another, each
 * with its call to action. After the last page the story starts again from the first.
 */
class GenericStoryViewFragment : GenericStoryFragment() {

    private val binding: StoryViewBinding get() = StoryViewBinding.bind(requireView())

    override fun getLayoutResId(): Int = R.layout.story_view

    override fun getTitle3(): String = "home"

    @Suppress("UNCHECKED_CAST")
    override fun setupContent() {
        val items = requireArguments().getSerializable(ARG_ITEMS) as? ArrayList<GenericStoryItem>
        genericStoryViewModel.setItems(items.orEmpty())
    }

    override fun getActionButton(): TranslationButton = binding.genericStoryViewButton

    override fun getStoriesListener(): StoriesProgressView.StoriesListener = this

    override fun getPreviousTapArea(): View = binding.reverseTouchableArea

    override fun getNextTapArea(): View = binding.nextTouchableArea

    override fun getStoriesProgressView(): StoriesProgressView = binding.storyProgressView

    override fun getTouchOverlay(): View = binding.centerTouchableArea

    override fun getImageView(): ImageView = binding.storyImage

    override fun onStoryNextRequested() {
        pauseProgress()
    }

    override fun onStoryNext() {
        genericStoryViewModel.resetIndex()
        startStory()
    }

    override fun onStoryAction() {
        genericStoryViewModel.trackCtaClick()
    }

    companion object {
        const val ARG_ITEMS = "generic_story_items"
    }
}
