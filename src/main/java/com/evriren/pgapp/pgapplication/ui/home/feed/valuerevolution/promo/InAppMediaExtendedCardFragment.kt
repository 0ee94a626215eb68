/*
 * Shows a promo card's detail dialog whose media is either an ExoPlayer video or a still image,
 * and keeps the player in step with the fragment lifecycle. renderContent looks up the controller
 * views inside videoView, picks one of three layouts from carouselCTAText, then
 * updatePlaybackState either starts the shimmer and video or shows the image. The player is built
 * in playerInit, released in every onStop and rebuilt in onResume, while the single MediaSource is
 * kept and reattached. Mute state lives in muteUnMute.tag as a drawable id, and
 * extendedCardViewModel is told of each playback event (seen, paused, replayed, closed).
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.evriren.pgapp.pgapplication.databinding.InAppMediaExtendedCardDialogFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton
import com.evriren.pgapp.pgapplication.ui.story.extended_card.ExtendedCardViewModel
import com.evriren.pgapp.pgapplication.utilities.extensions.applyInsetsPadding
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.createMediaSource2
import com.evriren.pgapp.pgapplication.utilities.extensions.floatOrZero
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDimension
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDrawable
import com.evriren.pgapp.pgapplication.utilities.extensions.getTranslatedText
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModelFactory
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.intOrZero
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.longOrZero
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageWithCallback
import com.evriren.pgapp.pgapplication.utilities.extensions.orFalse
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.pg.clubpampers.android.pl.R

/**
 * Implements PlayerCallbacks so the CustomPlayerView, registered through setVideoPlayerCallBacks
 * in renderContent, can report press-and-hold and release to onPressHold and onPressRelease.
 */
class InAppMediaExtendedCardFragment : BasePromoDetailsDialogFragment(), PlayerCallbacks {
    private val binding by viewBinding(InAppMediaExtendedCardDialogFragmentBinding::bind)
    /**
     * Stays null until playerInit builds it and is set back to null by releasePlayer; every use
     * goes through ?. so calls made while it is null do nothing.
     */
    private var player: ExoPlayer? = null
    /**
     * Built once by loadMediaSource and not cleared by releasePlayer, so a player rebuilt in
     * onResume gets the same source back through attachMediaSource.
     */
    private var mediaSource: MediaSource? = null
    /**
     * Position in milliseconds as an Int, written only by onPositionDiscontinuity.
     */
    private var playbackPosition = 0
    private var playerView: CustomPlayerView? = null
    /**
     * These lateinit views are assigned in renderContent; showVideo, onResume and the click
     * listeners read them, so they must run after it.
     */
    private lateinit var muteUnMute: AppCompatImageButton
    private lateinit var replayIcon: AppCompatImageView
    private lateinit var exoPlayerReverseTimer: TextView
    private lateinit var exoPlayerSeekPosition: TextView
    private lateinit var exoPlayerSeekDuration: TextView
    private lateinit var bottomTimerView: ConstraintLayout
    private lateinit var timerAndMutedAndUnMutedView: RelativeLayout
    private val controllerShowTimeoutMs = 1

    /**
     * Set by renderContent before updatePlaybackState reaches playerInit, so the chosen mode is
     * already in place when the player view is configured.
     */
    private var resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM

    /**
     * Used as the dimensionRatio of mediaContainer: portraitRatio for the MEDIUM layout,
     * squareRatio for the default one.
     */
    private val portraitRatio: String = "4:5"
    private val squareRatio: String = "1:1"

    private val extendedCardViewModel: ExtendedCardViewModel by viewModels { getViewModelFactory() }

    /**
     * Added to the player in playerInit and removed in releasePlayer before stop, so stopping the
     * player raises no callbacks here.
     */
    private val playerListener =
        object : Player.Listener {
            override fun onPlayerStateChanged(
                playWhenReady: Boolean,
                playbackState: Int,
            ) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        hideShimmer()
                        // Passes the player's duration through longOrZero before it is stored on
                        // the view model.
                        extendedCardViewModel.setMediaDuration(player?.duration.longOrZero())
                        extendedCardViewModel.onMediaSeen()
                    }
                    Player.STATE_ENDED -> {
                        handleReplayRequest()
                        // Turns the controller back on after the end, since onPressHold may have
                        // switched it off.
                        playerView?.setUseController(true)
                    }
                    Player.STATE_BUFFERING -> {
                        // Buffering only shows the shimmer while playback is not requested;
                        // buffering during playback keeps the video visible.
                        if (!playWhenReady) showShimmer()
                        binding.videoView.setControllerHideOnTouch(true)
                    }
                }
            }

            // Trace: with playbackPosition 0 a jump to 3000 stores 3000; a later jump to 5000
            // stores 5000; a seek back to 1000 keeps 5000, because the stored value only rises
            // once it is non-zero.
            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int,
            ) {
                // Update playbackPosition based on whether it is
                // the first time or the next time
                if (playbackPosition != 0) {
                    if (playbackPosition <= player?.currentPosition?.toInt().intOrZero()) {
                        playbackPosition = player?.currentPosition?.toInt().intOrZero()
                    }
                } else {
                    playbackPosition = player?.currentPosition?.toInt().intOrZero()
                }
                super<Player.Listener>.onPositionDiscontinuity(
                    oldPosition,
                    newPosition,
                    reason,
                )
            }
        }

    /**
     * Runs only while no player exists. If the video cache has no simpleCache, no player is built,
     * but timeout, resize mode and attachMediaSource still run; the last does nothing with a null
     * player.
     */
    private fun playerInit() {
        if (player == null) {
            binding.videoView.apply {
                val cache = inAppViewModel.videoCache.simpleCache
                if (cache != null) {
                    // Stores a cache-backed factory on the shared videoCache with an HTTP
                    // upstream; FLAG_IGNORE_CACHE_ON_ERROR makes reads bypass the cache once
                    // reading it fails.
                    inAppViewModel.videoCache.cacheDataSourceFactory = (
                        CacheDataSource
                            .Factory()
                            .setCache(cache)
                            .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
                            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                    )
                    // Player media sources are built from the data source factory that
                    // videoCache.createDataSourceFactory() returns.
                    player =
                        ExoPlayer
                            .Builder(
                                requireContext(),
                            ).setMediaSourceFactory(
                                DefaultMediaSourceFactory(requireContext())
                                    .setDataSourceFactory(inAppViewModel.videoCache.createDataSourceFactory()),
                            ).build()
                    player?.addListener(playerListener)
                    this.setPlayer(player)
                }

                this.setControllerShowTimeoutMs(controllerShowTimeoutMs)
                this.setResizeMode(resizeMode)
                // On the first init mediaSource is still null, so this is a no-op and
                // loadMediaSource attaches the source; after a rebuild it reattaches the kept
                // source.
                attachMediaSource()
            }
        }
    }

    /**
     * Case-insensitive; a null promoCard or mediaType gives false, so such cards take the image
     * path.
     */
    private fun isVideoMedia(): Boolean = promoCard?.mediaType.equals("VIDEO", ignoreCase = true)

    /**
     * The listener is removed first, then the player is stopped and released; nulling the field
     * lets onResume and playerInit rebuild it.
     */
    private fun releasePlayer() {
        player?.apply {
            removeListener(playerListener)
            stop()
            release()
            player = null
        }
    }

    /**
     * Order matters: the player must exist before loadMediaSource can attach to it; clearing the
     * background removes the overlay that showReplayOverlay sets.
     */
    private fun playVideo(videoUrl: String) {
        playerInit()
        loadMediaSource(videoUrl)
        player?.playWhenReady = true
        timerAndMutedAndUnMutedView.background = null
    }

    private fun setupControlListeners() {
        val fragment = this

        replayIcon.setOnClickListener {
            resetForReplay()
            fragment.extendedCardViewModel.onReplayed()
        }
        muteUnMute.setOnClickListener {
            fragment.extendedCardViewModel.toggleMute()
            // Chooses by current volume: at 1f the click sets 0f and the muted icon, at 0f it sets
            // 1f and the unmuted icon.
            if (fragment.player?.volume.floatOrZero() > 0f) {
                fragment.player?.volume = 0f
                fragment.updateMuteState(true)
            } else {
                fragment.player?.volume = 1f
                fragment.updateMuteState(false)
            }
        }
        // exo_position text changes as the controller updates the shown position; each change
        // recomputes the reverse timer from the shown duration and position through
        // inAppViewModel.formatTime.
        exoPlayerSeekPosition.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // nothing to do
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    exoPlayerReverseTimer.text =
                        fragment.inAppViewModel.formatTime(
                            fragment.exoPlayerSeekDuration.text.toString(),
                            fragment.exoPlayerSeekPosition.text.toString(),
                        )
                }

                override fun afterTextChanged(s: Editable?) {
                    // Nothing to do
                }
            },
        )
    }

    /**
     * Does nothing unless both mediaSource and player are non-null.
     */
    private fun attachMediaSource() {
        val source = mediaSource
        if (source != null) {
            player?.setMediaSource(source)
            player?.prepare()
        }
    }

    /**
     * The source is built from the first url passed and then reused on later calls; an empty url
     * skips attaching, and passing false keeps the player's current position.
     */
    private fun loadMediaSource(videoUrl: String) {
        if (mediaSource == null) {
            mediaSource =
                createMediaSource2(videoUrl, sharedViewModel.getMediaDataSourceFactory())
        }
        mediaSource?.also {
            if (videoUrl.isNonEmpty()) {
                player?.setMediaSource(it, false)
                player?.prepare()
            }
        }
    }

    /**
     * These overrides hand the base dialog the views and layout it works with.
     */
    override fun getActionButton(): TranslationButton = binding.promoCtaButton

    override fun getCloseImageView(): AppCompatImageView = binding.closeIcon

    override fun getPromoImageView(): AppCompatImageView = binding.promoImageView

    override fun getLayoutResId(): Int = R.layout.in_app_media_extended_card_dialog_fragment

    /**
     * Records the back-button close before dismissing.
     */
    override fun onDismissRequested() {
        extendedCardViewModel.onBackButtonClose()
        dismiss()
    }

    /**
     * View lookups come first because updatePlaybackState, reached at the end, calls showVideo,
     * which uses muteUnMute and the timer views.
     */
    override fun renderContent() {
        val fragment = this
        binding.root.applyInsetsPadding()
        extendedCardViewModel.bindPromo(promoCard)
        // The controller views live inside videoView's controller layout, so they are looked up on
        // videoView; !! throws if an id is missing from that layout.
        val controllerRoot = binding.videoView.findViewById<RelativeLayout>(R.id.controllerRoot)!!
        timerAndMutedAndUnMutedView = controllerRoot!!
        muteUnMute = timerAndMutedAndUnMutedView.findViewById<AppCompatImageButton>(R.id.muteUnMute)!!
        exoPlayerReverseTimer = timerAndMutedAndUnMutedView.findViewById<TextView>(R.id.reverseTimer)!!
        exoPlayerSeekPosition = binding.videoView.findViewById<TextView>(R.id.exo_position)!!
        replayIcon = binding.videoView.findViewById<AppCompatImageView>(R.id.replayIcon)!!
        bottomTimerView = binding.videoView.findViewById<ConstraintLayout>(R.id.bottomTimerView)!!
        exoPlayerSeekDuration = binding.videoView.findViewById<TextView>(R.id.exo_duration)!!
        playerView = binding.videoView
        playerView?.setVideoPlayerCallBacks(fragment)
        binding.promoDetailTitle.text = promoCard?.detailTitle
        binding.promoDetailSubtitle.text = promoCard?.detailSubTitle
        binding.promoDetailDescription.text = promoCard?.detailContent
        // The params are changed in place and assigned back to mediaContainer after the branch so
        // the new ratio or height takes effect.
        val params = binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams
        // Three layouts: LARGE_FULL_SCREEN fills the height with no scroll area and zoomed media;
        // MEDIUM uses 4:5 and hides the description; anything else, null included, uses 1:1 with a
        // fade that follows scrolling.
        if (promoCard?.carouselCTAText.equals("LARGE_FULL_SCREEN", ignoreCase = true)) {
            binding.scrollView.hide()
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            binding.promoImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            params.matchConstraintPercentHeight = 1.0f
            if (isVideoMedia()) {
                // Full-screen video gets side and bottom padding on the timer bar.
                bottomTimerView.setPadding(
                    getFragmentDimension(R.dimen.large_space).toInt(),
                    0,
                    getFragmentDimension(R.dimen.large_space).toInt(),
                    getFragmentDimension(R.dimen.in_app_media_full_screen_timer_margin_bottom)
                        .toInt(),
                )
            }
            binding.extraPaddingView.hide()
        } else if (promoCard?.carouselCTAText.equals("MEDIUM", ignoreCase = true)) {
            binding.promoDetailDescription.hide()
            params.dimensionRatio = portraitRatio
            applyFitXyScale()
        } else {
            params.dimensionRatio = squareRatio
            binding.bottomFadeOut.show()
            observeScroll()
            applyFitXyScale()
        }
        binding.mediaContainer.layoutParams = params

        updatePlaybackState()

        // playerView itself is passed as the controller visibility listener.
        binding.videoView.setControllerVisibilityListener(playerView)
        setContentDescriptions()
    }

    /**
     * Called once from updatePlaybackState; it swaps the image for the video, starts playback,
     * wires the controls and applies the stored mute state.
     */
    private fun showVideo() {
        binding.videoView.show()
        binding.videoView.setShutterBackgroundColor(Color.TRANSPARENT)
        muteUnMute.show()
        exoPlayerReverseTimer.show()
        binding.promoImageView.hide()
        playVideo(promoCard?.videoUrl.coalesceNullable())
        setupControlListeners()
        player?.playWhenReady = true
        // Playback starts silent, then applyMuteState sets the icon and description from
        // extendedCardViewModel.isMuted.
        player?.volume = 0f
        applyMuteState()
    }

    /**
     * setMuteIcon also stores the drawable id as the tag that restoreMuteState and
     * setContentDescriptions read. The description names the action, so a muted player gets the
     * sound-on text.
     */
    private fun updateMuteState(isMuted: Boolean) {
        if (isMuted) {
            player?.volume = 0f
            setMuteIcon(R.drawable.ic_in_app_muted)
            muteUnMute.contentDescription =
                activity.getTranslatedText("axe_midas_extended_content_card_sound_on_button",
                )
        } else {
            player?.volume = player?.volume.floatOrZero()
            setMuteIcon(R.drawable.ic_in_app_un_muted)
            muteUnMute.contentDescription =
                activity.getTranslatedText("axe_midas_extended_content_card_sound_off_button",
                )
        }
    }

    private fun applyMuteState() {
        updateMuteState(extendedCardViewModel.isMuted)
    }

    override fun onActionClick() {
        extendedCardViewModel.onDeepLinkCtaClose()
    }

    override fun onDismissed() {
        extendedCardViewModel.onCtaClose()
    }

    /**
     * Shows the replay icon over a shadow drawable on the controller root; resetForReplay and
     * playVideo clear that background.
     */
    private fun showReplayOverlay() {
        replayIcon.show()
        timerAndMutedAndUnMutedView.background =
            getFragmentDrawable(R.drawable.ic_in_app_media_shadow_overlay)
    }

    /**
     * Hides video, image and controller and animates the placeholder until STATE_READY calls
     * hideShimmer.
     */
    fun showShimmer() {
        binding.videoView.hide()
        binding.promoImageView.hide()
        playerView?.hideController()
        binding.shimmerViewContainer.show()
        binding.shimmerViewContainer.startShimmer()
    }

    fun hideShimmer() {
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.hide()
        playerView?.showController()
        binding.videoView.show()
    }

    /**
     * Posts false so shared observers know the media is off screen.
     */
    override fun onPause() {
        super.onPause()
        sharedViewModel.inAppMediaVisibility.postValue(false)
    }

    /**
     * After onStop the player is null, so playVideo rebuilds it and reattaches the kept source; on
     * SDK above 23 with a live player, only playback resumes. SDK 23 or lower always goes through
     * playVideo.
     */
    override fun onResume() {
        super.onResume()
        extendedCardViewModel.onStarted()

        if (isVideoMedia()) {
            if (Util.SDK_INT <= 23 || player == null) {
                playerView?.setUseController(true)
                playVideo(promoCard?.videoUrl.coalesceNullable())
            } else {
                timerAndMutedAndUnMutedView.background = null
                player?.playWhenReady = true
            }
            playerView?.onResume()
            // Volume is set from the icon tag, so the mute choice survives the player rebuild.
            restoreMuteState()
            replayIcon.hide()
        } else {
            loadThumbnail()
        }

        sharedViewModel.inAppMediaVisibility.postValue(true)
    }

    /**
     * Only the muted drawable id in the tag gives volume 0; any other tag, null included, gives 1.
     */
    private fun restoreMuteState() {
        if (muteUnMute.tag == R.drawable.ic_in_app_muted) {
            player?.volume = 0f
        } else {
            player?.volume = 1f
        }
    }

    /**
     * In variant A the video restarts on its own; otherwise the controls stay up and the replay
     * overlay waits for a tap on replayIcon.
     */
    private fun handleReplayRequest() {
        if (!inAppViewModel.isInVariantA()) {
            restoreControls()
            return
        }
        extendedCardViewModel.onReplayed()
        restartVideo()
    }

    /**
     * Seeks to the start of the first window and resumes playback.
     */
    private fun restartVideo() {
        player?.seekTo(0, 0L)
        playerView?.showController()
        player?.playWhenReady = true
    }

    /**
     * Keeps the controller from hiding, including on touch, while the replay overlay shows.
     */
    private fun restoreControls() {
        playerView?.setHideControllers(false)
        binding.videoView.setControllerHideOnTouch(false)
        showReplayOverlay()
    }

    /**
     * Undoes restoreControls: restarts from zero, hides the overlay and lets the controller hide
     * on touch again.
     */
    private fun resetForReplay() {
        player?.seekTo(0, 0L)
        replayIcon.hide()
        timerAndMutedAndUnMutedView.background = null
        playerView?.showController()
        player?.playWhenReady = true
        binding.videoView.setControllerHideOnTouch(true)
    }

    override fun onStart() {
        super.onStart()
        extendedCardViewModel.stopMediaDurationJourney()
        sharedViewModel.inAppMediaVisibility.postValue(true)
    }

    /**
     * Releases the player on every stop, which is why onResume must be able to rebuild it.
     */
    override fun onStop() {
        super.onStop()
        playerView?.setHideControllers(true)
        releasePlayer()
        sharedViewModel.inAppMediaVisibility.postValue(false)
        extendedCardViewModel.onMediaViewed()
    }

    /**
     * The controller is disabled only if it is already hidden, so a visible controller stays
     * usable while playback is held.
     */
    override fun onPressHold() {
        if (playerView?.isControllerVisible == false) {
            playerView?.setUseController(false)
        }
        player?.playWhenReady = false
        extendedCardViewModel.onPaused()
    }

    /**
     * Re-enables the controller and resumes playback unconditionally.
     */
    override fun onPressRelease() {
        playerView?.setUseController(true)
        player?.playWhenReady = true
        extendedCardViewModel.onUnpaused()
    }

    /**
     * Needs a non-null activity to look up translated text; focusControls runs even when it is
     * null.
     */
    private fun setContentDescriptions() {
        val target = activity
        if (target != null) {
            binding.closeIcon.contentDescription =
                target.getTranslatedText("axe_midas_extended_content_card_close_button",
                )

            // Picks the description from the tag that setMuteIcon stores.
            muteUnMute.contentDescription =
                target.getTranslatedText(
                    if (muteUnMute.tag == R.drawable.ic_in_app_muted) {
                        "axe_midas_extended_content_card_sound_on_button"
                    } else {
                        "axe_midas_extended_content_card_sound_off_button"
                    },
                )
        }
        focusControls()
    }

    /**
     * The view model is told the media was seen only when the image load succeeds.
     */
    private fun loadThumbnail() {
        getPromoImageView().loadImageWithCallback(
            url = promoCard?.imageUrl,
            lifecycleOwner = viewLifecycleOwner,
        ) { isLoaded ->
            if (isLoaded) {
                extendedCardViewModel.onMediaSeen()
            }
        }
    }

    /**
     * The list, with closeIcon appearing twice, and 5000L are passed to focusViews.
     */
    private fun focusControls() {
        listOf(
            binding.closeIcon,
            binding.closeIcon,
            muteUnMute,
            binding.promoDetailTitle,
            binding.promoDetailSubtitle,
            binding.promoDetailDescription,
            binding.promoCtaButton,
        ).focusViews(5000L)
    }

    /**
     * Icon and tag must change together, since the tag alone stands for the mute state elsewhere.
     */
    private fun setMuteIcon(drawableRes: Int) {
        muteUnMute.setImageResource(drawableRes)
        muteUnMute.tag = drawableRes
    }

    /**
     * diff is the content bottom minus the visible bottom. With a child bottom of 2000 and height
     * 800, scrollY 1200 gives 0 and hides the fade; scrollY 500 gives 700 and shows it.
     */
    private fun observeScroll() {
        val fragment = this
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            val view =
                binding.scrollView.getChildAt(0).bottom
            val diff =
                view - (
                    fragment.binding.scrollView.height + fragment.binding.scrollView
                        .scrollY
                )
            if (diff <= 0) {
                binding.bottomFadeOut.hide()
            } else {
                binding.bottomFadeOut.show()
            }
        }
    }

    /**
     * Video cards start with the shimmer then play; image cards store promoCard.mediaDuration as
     * the media duration, run through longOrZero.
     */
    private fun updatePlaybackState() {
        if (isVideoMedia()) {
            showShimmer()
            showVideo()
        } else {
            extendedCardViewModel.setMediaDuration(promoCard?.mediaDuration?.toLong().longOrZero())
            binding.promoImageView.show()
            binding.videoView.hide()
        }
    }

    /**
     * Stretches both video and image to fill their box, used by the MEDIUM and square layouts.
     */
    private fun applyFitXyScale() {
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        binding.promoImageView.scaleType = ImageView.ScaleType.FIT_XY
    }

    /**
     * Gives a tag string from the class's simple name and a plain factory method.
     */
    companion object Factory {
        private val TAG: String = InAppMediaExtendedCardFragment::class.java.simpleName

        fun getTag(): String = TAG

        @JvmStatic
        fun create(): InAppMediaExtendedCardFragment = InAppMediaExtendedCardFragment()
    }
}
