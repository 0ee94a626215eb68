/*
 * Shows the user's balance in the home feed, with a drop-down list of balance items that can
 * expand, a promo celebration animation and a reward animation on the call-to-action button. On
 * view creation it builds the LtvViewModel and asks the feed view model to refresh the balance. It
 * then wires the clicks, the gift icon, the starting amount and two LiveData observers. A true
 * refresh result binds and expands the list; when the tracker state allows it, a celebration plays
 * first, and three seconds after it ends the fold is scheduled. The fold collapses the list,
 * animates the number to the user's balance, stores that amount in the presenter and resets it.
 * Two main-thread handlers run the delayed steps, and pending flags let onResume repost what
 * onPause removed.
 */
package com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.evriren.pgapp.common.formatAmount
import com.evriren.pgapp.pgapplication.databinding.FragmentLtvMyBalanceSectionBinding
import com.evriren.pgapp.pgapplication.factory.FactoryUtils
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionPresenter
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.hasElements
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.orEmptyList
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MyBalanceSectionFragment : FeedBaseFragment() {

    @Inject
    lateinit var ltvViewModelFactory: LtvViewModel.LtvViewModelFactory

    /**
     * Set by bindRewardList and cleared to null by the fold, together with the RecyclerView's
     * adapter.
     */
    private var rewardAdapter: MyBalanceDropDownAdapter? = null
    /**
     * Filled by observeWelcomeCard through nullToEmpty; playRewardLottie only loads it when
     * isNonEmpty passes.
     */
    private var rewardAnimationUrl: String? = null
    private var celebrationAnimationUrl: String? = null
    private val binding by viewBinding(FragmentLtvMyBalanceSectionBinding::bind)

    @Inject
    lateinit var ltvHomeFeedWrapper: ValueRevolutionPresenter

    private lateinit var ltvViewModel: LtvViewModel
    /**
     * Kept in a field so onDestroyView can remove exactly this observer.
     */
    private var balanceObserver: Observer<Boolean>? = null

    private val dropDownHandler = Handler(Looper.getMainLooper())
    private val ANIMATION_DURATION = 500L
    private val celebrationHandler = Handler(Looper.getMainLooper())
    /**
     * True from the moment scheduleDropDown posts until its callback runs; onResume reposts it
     * with the full delay again, not the time that was left.
     */
    private var foldPending = false
    /**
     * Same role for the three-second hide-and-fold posted by postCelebrationFold.
     */
    private var celebrationPending = false

    companion object {
        fun newInstance(): MyBalanceSectionFragment {
            return MyBalanceSectionFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupViews, because the observers and click handlers read ltvViewModel.
        ltvViewModel = FactoryUtils.build(ltvViewModelFactory) as LtvViewModel
        feedViewModel.refreshBalance()
        setupViews()
    }

    private fun onRefreshResult(result: Boolean) {
        if (result) {
            showRewardSection()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ltv_my_balance_section
    }

    private fun observeBalance() {
        balanceObserver = Observer(::onRefreshResult)
        ltvViewModel.animateLTVMyBalanceSection.observe(viewLifecycleOwner, balanceObserver!!)
        // When the presenter holds items and the user lacks LTV balance access, the section opens
        // at once without waiting for the LiveData. With no items, the user's balance is shown by
        // passing the same formatted value as both arguments and is stored as the presenter's
        // amount.
        if(ltvHomeFeedWrapper.getItems().hasElements()) {
            if (!feedViewModel.hasLtvBalanceAccess()) {
                showRewardSection()
            }
        } else {
            binding.numberAnimatorBalanceView.updateValue(viewModel.getUserBalance2().formatAmount(), viewModel.getUserBalance2().formatAmount(), false)
            ltvHomeFeedWrapper.setAmount(viewModel.getUserBalance2())
            refreshAccessibility()
        }
    }

    // Draws attention to the balance, reward button and drop-down list for 5 seconds
    private fun pulseButtons() {
        // Reads the binding delegate once into a local for the three views.
        val binding = binding
        arrayListOf<View>(binding.balanceAnimatorContainer,
            binding.buttonReward,
            binding.recyclerViewDropDown).focusViews(5000)
    }

    private fun updateGiftIcon() {
        // Open gift drawable when the view model has items, closed drawable otherwise; the view is
        // made visible because the reward Lottie hides it while playing.
        val scope = if (ltvViewModel.hasItems()) {
            AppCompatResources.getDrawable(context, R.drawable.ltv_balance_section_gift_open)
        }else{
            AppCompatResources.getDrawable(context, R.drawable.ltv_balance_section_icon_gift_close)
        }

        binding.imageViewCtaIcon.visibility = View.VISIBLE
        binding.imageViewCtaIcon.setImageDrawable(scope)
    }

    private fun fadeInView(view: View?, duration: Long = 500) {
        // Alpha is set to zero before the view becomes visible, so it fades in from transparent
        // instead of showing fully opaque for a frame.
        view?.alpha = 0f
        view?.visibility = View.VISIBLE
        view?.animate()?.alpha(1f)?.setDuration(duration)?.start()
    }

    private fun collapseContainer() {
        // Animates the layout height from the current measured height down to 0 and requests a
        // layout on every frame; the view becomes GONE at the end, and the promo container is
        // hidden at the start.
        val collapseAnimator = ValueAnimator.ofInt(binding.recyclerViewDropDown.measuredHeight, 0)
        collapseAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            binding.recyclerViewDropDown.layoutParams.height = value
            binding.recyclerViewDropDown.requestLayout()
        }
        collapseAnimator.duration = ANIMATION_DURATION
        collapseAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.recyclerViewDropDown.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                binding.myBalancePromoAnimationContainer.hide()
            }
        })
        collapseAnimator.start()
    }

    // After the configured delay, folds the drop-down away and animates the balance to its new amount
    private fun scheduleDropDown() {
        // The delay comes from the feed view model and is converted to milliseconds for
        // postDelayed.
        val delay = feedViewModel.ltvBalanceSectionDropDownDuration()
        foldPending = true
        dropDownHandler.postDelayed({
            foldPending = false
            // If the activity is gone, the body is skipped, but foldPending has already been
            // cleared, so onResume will not repost it.
            activity?.runOnUiThread {
                collapseContainer()
                // Animates from the stored amount (an empty string when none is stored) to the
                // current balance; for example, a stored 120 and a balance of 150 count from 120
                // to 150 in their formatted forms. The new balance is stored right after, so the
                // next fold starts from it.
                binding.numberAnimatorBalanceView.updateValue(ltvHomeFeedWrapper.getAmount()?.formatAmount()
                    ?: "", viewModel.getUserBalance2().formatAmount())
                ltvHomeFeedWrapper.setAmount(viewModel.getUserBalance2())
                // With a highlighted item, the reward Lottie's end listener rebuilds the
                // descriptions; otherwise they are rebuilt here.
                if(ltvHomeFeedWrapper.hasHighlightedItem()) {
                    playRewardLottie()
                }else{
                    refreshAccessibility()
                }
                // Reset runs only after getAmount and hasHighlightedItem have been read above.
                ltvHomeFeedWrapper.reset()
                binding.recyclerViewDropDown.adapter = null
                rewardAdapter = null
            }
        }, delay.toLong())
    }

    override fun onDestroyView() {
        // Removes the observer that observeBalance registered against viewLifecycleOwner.
        balanceObserver?.let { ltvViewModel.animateLTVMyBalanceSection.removeObserver(it) }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Drops any pending fold or celebration callback while the pending flags stay set, so
        // onResume knows what to post again.
        dropDownHandler.removeCallbacksAndMessages(null)
        celebrationHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Reposts what onPause dropped; a callback already posted before this resume (from
        // onViewCreated or a LiveData event at start) is replaced, not doubled.
        if (celebrationPending) {
            celebrationHandler.removeCallbacksAndMessages(null)
            postCelebrationFold()
        }
        if (foldPending) {
            dropDownHandler.removeCallbacksAndMessages(null)
            scheduleDropDown()
        }
    }

    private fun postCelebrationFold() {
        celebrationPending = true
        // After the celebration ends, the wait totals three seconds plus the drop-down delay
        // before the list folds.
        celebrationHandler.postDelayed({
            celebrationPending = false
            binding.myBalancePromoAnimationContainer.hide()
            scheduleDropDown()
        }, 3_000)
    }

    private fun observeWelcomeCard() {
        feedViewModel.getWelcomeLiveData().observe(viewLifecycleOwner) { welcomeApiResponse ->
            welcomeApiResponse.welcomeCard?.let {
                rewardAnimationUrl = it.rewardUnlockedAnimationUrl.nullToEmpty()
                celebrationAnimationUrl = it.myBalanceCelebrationAnimationUrl.nullToEmpty()
            }
        }
    }

    private fun showRewardSection() {
        // bindRewardList leaves the list GONE and revealContainer expands it. When the tracker can
        // show the animation, the fold is not scheduled here; the celebration's end starts it
        // instead.
        bindRewardList()
        revealContainer()
        if(!ltvHomeFeedWrapper.getTrackerState().canShowAnimation) {
            scheduleDropDown()
        }
    }

    private fun playCelebration() {
        val anim = binding.myBalancePromoLottieView
        // Clearing the old listeners keeps repeated plays from stacking end listeners, each of
        // which would post its own fold.
        anim.removeAllAnimatorListeners()
        anim.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (isAdded && view != null) {
                    // Only posts while the fragment still has a view; onPause clears
                    // celebrationHandler, so a pending hide-and-fold is posted again on resume if
                    // the screen pauses within those 3 seconds.
                    postCelebrationFold()
                }
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        anim.setFailureListener(::logCelebrationError)
        anim.setAnimationFromUrl(celebrationAnimationUrl)
        anim.playAnimation()
    }

    private fun logCelebrationError(throwable: Throwable) {
        Log.e("Balance Celebration Lottie", "Animation failed to load", throwable)
    }

    private fun buildContentDescriptions() {
        val binding = binding

        // Read after any updateValue call, so the description uses the text currently shown.
        val amountText = binding.numberAnimatorBalanceView.getText()
        binding.balanceAnimatorContainer.contentDescription =
            getTranslatedText("axe_ltv_mybalance_title").replace("[LABEL]", getTranslatedText("ltv_homefeed_mybalance_title")).replace("[VALUE]", "$amountText")

        if (ltvViewModel.hasItems()){
            binding.buttonReward.contentDescription =
                getTranslatedText("axe_ltv_mybalance_rewards_open_box_cta")
        }else{
            binding.buttonReward.contentDescription =
                getTranslatedText("axe_ltv_mybalance_rewards_close_box_cta")
        }

        val items =ltvHomeFeedWrapper.getItems()
        if(items.hasElements()) {
            items.forEach {
                if (it.isRewardUnlocked) {
                    getTranslatedText("axe_ltv_mybalance_dropdown_reward_unlocked")
                } else {
                    getTranslatedText("axe_ltv_mybalance_dropdown").replace("[MATH_VALUE]", it.mathKey.replace("+$","")).replace("[MATH_KEY]", it.mathValue)
                }
            }

            getTranslatedText("axe_ltv_mybalance_dropdown_total_amount").replace("[VALUE]", "$amountText")
        }
        pulseButtons()
    }

    private fun bindRewardList() {
        // A null item list becomes an empty list, so the adapter is always created.
        rewardAdapter = MyBalanceDropDownAdapter(LTVMyBalanceDropDownItem.fromBalanceData(ltvHomeFeedWrapper.getItems().orEmptyList()))
        binding.recyclerViewDropDown.adapter = rewardAdapter
        binding.recyclerViewDropDown.adapter?.notifyDataSetChanged()
        binding.recyclerViewDropDown.visibility = View.GONE
    }

    private fun setupClickListeners() {
        binding.run {
            // Inside ltvViewModel.run, unqualified calls such as trackClick resolve against the
            // view model before the binding or the fragment.
            ltvViewModel.run {
                RxView.clicks(buttonReward)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        trackClick("rewards_catalog")
                        (activity as? HomeActivity)?.openRewardsCatalog()
                    }
                RxView.clicks(balanceAnimatorContainer)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        trackClick("history")
                        (activity as? HomeActivity)?.openHistoryTab()
                    }
            }
        }
    }

    private fun showBalance() {
        if (ltvHomeFeedWrapper.getAmount() != null) {
            // Both arguments are the same stored amount, so the view shows it as the start value.
            binding.numberAnimatorBalanceView.updateValue(ltvHomeFeedWrapper.getAmount()!!.formatAmount(), ltvHomeFeedWrapper.getAmount()!!.formatAmount(), false)
        }
    }

    private fun setupViews() {
        // showBalance runs before observeBalance, so the presenter's stored amount is shown before
        // the balance observer can act.
        setupClickListeners()
        updateGiftIcon()
        showBalance()
        observeBalance()
        observeWelcomeCard()
    }

    private fun revealContainer() {
        val binding = binding
        // Returns when the fragment is detached or has no view, and then nothing is expanded.
        if (!isAdded || view == null) return
        binding.recyclerViewDropDown.visibility = View.VISIBLE
        // Measuring with UNSPECIFIED on both axes gives the list's full content height, which
        // becomes the target of the expansion.
        binding.recyclerViewDropDown.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Grows from 0 to that height over ANIMATION_DURATION; the AccelerateInterpolator makes it
        // start slowly and speed up.
        val expandAnimator = ValueAnimator.ofInt(0, binding.recyclerViewDropDown.measuredHeight)
        expandAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // The promo text and celebration start together with the expansion, only when the
                // tracker state allows the animation.
                if(ltvHomeFeedWrapper.getTrackerState().canShowAnimation) {
                    binding.promoAmount.text = ltvHomeFeedWrapper.getTrackerState().promoAmount
                    binding.promoDescription.text = ltvHomeFeedWrapper.getTrackerState().promoDescription
                    fadeInView(binding.myBalancePromoAnimationContainer)
                    playCelebration()
                }
            }
        })

        expandAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            binding.recyclerViewDropDown.layoutParams.height = value
            binding.recyclerViewDropDown.requestLayout()
        }
        expandAnimator.duration = ANIMATION_DURATION
        expandAnimator.interpolator = AccelerateInterpolator()
        expandAnimator.start()
    }

    private fun playRewardLottie() {
        // With no URL the reward animation view is hidden and the gift icon is left as it is.
        if(rewardAnimationUrl.isNonEmpty()) {
            binding.lottieAnimationForCTA.visibility = View.VISIBLE
            // The composition loads from the URL asynchronously; onLottieLoaded runs only after a
            // successful load.
            LottieCompositionFactory.fromUrl(context, rewardAnimationUrl)
                .addListener(::onLottieLoaded)
        } else{
            binding.lottieAnimationForCTA.visibility = View.GONE
        }
    }

    private fun onLottieLoaded(composition: LottieComposition) {
        binding.lottieAnimationForCTA.setComposition(composition)
        binding.lottieAnimationForCTA.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The static gift icon is hidden while the animation plays; at the end
                // updateGiftIcon brings it back in the open or closed state, and the descriptions
                // are rebuilt.
                binding.imageViewCtaIcon.visibility = View.GONE
            }
            override fun onAnimationEnd(animation: Animator) {
                binding.lottieAnimationForCTA.visibility = View.GONE
                updateGiftIcon()
                refreshAccessibility()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        binding.lottieAnimationForCTA.playAnimation()
    }

    /**
     * The single place that rebuilds the content descriptions; it also starts the five-second
     * pulse of the focus views.
     */
    private fun refreshAccessibility() {
        buildContentDescriptions()
    }
}
