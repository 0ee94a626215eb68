/*
 * Shows a home-feed card with the diaper size recommendation for the selected baby: a card variant
 * chosen by card type, a size slider and a list of recommended products. When the dependent
 * changes, onDependentChanged either refreshes the feed or looks up a recommendation and passes it
 * to updateRecommendation. That method stores it, resets and rebuilds the views, loads products
 * and updates the slider. Every helper reads the stored dependentRecommendation, so it must be set
 * before they run. The feed and tracker view models are fetched in onViewCreated and must exist
 * before any click, dependent change or scroll callback uses them.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.api.responses.diapersizetracker.DependentRecommendation
import com.evriren.pgapp.api.responses.diapersizetracker.RecommendedProducts
import com.evriren.pgapp.api.utilities.DisplayDateUtils
import com.evriren.pgapp.common.CommonUtils
import com.evriren.pgapp.pgapplication.crossplatform.bridge.CrossPlatformBridge.CrossPlatformViewModelFactory
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeRegistry
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeHandler
import com.evriren.pgapp.pgapplication.crossplatform.mpf.MpfFlutterActivity
import com.evriren.pgapp.pgapplication.crossplatform.mpf.MpfViewModel
import com.evriren.pgapp.pgapplication.databinding.FragmentDstNewRecommendationBinding
import com.evriren.pgapp.pgapplication.ui.common.components.SpacingItemDecoration
import com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BaseParentingFragment
import com.evriren.pgapp.pgapplication.ui.common.parentingheader.ParentingDependent
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerViewModel
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerViewModel.RecommendationType
import com.evriren.pgapp.pgapplication.ui.home.feed.DiaperSurveyEligibilityManager
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedViewModel
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.roundWithMode
import com.evriren.pgapp.pgapplication.utilities.extensions.*
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import com.pg.daos.CustomErrorDialogDTO
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.RoundingMode
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The diaper size tracker card fragment, driven by dependent changes from BaseParentingFragment
 * and by clicks and scrolls in its own views.
 */
class DstNewRecommendationFragment : BaseParentingFragment() {

    companion object {
        fun newInstance() = DstNewRecommendationFragment()
    }

    @Inject
    lateinit var diaperSizeTrackerViewModelFactory: DiaperSizeTrackerViewModel.Factory

    @Inject
    lateinit var diaperSizeTrackerHelper: DiaperSurveyEligibilityManager

    private lateinit var diaperSizeTrackerViewModel: DiaperSizeTrackerViewModel
    private lateinit var dstProductRecommendationAdapter: RecommendedProductsAdapter
    /**
     * The recommendation currently shown. It stays null until the first updateRecommendation call,
     * and while it is null the card type and dependent id read as empty text.
     */
    private var dependentRecommendation: DependentRecommendation? = null


    @Inject
    lateinit var mpfBridgeViewModelFactory: MpfViewModel.MpfViewModelFactory

    @Inject
    lateinit var crossPlatformViewModelFactory: CrossPlatformViewModelFactory

    lateinit var mpfBridgeViewModel: MpfViewModel

    /**
     * Set in onViewCreated only when the fragment has an activity. The click handlers check for an
     * activity before using it.
     */
    lateinit var mpfNativeBridge: MpfFlutterActivity

    private val viewBinding by viewBinding(FragmentDstNewRecommendationBinding::bind)

    @Inject
    lateinit var feedViewModelFactory: HomeFeedViewModel.HomeFeedViewModelFactory
    private lateinit var feedViewModel: HomeFeedViewModel

    /**
     * Null recommendations are ignored. The card is rebuilt only when the incoming dependentId
     * differs from the stored one, so a second recommendation for the same baby leaves the views
     * unchanged. The new value is stored first because the reset, product loading and slider steps
     * all read it through getCardType and getDependentId.
     */
    private fun updateRecommendation(recommendation: DependentRecommendation?) {
        if (recommendation == null) return
        if (recommendation.dependentId.nullToEmpty() != getDependentId()) {
            dependentRecommendation = recommendation
            resetRecommendationViews()
            // Expired cards skip product loading. Their feed report is sent from
            // showExpiredRecommendation instead.
            if (getCardType() != RecommendationType.RECOMMENDATION_EXPIRED.key)
                loadRecommendedProducts()
            updateSlider()
        }
    }

    private fun getCardType() = dependentRecommendation?.cardType.nullToEmpty()
    /**
     * Parses createdAt with the UTC timestamp pattern and reformats it with the configured
     * homeFeedDateFormat, or "MMMM dd, yyyy" if no format is configured. The result replaces
     * "[DATE]" in the translated "calculated on" text.
     */
    private fun buildCalculatedOnText(): String {
        val recommendationDateText = diaperSizeTrackerViewModel.getDstConfig().homeFeedDateFormat
        return getTranslatedText("mpf_recommendation_calculated_on").replace(
            "[DATE]", DisplayDateUtils.convertDateStrToFormattedStr(
                dependentRecommendation?.createdAt.nullToEmpty(),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                recommendationDateText ?: "MMMM dd, yyyy"
            )
        )
    }

    /**
     * Uses the selected dependent's name when it is non-empty. Otherwise it falls back to the
     * translated "unnamed baby" text, so the [BABY_NAME] placeholder is always replaced.
     */
    private fun getBabyName(): String {
        val dependent = selectedDependent
        return if (dependent?.name.isNonEmpty()) dependent?.name ?: ""
        else getTranslatedText("dst_recommendation_unnamed_baby")
    }

    private fun getDependentId() = dependentRecommendation?.dependentId.nullToEmpty()

    private fun translateWithBabyName(key: String) =
        getTranslatedText(key).replace("[BABY_NAME]", getBabyName())

    /**
     * The same resolved link is passed to both the opener and the buy-now tracking call, so the
     * tracked URL matches the one opened or reported as an error.
     */
    private fun selectProduct(selectedProduct: RecommendedProducts) {
        val link = diaperSizeTrackerViewModel.getProductUrl(selectedProduct)
        openProductUrl(selectedProduct, link)
        diaperSizeTrackerViewModel.trackHomeBuyNowClicked(selectedProduct, link)
    }

    private fun reportFeedRecommendation(productIds: String?, productTitles: String?) {
        feedViewModel.trackRecommendationShown(
            getCardType(),
            getDependentId(),
            productIds,
            productTitles
        )
    }

    /**
     * Each of the three click streams takes only the first click in every 500 ms window and runs
     * its handler on the main thread. This stops double taps from logging twice or starting the
     * flow twice.
     */
    private fun bindClickListeners() {
        viewBinding.apply {
            RxView.clicks(babyAlreadyArrivedLink).throttleFirst(
                500L, TimeUnit.MILLISECONDS
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    diaperSizeTrackerViewModel.trackScreenViewWithVariation(
                        "home", "edit_baby_info",
                        "baby_arrived_sooner"
                    )
                    // Opens the dependent selector so the user can update a prenatal baby who has
                    // already been born.
                    setSelectorDialogOpen(true)
                }

            // The hit area is enlarged before the click stream is attached to the view.
            RxView.clicks(calculateAnotherFitCta.apply { increaseHitArea(30f) })
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    diaperSizeTrackerViewModel.trackScreenViewWithVariation(
                        "home",
                        "diaper_size_tracker_take_survey",
                        getCardType()
                    )
                    // The flow starts only while the fragment is attached and a dependent is
                    // selected. Otherwise the click is tracked and nothing else happens.
                    if (activity != null) {
                        selectedDependent?.let { it -> mpfNativeBridge.startDependentFlow(it) }
                    }
                }

            RxView.clicks(calculateFit)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    diaperSizeTrackerViewModel.trackScreenViewWithVariation(
                        "home",
                        "diaper_size_tracker_take_survey",
                        getCardType()
                    )
                    if (activity != null) {
                        selectedDependent?.let { it -> mpfNativeBridge.startDependentFlow(it) }
                    }
                }
        }
    }

    /**
     * The checks run in order. An empty link reports "url_empty" before the validity check can
     * report "url_invalid". Only a link that passes both is opened, through openLink when
     * PriceSpider is enabled and through the web view otherwise.
     */
    private fun openProductUrl(selectedProduct: RecommendedProducts, link: String) {
        when {
            link.isEmpty() -> showUrlErrorAndTrack(
                selectedProduct,
                "url_empty",
                link
            )
            !CommonUtils.isValidUrl(link) -> showUrlErrorAndTrack(
                selectedProduct,
                "url_invalid",
                link
            )
            else -> {
                if (diaperSizeTrackerViewModel.isPriceSpiderEnabled()) openLink(link)
                else openWebView(link)
            }
        }
    }

    /**
     * A new adapter is built on each call with the variant flag from the tracker config. Only the
     * first product's impression is tracked here. Products scrolled into view later are tracked by
     * the scroll listener set up in onViewCreated.
     */
    private fun showProductList(products: List<RecommendedProducts>) {
        viewBinding.apply {
            diaperProductsLayout.show()
            nameText.text = translateWithBabyName("mpf_recommendation_baby_name_placeholder")
            dstProductRecommendationAdapter =
                RecommendedProductsAdapter(
                    products,
                    diaperSizeTrackerViewModel.getDstConfig().isVariantA
                ) { selectedProduct ->
                    selectProduct(
                        selectedProduct
                    )
                }
            diaperRecommendedProductsRecyclerView.adapter = dstProductRecommendationAdapter
            if (dstProductRecommendationAdapter.itemCount > 0) {
                val recyclerViewProduct = dstProductRecommendationAdapter.getProductAt(0)
                recyclerViewProduct?.let { trackImpression(it) }
            }
        }
    }

    /**
     * Shows the progress container only when the recommendation has slider set. Progress is the
     * difference between the absolute recommended size and the down-size count, rounded and scaled
     * to a percentage. For example, a rounded difference of 0.4 gives a progress of 40 and an
     * indicator vertical bias of 0.4.
     */
    private fun updateSlider() {
        dependentRecommendation?.let {
            if (it.slider) {
                val sliderProgress = try {
                    val sliderDownSizeCountValue =
                        it.sliderDownSizeCount.unescapeUnicodeOrZero().toDouble()
                    val recommendedSizeAbsoluteValue =
                        it.recommendedSizeAbsolute.unescapeUnicodeOrZero().toDouble()
                    ((roundWithMode(recommendedSizeAbsoluteValue - sliderDownSizeCountValue,
                        RoundingMode.HALF_UP
                    )) * 100).toInt()
                } catch (e: Exception) {
                    0
                }
                val sliderLabelText = getTranslatedText("dst_recommendation_progress_bar_slider_size_count")
                viewBinding.sliderDownSizeCount.text = sliderLabelText.replace("[COUNT]", it.sliderDownSizeCount.unescapeUnicodeOrZero())
                viewBinding.sliderUpSizeCount.text = sliderLabelText.replace("[COUNT]", it.sliderUpSizeCount.unescapeUnicodeOrZero())
                // The constraints must be cloned from the container, changed and then applied
                // back. Changing a fresh ConstraintSet without cloning would drop the layout's
                // existing constraints.
                val constraintSet = ConstraintSet()
                constraintSet.clone(viewBinding.progressContainer)
                constraintSet.setVerticalBias(R.id.progressIndicator, (sliderProgress / 100.0).toFloat())
                constraintSet.applyTo(viewBinding.progressContainer)
                viewBinding.progressBar.progress = sliderProgress
                viewBinding.progressContainer.show()
            } else {
                viewBinding.progressContainer.hide()
            }
        }
    }

    private fun showErrorDialog() {
        showCustomError(
            CustomErrorDialogDTO(
                com.pg.clubpampers.android.pl.R.drawable.ic_exclamation,
                "price_spider_error_popup_title",
                "price_spider_error_popup_description",
                "price_spider_error_popup_cta_title"
            )
        )
    }

    /**
     * Shows the generic error dialog, then records which product, link and error reason caused it,
     * with "home" as the screen.
     */
    private fun showUrlErrorAndTrack(
        selectedProduct: RecommendedProducts,
        error: String,
        link: String,
    ) {
        showErrorDialog()
        diaperSizeTrackerViewModel.trackErrorDialogViewed(selectedProduct, link, error, "home")
    }

    /**
     * An empty product list hides the product section but still reports the recommendation, with
     * null product ids and titles.
     */
    private fun loadRecommendedProducts() {
        val recommendation = dependentRecommendation ?: return
        val productList =
            diaperSizeTrackerViewModel.getSortedRecommendedProducts(recommendation)
        if (productList.hasElements()) {
            showProductList(productList)
            reportFeedRecommendation(
                diaperSizeTrackerViewModel.getProductIds(productList),
                diaperSizeTrackerViewModel.getProductTitles(productList)
            )
        } else {
            viewBinding.diaperProductsLayout.hide()
            reportFeedRecommendation(null, null)
        }
    }

    /**
     * Wipes have no size, so they are tracked with an empty size and the "no_size" variation.
     * Diapers send their integer size and the current card type.
     */
    private fun trackImpression(recyclerViewProduct: RecommendedProducts) {
        val recommendedSize: String
        val productFlag: String
        if (!recyclerViewProduct.isWipes()) {
            recommendedSize = (recyclerViewProduct.recommendedSizeInt).toString()
            productFlag = getCardType()
        } else {
            recommendedSize = ""
            productFlag = "no_size"
        }
        diaperSizeTrackerHelper.trackSurveyEvent(
            variation = productFlag,
            eventName = "Diaper Size Tracker Impression Recommendation",
            dependentId = getDependentId(),
            productId = null,
            productType = recyclerViewProduct.toggleValue?.lowercase(Locale.ROOT),
            diaperSize = recommendedSize,
            subBrand = recyclerViewProduct.brand,
        )
    }

    /**
     * Hides the "new" text views and restores the title's centered bold style. It then hides every
     * card and shows only the one that matches the card type. An unknown card type leaves all
     * cards hidden.
     */
    private fun resetRecommendationViews() {
        viewBinding.apply {
            recommendedNewTextView.hide()
            recommendedNewSizeTextView.hide()
            recommendedNewSizeDoodleImage.hide()
            recommendedNewSizeDescriptionTextView.hide()
            recommendedNewSizeDateTextView.hide()
            babyNewAlreadyArrivedLink.hide()

            recommendedNewSizeTitle.apply {
                gravity = Gravity.CENTER
                typeface = Typeface.createFromAsset(context.assets, getString(R.string.primary_bold_font))
                setMargins(right = getDimensionFloat(R.dimen.zero_space))
            }
        }
        hideAllCards()
        viewBinding.nameText.text = translateWithBabyName("mpf_recommendation_baby_name_placeholder")
        when (getCardType()) {
            RecommendationType.NO_RECOMMENDATION.key -> showNoRecommendation()
            RecommendationType.RECOMMENDATION_EXPIRED.key -> showExpiredRecommendation()
            RecommendationType.PRENATAL_RECOMMENDATION.key -> showPrenatalRecommendation()
            RecommendationType.NEWBORN_RECOMMENDATION.key -> showNewbornRecommendation()
            // Size up, size down and same size share one layout. They differ only in the
            // recommendation data shown in it.
            RecommendationType.SIZE_UP.key -> showSizeRecommendation()
            RecommendationType.SIZE_DOWN.key -> showSizeRecommendation()
            RecommendationType.SAME_SIZE.key -> showSizeRecommendation()

        }
    }

    fun isDependentSelectorEnabled(): Boolean = true

    /**
     * Hides every card variant plus the views shared by the size card, so exactly one variant can
     * be shown afterwards.
     */
    fun hideAllCards() {
        hideCommonViews()
        viewBinding.apply {
            excitedForBigDay.hide()
            congratulationsLayout.hide()
            expiredLayout.hide()
            findPerfectFitLayout.hide()
            calculateFit.hide()
            babyAlreadyArrivedLink.hide()
            oldStyledCards.hide()
        }
    }

    fun hideCommonViews() {
        viewBinding.apply {
            calculateAnotherFitCta.hide()
            recommendedSizeDateTextView.hide()
            recommendedSizeTitleTextView.hide()
            nameText.hide()
            perfectFitHeader.hide()
            diaperProductsLayout.hide()
        }
    }

    /**
     * Resolves the color resource against the fragment context and paints the recommendation
     * container background with it.
     */
    fun setProgressBackgroundColor(colorId: Int) {
        val pinkColor = ContextCompat.getColor(context, colorId)
        viewBinding.dstRecommendationContainer.setBackgroundColor(pinkColor)
    }

    /**
     * When baby info is available, the whole feed is refreshed instead of this card being updated
     * directly. Otherwise the recommendation for the new dependent's id is looked up and applied.
     * The baby selector is hidden when there is no dependent.
     */
    override fun onDependentChanged(data: ParentingDependent) {
        if (diaperSizeTrackerViewModel.isBabyInfoAvailable()) feedViewModel.refreshFeed()
        else {
            if (data != null) {
                data.dependent?.let {
                    updateRecommendation(
                        recommendation = feedViewModel.findRecommendation(
                            it.id.toString()
                        )
                    )
                }
                    ?: expandableBabySelectorBinding.rootForSelector.hide()
            } else expandableBabySelectorBinding.rootForSelector.hide()
        }
    }


    /**
     * Shown when no recommendation exists: a prompt to find the perfect fit and the calculate
     * button.
     */
    fun showNoRecommendation() {
        viewBinding.apply {
            findPerfectFitLayout.show()
            findPerfectFitTitle.translate("mpf_home_feed_find_perfect_fit")
            calculateFit.show()
        }
    }

    fun showNewbornRecommendation() {
        viewBinding.apply {
            congratulationsTitle.translate("dst_recommendation_new_born_baby_title")
            congratulationsDescription.text = translateWithBabyName("dst_recommendation_new_born_baby_description")
            congratulationsLayout.show()
            calculateFit.show()
        }
    }

    override fun getTitle3(): String = "home"

    /**
     * Switches to the new card style with the teal background. It shows the calculation date and
     * product section and hides the plain calculate button in favor of the "calculate another fit"
     * button.
     */
    fun showSizeRecommendation() {
        viewBinding.apply {
            calculateAnotherFitCta.show()
            recommendedSizeDateTextView.show()
            recommendedSizeTitleTextView.hide()
            calculateFit.hide()
            nameText.show()
            perfectFitHeader.show()
            diaperProductsLayout.show()
            recommendedSizeDateTextView.text = buildCalculatedOnText()
            recommendedSizeDescriptionTextView.hide()
            oldStyledCards.hide()
            newStyledCards.show()
        }
        setProgressBackgroundColor(R.color.tealBackground)
    }

    fun showPrenatalRecommendation() {
        viewBinding.apply {
            excitedForBigDayTitle.translate("dst_recommendation_prenatal_baby_title")
            excitedForBigDayDescription.translate("dst_recommendation_prenatal_baby_description")
            babyAlreadyArrivedLink.show()
            excitedForBigDay.show()
        }
    }

    /**
     * Expired cards show when the size was calculated and offer a recalculation. The feed report
     * is sent here with no products, because updateRecommendation skips product loading for this
     * type.
     */
    fun showExpiredRecommendation() {
        viewBinding.apply {
            expiredLayout.show()
            expiredTitle.text = translateWithBabyName("dst_recommendation_expired_record_title")
            expiredDateText.text = buildCalculatedOnText()
            calculateFit.show()
        }
        reportFeedRecommendation(null, null)
    }

    fun onBannerHeightChanged(bannerHeight: Int) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dst_new_recommendation, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The bridge setup runs only when an activity is attached. It creates a bridge, hands it to
     * the MPF view model and builds the native bridge used by the calculate buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { nativeActivity->
            val bridge = BridgeRegistry.getInstance().createBridge(this, crossPlatformViewModelFactory)
            val viewModel = ViewModelProvider(this, mpfBridgeViewModelFactory )[MpfViewModel::class.java]
            val setter = viewModel as BridgeHandler
            setter.handleRequest(bridge)
            setter.attachViewModel(this)
            this.mpfBridgeViewModel = viewModel
            this.mpfNativeBridge = MpfFlutterActivity.createFlutterActivity(context, nativeActivity, mpfBridgeViewModel)
        }

        // Both view models are scoped to the activity, so they are the same instances used by
        // other fragments in that activity.
        feedViewModel =
            ViewModelProvider(requireActivity(), feedViewModelFactory)[HomeFeedViewModel::class.java]
        diaperSizeTrackerViewModel = ViewModelProvider(
            requireActivity(),
            diaperSizeTrackerViewModelFactory
        )[DiaperSizeTrackerViewModel::class.java]

        bindClickListeners()

        viewBinding.diaperRecommendedProductsRecyclerView.apply {
            setHasFixedSize(true)

            val smallSpace = resources.getDimensionPixelSize(R.dimen.zero_space)
            val mediumSpace = resources.getDimensionPixelSize(R.dimen.general_medium_space)

            addItemDecoration(
                SpacingItemDecoration(
                    smallSpace,
                    mediumSpace
                )
            )
        }

        expandableBabySelectorBinding.rootForSelector.setVisibilityFlags(true)
        // When scrolling stops, the last visible product's impression is tracked. Together with
        // the first-item impression in showProductList, this records products as the user reveals
        // them.
        viewBinding.diaperRecommendedProductsRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) { // User has stopped scrolling
                    // Get the visible item positions from the LayoutManager
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    Log.d("Visible position", ""+layoutManager?.findLastVisibleItemPosition().toString())
                    // Find the last visible item's position
                    val lastVisiblePosition = layoutManager?.findLastVisibleItemPosition()!!
                    if (lastVisiblePosition > -1 ) {
                        val lastVisibleProduct =  dstProductRecommendationAdapter.getProductAt(  lastVisiblePosition )!!
                        trackImpression(lastVisibleProduct)
                    }
                }
            }
        })
    }

    override fun getHeaderTitleText(): String {
        return ""
    }

    /**
     * Runs the base styling first, then tints the selector image and the add-baby holder white.
     */
    override fun styleBabySelector() {
        super.styleBabySelector()
        val txtColor = getFragmentColorStateList(
            com.pg.clubpampers.android.pl.R.color.white
        )
        expandableBabySelectorBinding.apply {
            babySelectorRoundedCustomImage.imageTintList = txtColor
            addBabyAnimatedSelectorHolder.backgroundTintList = txtColor
        }
    }
}
