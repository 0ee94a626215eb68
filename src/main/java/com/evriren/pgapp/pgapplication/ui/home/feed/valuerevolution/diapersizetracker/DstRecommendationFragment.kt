package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.diapersizetracker

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.api.responses.diapersizetracker.DependentRecommendation
import com.evriren.pgapp.api.responses.diapersizetracker.RecommendedProducts
import com.evriren.pgapp.api.utilities.DisplayDateUtils
import com.evriren.pgapp.common.CommonUtils
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeRegistry
import com.evriren.pgapp.pgapplication.crossplatform.bridge.CrossPlatformBridge
import com.evriren.pgapp.pgapplication.crossplatform.mpf.MpfFlutterActivity
import com.evriren.pgapp.pgapplication.crossplatform.mpf.MpfViewModel
import com.evriren.pgapp.pgapplication.databinding.FragmentDstRecommendationBinding
import com.evriren.pgapp.pgapplication.ui.common.components.SpacingItemDecoration
import com.evriren.pgapp.pgapplication.ui.common.dialog.babypickerdialog.BaseParentingFragment
import com.evriren.pgapp.pgapplication.ui.common.parentingheader.ParentingDependent
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerActivity
import com.evriren.pgapp.pgapplication.ui.diapersizetracker.DiaperSizeTrackerViewModel
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedViewModel
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.roundWithMode
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionFloat
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentColorStateList
import com.evriren.pgapp.pgapplication.utilities.extensions.hasElements
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.increaseHitArea
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.extensions.unescapeUnicodeOrZero
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import com.pg.daos.CustomErrorDialogDTO
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Shows the diaper size recommendation for the selected dependent. The current
 * DependentRecommendation is held in one field, and bindRecommendationState, bindProducts and
 * bindRecommendationProgressBar redraw the header, the product carousel and the size slider from
 * it. The feed and tracker view models are taken from the activity scope, so this fragment shares
 * those instances with the host activity. A fragment-scoped MPF view model and bridge are built
 * once in onViewCreated and are later used to launch the tracker.
 */
class DstRecommendationFragment : BaseParentingFragment() {

    /**
     * Only the factory is injected; feedViewModel is created from it in onViewCreated, so no
     * method may read feedViewModel before then, or the lateinit access throws.
     */
    @Inject
    lateinit var feedViewModelFactory: HomeFeedViewModel.HomeFeedViewModelFactory
    private lateinit var feedViewModel: HomeFeedViewModel

    @Inject
    lateinit var diaperSizeTrackerViewModelFactory: DiaperSizeTrackerViewModel.Factory
    /**
     * Read by almost every helper below, so the same rule applies: it exists only once
     * onViewCreated has run.
     */
    private lateinit var diaperSizeTrackerViewModel: DiaperSizeTrackerViewModel
    /**
     * The MpfViewModel built from this factory is scoped to this fragment, unlike the two
     * activity-scoped view models above.
     */
    @Inject
    lateinit var mpfBridgeViewModelFactory: MpfViewModel.MpfViewModelFactory

    /**
     * Passed to BridgeRegistry.createBridge in onViewCreated to build the bridge that the MPF view
     * model handles.
     */
    @Inject
    lateinit var crossPlatformViewModelFactory: CrossPlatformBridge.CrossPlatformViewModelFactory

    /**
     * Assigned only inside activity?.let in onViewCreated, together with mpfNativeBridge.
     */
    lateinit var mpfBridgeViewModel: MpfViewModel
    /**
     * Read by launchDiaperSizeTracker, which guards on the same activity check under which this is
     * assigned.
     */
    lateinit var mpfNativeBridge: MpfFlutterActivity

    /**
     * Bound through the viewBinding delegate to the view that onCreateView inflates from the
     * fragment_dst_recommendation layout.
     */
    private val viewBinding by viewBinding(FragmentDstRecommendationBinding::bind)
    /**
     * Replaced with a new adapter on each showProducts call, so it always reflects the latest
     * product list.
     */
    private var productCardAdapter: ProductCardAdapter? = null

    /**
     * Set only in onDependentChanged. While it is null, bindProducts and
     * bindRecommendationProgressBar do nothing, and the id and type getters fall back to empty
     * strings through nullToEmpty.
     */
    private var dependentRecommendation: DependentRecommendation? = null

    companion object {
        /**
         * Scale between a fractional size offset and the progress bar. A rounded offset of 0.4
         * gives progress 40 and an indicator bias of 0.4 (40 / 100).
         */
        private const val RECOMMENDED_SIZE_PROGRESS = 100

        fun newInstance() = DstRecommendationFragment()
    }

    /**
     * The card type string is matched against the RecommendationType keys in
     * bindRecommendationState and is also sent as the analytics variation.
     */
    private fun getRecommendationType() = dependentRecommendation?.cardType.nullToEmpty()

    /**
     * Parses createdAt with the fixed UTC millisecond ISO pattern and reformats it with the
     * configured home feed date format, or with "MMMM dd, yyyy" when the config gives none. The
     * result then replaces the [DATE] placeholder in the translated template.
     */
    private fun getCreatedDateTranslation(): String {
        val dstConfig = diaperSizeTrackerViewModel.getDstConfig()
        return getTranslatedText("dst_recommendation_date").replace(
            "[DATE]",
            DisplayDateUtils.convertDateStrToFormattedStr(
                dependentRecommendation?.createdAt.nullToEmpty(),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                dstConfig.homeFeedDateFormat ?: "MMMM dd, yyyy"
            )
        )
    }

    /**
     * Removes both size label variants wherever they appear, so only the size value fills [SIZE];
     * for example "Size 4" becomes "4" before substitution.
     */
    private fun formatRecommendedSize(): String {
        return getTranslatedText("dst_recommendation_size").replace(
            "[SIZE]",
            dependentRecommendation?.recommendedSizeAlphanumeric
                .nullToEmpty()
                .replace("　サイズ", "")
                .replace("Size ", "")
        )
    }

    /**
     * Uses the selected dependent's name when it is non-empty; a null dependent or a blank name
     * falls back to the translated unnamed-baby text.
     */
    private fun getBabyName(): String {
        val babyName: Dependent? = selectedDependent
        return if (babyName?.name.isNonEmpty()) {
            babyName?.name ?: ""
        } else {
            getTranslatedText("dst_recommendation_unnamed_baby")
        }
    }

    private fun getDstDependentId() = dependentRecommendation?.dependentId.nullToEmpty()

    /**
     * Shared by every "_with_placeholder" key, so each title that mentions the baby uses the same
     * name fallback.
     */
    private fun translateBabyName(key: String): String =
        getTranslatedText(key).replace("[BABY_NAME]", getBabyName())

    /**
     * Hands the selected dependent to the tracker through the MPF bridge created in onViewCreated.
     */
    private fun launchDiaperSizeTracker() {
        if (activity != null) {
            DiaperSizeTrackerActivity.attachDependent(mpfNativeBridge, selectedDependent)
        }
    }

    /**
     * Both clicks use throttleFirst(500 ms), so a second tap inside that window is dropped and the
     * dialog or tracker cannot open twice. Handlers are observed on the main thread because they
     * touch views and dialogs.
     */
    private fun setupClickListeners() {
        with(viewBinding) {
            RxView.clicks(babyAlreadyArrivedLink).throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // Tracked before the selector opens, with "baby_arrived_sooner" as the fixed
                    // variation for this link.
                    diaperSizeTrackerViewModel.trackScreenViewWithVariation(
                        "home",
                        "edit_baby_info",
                        "baby_arrived_sooner"
                    )
                    setSelectorDialogOpen(true)
                }

            // Enlarges the touch target of the small CTA by 30f through the extension, before the
            // click stream is attached.
            calculateAnotherFitCta.increaseHitArea(30f)
            RxView.clicks(calculateAnotherFitCta).throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The current card type is sent as the variation, so the survey start is
                    // attributed to the recommendation state the user saw.
                    diaperSizeTrackerViewModel
                        .trackScreenViewWithVariation(
                            "home",
                            "diaper_size_tracker_take_survey",
                            getRecommendationType()
                        )
                    launchDiaperSizeTracker()
                }
        }
    }

    /**
     * Order matters: the empty check runs first so an empty link gets "url_empty" rather than
     * "url_invalid". Only a valid link is opened, through openLink when PriceSpider is enabled and
     * in the in-app web view otherwise.
     */
    private fun handleProductLink(products: RecommendedProducts, productLink: String) {
        when {
            productLink.isEmpty() -> showLinkErrorDialog(
                "url_empty",
                productLink,
                products
            )

            !CommonUtils.isValidUrl(productLink) -> showLinkErrorDialog(
                "url_invalid",
                productLink,
                products
            )

            diaperSizeTrackerViewModel.isPriceSpiderEnabled() -> openLink(productLink)
            else -> openWebView(productLink)
        }
    }

    /**
     * Shows the carousel and rebuilds the adapter with the current PriceSpider flag. Each card
     * click resolves that product's URL, routes it through handleProductLink, then tracks the
     * buy-now click with the same link, even when the link was rejected.
     */
    private fun showProducts(productsList: List<RecommendedProducts>) =
        with(viewBinding) {
            diaperProductsLayout.show()
            diaperOptionsTitle.text =
                translateBabyName("dst_subbrand_recommendation_title_with_placeholder")
            productCardAdapter = ProductCardAdapter(
                productsList,
                diaperSizeTrackerViewModel.isPriceSpiderEnabled()
            ) { products ->
                val productLink = diaperSizeTrackerViewModel.getProductUrl(products)
                handleProductLink(products, productLink)
                diaperSizeTrackerViewModel.trackRecommendedSizeBuyNowClicked(products, productLink)
            }
            diaperRecommendedProducts.adapter = productCardAdapter
        }

    /**
     * A single generic dialog, built from translation keys, serves both link error codes.
     */
    private fun showPriceSpiderGenericErrorMessage() = showCustomError(
        CustomErrorDialogDTO(
            iconResource = R.drawable.ic_exclamation,
            titleKey = "price_spider_error_popup_title",
            descriptionKey = "price_spider_error_popup_description",
            primaryButtonKey = "price_spider_error_popup_cta_title"
        ))

    /**
     * Shows the generic dialog first, then logs the error event with the product, the rejected
     * link and the specific error code; the fourth argument is passed as null.
     */
    private fun showLinkErrorDialog(
        errorCode: String,
        productLink: String,
        products: RecommendedProducts
    ) {
        showPriceSpiderGenericErrorMessage()
        diaperSizeTrackerViewModel.trackErrorDialogViewed(
            products,
            productLink,
            errorCode,
            null
        )
    }

    /**
     * Only slider recommendations show the bar. Progress is the difference between
     * recommendedSizeAbsolute and sliderDownSizeCount, rounded HALF_UP by roundWithMode and scaled
     * by 100. For example, a rounded difference of 0.5 gives progress 50 and centres the indicator
     * at bias 0.5.
     */
    private fun bindRecommendationProgressBar() {
        dependentRecommendation?.let { dependentRecommendation ->
            if (dependentRecommendation.slider) {
                // Stays 0 if either value fails to parse as a double, which places the indicator
                // at the far start.
                var progressBarValue = 0
                try {
                    val sliderDownSizeCount = dependentRecommendation.sliderDownSizeCount
                        .unescapeUnicodeOrZero().toDouble()
                    val recommendedSizeAbsolute = dependentRecommendation.recommendedSizeAbsolute
                        .unescapeUnicodeOrZero().toDouble()
                    progressBarValue = (roundWithMode(recommendedSizeAbsolute - sliderDownSizeCount,
                        RoundingMode.HALF_UP) * RECOMMENDED_SIZE_PROGRESS)
                        .toInt()
                } catch (e: Exception) {
                }   // if any error in calculating size the progress stays at 0
                // One template serves both ends of the slider, with [COUNT] filled by the down
                // count and the up count in turn.
                val sliderSizeCount =
                    getTranslatedText("dst_recommendation_progress_bar_slider_size_count")
                with(viewBinding) {
                    sliderDownSizeCount.text =
                        sliderSizeCount.replace(
                            "[COUNT]",
                            dependentRecommendation.sliderDownSizeCount.unescapeUnicodeOrZero()
                        )
                    sliderUpSizeCount.text =
                        sliderSizeCount.replace(
                            "[COUNT]",
                            dependentRecommendation.sliderUpSizeCount.unescapeUnicodeOrZero()
                        )
                    // Copies the container's current constraints, changes only the indicator's
                    // horizontal bias (progress / 100, so 0..1 for 0..100), and applies them back,
                    // keeping the indicator in line with the bar.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(progressContainer)
                    constraintSet.setHorizontalBias(
                        R.id.progressIndicator,
                        (progressBarValue /
                                RECOMMENDED_SIZE_PROGRESS.toDouble()).toFloat()
                    )
                    constraintSet.applyTo(progressContainer)
                    progressBar.progress = progressBarValue
                    progressContainer.show()
                }
            } else {
                // Non-slider recommendations hide the whole progress area.
                viewBinding.progressContainer.hide()
            }
        }
    }

    /**
     * The shown event always fires: with product ids and titles when the sorted list has elements,
     * and with null lists when it is empty, in which case the product section is hidden.
     */
    private fun bindProducts() {
        dependentRecommendation?.let {
            val productsList =
                diaperSizeTrackerViewModel.getSortedRecommendedProducts(it)
            if (productsList.hasElements()) {
                showProducts(productsList)
                val successfulProductsIds =
                    diaperSizeTrackerViewModel.getProductIds(productsList)
                val successfulProductsList =
                    diaperSizeTrackerViewModel.getProductTitles(productsList)
                feedViewModel.trackRecommendationShown(
                    getRecommendationType(),
                    getDstDependentId(),
                    successfulProductsIds,
                    successfulProductsList
                )
            } else {
                viewBinding.diaperProductsLayout.hide()
                feedViewModel.trackRecommendationShown(
                    getRecommendationType(),
                    getDstDependentId(),
                    null,
                    null
                )
            }
        }
    }

    /**
     * Rebinding can follow a dependent change, so every optional view is first hidden and the
     * title is reset to centred bold text with a zero bottom margin. Each branch then shows only
     * its own views, so nothing lingers from the previous card type, and a type matching no branch
     * is left in this reset state.
     */
    private fun bindRecommendationState() = with(viewBinding) {
        val recommendedSizeText = recommendedTextView
        val recommendedSizeDate = recommendedSizeDateTextView
        val recommendedSizeTitle = recommendedSizeTitle
        val recommendedSizeDoodle = recommendedSizeDoodleImage
        val recommendedSizeView = recommendedSizeTextView
        val recommendedSizeDescription = recommendedSizeDescriptionTextView
        val recommendedBigBaby = calculateAnotherFitCta
        val babyArrivedLink = babyAlreadyArrivedLink

        recommendedSizeText.hide()
        recommendedSizeView.hide()
        recommendedSizeDoodle.hide()
        recommendedSizeDescription.hide()
        recommendedSizeDate.hide()
        babyArrivedLink.hide()
        recommendedSizeTitle.gravity = Gravity.CENTER
        recommendedSizeTitle.typeface = Typeface.createFromAsset(
            recommendedSizeTitle.context.assets,
            getString(R.string.primary_bold_font)
        )
        recommendedSizeTitle.setMargins(bottom = recommendedSizeTitle.getDimensionFloat(R.dimen.zero_space))
        recommendedBigBaby.hide()

        // Branches on the recommendation card type string, comparing it with each
        // RecommendationType key.
        when (getRecommendationType()) {
            DiaperSizeTrackerViewModel.RecommendationType.NO_RECOMMENDATION.key -> {
                recommendedBigBaby.show()
                recommendedSizeDoodle.show()
                recommendedSizeTitle.text =
                    translateBabyName("dst_recommendation_no_record_title_with_placeholder")
                recommendedSizeTitle.gravity = Gravity.START
                // The first LayoutConfig condition gives a smaller bottom margin (general_space)
                // under the start-aligned title; otherwise large_space is used above and below.
                if (LayoutConfig.useCompactTitleSpacing() || LayoutConfig.useCompactHeader()) {
                    recommendedSizeTitle.setMargins(
                        top = recommendedSizeTitle.getDimensionFloat(R.dimen.large_space),
                        bottom = recommendedSizeTitle.getDimensionFloat(R.dimen.general_space)
                    )
                } else {
                    recommendedSizeTitle.setMargins(
                        top = recommendedSizeTitle.getDimensionFloat(R.dimen.large_space),
                        bottom = recommendedSizeTitle.getDimensionFloat(R.dimen.large_space)
                    )
                }
            }

            // Expired records show the title and the date of the old recommendation, but no size.
            DiaperSizeTrackerViewModel.RecommendationType.RECOMMENDATION_EXPIRED.key -> {
                recommendedBigBaby.show()
                recommendedSizeDate.show()
                recommendedSizeTitle.text =
                    translateBabyName("dst_recommendation_expired_record_title_with_placeholder")
                recommendedSizeDate.text = getCreatedDateTranslation()
            }

            // The prenatal branch is the only one that shows the baby-arrived link instead of the
            // calculate-another-fit CTA.
            DiaperSizeTrackerViewModel.RecommendationType.PRENATAL_RECOMMENDATION.key -> {
                babyArrivedLink.show()
                recommendedSizeDescription.show()
                recommendedSizeTitle.translate("dst_recommendation_prenatal_baby_title")
                recommendedSizeDescription.translate("dst_recommendation_prenatal_baby_description")
            }

            DiaperSizeTrackerViewModel.RecommendationType.NEWBORN_RECOMMENDATION.key -> {
                recommendedBigBaby.show()
                recommendedSizeDescription.show()
                recommendedSizeTitle.translate("dst_recommendation_new_born_baby_title")
                recommendedSizeDescription.text =
                    translateBabyName("dst_recommendation_new_born_baby_description_with_placeholder")
            }

            // The size-up, size-down and same-size branches show the same views and differ only in
            // their title and description keys.
            DiaperSizeTrackerViewModel.RecommendationType.SIZE_UP.key -> {
                recommendedBigBaby.show()
                recommendedSizeDate.show()
                recommendedSizeDescription.show()
                recommendedSizeView.show()
                recommendedSizeText.show()
                recommendedSizeTitle.translate("dst_recommendation_bigger_size_title")
                recommendedSizeDescription.translate("dst_recommendation_bigger_size_description")
                recommendedSizeView.text = formatRecommendedSize()
                recommendedSizeDate.text = getCreatedDateTranslation()
            }

            DiaperSizeTrackerViewModel.RecommendationType.SIZE_DOWN.key -> {
                recommendedBigBaby.show()
                recommendedSizeDate.show()
                recommendedSizeDescription.show()
                recommendedSizeView.show()
                recommendedSizeText.show()
                recommendedSizeTitle.translate("dst_recommendation_small_size_title")
                recommendedSizeDescription.translate("dst_recommendation_small_size_description")
                recommendedSizeView.text = formatRecommendedSize()
                recommendedSizeDate.text = getCreatedDateTranslation()
            }

            DiaperSizeTrackerViewModel.RecommendationType.SAME_SIZE.key -> {
                recommendedBigBaby.show()
                recommendedSizeDate.show()
                recommendedSizeDescription.show()
                recommendedSizeView.show()
                recommendedSizeText.show()
                recommendedSizeTitle.translate("dst_recommendation_right_size_title")
                recommendedSizeDescription.translate("dst_recommendation_right_size_description")
                recommendedSizeView.text = formatRecommendedSize()
                recommendedSizeDate.text = getCreatedDateTranslation()
            }
        }
    }

    /**
     * Returns the fixed "home" string, the same screen name that the click tracking here uses.
     */
    override fun getTitle3(): String {
        return "home"
    }

    override fun getHeaderTitleText(): String {
        return ""
    }

    fun onSelectorIndexChanged(index: Int) {}
    fun isBabySelectorEnabled() = true

    /**
     * When baby info is available, the feed is refreshed instead of rebinding locally. Otherwise
     * the new dependent's recommendation is looked up, and the view rebinds only when one exists
     * and belongs to a dependent other than the one shown. With no dependent, the selector root is
     * hidden.
     */
    override fun onDependentChanged(parentingDependent: ParentingDependent) {
        if (diaperSizeTrackerViewModel.isBabyInfoAvailable()) {
            feedViewModel.refreshFeed()
        } else if (parentingDependent != null) {
            if (parentingDependent.dependent != null) {
                // The dependent id is converted to a string for the recommendation lookup,
                // matching the string dependentId compared below.
                val recommendation = feedViewModel.findRecommendation(
                    parentingDependent.dependent!!.id.toString()
                )
                // only rebind when another dependent's recommendation was selected
                if (recommendation != null &&
                    recommendation.dependentId.nullToEmpty() != getDstDependentId()
                ) {
                    // Assigned before binding because all three bind methods read this field.
                    dependentRecommendation = recommendation
                    bindRecommendationState()
                    bindProducts()
                    bindRecommendationProgressBar()
                }
            } else {
                expandableBabySelectorBinding.rootForSelector.hide()
            }
        } else {
            expandableBabySelectorBinding.rootForSelector.hide()
        }
    }

    /**
     * Inflates the layout directly; the viewBinding delegate binds to this same root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_dst_recommendation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity scope gives this fragment the same HomeFeedViewModel instance as its host
        // activity.
        feedViewModel = ViewModelProvider(
            requireActivity(),
            feedViewModelFactory
        )
            .get(HomeFeedViewModel::class.java)
        diaperSizeTrackerViewModel = ViewModelProvider(
            requireActivity(),
            diaperSizeTrackerViewModelFactory
        )
            .get(DiaperSizeTrackerViewModel::class.java)
        // Builds the bridge chain only while attached to an activity: a bridge is taken from the
        // registry, handled by the MPF view model, which is attached to this fragment, and then
        // wrapped in the Flutter activity used to launch the tracker.
        activity?.let { activity ->
            val dstBridge = BridgeRegistry.getInstance()
                .createBridge(this, crossPlatformViewModelFactory)
            mpfBridgeViewModel =
                ViewModelProvider(
                    this,
                    mpfBridgeViewModelFactory
                ).get(MpfViewModel::class.java).apply {
                    this.handleRequest(dstBridge)
                    this.attachViewModel(this@DstRecommendationFragment)
                }
            mpfNativeBridge =
                MpfFlutterActivity.createFlutterActivity(
                    context,
                    activity,
                    mpfBridgeViewModel
                )
        }
        // Runs after the bridge chain is built, because the tracker click path reads
        // mpfNativeBridge.
        setupClickListeners()

        //setup products carousel
        with(viewBinding.diaperRecommendedProducts) {
            // Spacing is added once here; the adapter itself is set later in showProducts.
            setHasFixedSize(true)
            addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.zero_space),
                    resources.getDimensionPixelSize(R.dimen.general_medium_space)
                )
            )
        }
    }

    /**
     * Runs after the base styling, so the white tint replaces whatever tint the base set on the
     * selector image and the add-baby holder.
     */
    override fun styleBabySelector() {
        super.styleBabySelector()
        val whiteColorStateList = getFragmentColorStateList(R.color.white)
        expandableBabySelectorBinding.babySelectorRoundedCustomImage.imageTintList = whiteColorStateList

        expandableBabySelectorBinding.addBabyAnimatedSelectorHolder.setBackgroundTintList(whiteColorStateList)
    }


}
