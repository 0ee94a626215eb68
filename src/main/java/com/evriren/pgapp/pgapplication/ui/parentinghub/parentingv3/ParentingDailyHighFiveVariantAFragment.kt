/*
 * Shows the daily high five cards as a horizontally swipeable stack beside a view flipper whose
 * displayed child follows the left swipes. onViewCreated builds the layout manager, gesture
 * detector, adapter and indicator decoration, then observes the view model's fetch state, and a
 * successful result replaces the adapter's items. As cards appear, onCardAppeared picks the swipe
 * method by position: earlier cards swipe by hand and the last card cannot be dragged. Tapping the
 * last card starts an automatic left swipe and flipper animations posted on a main-thread handler.
 * autoMode and the pending handler posts are the state shared across these callbacks;
 * onDestroyView drops the posts.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.evriren.pgapp.api.responses.DailyHighFive
import com.evriren.pgapp.api.responses.DailyHighFiveCard
import com.evriren.pgapp.pgapplication.databinding.ParentingHubArticleHeaderBinding
import com.evriren.pgapp.pgapplication.databinding.BabyMilestoneBinding
import com.evriren.pgapp.pgapplication.databinding.ErrorScreenBinding
import com.evriren.pgapp.pgapplication.databinding.FragmentParentingV3DailyHighFiveVariantABinding
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.CircleIndicatorItemDecoration
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.dailyhighfive.DailyHighFiveAdapter
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.dailyhighfive.DailyHighFiveView
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.dailyhighfive.SwipeGestureListener
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionFloat
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionPixelSize
import com.evriren.pgapp.pgapplication.utilities.extensions.orFalse
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.isNotificationSchemeLink
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.hasElements
import com.evriren.pgapp.pgapplication.utilities.extensions.isParentingV3Link
import com.evriren.pgapp.pgapplication.utilities.extensions.observeLiveData
import com.evriren.pgapp.pgapplication.utilities.extensions.orEmptyArrayList
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeableMethod

/**
 * The fragment is its own CardStackListener: it is passed to the layout manager at creation, so
 * the card callbacks below arrive here. It is also handed to SwipeGestureListener.
 */
class ParentingDailyHighFiveVariantAFragment : BaseParentingFragment(R.layout.fragment_parenting_v3_daily_high_five_variant_a), DailyHighFiveView, CardStackListener {

    companion object Factory {
        fun create(): ParentingDailyHighFiveVariantAFragment =
            ParentingDailyHighFiveVariantAFragment()
    }

    /**
     * Only touched from onViewCreated onward, and also by the delayed flipper lambdas, which is
     * why onDestroyView removes those lambdas first.
     */
    private val binding by viewBinding(FragmentParentingV3DailyHighFiveVariantABinding::bind)

    /**
     * Stays null until onViewCreated; the touch predicate calls it with ?. so earlier events skip
     * gesture detection.
     */
    private var gestureDetector: GestureDetector? = null
    /**
     * Both flipper animations are posted here, and removeCallbacksAndMessages(null) in
     * onDestroyView cancels any still pending.
     */
    private val animationHandler = Handler(Looper.getMainLooper())
    /**
     * Both lateinit fields are assigned in onViewCreated; onResume and the card callbacks read
     * them, so any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var cardStackAdapter: DailyHighFiveAdapter
    private lateinit var cardStackLayoutManager: CardStackLayoutManager

    /**
     * Starts true, cleared by startAutoSwipe, set back to true when a card other than the last two
     * appears; only the second-to-last card's branch reads it.
     */
    private var autoMode = true

    /**
     * Positions count from the end of the list. With 4 items, index 3 logs gps, 2 logs support,
     * and 0 and 1 log did_you_know. With one item, index 0 matches lastIndex first and logs gps.
     */
    private fun trackCardImpression(index: Int) = with(cardStackAdapter) {
        when (index) {
            items.lastIndex -> viewModel.trackSectionView("high_five_gps")
            (items.lastIndex - 1) -> viewModel.trackSectionView("high_five_support")
            else -> viewModel.trackSectionView("high_five_did_you_know")
        }
    }
    /**
     * This fragment gives the base class no header, milestone or error screen binding.
     */
    override val articleHeaderBinding: ParentingHubArticleHeaderBinding? = null

    override val babyMilestoneBinding: BabyMilestoneBinding? = null

    override val errorScreenBinding: ErrorScreenBinding? = null

    /**
     * Of the listener callbacks, only onCardSwiped and onCardAppeared do any work.
     */
    override fun onCardRewound() = Unit

    override fun onCardDisappeared(view: View?, index: Int) = Unit

    override fun onCardDragging(
        direction: Direction?,
        ratio: Float,
        index: Int,
        view: View?
    ) = Unit

    override fun onCardCanceled() = Unit

    /**
     * Right swipes and a null direction leave the flipper as it is. The swiped index becomes the
     * flipper's displayed child.
     */
    override fun onCardSwiped(direction: Direction?, index: Int) {
        if (direction == Direction.LEFT) {
            showCardAt(index)
        }
    }

    /**
     * Notification-scheme parenting links are reported to the shared view model, then resolved by
     * the view model, which hands the result to setDeepLink. Other notification-scheme links are
     * posted to sessionStore before the activity is finished. Everything else goes to openLink.
     */
    private fun handleCtaLink(link: String) =
        when {
            link.isNotificationSchemeLink() -> {
                when {
                    link.isParentingV3Link() -> {
                        sharedViewModel.handleDeepLinkClick(
                            link,
                            false,
                            title3,
                            false
                        )
                        viewModel.handleDeepLink(link) {
                            sharedViewModel.setDeepLink(it)
                        }
                    }
                    else -> {
                        sharedViewModel.sessionStore.postValue(link)
                        finishActivity()
                    }
                }
            }
            else -> openLink(link)
        }

    /**
     * Shows three cards stacked toward the bottom right, 4 apart, all at the same scale. A card
     * may tilt up to 90 degrees and swipes once dragged past a 0.3 ratio, horizontally only. It
     * starts in MANUAL until onCardAppeared changes that.
     */
    private fun configureCardStack() {
        cardStackLayoutManager.apply {
            setTranslationInterval(4f)
            setVisibleCount(3)
            setStackFrom(StackFrom.BOTTOM_AND_RIGHT)
            setScaleInterval(0f)
            setMaxDegree(90.0f)
            setSwipeThreshold(0.3f)
            setCanScrollHorizontal(true)
            setCanScrollVertical(false)
            setSwipeableMethod(SwipeableMethod.MANUAL)
        }
    }

    /**
     * Called before the link is handled, so the card is tracked even when its link is empty.
     */
    private fun onCardSelected(card: DailyHighFiveCard) =
        viewModel.trackHighFiveCard(card)

    /**
     * The animations are set before the child changes, so this change uses the enter pair.
     */
    private fun showCardAt(index: Int) {
        with (binding.dailyHighFiveFragmentLayout.viewFlipper) {
            setInAnimation(requireContext(), R.anim.daily_high_five_anim_enter_in)
            setOutAnimation(requireContext(), R.anim.daily_high_five_anim_enter_out)
            displayedChild = index
        }
    }

    /**
     * Runs from onViewCreated and again from loadData. A success value must be a DailyHighFive or
     * the cast throws. An error hides the card layout, reports the error under title3 and posts
     * true to articleShareLiveData.
     */
    private fun observeHighFives() =
        observeLiveData(
            viewModel.fetchStateLiveData,
            onSuccess = { bindCards(it as DailyHighFive) },
            onError = {
                binding.dailyHighFiveFragmentLayout.root.hide()
                handleApiError(title3, it)
                viewModel.articleShareLiveData.postValue(true)
            }
        )

    /**
     * A null card list becomes empty, and the stack's visibility follows whether the list has
     * elements. The adapter receives a new ArrayList copy, not the list itself.
     */
    private fun bindCards(highfivecards: DailyHighFive) = with (cardStackAdapter) {
        val cardList = highfivecards.dailyHighFiveCards.orEmptyArrayList()
        binding.dailyHighFiveFragmentLayout.cardStackView.setVisibilityFlags( cardList.hasElements())
        items = ArrayList(cardList)
    }

    /**
     * Switches to SwipeableMethod.AUTOMATIC and applies the swipe settings before swipe(). Clearing autoMode
     * here changes how X treats the second-to-last card.
     */
    private fun startAutoSwipe() {
        cardStackLayoutManager.setSwipeableMethod(SwipeableMethod.AUTOMATIC)
        // This only posts a delayed task, so swipe() below starts first. The flipper steps back at
        // 125 ms and jumps to child 0 at 125 + 400 = 525 ms.
        playEnterAnimation()
        configureSwipeAnimation()
        binding.dailyHighFiveFragmentLayout.cardStackView.swipe()
        autoMode = false
    }

    private fun setManualSwipe() {
        cardStackLayoutManager.setSwipeableMethod(SwipeableMethod.MANUAL)
    }

    /**
     * A null view does nothing and returns null. Only the left and right margins are set, read
     * from the given dimension resources.
     */
    private fun applyCardMargins(
        cardToApply: View?,
        @DimenRes leftMarginResId: Int,
        @DimenRes rightMarginResId: Int
    ) = cardToApply?.run {
        setMargins(
            left = getDimensionFloat(leftMarginResId),
            right = getDimensionFloat(rightMarginResId)
        )
    }

    /**
     * With 5 items, index 4 logs gps, gets the one-card margins and turns dragging off. Index 3
     * takes the second-to-last branch, and indices 0 to 2 reset autoMode and go back to MANUAL.
     * With a single item, index 0 is the last card.
     */
    override fun onCardAppeared(view: View?, index: Int) {
        when (index) {
            cardStackAdapter.items.lastIndex -> {
                viewModel.trackSectionView("high_five_gps")
                applyCardMargins(
                    view,
                    R.dimen.parenting_daily_high_five_stack_third_card_left_margin_on_one_cards,
                    R.dimen.parenting_daily_high_five_stack_third_card_right_margin_on_one_cards
                )
                // NONE blocks dragging the last card; startAutoSwipe sets AUTOMATIC before calling
                // swipe(), so a tap can still move it.
                cardStackLayoutManager.setSwipeableMethod(SwipeableMethod.NONE)
            }
            cardStackAdapter.items.lastIndex - 1 -> {
                // While autoMode is true, only the support view is tracked. After startAutoSwipe
                // has set it false, this switches to SwipeableMethod.NONE instead.
                when (autoMode) {
                    true -> viewModel.trackSectionView("high_five_support")
                    else -> cardStackLayoutManager.setSwipeableMethod(SwipeableMethod.NONE)
                }

                // These margins go to the top view, not to the view passed in.
                applyCardMargins(
                    cardStackLayoutManager.topView,
                    R.dimen.parenting_daily_high_five_stack_third_card_left_margin_on_two_cards,
                    R.dimen.parenting_daily_high_five_stack_third_card_right_margin_on_two_cards
                )
            }
            else -> {
                // Returning to an earlier card re-arms autoMode, so the second-to-last card is
                // tracked again next time instead of being locked.
                autoMode = true
                viewModel.trackSectionView("high_five_did_you_know")
                setManualSwipe()
            }
        }
    }

    /**
     * The direction is LEFT, which matches the check in onCardSwiped, so an automatic swipe also advances
     * the view animator. A factor of 5.0 makes the motion slow down much more sharply than the
     * default of 1.0.
     */
    private fun configureSwipeAnimation() {
        val settingBuilder = SwipeAnimationSetting.Builder()
        settingBuilder.setDirection(Direction.LEFT)
        settingBuilder.setDuration(Duration.SLOW.duration)
        settingBuilder.setInterpolator(DecelerateInterpolator(5.0F))

        cardStackLayoutManager.setSwipeAnimationSetting(settingBuilder.build())
    }

    /**
     * The parameter shadows the property of the same name but is the same adapter passed in from
     * onViewCreated.
     */
    private fun setupAdapterCallbacks(cardStackAdapter: DailyHighFiveAdapter) =  with (cardStackAdapter) {
        // Taps on any card other than the last are ignored here.
        cardClickHandler = { _, index ->
            if (index == items.lastIndex) {
                startAutoSwipe()
            }
        }
        // Every event goes to the gesture detector, whose result is discarded, and the predicate
        // returns true for all of them.
        touchPredicate = touchPredicate@{ view: View, mv: MotionEvent ->
            //Swipe Gesture
            gestureDetector?.onTouchEvent(mv).orFalse()
            //Handle Clicks
            if (mv.action == MotionEvent.ACTION_UP) {
                // Runs on each ACTION_UP, including the end of a drag, because the detector's
                // result is never checked.
                view.performClick()
            }
            return@touchPredicate true
        }
        ctaClickHandler = { cardSelected, _ ->
            onCardSelected(cardSelected)
            if (cardSelected.ctaDeepLinkUrl.isNonEmpty()) {
                handleCtaLink(cardSelected.ctaDeepLinkUrl)
            }
        }
    }

    /**
     * With no items yet, topPosition 0 and lastIndex -1 match neither special case, so
     * did_you_know is logged.
     */
    override fun onResume() {
        super.onResume()
        trackCardImpression(cardStackLayoutManager.topPosition)
    }

    /**
     * After 400 ms, jumps straight to child 0 using the slide-in/slide-out pair.
     */
    private fun playExitAnimation() =
        animationHandler.postDelayed( {
            with (binding.dailyHighFiveFragmentLayout.viewFlipper) {
                setInAnimation(requireContext(), R.anim.dh5_anim_exit_slide_in)
                setOutAnimation(requireContext(), R.anim.dh5_anim_exit_slide_out)
                displayedChild = 0
            }
        }, 400)


    /**
     * After 125 ms, steps back one child with the same slide pair, then schedules
     * playExitAnimation.
     */
    private fun playEnterAnimation() =
        animationHandler.postDelayed( {
            with (binding.dailyHighFiveFragmentLayout.viewFlipper) {
                setInAnimation(requireContext(), R.anim.dh5_anim_exit_slide_in)
                setOutAnimation(requireContext(), R.anim.dh5_anim_exit_slide_out)
                showPrevious()
                playExitAnimation()
            }
        }, 125)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is created before the adapter and the configuration, which both
        // depend on it being set.
        cardStackLayoutManager = CardStackLayoutManager(context, this)
        gestureDetector = GestureDetector(context, SwipeGestureListener(this))
        binding.dailyHighFiveFragmentLayout.cardStackView.apply {
            layoutManager = cardStackLayoutManager

            //Adds Item Divider i.e pagination below each view
            val indicatorLineHeight = getDimensionPixelSize(R.dimen.smallest_space)
            val indicatorLeftMargin = getDimensionPixelSize(R.dimen.large_space)
            val indicatorRightMargin = getDimensionPixelSize(R.dimen.general_space)
            val indicatorBottomMargin = getDimensionPixelSize(R.dimen.extra_general_space)
            val unselectedColor = ContextCompat.getColor(context, R.color.pale_turquoise)
            val selectedColor = ContextCompat.getColor(context, R.color.cyan)

            // Draws the page indicator under the stack, cyan for the current card and pale
            // turquoise for the rest.
            addItemDecoration(
                CircleIndicatorItemDecoration(
                    indicatorLineHeight,
                    indicatorLeftMargin,
                    indicatorRightMargin,
                    indicatorBottomMargin,
                    unselectedColor, selectedColor
                )
            )

            setHasFixedSize(true)
            cardStackAdapter = DailyHighFiveAdapter(viewModel)
            binding.dailyHighFiveFragmentLayout.cardStackView.isNestedScrollingEnabled = false
            ViewCompat.setNestedScrollingEnabled(binding.dailyHighFiveFragmentLayout.cardStackView, false)
            adapter = cardStackAdapter
            setupAdapterCallbacks(cardStackAdapter)
            adapter = cardStackAdapter
            // Runs after layoutManager is assigned above, so the settings reach the manager the
            // view uses.
            configureCardStack()
        }
        // Observing comes last, so results arrive once the adapter and callbacks exist.
        observeHighFives()
    }

    /**
     * Reverses onBindingReady: the shimmer stops and hides, and the card layout shows.
     */
    override fun onExit() {
        with(binding) {
            shimmerViewContainer.stopShimmer()
            shimmerViewContainer.hide()
            dailyHighFiveFragmentLayout.root.show()
        }
    }

    override fun loadData() = observeHighFives()

    /**
     * Shows the loading shimmer and hides the cards until onExit swaps them back.
     */
    override fun onBindingReady() {
        with(binding) {
            shimmerViewContainer.show()
            dailyHighFiveFragmentLayout.root.hide()
            shimmerViewContainer.startShimmer()
            sharedViewModel.deepLinkHandler.lastVisitedScreen = "parenting_homefeed"
        }
    }

    /**
     * Deliberately empty; refreshing here reloads nothing.
     */
    override fun refresh() { }

    override fun onDestroyView() {
        // Cleared before super so no pending flipper lambda runs after the view is gone, since
        // they call binding and requireContext.
        animationHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
