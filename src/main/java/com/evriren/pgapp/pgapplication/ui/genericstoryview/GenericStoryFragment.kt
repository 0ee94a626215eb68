/*
 * Base fragment for a tap-through story viewer. Each step reads its index, image URL, button text,
 * colour and deep link from a GenericStoryViewModel scoped to the activity. onViewCreated must run
 * in this order: create the view model, let the subclass set up content, configure the progress
 * view and touch areas, then start at the view model's current index. Progress-view callbacks move
 * the index and redraw the image and action button. Touches pause the progress while held and
 * resume it on release.
 */
package com.evriren.pgapp.pgapplication.ui.genericstoryview

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

abstract class GenericStoryFragment : BaseFragment(), StoriesProgressView.StoriesListener {

    @Inject
    lateinit var genericStoryViewModelFactory: GenericStoryViewModel.GenericStoryViewModelFactory
    protected lateinit var genericStoryViewModel: GenericStoryViewModel

    companion object {
        /**
         * Kept in the companion, so every instance in the process shares one press timestamp.
         */
        private var lastTapTime: Long = 0

        @JvmStatic
        fun newInstance(items: List<GenericStoryItem>): BaseFragment = GenericStoryViewFragment().apply {
            arguments = Bundle().apply { putSerializable(GenericStoryViewFragment.ARG_ITEMS, ArrayList(items)) }
        }
    }

    protected abstract fun getActionButton(): TranslationButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    protected abstract fun getLayoutResId(): Int

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting when the view is destroyed means startStory, via getStartPosition, begins again
        // from the reset index after the view is rebuilt.
        genericStoryViewModel.resetIndex()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come first: setupContent, setupViews and startStory all read the lateinit view
        // model, which throws if it has not been assigned yet.
        initViewModel()
        setupContent()
        setupViews()
        startStory()
    }

    protected abstract fun setupContent()

    private fun initViewModel() {
        // Because it is scoped to the activity, the view model outlives this fragment's view; that
        // is why onDestroyView has to reset the index explicitly.
        genericStoryViewModel = ViewModelProvider(requireActivity(), genericStoryViewModelFactory).get(GenericStoryViewModel::class.java)
    }

    private fun setupViews() {
        val story = genericStoryViewModel
        val storiesProgressView = getStoriesProgressView()
        with(storiesProgressView) {
            setStoriesCount(story.storyCount)
            setStoryDuration(story.storyDuration)
            setStoriesListener(getStoriesListener())
        }
        val previousTapArea = getPreviousTapArea()
        previousTapArea.setOnClickListener { onProgressTap(storiesProgressView, it) }
        // The same touch listener is placed on both tap areas and the overlay, so holding anywhere
        // pauses the progress.
        previousTapArea.setOnTouchListener(touchListener)

        val nextTapArea = getNextTapArea()
        nextTapArea.setOnClickListener { onNextTap(storiesProgressView, it) }
        nextTapArea.setOnTouchListener(touchListener)
        getTouchOverlay().setOnTouchListener(touchListener)
    }

    private fun onProgressTap(storiesProgressView: StoriesProgressView, view: View) {
        storiesProgressView.showPrevious()
    }

    /**
     * The subclass hook runs before the progress view advances.
     */
    private fun onNextTap(storiesProgressView: StoriesProgressView, view: View) {
        onStoryNextRequested()
        storiesProgressView.showNext()
    }

    protected abstract fun getStoriesListener(): StoriesProgressView.StoriesListener

    protected abstract fun getPreviousTapArea(): View

    protected abstract fun getNextTapArea(): View

    protected abstract fun getStoriesProgressView(): StoriesProgressView

    abstract fun onStoryNextRequested()

    protected abstract fun onStoryNext()

    protected abstract fun getTouchOverlay(): View

    override fun onPrev() {
        handleStoryComplete()
    }

    override fun onComplete() {
        onStoryNext()
    }

    override fun onNext() {
        handleStoryPrevious()
    }

    /**
     * The property is initialised at construction, so it is ready before onViewCreated attaches it
     * in setupViews.
     */
    private val touchListener = View.OnTouchListener { view, event -> onTouch(view, event) }

    /**
     * Color.parseColor throws IllegalArgumentException for unrecognised input such as "#12", which
     * this turns into false.
     */
    private fun isValidColor(s: String): Boolean {
        var isValidColor = false
        try {
            Color.parseColor(s)
            isValidColor = true
        } catch (exception: IllegalArgumentException) {
        }
        return isValidColor
    }

    protected abstract fun getImageView(): ImageView

    private fun loadImage() {
        getImageView().loadImage(genericStoryViewModel.getStoryImageUrl())
    }

    private fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false on press lets the view keep handling the gesture, so the click
                // listener can still fire on release.
                lastTapTime = System.currentTimeMillis()
                pauseStory()
                false
            }
            MotionEvent.ACTION_UP -> {
                val now = System.currentTimeMillis()
                // Progress resumes on every release. Returning true consumes the release, which
                // suppresses the click: a press at 1000 ms released at 1700 ms gives 700 > 500, so
                // the story only pauses and does not navigate.
                resumeStory()
                // return true if the tap held longer than 500ms
                (now - lastTapTime) > 500
            }
            else -> false
        }
    }

    private fun pauseStory() {
        getStoriesProgressView().pause()
    }

    private fun resumeStory() {
        getStoriesProgressView().resume()
    }

    abstract fun onStoryAction()

    private fun setupButton() {
        val genericStoryViewModel = genericStoryViewModel
        val button = getActionButton()
        button.setText(genericStoryViewModel.deeplinkText)
        val hex = genericStoryViewModel.ctaHexColor
        val tintList = ColorStateList.valueOf(
            when {
                // An empty or unparseable hex falls back to the coral resource; otherwise the
                // parsed colour is used as a single-state tint.
                hex.isEmpty() || !isValidColor(hex) -> {
                    ContextCompat.getColor(
                        button.context,
                        R.color.coral
                    )
                }
                else -> Color.parseColor(hex)
            }
        )
        button.backgroundTintList = tintList // set tint list for the button.
        // throttleFirst passes the first click and drops any that follow within 500 ms. The action
        // hook then runs before the deep-link URL is shown.
        RxView.clicks(button).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe {
            onStoryAction()
            showMessage(genericStoryViewModel.deeplinkUrl)
        }
    }

    /**
     * The start position comes from the view model's current index, so after a reset in
     * onDestroyView a rebuilt view starts from the reset position.
     */
    private fun getStartPosition(): Int = genericStoryViewModel.getCurrentIndex()

    protected open fun pauseProgress() {
        getStoriesProgressView().pause()
    }

    protected open fun resumeProgress() {
        getStoriesProgressView().resume()
    }

    /**
     * Advances the view model index, then reloads the image and action button for the new
     * position; onNext from the progress view is routed here.
     */
    protected open fun handleStoryPrevious() {
        genericStoryViewModel.moveToNext()
        loadImage()
        setupButton()
    }

    /**
     * Moves the view model index back, then reloads the image and button; onPrev from the progress
     * view is routed here.
     */
    protected open fun handleStoryComplete() {
        genericStoryViewModel.moveToPrevious()
        loadImage()
        setupButton()
    }

    protected open fun startStory() {
        loadImage()
        // The image is loaded before the progress view jumps to the start position, and the button
        // is set up after it.
        getStoriesProgressView().startFrom(getStartPosition())
        setupButton()
    }
}
