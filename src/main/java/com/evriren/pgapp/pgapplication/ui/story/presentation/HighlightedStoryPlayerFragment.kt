/*
 * Plays a story of image and video segments inside a home feed card and expands it into a full
 * player with sound, segment navigation and a CTA button. The arguments are loaded into
 * StoryViewModel, which holds the index, progress and playback state. LiveData from the feed and
 * shared view models then start, pause, stop or expand the story. loadCurrentSegment picks
 * ExoPlayer for a video or the image view for an image. The player's READY callback, or the
 * image-loaded callback, starts a per-segment countdown whose end moves to the next segment, and a
 * second countdown expands the card automatically. The player is built in onStart or onResume and
 * released in onStop or onPause, depending on the SDK level.
 */
package com.evriren.pgapp.pgapplication.ui.story.presentation

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.databinding.FragmentHighlightedStoryPlayerBinding
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment
import com.evriren.pgapp.pgapplication.ui.story.analytics.StoryAnalyticsEvent
import com.evriren.pgapp.pgapplication.ui.story.data.StoryArgsData
import com.evriren.pgapp.pgapplication.ui.story.data.StoryDataException
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.createMediaSource2
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.isSdkVersionAtLeast
import com.evriren.pgapp.pgapplication.utilities.extensions.isSdkVersionAtMost
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageWithCallback
import com.evriren.pgapp.pgapplication.utilities.extensions.orFalse
import com.evriren.pgapp.pgapplication.utilities.extensions.removeRootPadding
import com.evriren.pgapp.pgapplication.utilities.extensions.setAnimated
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModelFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Plays a highlighted story inside the home feed and expands it on demand.
 * Displays video/image content with progress bars, audio toggle, and CTA button.
 */
class HighlightedStoryPlayerFragment : FeedBaseFragment() {

    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHighlightedStoryPlayerBinding
    /**
     * Null until initializePlayer runs and again after releasePlayer; every use goes through ?. so
     * video calls do nothing while no player exists.
     */
    private var player: ExoPlayer? = null
    /**
     * Per-segment countdown. startPlayback builds it from the segment duration for videos and
     * images alike, and its onFinish moves to the next segment.
     */
    private var imageTimer: ResumableCountDown? = null
    /**
     * Set by startFromBeginning or stopAndResetProgress and cleared by releaseAndReset. While
     * false, those two restart even if the state is unchanged, and loaded media marks the story
     * seen.
     */
    private var sequenceStarted = false
    /**
     * Written by two LiveData sources and by onExpandClick, and cleared in onStop; while true,
     * restartAutoExpandTimer does not start the auto-expand countdown.
     */
    private var isInBackground = false
    /**
     * Tracks the expanded state from isStoryExpanded: true means expanded with audio. It gates
     * volume, the mute button and the CTA, and it makes promoVideoState updates be ignored.
     */
    private var isSoundOn = false
    /**
     * Auto-expand countdown; only startProgressTimer creates it, and cancelTimer cancels it and
     * sets it back to null.
     */
    private var progressTimer: ResumableCountDown? = null
    /**
     * Last showCTA value from bindCtaButton, kept so updateExpandedUi can show the button when the
     * card expands later.
     */
    private var isCtaEnabled = false
    /**
     * False while collapsed and not held; the selectedPromoCard observer only autoplays when this
     * and isSoundOn are both false.
     */
    private var isPausedByUser = false
    /**
     * Set when advancing runs past the last segment; onHighlightClosed consumes it to replay from
     * index 0.
     */
    private var needsRestart = false
    /**
     * Set when the feed reports Playing or media is resumed. pausePlayback reads it to decide on
     * one viewModel.onResume call and then clears it.
     */
    private var resumePending = false
    private val viewModel: StoryViewModel by viewModels { getViewModelFactory() }
    /**
     * Analytics placement for the current mode, switched between the home feed and expanded values
     * by updateDisplayMode and onHighlightClosed.
     */
    private var displayMode: StoryAnalyticsEvent = StoryAnalyticsEvent.HIGHLIGHTED_HOMEFEED

    override fun getLayoutId() = R.layout.fragment_highlighted_story_player

    /**
     * The class's simple name, used as the tag for the missing-arguments log.
     */
    override fun getTitle3(): String = HighlightedStoryPlayerFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHighlightedStoryPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideStoryRootPadding()
        // Lays out for the current orientation before any data binds; later changes go through
        // onConfigurationChanged.
        setOrientationLayout(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        // API 33 and above use the typed getSerializable. Older levels use the deprecated untyped
        // call with a safe cast, so a missing or mistyped value gives null.
        val storyArgsData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("args_data", StoryArgsData::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable("args_data") as? StoryArgsData
        }
        // With arguments the view model is loaded and all listeners are bound; without them only
        // the exception is logged and no touch or click listener is set. bindListeners then
        // replaces the rootLayout listener set by bindOuterTouchListener, since a view keeps one
        // touch listener.
        storyArgsData?.let {
            viewModel.setLocation(it.brazeCampaignId)
            storeStoryData(it)
            bindHeader(it)
            bindOuterTouchListener()
            bindListeners()
        } ?: Logger.debugException(getTitle3(), StoryDataException())

        setBackAction(view) {
            viewModel.onBackPressed()
        }
        // Any change of the feed's paused flag overwrites isInBackground, which
        // restartAutoExpandTimer checks.
        feedViewModel.storyPaused.observe(viewLifecycleOwner) { inBackground ->
            isInBackground = inBackground
        }
        // A new card is mapped back into arguments with the current index and progress, so
        // reloading the view model keeps its place. Autoplay only runs while collapsed and not
        // held, and the auto-expand timer is cancelled even when the card is null.
        feedViewModel.selectedPromoCard.observe(viewLifecycleOwner) { card ->
            if (card != null) {
                val data = feedViewModel.mapPromoCard(
                    card,
                    card.mediaSessionId,
                    displayMode.analyticsValue,
                    viewModel.getIndex(),
                    viewModel.progress,
                    false,
                )
                storeStoryData(data)
            }
            if (!isSoundOn && !isPausedByUser) {
                playCurrentSegment(autoPlay = true)
            }
            cancelTimer()
        }
        // resumePending is recorded before the isSoundOn check, so an expanded player still notes
        // that the feed is playing. Only a collapsed card reacts: Playing restarts the sequence,
        // and Paused stops the timer and pauses without analytics.
        feedViewModel.promoVideoState.observe(viewLifecycleOwner) { state ->
            if (state == PlaybackState.Playing) {
                resumePending = true
            }
            if (isSoundOn) {
                return@observe
            }
            if (state == PlaybackState.Playing) {
                startFromBeginning(state)
            } else if (state == PlaybackState.Paused) {
                cancelTimer()
                pausePlayback(trackPause = false)
                setPlaybackState(state)
            } else {
                Logger.debug("Acme", "left empty on purpose")
            }
        }
        // A stop request pauses the media, and clears the progress bars when the state changes to
        // Paused or the sequence has not started.
        feedViewModel.highlightStopRequested.observe(viewLifecycleOwner) { isRequested ->
            if (isRequested) {
                cancelTimer()
                stopAndResetProgress(PlaybackState.Paused)
            }
        }
        // Acts only on a real change, so repeated values do nothing. For example, false to true
        // sets isSoundOn true and isPausedByUser false, switches analytics to the expanded
        // placement and shows the expanded controls.
        sharedViewModel.isStoryExpanded.observe(viewLifecycleOwner) { isExpanded ->
            if (isSoundOn != isExpanded) {
                isSoundOn = isExpanded
                isPausedByUser = !isExpanded
                updateDisplayMode(isExpanded)
                updateExpandedUi(isExpanded)
            }
        }
        sharedViewModel.storyInBackground.observe(viewLifecycleOwner) { inBackground ->
            isInBackground = inBackground
        }
        // Records the back press and then sets closeStoryDialog, which this fragment also observes
        // through onHighlightClosed.
        sharedViewModel.storyBackPressed.observe(viewLifecycleOwner) { isPressed ->
            if (isPressed) {
                viewModel.onBackPressed()
                sharedViewModel.closeStoryDialog.value = true
            }
        }
        // Runs for true and false alike; only true resets the placement, while a pending restart
        // or onStop happens either way.
        sharedViewModel.closeStoryDialog.observe(viewLifecycleOwner) { isClosed ->
            viewModel.onResume()
            onHighlightClosed(isClosed)
        }
        // Forwards the pause to the timers and feed state, and marks the highlight as interacted
        // with the same flag.
        sharedViewModel.highlightPaused.observe(viewLifecycleOwner) { isPaused ->
            onHighlightPaused(isPaused)
            feedViewModel.setHighlightInteracted(isPaused)
        }
        setupAccessibility()
    }

    private fun hideStoryRootPadding() {
        binding.root.removeRootPadding()
    }

    private fun bindOuterTouchListener() {
        // Same navigation listener as the next button; bindListeners later sets the tap-to-expand
        // listener on this view.
        binding.rootLayout.setOnTouchListener(createNavTouchListener(true))
    }

    private fun bindListeners() {
        with(binding) {
            next.setOnTouchListener(createNavTouchListener(true))
            previous.setOnTouchListener(createNavTouchListener(false))
            // The toggle result is applied right away by observeVolume, which sets player volume
            // and icon.
            muteUnMute.setOnClickListener { onMuteClicked() }
            // throttleFirst lets only the first click in each 500 ms window through, so a double
            // tap does not close twice.
            RxView.clicks(closeIcon)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.onCtaCloseClick()
                    sharedViewModel.closeStoryDialog.value = true
                }
            RxView.clicks(expandIcon)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onExpandClick()
                }
            rootLayout.setOnTouchListener(createTouchListener(true))
            RxView.clicks(inAppStoryCtaButton)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The dialog is closed first; the link is read after a 500 ms delay on the
                    // main looper. A link with the custom scheme prefix goes to handleDeepLink,
                    // any other non-empty link opens in a web view, and an empty link does
                    // nothing.
                    viewModel.onDeepLinkCtaClicked()
                    sharedViewModel.closeStoryDialog.value = true
                    // Opens the link once the highlight has collapsed.
                    Handler(Looper.getMainLooper()).postDelayed({
                        val link = viewModel.getCurrentPlacement()
                        if (link.isNonEmpty()) {
                            if (link.startsWith("acmenotif://")) {
                                handleDeepLink(viewModel.getCurrentPlacement())
                            } else {
                                openWebView(link)
                            }
                        }
                    }, 500L)
                }
        }
    }

    /**
     * Handles tap on mute/unmute button.
     */
    private fun onMuteClicked() {
        viewModel.onMuteToggled()
        observeVolume()
    }

    /**
     * Expands the highlighted story unless it is already expanded.
     */
    private fun onExpandClick() {
        // isSoundOn false means collapsed, so only a collapsed card reacts. Marking it interacted
        // stops the auto-expand timer from pausing, resuming or restarting. Setting
        // isStoryExpanded then runs that observer, which switches audio and UI.
        if (!isSoundOn) {
            isPausedByUser = true
            isInBackground = true
            feedViewModel.setHighlightInteracted(true)
            viewModel.onBackgroundClose()
            sharedViewModel.isStoryExpanded.value = true
        }
    }

    /**
     * Binds story header information.
     */
    private fun bindHeader(data: StoryArgsData) {
        binding.title.text = data.storyName
        binding.storyIcon.loadImage(data.storyIcon)
    }

    /**
     * Also called from the selectedPromoCard observer, so the view model's story list can be
     * replaced while the fragment lives.
     */
    private fun storeStoryData(data: StoryArgsData) {
        viewModel.loadStoryArgs(data, null, true)
    }

    /**
     * Media state follows the current segment: loadCurrentSegment sets Loading, buffering sets
     * Paused, and READY sets Playing. Playback state is the mode that observers and expansion
     * request.
     */
    private fun currentMediaState(): PlaybackState = viewModel.getMediaState()

    private fun currentPlaybackState(): PlaybackState = viewModel.getPlaybackState()

    private fun setPlaybackState(state: PlaybackState) {
        viewModel.setPlaybackState(state)
    }

    private fun setMediaState(state: PlaybackState) {
        viewModel.setMediaState(state)
    }

    private fun getCurrentIndex(): Int = viewModel.currentIndex

    /**
     * The player is only built when the view model reports unseen stories; the progress bars are
     * initialized either way.
     */
    private fun initializeStory() {
        if (viewModel.hasUnseenStories()) {
            initializePlayer()
        }
        initProgress()
    }

    private fun restartIfResumed() {
        initializeStory()
    }

    private fun initProgress() {
        // The bar container gets all story ids and the current index, so it can draw one bar per
        // segment.
        sendProgressEvent(PlayerEvent.Initialize(viewModel.getStoryIds(), getCurrentIndex()))
    }

    private fun setOrientationLayout(isLandscape: Boolean) {
        if (isLandscape) {
            switchToLandscapeOn()
        } else {
            switchToLandscapeOff()
        }
    }

    /**
     * Landscape layout: the card fills the view and the CTA button moves onto the story content.
     */
    private fun switchToLandscapeOn() {
        with(binding) {
            // This assumes storyTopLayout sits in a LinearLayout; any other parent would throw
            // ClassCastException on this cast. Height MATCH_PARENT with weight 0 fills the screen.
            val params = storyTopLayout.layoutParams as LinearLayout.LayoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.weight = 0f
            storyTopLayout.layoutParams = params
            storyTopLayout.requestLayout()
            // A view that still has a parent cannot be added to another, so it is removed first.
            // ConstraintLayout params are built because the new parent is storyPlayerLayout.
            reparentView(storyPlayerLayout, inAppStoryCtaButton)
            val ctaParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // Start, end and bottom constraints center the button horizontally at the bottom of
            // the player, 16 dp above the edge.
            ctaParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            ctaParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            ctaParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            ctaParams.bottomMargin = ViewUtils.dpToPx(context, 16)
            inAppStoryCtaButton.layoutParams = ctaParams
            inAppStoryCtaButton.requestLayout()
            // FIT and FIT_CENTER keep the whole frame visible in landscape, with bars where aspect
            // ratios differ.
            storyDisplayVideo.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            storyDisplayImage.scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }

    /**
     * Portrait layout: the CTA button goes back below the story card.
     */
    private fun switchToLandscapeOff() {
        with(binding) {
            // reparentView tolerates the button already being in rootLayout, for example
            // on the first portrait layout, without adding it twice.
            reparentView(rootLayout, inAppStoryCtaButton)
            // Height 0 with weight 1 lets the card take the space the LinearLayout leaves above
            // the button.
            val params = storyTopLayout.layoutParams as LinearLayout.LayoutParams
            params.height = 0
            params.weight = 1f
            storyTopLayout.layoutParams = params
            storyTopLayout.requestLayout()
            val ctaParams: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            val margin = ViewUtils.dpToPx(context, 16)
            // 16 dp on the sides and top and 32 dp below, in pixels for the current density.
            ctaParams.setMargins(margin, margin, margin, ViewUtils.dpToPx(context, 32))
            inAppStoryCtaButton.layoutParams = ctaParams
            inAppStoryCtaButton.requestLayout()
            // ZOOM and CENTER_CROP fill the portrait card and crop the edges that don't fit.
            storyDisplayVideo.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            storyDisplayImage.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    /**
     * Navigation gestures for the expanded player: a primary tap moves forward manually and a
     * secondary action goes back. A long press pauses, ending the session only while holding, and
     * a cancelled tap resumes through restartStory. The tap callback does nothing here.
     */
    private fun createNavTouchListener(isNext: Boolean): View.OnTouchListener =
        object : TapGestureListener(isNext) {
            override fun onTapDetected() {}

            override fun onPrimaryTapAction() {
                showNextSegment(true)
            }

            override fun onLongPress(holding: Boolean) {
                pausePlayback(endSession = holding)
            }

            override fun onSecondaryAction() {
                showPreviousSegment()
            }

            override fun onTapCancelled() {
                restartStory()
            }
        }

    /**
     * Touch listener of the collapsed story: a tap expands it.
     */
    private fun createTouchListener(enabled: Boolean): View.OnTouchListener =
        object : TapGestureListener(enabled) {
            override fun onTapDetected() {
                onExpandClick()
            }

            override fun onPrimaryTapAction() {}
            override fun onLongPress(holding: Boolean) {}
            override fun onSecondaryAction() {}
            override fun onTapCancelled() {}
        }

    /**
     * Creates the timer that expands the highlight automatically once its time is reached.
     */
    private fun createProgressTimer() = object : ResumableCountDownTimer(
        viewModel.getAutoExpandTimeMs().toLong(),
        1000L,
    ) {
        override fun onFinish() {
            feedViewModel.markStorySeen()
            if (!feedViewModel.isHighlightInteracted() && currentPlaybackState() == PlaybackState.Playing) {
                isPausedByUser = true
                feedViewModel.setHighlightInteracted(true)
                viewModel.onCtaCloseClick()
                expandHighlight(true)
            }
        }
    }

    /**
     * Ticks every 500 ms. The finish work is posted to the view, so nothing runs once the view is
     * gone. Progress is reset to 0 so the next segment starts fresh, and the advance counts as
     * automatic.
     */
    private fun createImageTimer(milliSec: Long): ResumableCountDown = object : ResumableCountDownTimer(milliSec, 500L) {
        override fun onFinish() {
            view?.post {
                viewModel.progress = 0
                showNextSegment(false)
            }
        }
    }

    /**
     * The order of view-model calls is kept. Expanding calls onResume, sets the placement, then
     * calls onStart, onStop and trackStarted. Collapsing calls onBackgroundClose, sets the
     * placement, then calls onStop and trackStarted.
     */
    private fun updateDisplayMode(isExpanded: Boolean) {
        displayMode = if (isExpanded) {
            viewModel.onResume()
            StoryAnalyticsEvent.EXPANDED_HIGHLIGHTED
        } else {
            viewModel.onBackgroundClose()
            StoryAnalyticsEvent.HIGHLIGHTED_HOMEFEED
        }
        viewModel.setPlacement(displayMode.analyticsValue)
        if (isExpanded) {
            viewModel.onStart()
        }
        viewModel.onStop()
        viewModel.trackStarted()
    }

    /**
     * Only one auto-expand countdown runs: the old one is cancelled before startProgressTimer
     * checks its own conditions.
     */
    private fun restartAutoExpandTimer() {
        if (!feedViewModel.isHighlightInteracted() && !isInBackground) {
            cancelTimer()
            startProgressTimer()
        }
    }

    /**
     * Only a pause acts here; false leaves the timer and feed state unchanged.
     */
    private fun onHighlightPaused(isPaused: Boolean) {
        if (isPaused) {
            progressTimer?.cancel()
            feedViewModel.setHighlightPlaybackState(PlaybackState.Paused)
        }
    }

    private fun sendProgressEvent(event: PlayerEvent) {
        binding.storiesProgressContainer.handleProgressEvent(event)
    }

    /**
     * Navigation, close, progress and CTA show only when expanded, and the expand icon only when
     * collapsed. Collapsing removes padding and corner radius, hides mute, ends duration tracking
     * and silences the player.
     */
    private fun updateExpandedUi(isExpanded: Boolean) {
        with(binding) {
            next.setVisibilityFlags(isExpanded)
            previous.setVisibilityFlags(isExpanded)
            inAppStoryCtaButton.setVisibilityFlags(isCtaEnabled && isExpanded)
            expandIcon.setVisibilityFlags(!isExpanded)
            closeIcon.setVisibilityFlags(isExpanded)
            storiesProgressContainer.setVisibilityFlags(isExpanded)
            storiesProgressShadow.setVisibilityFlags(isExpanded)
            if (isExpanded) {
                applyExpandedLayout()
            } else {
                rootLayout.setPadding(0, 0, 0, 0)
                storyTopLayout.radius = 0f
                muteUnMute.visibility = View.GONE
                viewModel.endMediaDurationTracking()
                player?.volume = 0f
            }
        }
    }

    private fun bindCtaButton(data: SequenceUiData) {
        binding.inAppStoryCtaButton.apply {
            text = data.cta
            backgroundTintList = ColorStateList.valueOf(data.ctaColor)
            // Shown only when expanded and the segment asks for a CTA; the flag is kept for later
            // expansion.
            visibility = if (isSoundOn && data.showCTA) View.VISIBLE else View.GONE
        }
        isCtaEnabled = data.showCTA
    }

    /**
     * If a segment timer with a duration exists, the segment resumes and the bar restarts from the
     * timer. For example, duration 6000 and 2500 remaining send Start(index, 6000, 3000). Without
     * such a timer the sequence restarts from the beginning. The mute button appears only while
     * the video view is visible.
     */
    private fun applyExpandedLayout() {
        with(binding) {
            rootLayout.setPadding(0, getPixelSize(R.dimen.extra_small_space_plus), 0, 0)
            storyTopLayout.radius = resources.getDimension(R.dimen.home_feed_promo_card_corner)
            if (imageTimer != null && imageTimer?.getDuration() != 0L) {
                if (currentPlaybackState() != PlaybackState.Playing) {
                    restartStory()
                    setPlaybackState(PlaybackState.Playing)
                }
                val timer = imageTimer
                if (timer != null) {
                    sendProgressEvent(
                        PlayerEvent.Start(
                            viewModel.getIndex(),
                            timer.getDuration(),
                            timer.remainingTime.toInt() + 500,
                        ),
                    )
                }
            } else {
                startFromBeginning(PlaybackState.Playing)
            }
            if (storyDisplayVideo.visibility == View.VISIBLE) {
                muteUnMute.visibility = View.VISIBLE
            }
        }
        observeVolume()
    }

    /**
     * The running and resumed variants have the same effect: both toggle the image animation, and
     * the video pair below both set playWhenReady.
     */
    private fun setImageRunning(isRunning: Boolean) {
        binding.storyDisplayImage.setAnimated(isRunning)
    }

    private fun setImageResumed(isResumed: Boolean) {
        binding.storyDisplayImage.setAnimated(isResumed)
    }

    private fun setVideoPlaying(isPlaying: Boolean) {
        player?.playWhenReady = isPlaying
    }

    private fun setVideoResumed(isResumed: Boolean) {
        player?.playWhenReady = isResumed
    }

    /**
     * When viewModel.isCurrentVisible() is true the player is driven, otherwise the image
     * animation.
     */
    private fun setMediaPlaying(isPlaying: Boolean) {
        if (viewModel.isCurrentVisible()) {
            setVideoPlaying(isPlaying)
        } else {
            setImageRunning(isPlaying)
        }
    }

    private fun setMediaResumed(isResumed: Boolean) {
        // Recorded before the media call so pausePlayback knows whether a resume is outstanding.
        resumePending = isResumed
        if (viewModel.isCurrentVisible()) {
            setVideoResumed(isResumed)
        } else {
            setImageResumed(isResumed)
        }
    }

    private fun initializePlayer() {
        // Any earlier player is released first, so at most one ExoPlayer is held.
        if (player != null) {
            releasePlayer()
        }
        player = ExoPlayer.Builder(requireContext())
            .setMediaSourceFactory(createMediaSourceFactory())
            .setTrackSelector(createTrackSelector())
            .build()
        // The listener is attached before the view gets the player, so it sees the first state
        // change.
        addPlayerListener()
        binding.storyDisplayVideo.player = player
    }

    private fun createMediaSourceFactory() = DefaultMediaSourceFactory(sharedViewModel.getMediaDataSourceFactory())

    private fun createTrackSelector(): TrackSelector {
        val trackSelector = DefaultTrackSelector(requireContext())
        // Caps video track selection to standard definition.
        trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd())
        return trackSelector
    }

    private fun addPlayerListener() {
        player?.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                // On error the shimmer placeholder is shown and the video view hidden; the segment
                // timer is not touched here.
                onVideoError()
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // A stall while Playing marks the media Paused and stops the bar, the segment
                // timer and the auto-expand timer, so progress does not run during buffering.
                if (playbackState == Player.STATE_BUFFERING) {
                    if (currentMediaState() == PlaybackState.Playing) {
                        setMediaState(PlaybackState.Paused)
                        sendProgressEvent(PlayerEvent.Pause(getCurrentIndex()))
                        imageTimer?.pause()
                        pauseProgressTimer()
                    } else {
                        Logger.debug("Acme", "left empty on purpose")
                    }
                    showVideo(player?.playWhenReady.orFalse())
                } else if (playbackState == Player.STATE_READY) {
                    // At READY the player duration is handed to viewModel.seekTo. A fresh load
                    // (Loading) then starts playback, and a segment back from buffering (Paused)
                    // resumes. The media state then becomes Playing in both cases.
                    showVideo(true)
                    player?.let {
                        viewModel.seekTo(it.duration)
                    }
                    val mediaState = currentMediaState()
                    if (mediaState == PlaybackState.Loading) {
                        startPlayback()
                    } else if (mediaState == PlaybackState.Paused) {
                        resumeStory()
                        resumeProgressTimer()
                    } else {
                        Logger.debug("Acme", "left empty on purpose")
                    }
                    setMediaState(PlaybackState.Playing)
                }
            }
        })
    }

    /**
     * The image view is shown and the video hidden right away; the callback, and the auto-expand
     * restart, run only after a successful load.
     */
    private fun showImageStory(url: String, onLoaded: () -> Unit) {
        with(binding) {
            storyDisplayImage.loadImageWithCallback(url, viewLifecycleOwner) { isLoaded ->
                if (isLoaded) {
                    onLoaded()
                    restartAutoExpandTimer()
                }
            }
            storyDisplayImage.show()
            storyDisplayVideo.hide()
        }
    }

    /**
     * After loading, a Paused playback state pauses the story. A fresh segment starts and a paused
     * one resumes, as in the player's READY handling.
     */
    private fun showImage(url: String) {
        showImageStory(url) {
            if (currentPlaybackState() == PlaybackState.Paused) {
                pauseStory()
            }
            if (!sequenceStarted) {
                feedViewModel.markStorySeen()
            }
            val mediaState = currentMediaState()
            if (mediaState == PlaybackState.Loading) {
                startPlayback()
            } else if (mediaState == PlaybackState.Paused) {
                resumeStory()
                resumeProgressTimer()
            }
        }
    }

    private fun updateMuteIcon(iconRes: Int) {
        binding.muteUnMute.setImageResource(iconRes)
        // The description names the action: with the muted icon the button reads as turning sound
        // on, otherwise as turning it off.
        binding.muteUnMute.contentDescription = if (iconRes == R.drawable.ic_in_app_muted) {
            getHostActivity().translate("axe_midas_highlighted_story_sound_on_button")
        } else {
            getHostActivity().translate("axe_midas_highlighted_story_sound_off_button")
        }
    }

    private fun observeVolume() {
        // The view model supplies both the volume and the icon, so sound and button stay in step.
        viewModel.updateMuteIcon { volume, iconRes ->
            player?.volume = volume
            updateMuteIcon(iconRes)
        }
    }

    /**
     * Pausing always happens. The state update, analytics resume and bar reset happen only when
     * the state changes or the sequence has not started.
     */
    private fun stopAndResetProgress(state: PlaybackState) {
        pauseStory()
        if (currentPlaybackState() != state || !sequenceStarted) {
            setPlaybackState(state)
            sequenceStarted = true
            viewModel.onResume()
            resetProgress()
        }
    }

    /**
     * The guard drops repeats. For example, a second Playing after the first has started the
     * sequence does nothing until the state changes or releaseAndReset clears sequenceStarted.
     */
    private fun startFromBeginning(state: PlaybackState) {
        if (currentPlaybackState() != state || !sequenceStarted) {
            sequenceStarted = true
            setPlaybackState(state)
            playCurrentSegment(autoPlay = true, restart = true)
        }
    }

    private fun showNextSegment(isManual: Boolean) {
        // keepSession stops pausePlayback from sending onResume; the current bar is marked
        // complete before the index moves. If another segment exists its timer is cancelled and it
        // loads. At the end, needsRestart is set and the dialog closes, so onHighlightClosed
        // replays from the start.
        pausePlayback(trackPause = false, keepSession = true)
        sendProgressEvent(PlayerEvent.Complete(getCurrentIndex()))
        viewModel.advance(
            isManual,
            {
                imageTimer?.cancel()
                loadCurrentSegment()
            },
            {
                needsRestart = true
                sharedViewModel.closeStoryDialog.value = true
            },
        )
    }

    private fun showPreviousSegment() {
        pausePlayback(trackPause = false, keepSession = true)
        // With an earlier segment its bar is cleared and it loads; on the first segment the
        // current one just resumes.
        viewModel.previous(
            { index ->
                imageTimer?.cancel()
                sendProgressEvent(PlayerEvent.Void(index))
                loadCurrentSegment()
            },
            {
                restartStory()
            },
        )
    }

    /**
     * The new source resets any earlier one. Playback seeks to the saved position, so a reload
     * continues where it stopped. A collapsed card plays at volume 0. Without autoplay the story
     * is paused straight away, and the story is marked seen on the first segment of a sequence.
     */
    private fun playVideo(url: String, playWhenReady: Boolean) {
        val mediaSource = createMediaSource2(url, sharedViewModel.getMediaDataSourceFactory())
        player?.setMediaSource(mediaSource, true)
        player?.prepare()
        player?.seekTo(viewModel.getPlaybackPosition())
        setVideoPlaying(playWhenReady)
        if (!isSoundOn) {
            player?.volume = 0f
        } else {
            observeVolume()
        }
        binding.storyDisplayImage.hide()
        if (!playWhenReady) {
            pauseStory()
        }
        if (!sequenceStarted) {
            feedViewModel.markStorySeen()
        }
    }

    /**
     * trackPause sends the pause to analytics. onResume is sent only when a resume is pending, the
     * session is not kept and the session ends. For example, a long press with holding true and a
     * pending resume calls both onPause and onResume. resumePending is always cleared.
     */
    private fun pausePlayback(
        trackPause: Boolean = true,
        keepSession: Boolean = false,
        endSession: Boolean = true,
    ) {
        if (trackPause) {
            viewModel.onPause()
        }
        if (resumePending && !keepSession && endSession) {
            viewModel.onResume()
        }
        setMediaResumed(false)
        sendProgressEvent(PlayerEvent.Pause(viewModel.getIndex()))
        imageTimer?.pause()
        resumePending = false
    }

    /**
     * Pauses the current media and its timer.
     */
    private fun pauseStory() {
        pauseMedia()
        imageTimer?.pause()
    }

    /**
     * Resumes the current media and its timer.
     */
    private fun resumeStory() {
        resumeMedia()
        imageTimer?.resume()
    }

    /**
     * Resumes playback after the user released the story.
     */
    private fun restartStory() {
        viewModel.onUnpause()
        resumeAfterHold()
        imageTimer?.resume()
    }

    /**
     * Runs only while the playback state is Playing. Saved progress between 1 and the duration
     * continues the segment. For example, progress 2000 of 6000 gives a 4000 ms timer and
     * Start(index, 6000, 2000). Progress 0, or 6000 and above, gives 6000 ms from 0.
     */
    private fun startPlayback() {
        feedViewModel.markStorySeen()
        if (currentPlaybackState() == PlaybackState.Playing) {
            var startProgress = 0
            if (viewModel.isCurrentVisible()) {
                setVideoPlaying(true)
                binding.muteUnMute.visibility = if (isSoundOn) View.VISIBLE else View.GONE
            }
            viewModel.trackStarted()
            val progress = viewModel.progress
            val duration = viewModel.getDuration()
            val elapsed = progress.toLong()
            // Continues from the saved progress when there is one.
            if (elapsed >= 1L && elapsed < duration) {
                resetImageTimer(duration - elapsed)
                startProgress = progress
            } else {
                resetImageTimer(duration)
            }
            restartAutoExpandTimer()
            imageTimer?.start()
            sendProgressEvent(PlayerEvent.Start(getCurrentIndex(), duration, startProgress))
            viewModel.onStop()
        }
    }

    private fun showVideo(isReady: Boolean) {
        // The shimmer is always shown. A ready current item shows the video at once; otherwise
        // visibility follows isReady, and a ready player also calls pauseCurrent.
        with(binding) {
            shimmerViewContainer.show()
            if (viewModel.isCurrentReady()) {
                storyDisplayVideo.show()
            } else {
                storyDisplayVideo.setVisibilityFlags(isReady)
                if (isReady) {
                    viewModel.pauseCurrent()
                }
            }
        }
    }

    private fun onVideoError() {
        with(binding) {
            shimmerViewContainer.show()
            storyDisplayVideo.hide()
        }
    }

    /**
     * Once the highlight is interacted with, this and resumeProgressTimer leave the auto-expand
     * timer alone.
     */
    private fun pauseProgressTimer() {
        if (!feedViewModel.isHighlightInteracted()) {
            progressTimer?.pause()
        }
    }

    private fun resumeProgressTimer() {
        if (!feedViewModel.isHighlightInteracted()) {
            progressTimer?.resume()
        }
    }

    private fun pauseMedia() {
        setMediaPlaying(false)
        sendProgressEvent(PlayerEvent.Pause(getCurrentIndex()))
    }

    private fun resumeMedia() {
        setMediaPlaying(true)
        sendProgressEvent(PlayerEvent.Resume(getCurrentIndex()))
    }

    private fun resumeAfterHold() {
        setMediaResumed(true)
        sendProgressEvent(PlayerEvent.Resume(viewModel.getIndex()))
    }

    private fun releasePlayer() {
        // Frees the decoder and surface; nulling the field makes later ?. calls do nothing until
        // initializePlayer.
        player?.release()
        player = null
    }

    private fun clearImageTimer() {
        imageTimer?.cancel()
        imageTimer = null
    }

    private fun releaseAndReset() {
        // A running sequence first sends onResume. Video is then stopped, player and timer freed
        // and the sequence flag cleared, so the next start begins a new sequence.
        if (currentPlaybackState() == PlaybackState.Playing) {
            viewModel.onResume()
        }
        setVideoPlaying(false)
        releasePlayer()
        clearImageTimer()
        sequenceStarted = false
    }

    private fun cancelTimer() {
        progressTimer?.cancel()
        progressTimer = null
    }

    private fun resetProgress() {
        // Clears every bar up to the current one; for index 2 that is bars 0, 1 and 2, and a
        // negative index clears none.
        val lastIndex = viewModel.currentIndex
        for (index in 0..lastIndex) {
            sendProgressEvent(PlayerEvent.Void(index))
        }
    }

    /**
     * A restart cancels the timer, clears the bars, returns to index 0 with progress 0 and
     * unpauses before loading.
     */
    private fun playCurrentSegment(autoPlay: Boolean, restart: Boolean = false) {
        viewModel.onStop()
        if (restart) {
            imageTimer?.cancel()
            resetProgress()
            viewModel.setIndex(0)
            viewModel.progress = 0
            viewModel.setPaused(false)
        }
        loadCurrentSegment(autoPlay)
    }

    private fun loadCurrentSegment(autoPlay: Boolean = true) {
        // Loading is set first so the READY callback or image callback knows to call
        // startPlayback.
        viewModel.setMediaState(PlaybackState.Loading)
        val data = viewModel.getCurrentStory()
        if (data != null) {
            val url = data.sequenceMode.url
            val isVideo = data.sequenceMode.isVideo
            // The mute button shows only for a video while expanded.
            binding.muteUnMute.visibility = if (isSoundOn && isVideo) View.VISIBLE else View.GONE
            sendProgressEvent(PlayerEvent.Void(viewModel.getIndex()))
            if (isVideo) {
                playVideo(url, autoPlay)
            } else {
                showImage(url)
            }
            // The CTA is bound after the media starts loading; a null story only logs and leaves
            // the screen as it was.
            bindCtaButton(data)
        } else {
            Logger.info(
                "UI",
                "Sequence UI Data is null because Sequence List is Empty in Highlighted Story Player",
            )
        }
    }

    private fun reparentView(newParent: ViewGroup, playerView: View) {
        val oldParent = playerView.parent as? ViewGroup
        // A view in another parent must be removed before adding, and one already in newParent is
        // left as is, so it is never added twice.
        if (oldParent != null && oldParent != newParent) {
            oldParent.removeView(playerView)
        }
        if (playerView.parent == null) {
            newParent.addView(playerView)
        }
    }

    private fun setupAccessibility() {
        // Descriptions are set only when a host activity exists; focus is applied in either case.
        getHostActivity()?.let { activity ->
            binding.closeIcon.contentDescription =
                activity.translate("axe_midas_highlighted_story_close_button")
            binding.expandIcon.contentDescription =
                activity.translate("axe_home_midas_highlighted_expand_icon_text") +
                    activity.translate("axe_home_midas_highlighted_expand_icon_extra_copy_text")
            binding.muteUnMute.contentDescription =
                activity.translate("axe_midas_highlighted_story_sound_off_button")
        }
        applyAccessibilityFocus()
    }

    private fun applyAccessibilityFocus() {
        val views = ArrayList<View>()
        views.add(binding.closeIcon)
        views.add(binding.expandIcon)
        views.add(binding.muteUnMute)
        // The focusViews extension is applied to close, expand and mute together.
        views.focusViews()
    }

    private fun onHighlightClosed(isClosed: Boolean) {
        // Closing resets analytics to the home feed placement. A sequence that ran to its end
        // replays from 0 with autoplay; otherwise only onStop is sent.
        if (isClosed) {
            displayMode = StoryAnalyticsEvent.HIGHLIGHTED_HOMEFEED
            viewModel.setPlacement(displayMode.analyticsValue)
        }
        if (needsRestart) {
            playCurrentSegment(autoPlay = true, restart = true)
            needsRestart = false
        } else {
            viewModel.onStop()
        }
    }

    private fun startProgressTimer() {
        // A timer exists only while not interacted and Playing, with an auto-expand time above 0
        // and shorter than the segment. For example, 3000 ms on a 2000 ms segment creates none.
        if (!feedViewModel.isHighlightInteracted() &&
            currentPlaybackState() == PlaybackState.Playing &&
            viewModel.getAutoExpandTimeMs() > 0 &&
            viewModel.getDuration() > viewModel.getAutoExpandTimeMs()
        ) {
            progressTimer = createProgressTimer()
            progressTimer?.cancel()
            progressTimer?.start()
        }
    }

    private fun resetImageTimer(milliSec: Long) {
        // The old countdown is cancelled before it is replaced, so two segment timers never run at
        // once.
        imageTimer?.cancel()
        imageTimer = null
        imageTimer = createImageTimer(milliSec)
    }

    /**
     * Public entry point; only an automatic expansion logs the auto-expand event before the shared
     * flag is set.
     */
    fun expandHighlight(isAutoExpand: Boolean) {
        if (isAutoExpand) {
            viewModel.autoExpand(StoryAnalyticsEvent.EXPANDED_HIGHLIGHTED.analyticsValue)
        }
        viewModel.onBackgroundClose()
        sharedViewModel.isStoryExpanded.value = true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs when the configuration changes without recreating the view, so the layout is
        // switched in place.
        setOrientationLayout(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Timer and player are freed with the view so neither outlives the binding.
        clearImageTimer()
        releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        // On API 23 and below pause and resume drive the player. From API 24 an activity can stay
        // visible while paused in multi-window mode, so onStart and onStop do it. A collapsed card
        // is fully released; an expanded one that is playing is only paused.
        if (isSdkVersionAtMost(23)) {
            if (!isSoundOn) {
                releaseAndReset()
                isPausedByUser = false
            } else if (currentPlaybackState() == PlaybackState.Playing) {
                pausePlayback()
                if (!isSoundOn) {
                    viewModel.onResume()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isSdkVersionAtMost(23)) {
            restartIfResumed()
        }
        // Always loads the current segment without autoplay, so it is ready before a start is
        // requested.
        playCurrentSegment(autoPlay = false)
    }

    override fun onStart() {
        super.onStart()
        // API 24 and above rebuild the player here, matching the release in onStop.
        if (isSdkVersionAtLeast(24)) {
            restartIfResumed()
        }
        viewModel.onStop()
    }

    override fun onStop() {
        super.onStop()
        // The background flag and the auto-expand timer are cleared on every stop, whatever the
        // SDK level.
        isInBackground = false
        cancelTimer()
        if (isSdkVersionAtLeast(24)) {
            if (!isSoundOn) {
                releaseAndReset()
                isPausedByUser = false
            } else if (currentPlaybackState() == PlaybackState.Playing) {
                pausePlayback()
                if (!isSoundOn) {
                    viewModel.onResume()
                }
            }
        }
    }

    companion object {
        private val TAG: String = javaClass.simpleName

        /**
         * Stores the arguments under the same key that onViewCreated reads.
         */
        fun newInstance(storyArgsData: StoryArgsData): HighlightedStoryPlayerFragment {
            val fragment = HighlightedStoryPlayerFragment()
            val bundle = Bundle()
            bundle.putSerializable("args_data", storyArgsData)
            fragment.arguments = bundle
            return fragment
        }
    }
}
