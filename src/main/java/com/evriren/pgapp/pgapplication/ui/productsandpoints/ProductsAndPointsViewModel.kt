package com.evriren.pgapp.pgapplication.ui.productsandpoints

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.evriren.pgapp.api.services.ApiResponse
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.api.models.ProductWrapper
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.requests.ProductsAndPointsRequest
import com.evriren.pgapp.api.responses.Products
import com.evriren.pgapp.api.responses.ProductsAndPointsResponse
import com.evriren.pgapp.api.responses.RecommendedProduct
import com.evriren.pgapp.api.responses.SizePoints
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.locale.AppLocaleResolver
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.ui.common.parentingheader.ParentingDependent
import com.evriren.pgapp.pgapplication.ui.common.providers.ViewModelStoreProvider
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingDependentHelper
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.duedateNba.BabyAgeType
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.duedateNba.DueDateNbaFetcher
import com.evriren.pgapp.pgapplication.ui.parentinghub.personalizedwelcome.PersonalizedWelcomeCard
import com.evriren.pgapp.pgapplication.ui.parentinghub.personalizedwelcome.PersonalizedWelcomePresenter
import com.evriren.pgapp.pgapplication.ui.productsandpoints.config.ProductsAndPointsConfigLoader
import com.evriren.pgapp.pgapplication.ui.productsandpoints.details.ProductsAndPointsDetailsState
import com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct.BuyNowButtonActionModel
import com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct.RecommendedProductModel
import com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct.RetailerSelectorDialogFragment
import com.evriren.pgapp.pgapplication.ui.scanning.nowipes.PointsCalculatorProvider
import com.evriren.pgapp.pgapplication.ui.scanning.nowipes.PointsSystemFragment
import com.evriren.pgapp.pgapplication.ui.uiutilities.HomeRecommendationType
import com.evriren.pgapp.pgapplication.ui.uiutilities.OpenTarget
import com.evriren.pgapp.pgapplication.ui.uiutilities.TextGravity
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.ScreenNameMissing
import com.pg.analytics.Titled
import com.pg.clubpampers.android.pl.R
import com.pg.daos.ApiResultStateWithData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

class ProductsAndPointsViewModel(
    private val productsAndPointsConfigProvider: ProductsAndPointsConfigLoader,
    private val localeManager: AppLocaleResolver,
    private val pgRepository: PgRepository,
    private val translationManager: TranslationStore,
    private val imageSpanHelper: TextHighlighter,
    private val segmentApiManager: AnalyticsTracker,
    private val personalizedWelcomeModelFactory: PersonalizedWelcomePresenter,
    val buyNowObserverProvider: ViewModelStoreProvider,
    private var productsAndPointsDataProvider: ProductsAndPointsDetailsState,
    private val pointsCalculatorProvider: PointsCalculatorProvider,
    private val defaultBabyProvider: ParentingDependentHelper,
    private val parentingDueDateNBACardDataProvider: DueDateNbaFetcher
) :
    ViewModel() {

    companion object {
        private const val NOT_PERSONALIZED_LABEL: String = "products_and_points_not_personalized"
        private const val PERSONALIZED_BY_SCANS_LABEL: String =
            "products_and_points_personalized_by_scans"
        private const val PERSONALIZED_BY_AGE_LABEL: String =
            "products_and_points_personalized_by_age"
        private const val DEFAULT_PLACEHOLDER: String = ""
        /**
         * Only single space characters are replaced, one by one, so "Baby  Dry" becomes
         * "baby__dry".
         */
        private const val REMOVE_SPACE: String = " "
        private const val UNDERSCORE_SPACE: String = "_"
        private const val PRODUCT_TYPE_WIPES: String = "wipes"
        private const val PRODUCT_TYPE_DIAPERS: String = "diapers"
    }

    class ProductsAndPointsViewModelFactory @Inject constructor(
        private val productsAndPointsConfigProvider: ProductsAndPointsConfigLoader,
        private val localeManager: AppLocaleResolver,
        private val pgRepository: PgRepository,
        private val translationManager: TranslationStore,
        private val imageSpanHelper: TextHighlighter,
        private val segmentApiManager: AnalyticsTracker,
        private val personalizedWelcomeModelFactory: PersonalizedWelcomePresenter,
        private val buyNowObserverProvider: ViewModelStoreProvider,
        private var productsAndPointsDataProvider: ProductsAndPointsDetailsState,
        private val pointsCalculatorProvider: PointsCalculatorProvider,
        private val defaultBabyProvider: ParentingDependentHelper,
        private val parentingDueDateNBACardDataProvider: DueDateNbaFetcher
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is never checked, so this factory must only be asked for
            // ProductsAndPointsViewModel; any other class fails the unchecked cast where the
            // caller uses the result.
            return ProductsAndPointsViewModel(
                productsAndPointsConfigProvider,
                localeManager,
                pgRepository,
                translationManager,
                imageSpanHelper,
                segmentApiManager,
                personalizedWelcomeModelFactory,
                buyNowObserverProvider,
                productsAndPointsDataProvider,
                pointsCalculatorProvider,
                defaultBabyProvider,
                parentingDueDateNBACardDataProvider
            ) as T
        }
    }

    /**
     * Due date next best action card data for the current variant.
     */
    fun getParentingDueDateNBACardData() =
        parentingDueDateNBACardDataProvider.fetch(productsAndPointsDueDateNBAVariant.name)

    // DueDate next best action
    lateinit var productsAndPointsDueDateNBAVariant: BabyAgeType


    /**
     * Retrieve the selected product id
     */
    var selectedProductId: String = ""
        /**
         * Changed only by updateSelectedProduct; it is empty when no product is selected.
         */
        private set


    //region live data items
    /**
     * Observes product and points data.
     */
    private val responseLiveData = MutableLiveData<ProductsAndPointsResponse?>()

    val recommendedProductLiveData = MutableLiveData<RecommendedProduct?>()

    val productsLiveData = MutableLiveData<List<Products>?>()

    fun getDueDateNbaLiveData() = pointsCalculatorProvider.getPointsCalculatorLiveData()

    val productWrapperLiveData = MutableLiveData<ProductWrapper?>()

    val messageEvents = SingleLiveEvent<Unit>()

    val actionEvents = SingleLiveEvent<Unit>()

    /**
     * Fired by [triggerRefresh].
     */
    val triggerEvents = SingleLiveEvent<Unit>()

    /**
     * Created with no replay and no buffer, so a value emitted while nothing is collecting is
     * dropped.
     */
    val eventFlow = MutableSharedFlow<Dependent>()
    //endregion

    /**
     * Buy now action resolved by [hasRetailers].
     */
    var buyNowAction: BuyNowButtonActionModel? = null
        /**
         * Changed only by hasRetailers; becomes null when there are no retailers.
         */
        private set

    /**
     * Parenting dependents header.
     */
    var parentingHeaderProvider: ParentingDependent? = null
        /**
         * Set only by loadProductsAndPoints, and only from a non-null dependent.
         */
        private set

    /**
     * Dependent name
     * @return dependents name
     */
    private val DEPENDENT_NAME: String? get() = parentingHeaderProvider?.dependent?.name

    /**
     * Products and response data object.
     *
     * @return response data object
     */
    var productsAndPointsResponse: ProductsAndPointsResponse? = null
        /**
         * Set by a successful load, or built from a single product by updateSelectedProduct when
         * nothing has been loaded yet.
         */
        private set

    /**
     * Required here to obtain product wrapper for result screen.
     */
    private val recommendedProduct: RecommendedProduct? get() = recommendedProductLiveData.value

    /**
     * PersonalizedWelcome card depending on the dependent and the recommended product
     * @return [PersonalizedWelcomeCard]
     */
    //region helper methods
    val personalizedWelcomeLiveData: LiveData<PersonalizedWelcomeCard?>
        get() = LiveDataTransformations.map(recommendedProductLiveData) {
            // The header is read only when the recommended product changes, so a new header alone
            // does not rebuild the card.
            personalizedWelcomeModelFactory.createCardWithCategory(
                parentingHeaderProvider?.dependent,
                it.extractProductName()
            )
        }

    /**
     * Return a product wrapper for the result screen if we have one using the recommended
     * product data.
     *
     * @return wrapper object for product
     */
    val selectedProductWrapper: ProductWrapper?
        get() {
            // A match on the recommended product wraps it with the recommended flag set; otherwise
            // the id is looked up in the product list and null is returned when nothing matches.
            return if (recommendedProductLiveData.value?.productId == selectedProductId) {
                recommendedProductLiveData.value?.toProductWrapper(true)
            } else productsLiveData.value?.find { it.productId == selectedProductId }?.toProductWrapper()
        }


    /**
     * Build the analytics name from the product type and sub brand.
     */
    fun buildProductsAndPointsName(productTypeName: String?, subBrand: String): String {
        // For example, ("diapers", "baby_dry") gives "products_and_points_diapers_baby_dry"; a
        // null type is written as "null".
        return "products_and_points_${productTypeName}_$subBrand"
    }

    /**
     * Build the analytics CTA name from the product title.
     */
    fun buildCtaName(response: ProductWrapper) =
        segmentApiManager.appendScreenSuffix("products_and_points", response.title.orEmpty())

    /**
     * Build the analytics name from the title of the product with the given id.
     */
    fun buildProductTitleName(productId: String): String {
        // Searches the loaded response, not productsLiveData; an unknown id gives an empty title
        // part.
        val productNameId =
            productsAndPointsResponse?.products?.find { productId == it.productId }?.title
        return segmentApiManager.appendScreenSuffix("products_and_points", productNameId.orEmpty())
    }

    fun trackCalculatedDiapers() {
        segmentApiManager.trackScreenViewedByName("product_and_points_calculated_diapers")
    }

    fun trackCalculatedWipes() {
        segmentApiManager.trackScreenViewedByName("product_and_points_calculated_wipes")
    }
    fun trackSizeSelectorDiapers() {
        segmentApiManager.trackScreenViewedByName("product_and_points_size_selector_diapers")
    }
    fun trackScreenViewed(screenName: String) {
        segmentApiManager.trackScreenViewed(screenName)
    }

    /**
     * Logs the selected product in analytics.
     * @param productWrapper: selected product.
     * @param productName: selected product name.
     * @param selectorType: results selector type.
     */
    fun trackProductSelection(productWrapper: ProductWrapper, productName: String?, selectorType: String) {
        // The event name is "products_and_points_<selectorType>_<title>", with the title
        // lowercased and each single space turned into an underscore. For example, ("size_3",
        // "Baby Dry") gives "products_and_points_size_3_baby_dry".
        segmentApiManager.trackProductSelectedFromCalculator(
            productWrapper.isRecommended,
            buildPointsEventName(productWrapper, selectorType),
            productName
        )
    }



    /**
     * Base on the wrapper of product, it will be create for using analytics
     * @param [ProductWrapper] with a product item plus size points
     * @return string name
     */
    private fun buildPointsEventName(productWrapper: ProductWrapper, size: String) =
        "products_and_points_${size}_${productWrapper.title?.lowercase()?.replace(REMOVE_SPACE, UNDERSCORE_SPACE)}"

    /**
     * Converted string to lowercase and space replaced for underscore
     */
    private fun String.replaceSpaceForUnderscore() =
        this.lowercase().replace(REMOVE_SPACE, UNDERSCORE_SPACE)

    /**
     * Check Points icon should be show on ProductsAndPoints screen
     */
    val shouldShowPointsResultInfoIcon: Boolean
        get() = productsAndPointsConfigProvider.getConfiguration().showPointsResultInfoIcon

    /**
     * Check points result should be show in specific market on ProductsAndPoints screen
     */
    val shouldShowPointResultInSpecificMarket: Boolean
        get() = productsAndPointsConfigProvider.getConfiguration().showPointResultInSpecificMarket

    /**
     * Check how many points option should be show on ProductsAndPoints screen
     */
    val shouldShowHowManyPointsOption: Boolean
        get() = productsAndPointsConfigProvider.getConfiguration().showHowManyPointsOption


    /**
     * A null manager shows nothing.
     */
    fun showPointsInfoDialog(fragmentManager: FragmentManager?) {
        fragmentManager?.let { PointsSystemFragment.show(it) }
    }

    /**
     * Retrieve the buy now event name
     */
    fun getBuyNowEventName(titled: Titled?): String? =
        when (titled) {
            is RetailerSelectorDialogFragment -> "product_and_points_buy_now_retailer_selector"
            else -> reportMissingScreenName()
        }

    /**
     * Report missing titled screen name
     * @return null
     */
    private fun reportMissingScreenName(): String? {
        // Logs a warning and gives a null name, which trackBuyNowClick then passes on.
        Logger.warnException("UI", ScreenNameMissing(Titled::class.java.simpleName, null))
        return null
    }


    /**
     * Personalized product
     * @return label name
     */
    fun getPersonalizationLabel(): String {
        // Null covers both a missing recommended product and a missing byScan flag.
        return when (recommendedProductLiveData.value?.byScan) {
            true -> PERSONALIZED_BY_SCANS_LABEL
            false -> PERSONALIZED_BY_AGE_LABEL
            else -> NOT_PERSONALIZED_LABEL
        }
    }

    /**
     * Resolves and stores the buy now action and checks that the retailer list is not empty
     * @param productWrapper with product retailers
     */
    fun hasRetailers(productWrapper: ProductWrapper?): Boolean {
        // The action is resolved first, so it is stored before the check. With several retailers,
        // resolving also pushes the retailer overlay model.
        buyNowAction = resolveBuyNowAction(productWrapper)
        return productWrapper?.buyNow?.retailers?.size != 0
    }

    /**
     * One retailer opens its url in the browser, several retailers open the retailer overlay.
     */
    fun resolveBuyNowAction(productWrapper: ProductWrapper?): BuyNowButtonActionModel? {
        // Exactly one retailer opens its first url directly.
        if (productWrapper?.buyNow?.retailers?.size == 1) {
            return BuyNowButtonActionModel(
                OpenTarget.EXTERNAL_BROWSER,
                productWrapper.buyNow?.retailers?.get(0)?.url
            )
        }
        // This step is reached for every size except 1. A missing wrapper, buy now data or
        // retailer list, or an empty list, returns null.
        if (productWrapper != null && (productWrapper.buyNow?.retailers?.size ?: 0) > 1) {
            val buyNowViewModel = buyNowObserverProvider.viewModelStore
            val productTitle = productWrapper.title ?: ""
            val retailers = productWrapper.buyNow?.retailers!!
            buyNowViewModel.value =
                RetailerOverlayModel(productTitle, retailers)
            return BuyNowButtonActionModel(OpenTarget.RETAILER_OVERLAY)
        }
        return null
    }

    /**
     * Check the product has a learn more text.
     */
    fun hasLearnMore(productWrapper: ProductWrapper?): Boolean =
        !productWrapper?.learnMore.isNullOrEmpty()

    private fun getBuyNowObserverProviderLabel(productWrapper: ProductWrapper): String =
        when (productWrapper.byScan) {
            true -> PERSONALIZED_BY_SCANS_LABEL
            else -> PERSONALIZED_BY_AGE_LABEL
        }

    fun trackPersonalization(productWrapper: ProductWrapper?) {
        if (productWrapper != null) {
            segmentApiManager.trackScreenViewedByName(getBuyNowObserverProviderLabel(productWrapper))
        } else {
            segmentApiManager.trackScreenViewedByName(NOT_PERSONALIZED_LABEL)
        }
    }

    /**
     * Titles other than the retailer selector give a null event name.
     */
    fun trackBuyNowClick(titled: Titled?) =
        segmentApiManager.trackScreenViewedByName(getBuyNowEventName(titled))

    /**
     * Clear the ProductWrapper
     */
    fun clearProductWrapperSelection() {
        // postValue applies later on the main thread, so a read of value right after this call
        // still returns the previous wrapper.
        productWrapperLiveData.postValue(null)
    }

    /**
     * Puts the coins icon into the points popup title.
     */
    fun applyPointsPopupTitle(pointsPopupTitleTextView: TranslationTextView) {
        // Replaces the "[COINS_ICON]" token in the translated title with the coins drawable.
        imageSpanHelper.setAlignedSpan(
            pointsPopupTitleTextView,
            translationManager.getTranslatedText("products_and_points_de_points_result_popup_title"),
            "[COINS_ICON]", R.drawable.ic_dynamic_coins_icon,
            TextGravity.TOP,
            1
        )
    }


    /**
     * Puts the coins icon into the text of the view.
     */
    fun applyCoinsIcon(noOfCoinsNav: TranslationTextView) {
        // Works on the text the view already holds, so the translated text must be set before this
        // call.
        imageSpanHelper.setDrawableSpan(
            noOfCoinsNav,
            noOfCoinsNav.text.toString(),
            "[COINS_ICON]",
            R.drawable.ic_dynamic_coins_icon
        )
    }

    /**
     * Puts a scaled coin icon into the points text.
     */
    fun applyPointsCoinIcon(pointsTextView: TranslationTextView) {
        // The token here is "[ICON_COIN]", not "[COINS_ICON]", and the icon is scaled to the given
        // dimension.
        val extractToken = translationManager.getTranslatedText("products_and_points_de_points_result_popup_points")

        imageSpanHelper.setScaledBitmapSpan(
            pointsTextView,
            extractToken,
            "[ICON_COIN]",
            R.drawable.ic_coins_icon,
            R.dimen.referral_welcome_message_coin_dimension
        )
    }

    /**
     * Puts the points info icon into the points header text.
     */
    fun applyPointsHeaderText(pointsHeaderTextView: TranslationTextView) {
        val extractTitleKey = translationManager.getTranslatedText("products_and_points_size_selector_popup_points_result_points")

        imageSpanHelper.setAlignedSpan(
            pointsHeaderTextView,
            extractTitleKey,
            "[ICON_COIN]",
            R.drawable.pap_point_system_info, TextGravity.TOP,
            1
        )
    }

    /**
     * Normalize the title into lowercase and replace space with underscore
     * @param [String] with product title
     */
    fun normalizeTitle(title: String?): String {
        // Null and empty titles give the placeholder. Trimming happens before spaces are replaced,
        // so " Baby Dry " becomes "baby_dry" with no edge underscores.
        return if (title.isNullOrEmpty()) {
            DEFAULT_PLACEHOLDER
        } else title.lowercase().trim().replaceSpaceForUnderscore()
    }

    /**
     * Translate the following key
     *
     * @return string value base of the key resource
     */
    fun translate(key: String?): String = translationManager.getTranslatedText(key)

    /**
     * Fetch the list of products base of the parentinghub data to retrieve calculated
     * points plus product image sub brand.
     */
    fun loadProductsAndPoints(parentingDependent: ParentingDependent?): LiveData<ApiResultStateWithData> {
        // A null dependent keeps the previous header, so the request reuses the previous baby
        // month.
        parentingDependent?.let {
            parentingHeaderProvider = it
        }

        // Each result from the repository is mapped. A successful response with data fills the
        // three LiveData values and the cached response before success is returned. A successful
        // response with null data falls through to a failure built from its error fields. A null
        // response gives the default failure.
        return LiveDataTransformations.map(pgRepository.getProductsAndPointsContent(buildProductsAndPointsRequest(),
            localeManager.getTranslationLanguage()) as LiveData<ApiResponse<*>?>) { response ->

            if (response != null && response.isSuccessful) {
                response.data?.let {
                    responseLiveData.value = it as ProductsAndPointsResponse
                    recommendedProductLiveData.value = it.recommendedProduct
                    productsLiveData.value = it.products
                    productsAndPointsResponse = response.data as ProductsAndPointsResponse
                    return@map ApiResultStateWithData.success(it)
                }
            }
            response?.let {
                return@map ApiResultStateWithData.failure(
                    it,
                    it.errorResponseString,
                    it.endpoint,
                    it.apiStatusCode
                )
            }
            ApiResultStateWithData.defaultFailure()
        }
    }

    /**
     * A missing size value is reported as 0.
     */
    private fun getSizePointsValue(sizePoints: SizePoints) = sizePoints.sizeValue ?: 0

    fun getDefaultBaby(showDefault: Boolean = true) = defaultBabyProvider.getValidProfileDependents2(showDefault)


    fun isInvalidBaby(dependent: Dependent, minMonth: Int, maxMonth: Int): Boolean =
        dependent.isInvalidBaby(minMonth, maxMonth)


    /**
     * Check we have recommended wipes or diapers size points.
     */
    fun hasRecommendedSizePoints(): Boolean {
        val product = recommendedProduct
        // Needs non-empty size points and a product type exactly equal to "wipes" or "diapers".
        // The match is case-sensitive.
        return !product?.sizePoints.isNullOrEmpty() && (product?.productType == PRODUCT_TYPE_WIPES || product?.productType == PRODUCT_TYPE_DIAPERS)
    }

    /**
     * Check we have wipes or diapers size points.
     */
    fun hasWipesOrDiapersSizePoints(): Boolean {
        val product = selectedProductWrapper
        // Same rule as hasRecommendedSizePoints, applied to the selected product instead of the
        // recommended one.
        return !product?.sizePoints.isNullOrEmpty() && (product?.productType == PRODUCT_TYPE_WIPES || product?.productType == PRODUCT_TYPE_DIAPERS)
    }

    //endregion

    /**
     * Track selected product size.
     *
     * @param selectedProductId selected product.
     */
    fun trackSelectedProductSize(selectedProductId: String) {
        // Stays silent until updateSelectedProduct has set a size key.
        if (selectedSizeKey.isNotEmpty()) {
            // A product missing from the loaded response falls back to the recommended product's
            // type.
            val productType =
                productsAndPointsResponse?.products?.find { it.productId == selectedProductId }?.productType
                    ?: recommendedProductLiveData.value?.productType
            segmentApiManager.trackScreenViewedByName(buildProductsAndPointsName(productType, selectedSizeKey))
        }
    }

    /**
     * Track points size calculation event.
     *
     * @param productWrapper - selected product data.
     * @param sizePoints - selected size points data.
     */
    fun trackSizePointsCalculated(productWrapper: ProductWrapper, sizePoints: SizePoints) {
        val sizeValue = getSizePointsValue(sizePoints)
        val normalizedProductName = normalizeTitle(productWrapper.title)
        segmentApiManager.trackSizePointsCalculated(sizeValue, normalizedProductName)
    }

    /**
     * Get product Size Selector Info content key and log the info event.
     */
    fun getSizeSelectorMessageKey(): String {
        // Each call also logs the matching info screen. An unknown or missing type logs an error
        // and returns an empty key.
        return when (selectedProductWrapper?.productType) {
            PRODUCT_TYPE_DIAPERS -> {
                segmentApiManager.trackScreenViewedByName("product_and_points_unassigned_diapers_info")
                "products_and_points_size_selector_popup_points_result_info_popup_diaper_message"
            }
            PRODUCT_TYPE_WIPES -> {
                segmentApiManager.trackScreenViewedByName("product_and_points_unassigned_wipes_info")
                "products_and_points_size_selector_popup_points_result_info_popup_wipes_message"
            }
            else -> {
                Logger.error("PnG", "bindSelectorType unknown")
                ""
            }
        }
    }

    //region data stream
    /**
     * Build product and points request.
     */
    private fun buildProductsAndPointsRequest(): ProductsAndPointsRequest {
        val request = ProductsAndPointsRequest()
        // Left null when there is no header, dependent or age.
        request.babyMonth = parentingHeaderProvider?.dependent?.babyAgeInMonths?.toString()
        return request
    }

    //endregion

    /**
     * Product and points selector flow.
     * [products] product created using api object
     */
    fun onProductsDataFlow(
        dataFlow: HomeRecommendationType,
        products: Products? = null
    ) {
        // The flow is set before the selection, so readers of productDataFlow already see the new
        // flow. The wrapper LiveData is always updated here.
        productsAndPointsDataProvider.state = dataFlow
        this.updateSelectedProduct(products, true)
    }

    /**
     * Send a event to trigger the refresh
     */
    fun triggerRefresh() {
        triggerEvents.sendNull()
    }

    /***
     * Track Selected Product size.
     *
     * @param productType Product Type.
     * @param subBrand Product sub brand.
     */
    fun trackProductSizeSelection(productType: String, subBrand: String) {
        segmentApiManager.trackProductSizeSelection(productType, subBrand)
    }

    fun trackScreenDismissed(screenName: String) = segmentApiManager.trackScreenDismissed(screenName)

    fun trackScreenAction(screenName: String) = segmentApiManager.trackScreenAction(screenName)

    fun trackScreenEvent(screenName: String) {
        segmentApiManager.trackScreenEvent(screenName)
    }

    private fun toProductsAndPointsResponse(products: Products) =
        ProductsAndPointsResponse(
            null,
            mutableListOf(products)
        )

    private fun RecommendedProduct?.extractProductName(): String {
        // A null receiver or a null name gives an empty string.
        val productName = this?.productName ?: ""
        return productName
    }

    //region

    val productDataFlow get() = productsAndPointsDataProvider.state

    /**
     * Convert [ProductWrapper] into product view data
     * @return product view data
     */
    @Suppress("MaxLineLength")
    fun toProductViewData(productWrapper: ProductWrapper, sizePoints: Boolean = false) =
        RecommendedProductModel(
            DEPENDENT_NAME.orEmpty(),
            productWrapper.title.orEmpty(),
            productWrapper.description.orEmpty(),
            productWrapper.image.orEmpty(),
            sizePoints,
            productWrapper.isRecommended
        )

    //endregion

    private val UNASSIGNED_POINTS = "unassigned"
    fun isPointsCalculatorAvailable() = pointsCalculatorProvider.hasCachedPointsCalculator()

    /**
     * Selects the given product, or the recommended product when none is given.
     *
     * @param products Product to select.
     * @param sizeSelectorPopUpContent Flag indicates whether to update [productWrapperLiveData].
     */
    fun updateSelectedProduct(products: Products?, sizeSelectorPopUpContent: Boolean) {

        // Starts from the recommended product; an explicitly given product replaces it below.
        val product = recommendedProductLiveData.value ?: null
        var productWrapper =
            product?.toProductWrapper(true)

        if (products != null) {
            productWrapper = products?.toProductWrapper()
            // With no loaded response yet, a response holding only the given product is built.
            // This lets the id lookups in buildProductTitleName and trackSelectedProductSize find
            // it.
            if (productsAndPointsResponse == null) {
                productsAndPointsResponse =
                    toProductsAndPointsResponse(products)

                productsLiveData.value = productsAndPointsResponse?.products ?: emptyList()
            }
        }
        // No wrapper leaves the id empty.
        selectedProductId = productWrapper?.productId ?: ""

        val unassigned = UNASSIGNED_POINTS
        // An empty title gives "unassigned". Otherwise the title is lowercased, with spaces turned
        // into underscores, so "Baby Dry" becomes "baby_dry". A null wrapper or title yields the
        // text "null", which is not empty, so trackSelectedProductSize still tracks it.
        selectedSizeKey = when (productWrapper?.title.equals("")) {
            true -> unassigned
            false -> productWrapper?.title?.replace(" ", "_")?.lowercase().toString()
        }
        // When false, only the selected id and size key change, and observers of the wrapper are
        // not notified. Notified last: an observer opens the details at once, which read both.
        if (sizeSelectorPopUpContent) {
            productWrapperLiveData.value = productWrapper
        }
    }

    /**
     * Size key of the selected product
     */
    private var selectedSizeKey: String = ""

    fun trackCalculatedGermany() {
        segmentApiManager.trackScreenViewedByName("product_and_points_calculated_germany")
    }
}
