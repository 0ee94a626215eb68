/*
 * Plays a story as a run of video or image pages, each timed by a countdown, with tap zones to
 * move between pages, a mute toggle, a call-to-action button and, for stories that carry
 * gamification, a quiz bottom sheet. onViewCreated reads StoryArgsData from the arguments and
 * hands it to StoryViewModel. onStart or onResume, depending on the SDK level, then builds the
 * ExoPlayer and calls loadCurrentSequence, which prepares either the video or the image. Progress
 * is drawn by sending PlayerEvent values through dispatchState. Two paths move the story to the
 * next page: the player listener starts or resumes each page's timer, and the timer's onFinish
 * advances it. onPause or onStop releases the player and cancels the timer.
 */
package com.evriren.pgapp.pgapplication.ui.story.presentation

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.databinding.FragmentStoryPlayerBinding
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity
import com.evriren.pgapp.pgapplication.ui.common.BaseDialogFragment
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.FeedPromoCard
import com.evriren.pgapp.pgapplication.ui.quiz.presentation.fragment.QuizBottomSheetFragment
import com.evriren.pgapp.pgapplication.ui.story.data.StoryArgsData
import com.evriren.pgapp.pgapplication.ui.story.data.StoryDataException
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.getTranslatedText
import com.evriren.pgapp.pgapplication.utilities.extensions.createMediaSource2
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModelFactory
import com.evriren.pgapp.pgapplication.utilities.extensions.inflateView
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.isSdkAtLeast
import com.evriren.pgapp.pgapplication.utilities.extensions.isSdkAtMost
import com.evriren.pgapp.pgapplication.utilities.extensions.loadCircleImage
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageWithCallback
import com.evriren.pgapp.pgapplication.utilities.extensions.setAnimated
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.extensions.setBackgroundColorIf
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.extensions.applyInsetsPadding
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.utilities.dpToPx
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class StoryPlayerFragment : BaseDialogFragment() {

    private val binding by viewBinding(FragmentStoryPlayerBinding::bind)
    /**
     * Null until initializePlayer runs and again after releasePlayer; every use goes through a
     * safe call, so player actions are no-ops while it is null.
     */
    private var player: ExoPlayer? = null
    /**
     * Built anew for each page by startPlayback; paused, resumed and cancelled by the pause,
     * resume and stop paths.
     */
    private var timer: ResumableCountDown? = null
    /**
     * Set in onViewCreated when the story has storyGamification. When true, tap navigation is
     * ignored, the CTA leads back to the quiz, and finishing the last page enables the quiz
     * instead of dismissing.
     */
    private var hasGamification = false
    /**
     * True when the gamification carries quizAttempts, or once backToQuiz has been called.
     */
    private var hasQuizAttempts = false
    /**
     * Set only by createWithCallbacks, together with promoCard. showQuizBottomSheet reads it only
     * after finding a non-null promoCard.
     */
    private lateinit var promoCardClickListener: (FeedPromoCard, String) -> Unit

    private val viewModel by viewModels<StoryViewModel> { getViewModelFactory() }

    /**
     * A non-zero cached index wins; zero counts as none. For example, cachedIndex 3 gives 3, while
     * cachedIndex 0 with currentIndex 5 gives 5. startPlayback clears the cache, so later pages
     * use the live index.
     */
    private val sequenceIndex
        get() = if (viewModel.cachedIndex != 0) viewModel.cachedIndex else viewModel.currentIndex

    /**
     * Used as the tag when onViewCreated logs missing arguments.
     */
    override fun getTitle3(): String = this::class.java.simpleName

    /**
     * Null for fragments built by newInstance. In that case no quiz sheet can open and onDismiss
     * skips the quiz callback.
     */
    private var promoCard: FeedPromoCard? = null
    /**
     * Set only by createWithCallbacks; onDismiss checks isInitialized before calling it.
     */
    private lateinit var quizDismissListener: () -> Unit

    //region Private
    private fun showPausedState() {
        // Stops whichever medium is running (player or image animation), then freezes the current
        // page's progress bar.
        setPlayingState(false)
        dispatchState(PlayerEvent.Pause(sequenceIndex))
    }

    /**
     * Nulling after release is what lets initializePlayer, backToQuiz and onResume tell that a new
     * player is needed.
     */
    private fun releasePlayer() {
        player?.release()
        player = null
    }

    private fun stopPlaybackAndTimer() {
        // Playback is halted before release, and the timer is cancelled so a page cannot finish
        // and advance after the story has stopped.
        setPlayWhenReady(false)
        releasePlayer()
        cancelTimer()
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    private fun showLoadingState() {
        // Despite the name, this restarts playback and resumes the progress bar at the current
        // page.
        setPlayingState(true)
        dispatchState(PlayerEvent.Resume(sequenceIndex))
    }

    private fun setupContentDescriptions() {
        // With no attached activity the labels are skipped, but the focus order is still set
        // below.
        activity?.let { it ->
            if (hasGamification) {
                binding.closeIcon.contentDescription =
                    it.getTranslatedText("axe_midas_gamification_video_close_button")
                binding.inAppStoryCtaButton.contentDescription =
                    it.getTranslatedText("axe_midas_gamification_video_back_to_quiz_button")
            } else {
                binding.closeIcon.contentDescription =
                    it.getTranslatedText("axe_midas_highlighted_story_close_button")
                binding.inAppStoryCtaButton.contentDescription =
                    it.getTranslatedText("axe_midas_find_out_more_button")
            }
            // A null res never equals the muted drawable, so the initial label is the sound-off
            // variant.
            updateSoundIcon(null)
            binding.quizProgressContainer.contentDescription =
                it.getTranslatedText("axe_midas_gamification_video_take_quiz_button")
        }
        setupAccessibilityFocus()
    }

    private fun updateSoundState() {
        // Tints the container only when the shared gamification flag is true at the time of the
        // call.
        binding.container.setBackgroundColorIf(
            R.color.colorPrimary,
            sharedViewModel.isGamification.value == true
        )
    }

    private fun bindContentDescriptions() {
        binding.apply {
            // Wires the two tap zones, the mute button and three click streams. throttleFirst
            // drops any repeat click within 500 ms of the last accepted one.
            next.setOnTouchListener(createTouchListener(isForward = true))
            previous.setOnTouchListener(createTouchListener(isForward = false))
            muteUnMute.setOnClickListener { toggleMute() }
            RxView.clicks(closeIcon).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.onCtaCloseClick()
                    dismiss()
                }
            RxView.clicks(inAppStoryCtaButton).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // For a plain story the CTA acts on the current placement and does nothing
                    // when it is empty. A placement with the app's notification scheme opens as a
                    // deep link; any other text is shown as a message; the story is then
                    // dismissed.
                    if (!hasGamification) {
                        val placement = viewModel.getCurrentPlacement()
                        if (placement.isNonEmpty()) {
                            viewModel.onDeepLinkCtaClicked()
                            if (placement.startsWith("pampersclubplnotif://")) {
                                openDeepLink(viewModel.getCurrentPlacement())
                            } else {
                                showMessage(placement)
                            }
                            dismiss()
                        }
                    } else {
                        // For a gamified story the CTA opens the quiz only when attempts exist;
                        // otherwise updateCtaButton has already hidden it.
                        if (hasQuizAttempts) {
                            showQuizBottomSheet()
                        }
                    }
                }
            // This fires only while the container is enabled, which onPressStateChanged allows
            // once the last page of a gamified story ends.
            RxView.clicks(quizProgressContainer).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe { showQuizBottomSheet() }
        }
    }

    private fun toggleMute() {
        // After the view model flips mute, re-registering applies the new volume to the player and
        // swaps the icon and its label.
        viewModel.onMuteToggled()
        registerProgressListener()
    }

    private fun loadCurrentSequence() {
        // Unknown makes the next STATE_READY call startPlayback, so the page starts fresh instead
        // of resuming.
        viewModel.storyPlayState = ScaleMode.Unknown.INSTANCE
        viewModel.trackStarted()
        // When there is no current page, only a warning is logged and nothing is shown.
        viewModel.getCurrentStory()?.let {
            val uri = it.sequenceMode.url
            val isVideo = it.sequenceMode.isVideo
            binding.muteUnMute.isVisible = isVideo

            // Clears the current segment's bar before the new content loads.
            dispatchState(PlayerEvent.Void(sequenceIndex))
            if (isVideo) playVideo(uri) else showImageSequence(uri)

            updateCtaButton(it)
        } ?: run {
            Logger.warn(
                "UI",
                "Sequence UI Data is null because Sequence List is Empty in Promo Story Player"
            )
        }
    }

    private fun setupSequence(data: StoryArgsData, feedPromoCard: FeedPromoCard?) {
        // The shared view model is told first, and the promo card reaches the view model before
        // the story args that may use it.
        sharedViewModel.onStorySetup()
        feedPromoCard?.let { viewModel.setPromoCard(it) }
        viewModel.loadStoryArgs(data, feedPromoCard)
    }

    private fun persistGamificationFlag(isGamification: Boolean) {
        sharedViewModel.isGamification.value = isGamification
    }

    private fun populateHeader(data: StoryArgsData) {
        binding.apply {
            title.text = data.storyName
            storyIcon.loadCircleImage(data.storyIcon)
        }
    }

    private fun updateQuizProgress(state: PlayerEvent) {
        // Shows the disabled quiz progress only for gamified stories without attempts; it then
        // mirrors every page progress event.
        if (hasGamification && !hasQuizAttempts) {
            binding.quizProgressContainer.run {
                show()
                isEnabled = false
                handleProgressEvent(state)
            }
        }
    }

    private fun startTimer(duration: Long) {
        timer = createTimer(duration)
    }

    private fun refreshStoryState() {
        // A player is built only when unseen stories remain. The mute callback and the Initialize
        // event are always re-sent, so the bars match the story ids.
        if (viewModel.hasUnseenStories()) {
            initializePlayer()
        }
        registerProgressListener()
        dispatchInitialState()
    }

    private fun applyOrientation(video: Boolean) {
        // Callers pass the landscape flag, so true picks the overlay layout and false the portrait
        // one.
        if (video) applyVideoLayout() else applyImageLayout()
    }

    private fun applyVideoLayout() {
        // Stretches the top layout over the whole parent and centres a wrap-width CTA with its top
        // constraints cleared. Elevation and bringToFront keep the CTA drawn over the video, and
        // both media views fit the content without cropping.
        binding.apply {

            (storyTopLayout.layoutParams as ConstraintLayout.LayoutParams).run {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                setMargins(0, 0, 0, 0)
                storyTopLayout.layoutParams = this
            }

            (inAppStoryCtaButton.layoutParams as ConstraintLayout.LayoutParams).run {
                width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.UNSET
                topToBottom = ConstraintLayout.LayoutParams.UNSET
                inAppStoryCtaButton.layoutParams = this
            }
            inAppStoryCtaButton.visibility = View.VISIBLE
            inAppStoryCtaButton.elevation = 20f
            inAppStoryCtaButton.bringToFront()

            storyDisplayVideo.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            storyDisplayImage.scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }

    private fun applyImageLayout() {
        // Leaves a 104 dp bottom margin, converted to pixels, under the top layout for the CTA
        // area. Video zooms and images crop so they fill the space.
        binding.apply {
            (storyTopLayout.layoutParams as ConstraintLayout.LayoutParams).run {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                setMargins(
                    0,
                    0,
                    0,
                    requireContext().dpToPx(104)
                )
                storyTopLayout.layoutParams = this
            }
            inAppStoryCtaButton.visibility = View.VISIBLE
            inAppStoryCtaButton.bringToFront()

            storyDisplayVideo.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            storyDisplayImage.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    private fun dispatchState(state: PlayerEvent) {
        // While the quiz sheet is visible, progress events are dropped so the bars do not move
        // underneath it.
        if (!isQuizShowing()) {
            binding.apply {
                storiesProgressContainer.handleProgressEvent(state)
                updateQuizProgress(state)
            }
        }
    }

    private fun updateCtaButton(data: SequenceUiData) {
        // Gamified without attempts hides and disables the button. Gamified with attempts relabels
        // it as back-to-quiz and leaves its visibility as it is. Otherwise it shows the page's
        // text and colour, visible only when showCTA is set.
        binding.inAppStoryCtaButton.run {
            if (hasGamification) {
                if (!hasQuizAttempts) {
                    isEnabled = false
                    visibility = View.GONE
                } else {
                    isEnabled = true
                    text = translate("gamification_video_screen_back_to_quiz_cta")
                    background = ContextCompat.getDrawable(context, R.drawable.prominent_normal_button_background)
                    backgroundTintList = ColorStateList.valueOf(data.ctaColor)
                }
            } else {
                isEnabled = true
                text = data.cta
                background = ContextCompat.getDrawable(context, R.drawable.prominent_normal_button_background)
                backgroundTintList = ColorStateList.valueOf(data.ctaColor)
                isVisible = data.showCTA
            }
        }
    }

    private fun showImageStory(
        uri: String,
        function: () -> Unit
    ) {
        binding.apply {
            // The callback runs only when loading reports success, so a failed image never starts
            // the timer. The image view is shown at once, before loading ends.
            storyDisplayImage.loadImageWithCallback(uri, viewLifecycleOwner) {
                if (it) function()
            }
            storyDisplayVideo.hide()
            storyDisplayImage.show()
        }
    }

    private fun setImageVisible(visible: Boolean) {
        binding.storyDisplayImage.setAnimated(visible)
    }

    private fun updateSoundIcon(res: Int?) {
        // The muted icon gets the sound-on label, which names the action a tap would take; any
        // other res, including null, gets the sound-off label.
        activity?.let {
            with(binding) {
                if (hasGamification) {
                    muteUnMute.contentDescription =
                        if (res == R.drawable.ic_in_app_muted)
                            it.getTranslatedText("axe_midas_gamification_video_sound_on_button"
                            )
                        else
                            it.getTranslatedText("axe_midas_gamification_video_sound_off_button"
                            )

                } else {
                    muteUnMute.contentDescription =
                        if (res == R.drawable.ic_in_app_muted)
                            it.getTranslatedText("axe_midas_highlighted_story_sound_on_button"
                            )
                        else
                            it.getTranslatedText("axe_midas_highlighted_story_sound_off_button"
                            )
                }
            }
        }
    }

    private fun setMuteIcon(res: Int) {
        binding.muteUnMute.setImageResource(res)
        updateSoundIcon(res)
    }

    private fun dispatchInitialState() {
        dispatchState(PlayerEvent.Initialize(viewModel.getStoryIds(), sequenceIndex))
    }

    private fun registerProgressListener() {
        // The view model supplies the volume and icon; volume reaches the player only if one
        // exists.
        viewModel.updateMuteIcon { volume, icon ->
            player?.volume = volume
            setMuteIcon(icon)
        }
    }

    private fun hideRootView() {
        // Pads the root by the window insets.
        binding.root.applyInsetsPadding()
    }

    private fun showImageSequence(uri: String) {
        // For image pages, the timer and progress start only after the image has loaded.
        showImageStory(uri) { startPlayback() }
    }

    private fun attachPlayerListener() {
        player?.addListener(object : Player.Listener {
            // An error shows the shimmer placeholder and hides the video view, so the page's timer
            // never starts.
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                onPlayerError()
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    // Buffering in the middle of a page (state Fit) is marked Overflow and pauses
                    // progress and timer. Buffering before the first start changes no state, but
                    // any buffering disables the tap zones.
                    Player.STATE_BUFFERING -> {
                        if (viewModel.storyPlayState == ScaleMode.Fit.INSTANCE) {
                            viewModel.storyPlayState = ScaleMode.Overflow.INSTANCE
                            dispatchState(PlayerEvent.Pause(sequenceIndex))
                            timer?.pause()
                        } else {
                            Logger.debug(
                                "ExampleCo",
                                "left empty on purpose"
                            )
                        }
                        setControlsEnabled(false)
                    }

                    // Trace: a page load sets Unknown, so READY calls startPlayback and sets Fit.
                    // A later stall sets Overflow, and the next READY calls resumeAfterEnd and
                    // sets Fit again.
                    Player.STATE_READY -> {
                        setControlsEnabled(true)
                        // Hands the media duration to the view model before the timer is built
                        // from getDuration.
                        player?.duration?.let {
                            viewModel.seekTo(it)
                        }
                        when (viewModel.storyPlayState) {
                            ScaleMode.Unknown.INSTANCE -> startPlayback()
                            ScaleMode.Overflow.INSTANCE -> resumeAfterEnd()
                            else -> {
                                Logger.debug(
                                    "ExampleCo",
                                    "left empty on purpose"
                                )
                            }
                        }
                        viewModel.storyPlayState = ScaleMode.Fit.INSTANCE
                    }
                }
            }
        })
    }

    private fun setPlayWhenReady(playWhenReady: Boolean) {
        player?.playWhenReady = playWhenReady
    }

    private fun backToQuiz(card: FeedPromoCard, quizId: String) {
        // Called by the quiz sheet. It rebuilds the player if it was released, records the card,
        // marks attempts as present, swaps the quiz progress for the CTA and reloads the current
        // page.
        if (player == null) {
            initializePlayer()
        }
        promoCard = card
        hasQuizAttempts = true
        binding.quizProgressContainer.hide()
        binding.inAppStoryCtaButton.show()
        loadCurrentSequence()
    }

    // Video sequences drive the player, image sequences the image animation
    private fun setPlayingState(playing: Boolean) {
        if (viewModel.isCurrentVisible()) {
            setPlayWhenReady(playing)
        } else {
            setImageVisible(playing)
        }
    }

    private fun setupAccessibilityFocus() {
        // Sets the accessibility focus order across the header controls, the CTA and the quiz
        // progress.
        val views = ArrayList<View>()
        views.add(binding.closeIcon)
        views.add(binding.closeIcon)
        views.add(binding.muteUnMute)
        views.add(binding.inAppStoryCtaButton)
        views.add(binding.quizProgressContainer)
        views.focusViews()
    }

    private fun setControlsEnabled(enabled: Boolean) {
        // The shimmer is always shown. If the current page is ready the video shows; otherwise its
        // visibility follows enabled, and re-enabling pauses the current page in the view model.
        // The tap zones follow enabled, so taps are blocked while buffering.
        binding.apply {
            shimmerViewContainer.show()
            if (viewModel.isCurrentReady()) {
                storyDisplayVideo.show()
            } else {
                storyDisplayVideo.setVisibilityFlags(enabled)
                if (enabled) viewModel.pauseCurrent()
            }
            next.setVisibilityFlags(enabled)
            previous.setVisibilityFlags(enabled)
        }
    }

    private fun playVideo(uri: String) {
        // setMediaSource with true resets the position, so the seek below is the only way cached
        // progress is restored.
        val mediaSource = createMediaSource2(uri, sharedViewModel.getMediaDataSourceFactory())
        player?.setMediaSource(mediaSource, true)
        player?.prepare()
        // Example: progress 4000 with duration 10000 seeks to 4000; progress 0 or 12000 starts
        // from the beginning.
        if (viewModel.progress > 0 && viewModel.getDuration() > viewModel.progress) {
            player?.seekTo(viewModel.progress.toLong())
        }
        setPlayWhenReady(true)
        binding.storyDisplayImage.hide()
    }

    private fun closeStory() {
        // Passed to the quiz sheet so it can close the story with background-close tracking.
        viewModel.onBackgroundClose()
        dismiss()
    }

    private fun createMediaSourceFactory() =
        DefaultMediaSourceFactory(sharedViewModel.getMediaDataSourceFactory())

    private fun createTrackSelector(): TrackSelector {
        // Caps video selection at SD size.
        return DefaultTrackSelector(requireContext()).apply {
            setParameters(buildUponParameters().setMaxVideoSizeSd())
        }
    }

    private fun createTimer(duration: Long): ResumableCountDownTimer =
        object : ResumableCountDownTimer(duration, 500L) {
            override fun onFinish() {
                view?.post {
                    onPressStateChanged(false)
                }
            }
        }

    private fun initializePlayer() {
        // Any earlier player is released first, and the listener is attached before the view gets
        // the player.
        if (player != null) releasePlayer()
        player = ExoPlayer.Builder(requireContext())
            .setMediaSourceFactory(createMediaSourceFactory())
            .setTrackSelector(createTrackSelector())
            .build()
        attachPlayerListener()
        binding.storyDisplayVideo.player = player
    }

    private fun isQuizShowing(): Boolean {
        // isAdded is checked first because parentFragmentManager throws while the fragment is not
        // attached.
        return isAdded && parentFragmentManager.findFragmentByTag("quiz_bottom_sheet")?.isVisible == true
    }

    private fun showQuizBottomSheet() {
        // The view model is notified and tracks the CTA before anything else. Playback is paused
        // only when attempts exist, and the sheet opens only for a card whose story has
        // gamification.
        viewModel.onDetach()
        viewModel.trackQuizCta()
        if (hasQuizAttempts) showPausedState()
        promoCard?.let { card ->
            card.inAppMediaStory?.storyGamification?.let { gamification ->
                QuizBottomSheetFragment.create(
                    gamification,
                    card,
                    promoCardClickListener,
                    ::closeStory,
                    ::backToQuiz
                ).show(parentFragmentManager, "quiz_bottom_sheet")
            }
        }
    }

    private fun onPressStateChanged(fromTap: Boolean) {
        // Pauses without analytics and fills the current bar. If there is a next page, the first
        // lambda cancels the timer and loads it. At the end, the second lambda dismisses a plain
        // story or enables the quiz progress of a gamified one.
        pauseStory(trackAnalytics = false)
        dispatchState(PlayerEvent.Complete(sequenceIndex))
        viewModel.advance(fromTap, {
            timer?.cancel()
            loadCurrentSequence()
        }) {
            if (!hasGamification) {
                dismiss()
            } else {
                binding.quizProgressContainer.isEnabled = true
            }
        }
    }

    private fun pauseStory(trackAnalytics: Boolean = true) {
        // Analytics are tracked only by default, as on a long press; internal transitions pass
        // false.
        if (trackAnalytics) viewModel.onPause()
        showPausedState()
        timer?.pause()
    }

    private fun showNextStory() {
        // Asks the view model to step back. If it moves, the timer is cancelled, the target bar is
        // reset and that page loads; if not, the current page resumes.
        pauseStory(trackAnalytics = false)
        viewModel.previous({ index ->
            timer?.cancel()
            dispatchState(PlayerEvent.Void(index))
            loadCurrentSequence()
        }) {
            resumeAfterEnd()
        }
    }

    private fun resumeAfterEnd() {
        // Resumes playback and progress, then the timer from where it paused.
        showLoadingState()
        timer?.resume()
    }

    private fun startPlayback() {
        // Example: duration 10000 with cached progress 4000 gives a 6000 ms timer and a bar
        // starting at 4000. A cached value of 0, or of 10000 or more, gives the full 10000 from 0.
        viewModel.onStop()
        val storyDuration = viewModel.getDuration()
        val cachedProgress = viewModel.progress
        val timerDuration: Long
        val progress: Int
        if (cachedProgress.toLong() in 1 until storyDuration) {
            timerDuration = storyDuration - cachedProgress
            progress = cachedProgress
        } else {
            timerDuration = storyDuration
            progress = 0
        }
        startTimer(timerDuration)
        timer?.start()
        // Sent before the cache is cleared, so a restored page reports its cached index.
        dispatchState(PlayerEvent.Start(sequenceIndex, storyDuration, progress))
        // Clearing the cache makes later pages start at 0 and makes sequenceIndex use
        // currentIndex.
        viewModel.cachedIndex = 0
        viewModel.progress = 0
    }

    private fun createTouchListener(isForward: Boolean): View.OnTouchListener {
        // Gamified stories ignore both tap directions. A long press pauses with analytics, and the
        // cancel callback unpauses and resumes.
        return object : TapGestureListener(isForward) {
            override fun onTapDetected() {}

            override fun onPrimaryTapAction() {
                if (!hasGamification) {
                    onPressStateChanged(true)
                }
            }

            override fun onLongPress(playing: Boolean) {
                pauseStory()
            }

            override fun onSecondaryAction() {
                if (!hasGamification) showNextStory()
            }

            override fun onTapCancelled() {
                viewModel.onUnpause()
                resumeAfterEnd()
            }
        }
    }

    private fun onPlayerError() {
        // Same fallback as the player error callback: shimmer on, video hidden.
        binding.apply {
            shimmerViewContainer.show()
            storyDisplayVideo.hide()
        }
    }
    //endregion

    //region Overrides
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the layout on rotation so the CTA placement and scaling match the new
        // orientation.
        applyOrientation(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflateView(R.layout.fragment_story_player, container)

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops a pending onFinish from advancing a story whose view is gone.
        cancelTimer()
    }

    /**
     * The player is pushed on the host's screen stack (the link's HomeActivity, the feed's carousel):
     * closed, it is popped as a pushed screen's close pops it (BaseFragment.popBackStack), which shows
     * the screen below again; shown any other way, it is dismissed.
     */
    override fun dismiss() {
        val screens = (activity as? BaseActivity)?.getFragNavController()
        if (screens != null && screens.currentFrag === this) screens.popFragment() else super.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The quiz callback runs only when it was set and the card's story has gamification.
        if (this::quizDismissListener.isInitialized &&
            promoCard?.inAppMediaStory?.storyGamification != null
        ) {
            quizDismissListener()
        }
    }

    override fun onPause() {
        super.onPause()
        // Up to API 23 playback stops here; from API 24 it stops in onStop. onResume and onStart
        // split the reload the same way.
        if (isSdkAtMost(Build.VERSION_CODES.M)) stopPlaybackAndTimer()
        sharedViewModel.isStoryVisible.value = false
    }

    override fun onResume() {
        super.onResume()
        // Trace: with no quiz showing and the shared flag set, API 23 and below reload here.
        // Otherwise, a missing player or an unset flag gets a fresh, prepared player.
        if (!isQuizShowing() && sharedViewModel.isGamification.value != null) {
            if (isSdkAtMost(Build.VERSION_CODES.M)) resumeAndLoad()
            sharedViewModel.isStoryVisible.value = true
        } else if (player == null || sharedViewModel.isGamification.value == null) {
            initializePlayer()
            player?.prepare()
        }
    }

    override fun onStart() {
        super.onStart()
        if (!isQuizShowing()) {
            // From API 24 the story reloads here. Media-duration tracking ends and the story is
            // marked visible whenever no quiz sheet is showing.
            if (isSdkAtLeast(Build.VERSION_CODES.N)) resumeAndLoad()
            viewModel.endMediaDurationTracking()
            sharedViewModel.isStoryVisible.value = true
        }
    }

    override fun onStop() {
        super.onStop()
        // Mirrors onPause for API 24 and above, and notifies the view model through onResume.
        if (isSdkAtLeast(Build.VERSION_CODES.N)) stopPlaybackAndTimer()
        viewModel.onResume()
        sharedViewModel.isStoryVisible.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Insets, background and layout are applied before the arguments are read.
        hideRootView()
        updateSoundState()
        applyOrientation(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        // API 33 and above use the typed lookup; older levels cast. A missing or mistyped value
        // gives null, which logs StoryDataException and sets up no sequence.
        val data: StoryArgsData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requireArguments().getSerializable("args_data", StoryArgsData::class.java)
        else requireArguments().getSerializable("args_data") as? StoryArgsData

        data?.let {
            hasGamification = data.inAppMediaStory?.storyGamification != null

            viewModel.setPlacement(data.contentfulStoryId)
            // The shared flag is written here, after updateSoundState has already read it.
            persistGamificationFlag(hasGamification)

            hasQuizAttempts =
                data.inAppMediaStory?.storyGamification?.quizAttempts != null

            // The pages come from the args; promoCard, set only by createWithCallbacks, adds the
            // card's quiz and analytics.
            setupSequence(data, promoCard)

            populateHeader(data)
            // Binds the tap zones and click streams only when arguments exist.
            bindContentDescriptions()
        } ?: kotlin.run {
            Logger.errorException(
                getTitle3(),
                StoryDataException()
            )
        }

        // Back records the event in the view model, then closes through dismiss.
        setupBackKeyListener(view) {
            viewModel.onBackPressed()
            dismiss()
        }
        setupContentDescriptions()
    }

    private fun resumeAndLoad() {
        // Rebuilds the player when needed and re-sends the initial progress state before loading
        // the current page.
        refreshStoryState()
        loadCurrentSequence()
    }

    companion object Factory {
        private val TAG = this::class.java.simpleName

        @JvmStatic
        fun newInstance(storyArgsData: StoryArgsData): StoryPlayerFragment {
            return StoryPlayerFragment().apply {
                arguments = Bundle().also {
                    it.putSerializable("args_data", storyArgsData)
                }
            }
        }

        fun createWithCallbacks(
            storyArgsData: StoryArgsData,
            card: FeedPromoCard,
            listener: (FeedPromoCard, String) -> Unit,
            quizDismiss: () -> Unit
        ): StoryPlayerFragment = newInstance(storyArgsData).apply {
            promoCard = card
            promoCardClickListener = listener
            quizDismissListener = quizDismiss
        }
    }

}
