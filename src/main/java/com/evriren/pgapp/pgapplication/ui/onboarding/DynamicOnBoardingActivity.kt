/*
 * Runs an onboarding pager whose pages come from value-advertising items, which the sequencer
 * groups into sequences that the pager steps through only by buttons or by code. When navigation
 * events arrive, the sequences and tabs are built and the page callback is registered. After that,
 * each page change refreshes the next and back buttons, tracking and the accessibility indicator.
 * Next and skip jump to the start of the next sequence, or open the transition screen after the
 * last one, and back returns to a sequence start. When an animation in a page finishes, it reports
 * through injectPreselector, which either advances one page or marks the sequence as seen.
 */
package com.evriren.pgapp.pgapplication.ui.onboarding

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseItem
import com.evriren.pgapp.pgapplication.databinding.DynamicOnboardingActivityBinding

import com.evriren.pgapp.pgapplication.ui.common.delegates.ClassNameAccessibilityDelegate
import com.evriren.pgapp.pgapplication.ui.splashpreselector.AnimationSequencer
import com.evriren.pgapp.pgapplication.ui.splashpreselector.DynamicOnBoardingSequence
import com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingBaseActivity
import com.evriren.pgapp.pgapplication.utilities.extensions.fadeIn
import com.evriren.pgapp.pgapplication.utilities.extensions.fadeOut
import com.evriren.pgapp.pgapplication.utilities.extensions.getTranslatedText
import com.evriren.pgapp.pgapplication.utilities.extensions.intOrZero
import com.evriren.pgapp.pgapplication.utilities.extensions.scrollPager
import com.evriren.pgapp.pgapplication.utilities.extensions.setTranslatedDescription
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DynamicOnBoardingActivity : ValueAdvertisingBaseActivity(), OnboardingDataListener {

    @Inject
    lateinit var dynamicOnBoardingFlowManager: AnimationSequencer

    private val binding by lazy(LazyThreadSafetyMode.NONE) { DynamicOnboardingActivityBinding.inflate(layoutInflater) }

    private lateinit var dynamicOnBoardingPagerAdapter: OnboardingPagerAdapter
    /**
     * Set by onPause and cleared by the next onStart, so a return from pause doesn't subscribe the
     * observer and click listeners a second time.
     */
    private var wasPaused = false

    override fun getScreenName() = "onboarding_value_advertising"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewCompat.setAccessibilityDelegate(
            binding.skipButton,
            ClassNameAccessibilityDelegate(Button::class.java.name)
        )
    }

    override fun onPause() {
        wasPaused = true
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Observers and click listeners are only set up once, not again when returning from pause
        if (wasPaused) {
            wasPaused = false
        } else {
            observeValueAdvertising()
            bindClickListeners()
        }
    }

    override fun onDestroy() {
        binding.onboardingViewPager2.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }

    /**
     * Registered in setupPager and removed in onDestroy; every selected page refreshes both
     * buttons, logs a screen view with its sequence size and rewrites the page description.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val item = dynamicOnBoardingPagerAdapter.getItem(position) ?: return
            updateNextButton(item)
            updateBackButton(item)

            valueAdvertisingViewModel.trackAnimationScreenViewed(
                item,
                dynamicOnBoardingFlowManager.getSequenceSize(item.paginationIndex)
            )
            updatePageIndicator()
        }
    }

    /**
     * An unfinished animation moves one page forward without smooth scrolling, for example from
     * page 3 to page 4, while the last animation marks its sequence as seen and stays put.
     */
    override fun injectPreselector(data: DynamicOnBoardingSequence) {
        val binding = binding
        updateNextVisibility(binding, data)

        if (data.isLastAnimation) {
            dynamicOnBoardingFlowManager.markSequenceSeen(data.paginationIndex)
        } else {
            goToPage(getNextPageIndex(binding), false)
        }
        updatePageIndicator()
    }

    private fun getNextPageIndex(binding: DynamicOnboardingActivityBinding) = binding.onboardingViewPager2.currentItem + 1

    private fun updateBackButton(item: DynamicOnBoardingSequence) {
        binding.backButton.setVisibilityFlags(
            item.backNavigationEnabled,
            !item.backNavigationEnabled
        )
    }

    /**
     * Unlike updateNextButton, this checks only nextNavigationEnabled and not isSequenceSeen;
     * fadeIn runs only while the button is hidden, so repeated calls don't replay it.
     */
    private fun updateNextVisibility(binding: DynamicOnboardingActivityBinding, data: DynamicOnBoardingSequence) {
        val button = binding.nextButton
        if (data.nextNavigationEnabled) {
            if (!button.isVisible) button.fadeIn()
        } else {
            button.fadeOut()
        }
    }

    /**
     * The jump is smooth only when the current item is the first animation of its sequence;
     * otherwise the pager jumps straight to the sequence start.
     */
    private fun navigateBack(viewBinding: DynamicOnboardingActivityBinding) {
        val item =
            dynamicOnBoardingPagerAdapter.getItem(viewBinding.onboardingViewPager2.currentItem) ?: return
        goToPage(
            dynamicOnBoardingFlowManager.getSequenceStart(item.paginationIndex, item.isFirstAnimation),
            item.isFirstAnimation
        )

        valueAdvertisingViewModel.trackCardInteraction(
            item,
            "back",
            dynamicOnBoardingFlowManager.getSequenceSize(item.paginationIndex),
            viewBinding.nextButton.isVisible
        )
    }

    /**
     * Swiping is turned off, so pages change only through goToPage and scrollPagerTo; the adapter
     * is assigned here, and any method reading it must run after this.
     */
    private fun setupPager(list: List<DynamicOnBoardingSequence>) {
        dynamicOnBoardingPagerAdapter = OnboardingPagerAdapter(this, list)
        binding.onboardingViewPager2.apply {
            isUserInputEnabled = false
            adapter = dynamicOnBoardingPagerAdapter
            registerOnPageChangeCallback(pageChangeListener)
        }
    }

    /**
     * The next button is updated for the target page before scrolling, so its state doesn't wait
     * for onPageSelected.
     */
    private fun advanceToPage(index: Int) {
        val targetIndex = dynamicOnBoardingFlowManager.getNextSequenceStart(index)
        dynamicOnBoardingPagerAdapter.getItem(targetIndex)?.let { updateNextButton(it) }
        goToPage(targetIndex, true)
    }

    /**
     * Shared by next and skip, which differ only in the tracked action; the tracked button
     * visibility is read after navigation has already changed it.
     */
    private fun handleNavigation(viewBinding: DynamicOnboardingActivityBinding, action: String) {
        val item = dynamicOnBoardingPagerAdapter.getItem(viewBinding.onboardingViewPager2.currentItem) ?: return
        if (item.isLastSequence) {
            DynamicOnBoardingTransitionActivity.launch(this)
        } else {
            advanceToPage(item.paginationIndex)
        }

        valueAdvertisingViewModel.trackCardInteraction(
            item,
            action,
            dynamicOnBoardingFlowManager.getSequenceSize(item.paginationIndex),
            viewBinding.nextButton.isVisible
        )
    }

    /**
     * The next button shows only when navigation is enabled and the sequence has been seen;
     * otherwise it fades out even if already hidden.
     */
    private fun updateNextButton(item: DynamicOnBoardingSequence) {
        val button = binding.nextButton
        if (item.nextNavigationEnabled && item.isSequenceSeen) {
            if (!button.isVisible) button.fadeIn()
        } else {
            button.fadeOut()
        }
    }

    /**
     * Click listeners are bound in onStart before any navigation event arrives, so the sign-in
     * link can be tapped before the adapter exists; the guard returns in that case. Any exception
     * is logged and swallowed, and if it is thrown before navigateToLogin, that call is skipped.
     */
    private fun navigateToSignIn(viewBinding: DynamicOnboardingActivityBinding) {
        try {
            if (!::dynamicOnBoardingPagerAdapter.isInitialized) {
                Log.e("DynamicOnBoardingActivity", "navigateToSignIn: adapter not initialized")
                return
            }

            val currentItem = dynamicOnBoardingPagerAdapter.getItem(viewBinding.onboardingViewPager2.currentItem)

            currentItem?.let { item ->
                val totalCards = dynamicOnBoardingFlowManager.getSequenceSize(item.paginationIndex)
                valueAdvertisingViewModel.trackCardInteraction(
                    item,
                    "sign_in",
                    totalCards,
                    viewBinding.nextButton.isVisible
                )
            }
            super.navigateToLogin()
        } catch (e: Exception) {
            Log.e("DynamicOnBoardingActivity", "navigateToSignIn error: ${e.message}")
        }
    }

    companion object {
        private fun setPagerItem(pager: ViewPager2, index: Int) = pager.setCurrentItem(index, false)
    }

    /**
     * Does nothing while a fake drag is in progress or when the pager is already on the index, for
     * example currentItem 2 and index 2. Otherwise the jump is posted to run after the current
     * message.
     */
    private fun scrollPagerTo(pager: ViewPager2, index: Int) {
        if (!pager.isFakeDragging && pager.currentItem != index) {
            pager.post { setPagerItem(pager, index) }
        }
    }

    /**
     * The smooth path also selects the tab at the target item's paginationIndex, with intOrZero
     * applied when the item is missing; the instant path leaves the tab selection alone.
     */
    private fun goToPage(index: Int, smoothScroll: Boolean) {
        val binding = binding
        if (smoothScroll) {
            binding.onboardingViewPager2.scrollPager(index, 800L)

            binding.tabLayout.getTabAt(
                dynamicOnBoardingPagerAdapter.getItem(index)?.paginationIndex.intOrZero()
            )?.select()
        } else {
            scrollPagerTo(binding.onboardingViewPager2, index)
        }
    }

    /**
     * throttleFirst passes the first click and drops the rest for 500 ms: taps at 0, 200 and 600
     * ms run the handler at 0 and 600. observeOn keeps the handlers on the main thread, where they
     * touch views.
     */
    private fun bindClickListeners() {
        val binding = binding

        RxView.clicks(binding.nextButton)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleNavigation(binding, "next") }

        RxView.clicks(binding.skipButton)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleNavigation(binding, "skip") }

        RxView.clicks(binding.backButton)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { navigateBack(binding) }

        RxView.clicks(binding.signInTextView)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { navigateToSignIn(binding) }
    }

    /**
     * The result is cast to a list of ValueAdvertiseItem without a check; an empty list leaves the
     * pager unset, so the adapter stays uninitialized.
     */
    private fun observeValueAdvertising() {
        valueAdvertisingViewModel.getNavigationEvents().observe(
            this,
            { result ->
                val valueAdvertiseItems = result as List<ValueAdvertiseItem>
                if (valueAdvertiseItems.isNotEmpty()) {
                    val flowSequences = dynamicOnBoardingFlowManager.buildSequences(valueAdvertiseItems)
                    val binding = binding
                    // With a single item there are no tabs. The tab layout is just hidden.
                    if (valueAdvertiseItems.size > 1) {
                        setupTabs(binding, valueAdvertiseItems)
                    } else {
                        binding.tabLayout.visibility = View.GONE
                    }
                    setupPager(flowSequences)
                    // Runs even when the tabs are hidden; with no tab views the loop does nothing.
                    disableTabClicks()
                }
            }
        )
    }

    /**
     * removeAllTabs keeps a repeated event from stacking tabs, so 3 items always give exactly 3
     * tabs.
     */
    private fun setupTabs(binding: DynamicOnboardingActivityBinding, items: List<Any>) {
        binding.tabLayout.apply {
            visibility = View.VISIBLE
            removeAllTabs()
            repeat(items.size) { addTab(newTab()) }
        }
    }

    private fun disableTabClicks() {
        val binding = binding
        // Assumes the TabLayout's first child is the LinearLayout strip of tab views. Making them
        // unclickable and hidden from accessibility leaves the tabs as an indicator only.
        val tabStrip = binding.tabLayout.getChildAt(0) as LinearLayout
        for (i in 0 until tabStrip.childCount) {
            val tab = tabStrip.getChildAt(i)
            tab.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            tab.isClickable = false
        }
    }

    private fun updatePageIndicator() {
        val binding = binding
        binding.backButton.contentDescription = getTranslatedText("axe_back_button")
        // currentItem is zero-based, so the first of five pages reads "Page 1 of 5".
        val pagePos = "Page ${binding.onboardingViewPager2.currentItem + 1} of ${dynamicOnBoardingPagerAdapter.itemCount}"
        binding.tabLayout.setTranslatedDescription(pagePos)
    }
}
