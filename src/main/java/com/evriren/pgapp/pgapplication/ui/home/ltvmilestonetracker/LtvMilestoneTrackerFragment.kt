/*
 * Renders a home-feed card that tracks scan progress toward a cash-back milestone. A welcome
 * response from the shared feed view model is passed into LtvViewModel, and showMilestoneState
 * then takes one of three paths: a timed overlay that loops back, a full-card celebration, or the
 * normal card. The normal card is built from a row of stamp icons, images, margins and
 * accessibility text. Stamp animations run one after another: each stamp's Lottie end callback
 * asks the view model for the next one. The overlay is the child LtvMilestoneEarnedFragment, shown
 * in fragmentContainer while cardContentContainer is hidden, then faded out and removed. Every
 * render path assumes binding was set in onCreateView and ltvViewModel in onViewCreated.
 */
package com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker

import android.animation.Animator
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintSet
import com.airbnb.lottie.LottieAnimationView
import com.evriren.pgapp.api.models.MilestoneCashBack
import com.evriren.pgapp.api.responses.EarnMechanismOffer
import com.evriren.pgapp.pgapplication.databinding.FragmentLtvMilestoneTrackerBinding
import com.evriren.pgapp.pgapplication.factory.FactoryUtils
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDimension
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.isOne
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LtvMilestoneTrackerFragment : FeedBaseFragment() {

    companion object Factory {
        fun create() = LtvMilestoneTrackerFragment()
    }

    /**
     * Injected before use; onViewCreated turns it into the LtvViewModel instance through
     * FactoryUtils.build.
     */
    @Inject
    lateinit var ltvViewModelFactory: LtvViewModel.LtvViewModelFactory

    /**
     * Set in onViewCreated, so any method here that runs before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ltvViewModel: LtvViewModel
    private lateinit var binding: FragmentLtvMilestoneTrackerBinding
    /**
     * Stops the welcome observer from rendering more than once per visible period. onPause resets
     * it, so the next emission after a pause renders the card again.
     */
    private var welcomeLoaded: Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_ltv_milestone_tracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLtvMilestoneTrackerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Tears down any earned-milestone overlay so it does not outlive the pause. Delayed callbacks
     * already posted still run later; their isAdded and view checks decide whether they do
     * anything.
     */
    override fun onPause() {
        super.onPause()
        welcomeLoaded = false
        // commit() is asynchronous, so the removals run after this loop and do not change the list
        // while it is being iterated.
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment is LtvMilestoneEarnedFragment) {
                childFragmentManager.beginTransaction().remove(fragment).commit()
            }
        }
        feedViewModel.resetImpressions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view model is built for every new view, so stamp-animation state starts fresh when the
        // view is recreated.
        ltvViewModel = FactoryUtils.build(ltvViewModelFactory) as LtvViewModel

        feedViewModel.welcomeLiveData().observe(viewLifecycleOwner, { welcomeApiResponse ->
            // Handle the welcome response only once until the fragment is paused
            if (welcomeApiResponse != null && !welcomeLoaded) {
                // The order matters: the view model must hold the response before
                // showMilestoneState queries it. The flag is set last so a null response or an
                // earlier exit leaves the next emission free to render.
                ltvViewModel.setWelcomeResponse(welcomeApiResponse)
                showMilestoneState()
                ltvViewModel.onMilestoneShown()
                welcomeLoaded = true
            }
        })

        bindClickListeners()
    }

    /**
     * Picks one of three paths. Because showFallbackView calls back into this method after its
     * fade, the overlay repeats for as long as any of the three checks holds. The loop ends only
     * when the view model stops reporting them.
     */
    private fun showMilestoneState() {
        if (ltvViewModel.isMilestoneEarned() || ltvViewModel.isRoundCompleted() || ltvViewModel.isBonusUnlocked()) {
            showFallbackView()
        } else if (ltvViewModel.shouldPlayCelebration()) {
            playCelebrationAnimation(ltvViewModel.offerWrapper().earnMechanismOffer)
        } else {
            renderMilestoneContent()
        }
    }

    /**
     * Clears the row first so a re-render does not duplicate stamps, then adds one fixed-size
     * frame per scan in list order. The index lets the view model mark the slot whose stamp is
     * animating. Such a slot gets a placeholder plus a Lottie view instead of a static icon.
     */
    private fun renderStamps(welcomeEarnMechanism: EarnMechanismOffer) {
        binding.progressSection.milestoneLayout.removeAllViews()

        welcomeEarnMechanism.scans.forEachIndexed { index, scan ->
            val size = context!!.resources.getDimensionPixelSize(R.dimen.common_icon_size)
            val iconFrame = FrameLayout(context!!).apply {
                layoutParams = ViewGroup.LayoutParams(size, size)
            }

            if (scan.completed) {
                addUnlockedStampIcon(index, iconFrame, welcomeEarnMechanism)
            } else {
                addLockedStampIcon(index, iconFrame, welcomeEarnMechanism)
            }

            binding.progressSection.milestoneLayout.addView(iconFrame)

            // The Lottie view is added after the placeholder, so it is the frame's later child and
            // draws on top.
            if (ltvViewModel.isAnimatingStamp(index)) {
                addUnlockedStampAnimation(iconFrame, welcomeEarnMechanism)
            }
        }

        // Starts the animation chain. Each stamp animation's end callback continues it through
        // animateNextStamp.
        if (ltvViewModel.shouldStartStampAnimation()) ltvViewModel.animateNextStamp()
    }

    /**
     * A stamp that is currently animating gets only the placeholder. Otherwise the remote locked
     * icon is loaded, and the bundled locked drawable is shown while loading and on failure.
     */
    private fun addLockedStampIcon(index: Int, iconFrame: FrameLayout, offer: EarnMechanismOffer) {
        if (ltvViewModel.isAnimatingStamp(index)) {
            addPlaceholderStamp(iconFrame)
        } else {
            val size = context!!.resources.getDimensionPixelSize(R.dimen.common_icon_size)
            val imageView = AppCompatImageView(context!!).apply {
                layoutParams = FrameLayout.LayoutParams(size, size).apply {
                    gravity = Gravity.CENTER
                }
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }

            Glide.with(imageView.context)
                .load(offer.lockedIconUrl)
                .placeholder(R.drawable.milestone_locked_steps)
                .error(R.drawable.milestone_locked_steps)
                .into(imageView)

            iconFrame.addView(imageView)
        }
    }

    /**
     * Same as the locked variant, but uses unlockedIconUrl and the unlocked drawable for
     * placeholder and error.
     */
    private fun addUnlockedStampIcon(index: Int, iconFrame: FrameLayout, offer: EarnMechanismOffer) {
        if (ltvViewModel.isAnimatingStamp(index)) {
            addPlaceholderStamp(iconFrame)
        } else {
            val size = context!!.resources.getDimensionPixelSize(R.dimen.common_icon_size)
            val imageView = AppCompatImageView(context!!).apply {
                layoutParams = FrameLayout.LayoutParams(size, size).apply {
                    gravity = Gravity.CENTER
                }
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }

            Glide.with(imageView.context)
                .load(offer.unlockedIconUrl)
                .placeholder(R.drawable.milestone_unlocked_steps)
                .error(R.drawable.milestone_unlocked_steps)
                .into(imageView)

            iconFrame.addView(imageView)
        }
    }

    /**
     * Runs at the end of bindMilestoneText, so it fires on every normal render. It hands the five
     * main card views and a 5,000 ms duration to focusViews.
     */
    private fun startPulseAnimation() {
        val viewsToAnimate = listOf(
            binding.countSection.myProgress,
            binding.countSection.cashCountContainer,
            binding.progressSection.container,
            binding.scanNowCTA,
            binding.moreInfoCTA
        )
        viewsToAnimate.focusViews(5_000L)
    }

    /**
     * Sized from R.dimen.zero_space. It keeps the animating slot's frame non-empty while the
     * Lottie view layered above it plays.
     */
    private fun addPlaceholderStamp(iconFrame: FrameLayout) {
        val size = context!!.resources.getDimensionPixelSize(R.dimen.zero_space)
        val placeholder = AppCompatImageView(context!!).apply {
            layoutParams = FrameLayout.LayoutParams(size, size).apply {
                gravity = Gravity.CENTER
            }
        }
        iconFrame.addView(placeholder)
    }

    /*-------------------------------- RENDERING -------------------------------------*/

    fun fadeIn(view: View?, durationMs: Long = 500L) {
        view?.apply {
            alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(durationMs).start()
        }
    }

    /**
     * Visibility is not changed here; callers hide the container through hideMilestoneFragment
     * inside the end action. The action runs only when the view is non-null.
     */
    private fun fadeOutThen(view: View?, durationMs: Long = 500L, action: (() -> Unit)? = null) {
        view?.animate()
            ?.alpha(0f)
            ?.setDuration(durationMs)
            ?.withEndAction { action?.invoke() }
            ?.start()
    }

    /**
     * Timeline: the card is hidden while the full-card Lottie plays. When it ends, the overlay
     * shows for 6,000 ms and then fades over 500 ms, so the card returns about 6.5 s after the
     * animation ends and renders normally.
     */
    private fun playCelebrationAnimation(welcomeEarnMechanism: EarnMechanismOffer) {

        binding.cardContentContainer.visibility = View.GONE

        val lottie = binding.wholeCardAnimation
        // Registered before the URL is set, so a failed load is logged under this tag.
        lottie.setFailureListener { throwable ->
            Log.e("Celebration Lottie", "Animation failed to load", throwable)
        }
        lottie.setAnimationFromUrl(welcomeEarnMechanism.celebratoryMomentAnimationUrl)
        lottie.visibility = View.VISIBLE

        lottie.playAnimation()

        lottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Each async step re-checks isAdded and view, because the fragment may have been
                // paused or its view destroyed since the step was scheduled.
                if (!isAdded || view == null) return

                lottie.visibility = View.GONE
                showFadeInFragment()

                binding.fragmentContainer.postDelayed({
                    if (!isAdded || view == null) return@postDelayed
                    fadeOutThen(binding.fragmentContainer) {
                        if (!isAdded || view == null) return@fadeOutThen
                        hideMilestoneFragment()
                        fadeIn(binding.cardContentContainer)
                        renderMilestoneContent()
                    }
                }, 6_000L)
            }

            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Plays the unlock animation inside one stamp frame. If this stamp completes the milestone,
     * the card hides and the overlay shows for 4,000 ms plus a 500 ms fade. The card then fades
     * back in and the chain continues if another stamp is pending. Otherwise the next stamp starts
     * at once, or the chain stops.
     */
    private fun addUnlockedStampAnimation(
        iconFrame: FrameLayout,
        welcomeEarnMechanism: EarnMechanismOffer
    ) {
        val animationSize = context!!.resources.getDimensionPixelSize(R.dimen.ltv_stamp_animation_icon_size)
        val lottie = LottieAnimationView(context!!)
        lottie.setFailureListener { throwable ->
            Log.e("Unlocked Icon Lottie", "Animation failed to load", throwable)
        }
        lottie.setAnimationFromUrl(welcomeEarnMechanism.unlockedIconAnimationUrl)
        lottie.layoutParams = FrameLayout.LayoutParams(animationSize, animationSize).apply {
            gravity = Gravity.CENTER
        }

        lottie.playAnimation()
        lottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                if (ltvViewModel.completesMilestone()) {
                    // isStateSaved is checked because showFadeInFragment commits a transaction,
                    // and commit() after state is saved throws IllegalStateException.
                    if (!isAdded || view == null || isStateSaved) return
                    binding.cardContentContainer.visibility = View.GONE
                showFadeInFragment()

                binding.fragmentContainer.postDelayed({
                    if (!isAdded || view == null) return@postDelayed
                    fadeOutThen(binding.fragmentContainer) {
                        if (!isAdded || view == null) return@fadeOutThen
                            hideMilestoneFragment()
                            fadeIn(binding.cardContentContainer)
                        if(ltvViewModel.hasNextStampAnimation())
                            ltvViewModel.animateNextStamp()
                    }
                }, 4_000L)

                } else if (ltvViewModel.hasNextStampAnimation()) {
                ltvViewModel.animateNextStamp()
                }
            }

            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        iconFrame.addView(lottie)
    }

    /**
     * Hides the container and removes the overlay fragment. fadeOutThen leaves the container's
     * alpha at 0, and showFadeInFragment restores it to 1 the next time.
     */
    private fun hideMilestoneFragment() {
        binding.fragmentContainer.visibility = View.GONE
        val fragment =
            childFragmentManager.findFragmentById(R.id.fragmentContainer)
        fragment?.let { childFragmentManager.beginTransaction().remove(it).commit() }
    }

    /**
     * Builds accessibility descriptions by substituting [TEXT], [VALUE], [DONE], [LEFT] and
     * [REQUIRED] into translated templates.
     */
    private fun bindMilestoneText(welcomeMilestoneCashBack: MilestoneCashBack) {
        val cashCountPrefixText =
            getTranslatedText("ltv_homefeed_tracker_title_left")
        val cashValue = welcomeMilestoneCashBack.bonusPoints.toString()
        // In the tracker layout the cash count container is hidden by styleCashCountViews, so it
        // gets no description.
        if(!ltvViewModel.isTrackerLayout()) {
            binding.countSection.cashCountContainer.contentDescription =
                getTranslatedText("axe_ltv_milestone_title")
                    .replace("[TEXT]", cashCountPrefixText)
                    .replace("[VALUE]", cashValue)
        }
        // Branch order matters. Example: done=2, required=5, completed=0 with isAfterScan false
        // matches only isBeforeScanState, giving the before-scan key. With done=5 and required=5,
        // no branch matches and the description is empty.
        val milestoneDescriptionContent: String = when {
            isNoScanState(welcomeMilestoneCashBack) -> {
               getTranslatedText("axe_ltv_milestone_no_scan")
            }

            isFirstScanState(welcomeMilestoneCashBack) -> {
               getTranslatedText("axe_ltv_milestone_first_scan")
            }

            isAfterScanState(welcomeMilestoneCashBack) -> {
               getTranslatedText("axe_ltv_milestone_after_scan")
            }

            isBeforeScanState(welcomeMilestoneCashBack) -> {
               getTranslatedText("axe_ltv_milestone_before_scan")
            }

            isNewRoundScanState(welcomeMilestoneCashBack) -> {
               getTranslatedText("axe_ltv_milestone_new_round_scan")
            }

            else -> ""
        }

        binding.progressSection.container.contentDescription =
            milestoneDescriptionContent.replace("[DONE]", welcomeMilestoneCashBack.done.toString())
                .replace("[LEFT]", welcomeMilestoneCashBack.left.toString())
                .replace("[REQUIRED]", welcomeMilestoneCashBack.required.toString())
                .replace("[VALUE]", welcomeMilestoneCashBack.bonusPoints.toString())

        // Every "Button" is removed, ignoring case, leaving the rest of the translated text
        // unchanged.
        binding.moreInfoCTA.contentDescription =
            getTranslatedText("axe_ltv_milestone_info_cta")
                .replace("Button", "", true)
            startPulseAnimation()
    }

    /**
     * The no-scan and new-round states both need done == 0; completed separates them (0 versus
     * greater than 0).
     */
    private fun isNoScanState(back: MilestoneCashBack) =
        back.completed == 0 && back.done == 0

    private fun isFirstScanState(back: MilestoneCashBack) =
        back.done == 1

    /**
     * Covers the same range as isBeforeScanState and also requires the view model's after-scan
     * flag. It is checked first so that flag takes precedence.
     */
    private fun isAfterScanState(back: MilestoneCashBack) =
        ltvViewModel.isAfterScan() && back.done > 1 && back.done < back.required

    private fun isBeforeScanState(back: MilestoneCashBack) =
        back.done > 1 && back.done < back.required

    private fun isNewRoundScanState(back: MilestoneCashBack) =
        back.completed > 0 && back.done == 0


    /**
     * context!! throws if the fragment is detached. Bundled drawables cover both loading and
     * failure.
     */
    private fun loadTopImages(welcomeEarnMechanism: EarnMechanismOffer) {
        Glide.with(context!!)
            .load(welcomeEarnMechanism.headlineImageUrl)
            .placeholder(R.drawable.top_section_milestone)
            .error(R.drawable.top_section_milestone)
            .into(binding.ltvUpperBackground)

        Glide.with(context!!)
            .load(welcomeEarnMechanism.bottomImageUrl)
            .placeholder(R.drawable.lower_section_milestone)
            .error(R.drawable.lower_section_milestone)
            .into(binding.ltvLowerBackground)
    }

    private fun loadBonusImage(welcomeEarnMechanism: EarnMechanismOffer) {
        Glide.with(context!!)
            .load(welcomeEarnMechanism.bonusImageUrl)
            .placeholder(R.drawable.pamper_cash_card)
            .error(R.drawable.pamper_cash_card)
            .into(binding.progressSection.pampersCash)
    }

    /**
     * Height is applied in a post callback, after the current layout pass. The guard covers the
     * fragment being detached before the callback runs, and let skips the change if the root has
     * no layout params yet. The path background is set at once.
     */
    private fun applyPathBackground() {
        binding.root.post {
            if (!isAdded || context == null) return@post

            val heightPx = requireContext().resources.getDimensionPixelSize(ltvViewModel.cardHeightRes())
            val layoutParams = binding.root.layoutParams
            layoutParams?.let {
                it.height = heightPx
                binding.root.layoutParams = it
                binding.root.requestLayout()
            }
        }
        binding.progressSection.pathView.setBackgroundResource(ltvViewModel.pathBackgroundRes())
    }

    /**
     * Only the tracker layout swaps the cash count for the progress view; otherwise the inflated
     * visibility stays.
     */
    private fun styleCashCountViews() {
        if(ltvViewModel.isTrackerLayout()) {
            binding.countSection.cashCountContainer.hide()
            binding.countSection.myProgress.show()
        }
    }

    /**
     * Chosen when isOne() holds for the scan count. The ConstraintSet is cloned from the
     * container, so only pathView's start, end and top links and its size change. It is applied in
     * a post on milestoneLayout so it runs after that view's pending layout.
     */
    private fun applyResponsiveMargins() {
        binding.progressSection.pampersCash.setMargins(
            top = getFragmentDimension(if(ltvViewModel.isTrackerLayout()) R.dimen.ltv_milestone_card_pampers_cash_negative_top_margin_up_to_five_card_single_stamp else R.dimen.ltv_milestone_card_tracker_progress_pampers_cash_top_margin_up_to_five_card_single_stamp)
        )
        binding.countSection.myProgress.setMargins(
            top = getFragmentDimension(if(ltvViewModel.isTrackerLayout()) R.dimen.general_medium_space else R.dimen.medium_large_space)
        )

        binding.progressSection.pathView.setMargins(
            top = getFragmentDimension(R.dimen.ltv_milestone_card_tracker_progress_pathview_top_margin_up_to_five_card_single_stamp)
        )
        val pathView = binding.progressSection.pathView
        val milestoneLayout = binding.progressSection.milestoneLayout
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.progressSection.container)
        constraintSet.connect(
            pathView.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        constraintSet.connect(
            pathView.id,
            ConstraintSet.END,
            milestoneLayout.id,
            ConstraintSet.END
        )
        constraintSet.connect(
            pathView.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        constraintSet.constrainWidth(pathView.id, ConstraintSet.WRAP_CONTENT)
        constraintSet.constrainHeight(pathView.id, ConstraintSet.WRAP_CONTENT)
        binding.progressSection.milestoneLayout.post {
            constraintSet.applyTo(binding.progressSection.container)
        }
    }

    /**
     * Branches on scan count: when isOne() holds, applyResponsiveMargins. Any other count up to 5,
     * including 0, gets the up-to-five dimensions. Counts 6 to 10 keep the layout's own margins,
     * and counts above 10 get the general negative margins.
     */
    private fun applyCardMargins(welcomeEarnMechanism: EarnMechanismOffer) {
        adjustEqualSymbolMargins()
        val total = welcomeEarnMechanism.scans.size

        if(total <=5) {
            if (total.isOne()) {
                applyResponsiveMargins()
            } else {
                binding.progressSection.pampersCash.setMargins(top = getFragmentDimension(R.dimen.ltv_milestone_card_pampers_cash_negative_top_margin_up_to_five_card))
                binding.progressSection.root.setMargins(top = getFragmentDimension(R.dimen.ltv_milestone_card_tracker_progress_negative_top_margin_up_to_five_card))
            }
        } else if(total >10) {
            binding.progressSection.pampersCash.setMargins(top = getFragmentDimension(R.dimen.ltv_milestone_card_pampers_cash_negative_top_margin))
            binding.progressSection.root.setMargins(top = getFragmentDimension(R.dimen.ltv_milestone_card_tracker_progress_negative_top_margin))
        }
    }

    /**
     * Same thresholds as applyCardMargins, with no equal-symbol adjustment. Above 10 scans it also
     * moves milestoneLayout, pathView and myProgress.
     */
    private fun applyCardMarginsForTracker(welcomeEarnMechanism: EarnMechanismOffer) {
        val total = welcomeEarnMechanism.scans.size

        if(total <=5) {
            if (total.isOne()) {
                applyResponsiveMargins()
            } else {
                binding.progressSection.pampersCash.setMargins(top = getFragmentDimension(R.dimen.ltv_milestone_card_pampers_cash_negative_top_margin_up_to_five_card))
                binding.progressSection.root.setMargins(top = getFragmentDimension(R.dimen.ltv_milestone_card_tracker_progress_negative_top_margin_up_to_five_card))
            }
        } else if(total >10) {
            binding.progressSection.pampersCash.setMargins(top = getFragmentDimension(R.dimen.ltv_milestone_card_pampers_cash_negative_top_margin))
            binding.progressSection.root.setMargins(top = getFragmentDimension(R.dimen.ltv_milestone_card_tracker_progress_negative_top_margin))
            binding.progressSection.milestoneLayout.setMargins(top = getFragmentDimension(R.dimen.extra_large_space))
            binding.progressSection.pathView.setMargins(top = getFragmentDimension(R.dimen.ltv_milestone_card_path_view_top_margin))
            binding.countSection.myProgress.setMargins(top = getFragmentDimension(R.dimen.general_medium_space))
        }
    }

    /**
     * Reads diaperPackCount's current text. The view model decides whether it counts as wide, and
     * only then are the equal symbol and unit nudged; otherwise margins stay as they are.
     */
    private fun adjustEqualSymbolMargins() {
        if(ltvViewModel.isWideCount(binding.countSection.diaperPackCount.text.toString())) {
            binding.countSection.equalSymbol.setMargins(left = getFragmentDimension(R.dimen.ltv_equal_symbol_margin_start))
            binding.countSection.pampersCashCountUnit.setMargins(right = getFragmentDimension(R.dimen.ltv_cash_count_unit_end))
        }
    }

    /**
     * replace, not add, so repeated calls keep one overlay in the container. The commit runs
     * asynchronously, but the container is made visible and fully opaque immediately, undoing the
     * alpha of 0 left by a previous fadeOutThen.
     */
    private fun showFadeInFragment() {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.milestone_fade_in,
                R.anim.milestone_fade_out
            )
            .replace(
                R.id.fragmentContainer,
                LtvMilestoneEarnedFragment.create()
            )
            .commit()
        binding.fragmentContainer.visibility = View.VISIBLE
        binding.fragmentContainer.alpha = 1f
    }

    /**
     * throttleFirst takes the first tap and drops others for 500 ms. For example, taps at 0, 200
     * and 600 ms are handled at 0 and 600.
     */
    private fun bindClickListeners() {
        val scanNowCta = binding.scanNowCTA
        RxView.clicks(scanNowCta)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                ltvViewModel.trackClick("scan_now")
                refreshHostData()
            }

        val moreInfoCta = binding.moreInfoCTA
        RxView.clicks(moreInfoCta)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // as? yields null when the host is not a HomeActivity, and then the call is
                // skipped.
                ltvViewModel.trackClick("club_app_details")
                (activity as? HomeActivity)?.openExplorePampers()
            }
    }

    /**
     * Shows the overlay for 4,000 ms, fades it over 500 ms, removes it, restores the card and
     * re-evaluates the state through showMilestoneState.
     */
    private fun showFallbackView() {
        binding.cardContentContainer.visibility = View.GONE
        showFadeInFragment()
        binding.fragmentContainer.postDelayed({
            if (!isAdded || view == null) return@postDelayed
            fadeOutThen(binding.fragmentContainer) {
                if (!isAdded || view == null) return@fadeOutThen
                hideMilestoneFragment()
                fadeIn(binding.cardContentContainer)
                showMilestoneState()
            }
        }, 4_000L)
    }

    /**
     * Card height, margins and images are applied before the stamp row is built. The text is bound
     * last, so the pulse started inside bindMilestoneText runs on a fully populated card.
     */
    private fun renderMilestoneContent() {
        // UI rendering
        val viewProps = ltvViewModel.offerWrapper()
        applyPathBackground()
        if(ltvViewModel.isTrackerLayout())
            applyCardMarginsForTracker(viewProps.earnMechanismOffer)
        else
            applyCardMargins(viewProps.earnMechanismOffer)
        loadTopImages(viewProps.earnMechanismOffer)
        loadBonusImage(viewProps.earnMechanismOffer)
        styleCashCountViews()
        renderStamps(viewProps.earnMechanismOffer)
        bindMilestoneText(viewProps.milestone)
    }
}
