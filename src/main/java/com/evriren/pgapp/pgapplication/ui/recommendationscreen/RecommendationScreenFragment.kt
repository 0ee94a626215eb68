/*
 * Shows the diaper-size recommendation screen: a pager of recommended products, with a tab per
 * toggle value, and themed colors, a doodle image and action buttons that follow the selected
 * page. `onCreate` reads the products and baby from the arguments and hands them to the view
 * model. `onViewCreated` then wires the pager, the tabs and the buttons from that view model's
 * data. Switching tabs runs `selectTab`, which animates colors from the old position to the new
 * one before it stores the new `currentPosition`. Every button shares one click listener, which
 * tracks the action and then opens the product link, shows the info dialog or closes the flow.
 */
package com.evriren.pgapp.pgapplication.ui.recommendationscreen

import android.animation.ArgbEvaluator
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.api.responses.diapersizetracker.DSTProduct
import com.evriren.pgapp.common.CommonUtils
import com.evriren.pgapp.pgapplication.abtesting.ExperimentVariantAB
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeRegistry
import com.evriren.pgapp.pgapplication.databinding.RecommendationScreenFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire.DiaperBabyInfoDialog
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentString
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage
import com.evriren.pgapp.pgapplication.utilities.extensions.setCustomFont
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pg.clubpampers.android.pl.R
import com.pg.daos.CustomErrorDialogDTO
import javax.inject.Inject
import kotlin.math.abs

/**
 * A Fragment that displays product recommendations with a ViewPager and TabLayout for switching
 * between different product views. It also manages button actions and tab selection logic.
 */
class RecommendationScreenFragment : BaseFragment() {

    /**
     * Builds the fragment with its arguments in a Bundle, so they are restored when the system
     * recreates the fragment.
     */
    companion object Factory {
        /**
         * The keys written here must match the ones `onCreate` reads; the product list is copied
         * into an ArrayList because the Bundle stores parcelables only as ArrayList.
         */
        fun newInstance(products: List<DSTProduct>, selectedBaby: Dependent?): RecommendationScreenFragment {
            val fragment = RecommendationScreenFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("arg_products", ArrayList(products))
                    putSerializable("arg_selected_baby", selectedBaby)
                }
            }
            return fragment
        }
    }

    private lateinit var products: List<DSTProduct>
    private var selectedBaby: Dependent? = null

    /**
     * Index of the selected tab and page. It is readable from outside but changed only by
     * `selectTab`, and it stays at its old value until the theme animations have read it as their
     * start point.
     */
    var currentPosition = 0
        private set

    @Inject
    lateinit var recommendationViewModelFactory: RecommendationViewModelFactory

    lateinit var recommendationViewModel: RecommendationViewModel
    /**
     * Compared with a product's `baseTheme` string and with the view model's theme for a position
     * to choose the dark color set; any other value gets the light set.
     */
    private val DARK_THEME = "Dark"

    private val binding by viewBinding(RecommendationScreenFragmentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Expects arguments built by `newInstance`; if the product list is missing, the `!!`
            // throws here.
            products = it.getParcelableArrayList<DSTProduct>("arg_products")!!
            selectedBaby = it.getSerializable("arg_selected_baby") as Dependent?
        }
        recommendationViewModel = ViewModelProvider(this, recommendationViewModelFactory).get(RecommendationViewModel::class.java)
        activity
        recommendationViewModel = ViewModelProvider(this, recommendationViewModelFactory)
            .get(RecommendationViewModel::class.java)
        recommendationViewModel.apply {
            setProducts(this@RecommendationScreenFragment.products)
            setDependent(selectedBaby)
        }
        activity?.let {
            // Registered with this fragment as lifecycle owner, so the callback is active only
            // while the fragment is. Back ends the shared flow and then closes the hosting
            // activity.
            it.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    BridgeRegistry.getInstance().mpfActivity?.finishFlow()
                    activity?.finish()
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.recommendation_screen_fragment, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The experiment variant decides which of the two button containers is visible and which
        // buttons get the shared click listener.
        setupActionButtons(variant = recommendationViewModel.dstConfigProvider.recommendationScreenVariant)
        binding.recommendationCloseButton.setOnClickListener(clickListener)
        binding.recommendationInfo.setOnClickListener(clickListener)

        // The adapter stays null when the fragment has no activity attached.
        binding.productViewPager.adapter = activity?.let { fragmentActivity ->
            ProductPagerAdapter(fragmentActivity, recommendationViewModel.products!!)
        }

        // Shifting each page by minus its offset times its width cancels the pager's slide, so
        // pages stay in place and only cross-fade through `applyPageAlpha`.
        binding.productViewPager.setPageTransformer { page, position ->
            page.translationX = -position * page.width
            applyPageAlpha(page, position)
        }

        // `attach()` keeps tabs and pages in sync, so swiping the pager also selects a tab and
        // reaches `onTabSelected`. Tab labels come from `toggleValues` by index.
        TabLayoutMediator(binding.recommendedTypeTab, binding.productViewPager) { tab, position ->
            tab.text = recommendationViewModel.toggleValues[position]
        }.attach()

        // With a single toggle the tab bar wraps its label instead of filling the width.
        if (recommendationViewModel.toggleValues.size == 1)
            binding.recommendedTypeTab.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // Applies the colors and doodle of index 0 directly, with no animation, before any
        // selection happens.
        bindInitialState(binding.doodleContainer, binding.recommendedTypeTab, binding.doodleImage)
        // Called while `currentPosition` is still 0, so start and end colors match and the
        // animations do not visibly change anything.
        updateThemeForPosition(0)
        updateTabColors(0)
        binding.recommendedTypeTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Fires for user taps and for pager swipes alike; `selectTab` ignores a position
                // that is already current.
                selectTab(currentPosition = tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // Set initial button labels
        setButtonLabels()
        setContentDescriptions()
        applyBoldTabFont()

        trackScreenView()
    }

    fun trackScreenView() {
        // Uses the same screen name that `getTitle3` returns for the CTA tracking.
        recommendationViewModel.trackScreenViewed(screenName = "recommended_size")
    }

    override fun getTitle3(): String? {
        return "recommended_size"
    }

    /**
     * One listener serves every button and dispatches on the view id. Ids that match no branch are
     * ignored.
     */
    private val clickListener = View.OnClickListener { v ->
        when {
            // Both variants' buy buttons land here. The product comes from the pager's current
            // item, while the tracked index comes from `currentPosition`.
            v?.id == R.id.cartButton || v?.id == R.id.buyButton -> {
                recommendationViewModel.trackProductCtaClick(
                    screenName = getTitle3()!!, cta = "dst_buy_now", itemIndex = currentPosition,
                )
                val products = recommendationViewModel.products
                val currentIndex = binding.productViewPager.currentItem
                val currentProduct = products!![currentIndex]
                val productUrl = recommendationViewModel.getProductLink(currentProduct)
                // Validates and opens the URL before the buy-now event is tracked with that same
                // URL.
                handleProductUrl(currentProduct, productUrl)
                recommendationViewModel.trackBuyNowClicked(currentProduct, productUrl)
            }

            // Both variants' save buttons close the shared flow and then finish the activity, the
            // same way the close button does.
            v?.id == R.id.saveAndClose || v?.id == R.id.saveAndCloseButton -> {
                closeMpfPanel()
                recommendationViewModel.trackProductCtaClick(
                    screenName = getTitle3()!!,
                    cta = "dst_save_and_close",
                    itemIndex = currentPosition,
                )
                activity?.finish()
            }

            v?.id == R.id.recommendationCloseButton -> {
                closeMpfPanel()
                recommendationViewModel.trackProductCtaClick(
                    screenName = getTitle3()!!, cta = "close_screen",
                    itemIndex = currentPosition,
                )
                activity?.finish()
            }

            v?.id == R.id.recommendationInfo -> {
                recommendationViewModel.trackProductCtaClick(
                    screenName = getTitle3()!!, cta = "dst_logic_info",
                    itemIndex = currentPosition,
                )
                showBabyInfoDialog("info_recommendations")
            }
        }
    }

    private fun closeMpfPanel() {
        // When forced close is enabled, the flow is ended with `destroyGraph = false` and
        // `isEligible = true`; otherwise the default arguments are used.
        if (recommendationViewModel.dstConfigProvider.isForcedMpfCloseEnabled()) {
            BridgeRegistry.getInstance().mpfActivity
                ?.finishFlow(destroyGraph = false, isEligible = true)
        } else {
            BridgeRegistry.getInstance().mpfActivity?.finishFlow()
        }
    }

    /**
     * Variant A shows `saveAndClose` and `cartButton`; any other variant shows `buyButton` and
     * `saveAndCloseButton` and hides the A container.
     */
    private fun setupActionButtons(variant: ExperimentVariantAB) {
        if (ExperimentVariantAB.VARIANT_A == variant) {
            binding.variantAContainer.visibility = View.VISIBLE
            binding.variantBContainer.visibility = View.GONE
            binding.saveAndClose.setOnClickListener(clickListener)
            binding.cartButton.setOnClickListener(clickListener)
        } else {
            binding.variantAContainer.visibility = View.GONE
            binding.variantBContainer.visibility = View.VISIBLE
            binding.buyButton.setOnClickListener(clickListener)
            binding.saveAndCloseButton.setOnClickListener(clickListener)
        }
    }

    /**
     * Alpha falls off linearly with the distance from the center: position -0.25 gives 0.75, and
     * pages a full width or more away are hidden.
     */
    private fun applyPageAlpha(page: View, position: Float) {
        when {
            position <= -1f || position >= 1f -> {
                page.alpha = 0f
            }

            position == 0f -> {
                page.alpha = 1f
            }

            else -> {
                val alpha = 1f - abs(position)
                page.alpha = alpha
            }
        }
    }

    private fun selectTab(currentPosition: Int) {
        // Only proceed if it's a new position
        if (currentPosition != this.currentPosition) {
            recommendationViewModel.trackCtaClickWithVariant(
                screenName = getTitle3()!!,
                cta = recommendationViewModel.products!![currentPosition].toggleValue!!.lowercase(),
            )
            // Must run before `this.currentPosition` is reassigned, because it reads the old
            // position as the animation start.
            updateThemeForPosition(currentPosition)
            updateTabColors(currentPosition)
            this.currentPosition = currentPosition
            applyBoldTabFont()
            // Runs after the assignment so that, when the slide-down ends, the doodle of the new
            // position is loaded.
            animateDoodleIn(binding.doodleImage)
        }
    }

    private fun setContentDescriptions() {
        binding.recommendationCloseButton.contentDescription = getTranslatedText("axe_cross_button")
        binding.recommendationInfo.contentDescription = getTranslatedText("axe_reco_info_button")
        // Only the variant A buy button gets a description here.
        binding.cartButton.contentDescription = getTranslatedText("axe_reco_buy_now_button")
    }

    private fun applyBoldTabFont() {
        val lastIndex = binding.recommendedTypeTab.tabCount - 1
        for (i in 0..lastIndex) {
            val tab = binding.recommendedTypeTab.getTabAt(i)!!
            // Takes the label as the tab view's second child and casts it; this relies on the tab
            // view keeping that child order.
            val tabLabel = tab.view.getChildAt(1) as AppCompatTextView
            tabLabel.setCustomFont(getFragmentString(R.string.bold_font))
        }
    }

    private fun updateTabColors(currentPosition: Int) {
        // Dark theme uses white for the selected label. In the light theme, if neither toggle is
        // enabled, selected and unselected labels share one color; otherwise the selected label is
        // deep blue.
        with(recommendationViewModel.products!![currentPosition].baseTheme!!) {
            when {
                this == DARK_THEME -> {
                    binding.recommendedTypeTab.setTabTextColors(
                        getColor(R.color.recommenndation_tab_color),
                        getColor(R.color.white),
                    )
                }

                else -> {
                    if (!recommendationViewModel.isFirstToggleEnabled() && !recommendationViewModel.isSecondToggleEnabled()) {
                        binding.recommendedTypeTab.setTabTextColors(
                            getColor(R.color.recommenndation_tab_color),
                            getColor(R.color.recommenndation_tab_color),
                        )
                    } else {
                        binding.recommendedTypeTab.setTabTextColors(
                            getColor(R.color.recommenndation_tab_color),
                            getColor(R.color.deepBlue),
                        )
                    }
                }
            }
        }
    }

    /**
     * Each color animates from the old `currentPosition` value to the entry at the new index. The
     * color lists are read by index, so they need an entry for every tab.
     */
    private fun updateThemeForPosition(currentPosition: Int) {
        with(recommendationViewModel) {
            // Update background color
            val currentBackground = parseColor(backgroundColors[this@RecommendationScreenFragment.currentPosition])
            val newBackground = parseColor(backgroundColors[currentPosition])
            animateBackgroundColor(binding.doodleContainer, currentBackground, newBackground)
            // Update toggle background color
            val currentToggleBg = parseColor(toggleBackgroundColors[this@RecommendationScreenFragment.currentPosition])
            val newToggleBg = parseColor(toggleBackgroundColors[currentPosition])
            animateTabIndicatorColor(binding.recommendedTypeTab, currentToggleBg, newToggleBg)
            if (getThemeForPosition(currentPosition) == DARK_THEME) {
                // The flares change only when the theme actually flips, detected from the current
                // text color. Going light to dark turns them from blue to yellow.
                if (binding.perfectFitText.currentTextColor == getColor(R.color.recommendation_text_color)) {
                    animateFlareColor(binding.flareLeft, getColor(R.color.blue_flare), getColor(R.color.yellow_flare))
                    animateFlareColor(binding.flareRight, getColor(R.color.blue_flare), getColor(R.color.yellow_flare))
                }
                animateTextColor(binding.perfectFitText, binding.perfectFitText.currentTextColor, getColor(R.color.white))
                animateTextColor(binding.nameText, binding.nameText.currentTextColor, getColor(R.color.white))
            } else {
                // The reverse change, dark to light, turns the flares from yellow back to blue.
                if (binding.perfectFitText.currentTextColor == getColor(R.color.white)) {
                    animateFlareColor(binding.flareLeft, getColor(R.color.yellow_flare), getColor(R.color.blue_flare))
                    animateFlareColor(binding.flareRight, getColor(R.color.yellow_flare), getColor(R.color.blue_flare))
                }
                animateTextColor(binding.perfectFitText, binding.perfectFitText.currentTextColor, getColor(R.color.recommendation_text_color))
                animateTextColor(binding.nameText, binding.nameText.currentTextColor, getColor(R.color.recommendation_text_color))
            }
        }
    }

    fun animateBackgroundColor(view: View, startColor: Int, endColor: Int) {
        // ArgbEvaluator blends each channel separately, so the background moves smoothly between
        // the two colors over 500 ms.
        ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
            duration = 500
            addUpdateListener { animator ->
                view.setBackgroundColor(animator.animatedValue as Int)
            }
            start()
        }
    }

    fun animateDoodleOut(doodle: AppCompatImageView) {
        // Moves the doodle back to its resting offset of 0 over 500 ms.
        ObjectAnimator.ofFloat(doodle, "translationY", 0f).apply {
            duration = 500
            start()
        }
    }

    fun animateDoodleIn(doodle: AppCompatImageView) {
        // Slides the doodle down by its own height over 300 ms. Only when that ends is the image
        // swapped and slid back in, so the swap is hidden off its resting position.
        ObjectAnimator.ofFloat(doodle, "translationY", doodle.height.toFloat()).apply {
            duration = 300
            start()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    doodle.loadImage(recommendationViewModel.products!![currentPosition].doodle)
                    animateDoodleOut(doodle)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    fun animateFlareColor(view: View, startColor: Int, endColor: Int) {
        ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
            duration = 500
            addUpdateListener { animator ->
                val drawable = view.background.mutate()
                val color = animator.animatedValue as Int
                // SRC_IN keeps the drawable's shape and paints it with the animated color.
                drawable.colorFilter = android.graphics.PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                view.background = drawable
            }
            start()
        }
    }

    fun animateTabIndicatorColor(tabLayout: TabLayout, startColor: Int, endColor: Int) {
        ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
            // The indicator animates in half the time of the other color changes.
            duration = 250
            addUpdateListener { animator ->
                tabLayout.setSelectedTabIndicatorColor(animator.animatedValue as Int)
            }
            start()
        }
    }

    fun animateTextColor(textView: TranslationTextView, startColor: Int, endColor: Int) {
        ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
            duration = 500
            addUpdateListener { animator ->
                val blendedColor = animator.animatedValue as Int
                textView.setTextColor(blendedColor)
            }
            start()
        }
    }

    /**
     * `Color.parseColor` throws IllegalArgumentException for strings it cannot parse, so the theme
     * color lists must hold valid color strings.
     */
    fun parseColor(color: String?): Int = Color.parseColor(color)

    private fun setButtonLabels() {
        // Set button text using translations
        binding.saveAndClose.text = recommendationViewModel.translate("mpf_recommendation_save_n_close_cta")
        binding.saveAndCloseButton.setText(recommendationViewModel.translate("mpf_recommendation_save_n_close_cta"))
        binding.buyButton.setText(recommendationViewModel.translate("mpf_recommendation_buy_now_cta"))
        // The baby name line is filled from the view model's placeholder text.
        binding.nameText.text = recommendationViewModel.getBabyNamePlaceholderText()

    }

    private fun handleProductUrl(currentProduct: DSTProduct, productUrl: String) {
        // An empty URL is reported as "url_empty" and an unparsable one as "url_invalid". A valid
        // URL opens through `openLink` when the price-spider flow is enabled, and in a web view
        // otherwise.
        when {
            productUrl.isEmpty() -> {
                showInvalidProductUrl(currentProduct, "url_empty", productUrl)
            }

            !CommonUtils.isValidUrl(productUrl) -> {
                showInvalidProductUrl(currentProduct, "url_invalid", productUrl)
            }

            else -> {
                if (recommendationViewModel.isPriceSpiderFlowEnabled) {
                    openLink(productUrl)
                } else {
                    openWebView(productUrl)
                }
            }
        }
    }

    private fun showPriceError() {
        // The same price-spider error popup is shown for both empty and invalid URLs; only the
        // tracked reason differs.
        val errorData = CustomErrorDialogDTO(
            R.drawable.ic_exclamation,
            "price_spider_error_popup_title",
            "price_spider_error_popup_description",
            "price_spider_error_popup_cta_title",
        )
        showCustomError(errorData)
    }

    private fun showInvalidProductUrl(currentProduct: DSTProduct, errorReason: String, productUrl: String) {
        showPriceError()
        recommendationViewModel.trackErrorDialogViewed(currentProduct, productUrl, errorReason)
    }

    private fun showBabyInfoDialog(source: String) {
        // Shown through the child fragment manager, so the dialog is tied to this fragment.
        DiaperBabyInfoDialog.newInstance(source).show(childFragmentManager, "dst_baby_info_dialog")
    }

    /**
     * Reads index 0 of the background list, the toggle list and the products, so each list must
     * have at least one entry.
     */
    fun bindInitialState(view: View, tabLayout: TabLayout, doodle: AppCompatImageView) {
        // Set initial background colors
        view.setBackgroundColor(parseColor(recommendationViewModel.backgroundColors[0]))
        tabLayout.setSelectedTabIndicatorColor(parseColor(recommendationViewModel.toggleBackgroundColors[0]))
        doodle.loadImage(recommendationViewModel.products!![0].doodle)
    }
}
