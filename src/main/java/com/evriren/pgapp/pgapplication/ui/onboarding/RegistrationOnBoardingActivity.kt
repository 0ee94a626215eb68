/*
 * Shows onboarding value-advertising cards in a ViewPager2 backed by an injected adapter, filled
 * from the list the view model emits through getNavigationEvents. Each page change refreshes the
 * tab description and button accessibility text, tracks the card and its 1-based position, and
 * updates the next button text. Next moves forward one page, or completes onboarding on the last
 * page; the join button always completes. Completion opens the Segmanta survey when advertising is
 * visible, otherwise it tracks the join and calls navigateAfterResult. The page callback is
 * registered in setUpViewPager and unregistered in onDestroy.
 */
package com.evriren.pgapp.pgapplication.ui.onboarding

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseItem
import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseType

import com.evriren.pgapp.pgapplication.databinding.RegistrationOnboardingActivityBinding
import com.evriren.pgapp.pgapplication.ui.common.delegates.ClassNameAccessibilityDelegate
import com.evriren.pgapp.pgapplication.ui.survey.segmenta.SegmantaSurveyActivity
import com.evriren.pgapp.pgapplication.ui.survey.segmenta.SegmentaDestination
import com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingBaseActivity
import com.evriren.pgapp.pgapplication.utilities.extensions.getTranslatedText
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE

class RegistrationOnBoardingActivity : ValueAdvertisingBaseActivity() {

    /**
     * Must be injected before onCreate reaches setUpViewPager; reading a lateinit property too
     * early throws.
     */
    @Inject
    lateinit var registrationOnBoardingAdapter: ValueAdvertiseAdapter

    private val binding: RegistrationOnboardingActivityBinding by lazy(NONE) {
        RegistrationOnboardingActivityBinding.inflate(layoutInflater)
    }

    override fun getScreenName() = "onboarding_value_advertising"

    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        /**
         * When getItem returns null the tracking and accessibility updates are skipped, but the
         * next button text still changes; position 0 is reported to trackPageProgress as 1.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            registrationOnBoardingAdapter.getItem(position)?.run {
                onPageUpdated(position, registrationOnBoardingAdapter.itemCount)
                trackItemViewed(this, position)
                trackPageProgress(position + 1)
            }
            updateNextButtonText(position)
        }
    }

    /**
     * One stored instance, so onDestroy can unregister the same object that was registered.
     */
    private val pageChangeListener = PageChangeListener()

    /**
     * Expects the tab strip to be the tab layout's first child; each tab becomes unclickable and
     * hidden from accessibility, so the tabs act only as a page indicator.
     */
    private fun disableTabClicks() {
        (binding.onboardingTabLayout.getChildAt(0) as LinearLayout).run {
            (0 until childCount).forEach {
                getChildAt(it).apply {
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    isClickable = false
                }
            }
        }
    }

    private fun updateNextButtonText(position: Int) {
        // With three items the last index is 2; only at position 2 with sign-in enabled does the
        // button show the sign-up text.
        binding.nextButton.text = if (valueAdvertisingViewModel.isSignInEnabled() && position == getLastPageIndex()) {
            getTranslatedText("onboarding_main_next_signup_cta")
        } else {
            getTranslatedText("onboarding_main_next_cta")
        }
    }

    /**
     * Three items give 2; an empty adapter gives -1, which no page position matches.
     */
    private fun getLastPageIndex() = registrationOnBoardingAdapter.itemCount - 1

    private fun completeOnboarding() {
        valueAdvertisingViewModel.run {
            // Join tracking happens only on the direct path here; the join button tracks it itself
            // on the survey path, so one join click is tracked once either way.
            if (isAdvertisingVisible()) {
                SegmantaSurveyActivity.launch(this@RegistrationOnBoardingActivity, getDisclosureText(), SegmentaDestination.NONE, activityResultLauncher)
            } else {
                trackJoinNowClicked(binding.onboardingViewPager2.currentItem + 1)
                navigateAfterResult()
            }
        }
    }

    private fun trackItemViewed(advertiseItem: ValueAdvertiseItem, position: Int) {
        // Every page of this pager is onboarding value advertising, whatever the item's own type.
        valueAdvertisingViewModel.trackAdvertiseCta(advertiseItem.id, advertiseItem.title, ValueAdvertiseType.ONBOARDING, position)
    }

    private fun trackPageProgress(pageIndex: Int) {
        valueAdvertisingViewModel.trackOnboardingCardViewed(pageIndex)
    }

    private fun onPageUpdated(index: Int, size: Int) {
        updatePageDescription(index, size)
        updateButtonAccessibility()
    }

    private fun updateButtonAccessibility() {
        binding.run {
            nextButton.contentDescription = getTranslatedText("onboarding_main_next_cta")
            IllJoinButton.contentDescription = getTranslatedText("onboarding_main_login_cta")
            ViewCompat.setAccessibilityDelegate(IllJoinButton,
                    ClassNameAccessibilityDelegate(Button::class.java.name))
        }
    }

    private fun bindClickListeners() {
        binding.nextButton.setOnClickListener {
            // Positions are tracked 1-based, before deciding whether to advance or finish.
            valueAdvertisingViewModel.trackNextClicked(binding.onboardingViewPager2.currentItem + 1)
            if (binding.onboardingViewPager2.currentItem == getLastPageIndex()) completeOnboarding()
            else binding.onboardingViewPager2.setCurrentItem(binding.onboardingViewPager2.currentItem + 1, true)
        }

        binding.IllJoinButton.setOnClickListener {
            if (valueAdvertisingViewModel.isAdvertisingVisible()) valueAdvertisingViewModel.trackJoinNowClicked(binding.onboardingViewPager2.currentItem + 1)
            completeOnboarding()
        }
    }

    override fun onDestroy() {
        // Unregistering before super drops the callback before the pager is torn down.
        binding.onboardingViewPager2.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }

    private fun setUpViewPager() {
        binding.onboardingViewPager2.adapter = registrationOnBoardingAdapter
        binding.onboardingViewPager2.registerOnPageChangeCallback(pageChangeListener)
        // Seeds the tab description for page 1 using the adapter's count at this point, before any
        // emitted list has been submitted.
        updatePageDescription(0, registrationOnBoardingAdapter.itemCount)
    }

    private fun updatePageDescription(index: Int, size: Int) {
        // For index 0 of 4 pages the placeholders become 1 and 4.
        binding.onboardingTabLayout.contentDescription =
                getTranslatedText("axe_onboarding_view_pager_tabs")
                        .replace("[CURRENT_PAGE_NO]", (index + 1).toString())
                        .replace("[TOTAL_PAGES]", size.toString())
    }

    private fun updateButtonVisibility() = binding.run {
        // Set once in onCreate: sign-up enabled hides next, and sign-in enabled hides join.
        nextButton.isVisible = !valueAdvertisingViewModel.isSignUpEnabled()
        IllJoinButton.isVisible = !valueAdvertisingViewModel.isSignInEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        updateButtonVisibility()

        setUpViewPager()

        bindClickListeners()

        valueAdvertisingViewModel.getNavigationEvents().observe(this, { result ->
            val list = result as List<ValueAdvertiseItem>
            if (list.isNotEmpty()) {

                // A mutable copy is submitted, so the adapter never holds the emitted list itself.
                registrationOnBoardingAdapter.submitList(list.toMutableList())
                // Tabs appear only with two or more pages; tab clicks are disabled again after
                // each submitted list.
                if (list.size > 1) {
                    binding.onboardingTabLayout.isVisible = true
                    TabLayoutMediator(binding.onboardingTabLayout, binding.onboardingViewPager2) { _, _ -> }.attach()
                } else {
                    binding.onboardingTabLayout.isVisible = false
                }
                disableTabClicks()
            }
        })
    }
}
