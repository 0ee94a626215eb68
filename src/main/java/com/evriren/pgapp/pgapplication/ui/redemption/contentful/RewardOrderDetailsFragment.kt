/*
 * Shows one redeemed catalogue reward order and lets the user act on it: copy or open a coupon,
 * view a barcode, start a timed coupon, mark a coupon used or unused, open the sweepstakes
 * winners, or start a cash-out. Everything on screen comes from the order details item held by
 * redemptionViewModel; bindRewardDetails copies its visibility, text and colour fields onto the
 * view binding, and the status and activation flows change or refresh that item and bind it again.
 * Taps arrive through throttled RxView streams set up once in onViewCreated. Server calls return
 * LiveData observed on the view lifecycle between showLoading and hideLoading. A second view
 * model, built in onCreate from the injected factory, owns the coupon countdown whose LiveData
 * drives the timer view and the switch to the used state.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.LottieDrawable
import com.evriren.pgapp.api.responses.BarCodeFormat
import com.evriren.pgapp.api.responses.CatalogueOrderHistoryResponse
import com.evriren.pgapp.api.responses.CatalogueRewardHistory
import com.evriren.pgapp.api.responses.CatalogueUpdateCouponStatusResponse
import com.evriren.pgapp.api.responses.CouponFormat
import com.evriren.pgapp.api.responses.CouponStatus
import com.evriren.pgapp.api.responses.SnapSSAResponse
import com.evriren.pgapp.api.responses.isCashOut
import com.evriren.pgapp.api.responses.isCouponAlphaNumeric
import com.evriren.pgapp.api.responses.isCouponUrl
import com.evriren.pgapp.api.responses.isDigitalCoupon
import com.evriren.pgapp.api.responses.isDigitalCouponExpired
import com.evriren.pgapp.api.responses.isSweepstakes
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.common.isValidUrl
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.extensions.toggle
import com.evriren.pgapp.pgapplication.databinding.MyRewardsContentfulOrderDetailsFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.BaseActivity
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.activationdialog.ActivationTimerDialog
import com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageActivity
import com.evriren.pgapp.pgapplication.ui.uiutilities.ContentLink
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.orFalse
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.trimToSnakeCaseWithSuffix
import com.evriren.pgapp.pgapplication.utilities.extensions.copyToClipboard
import com.evriren.pgapp.pgapplication.utilities.extensions.setDrawableImage
import com.evriren.pgapp.pgapplication.utilities.extensions.setImageHeight
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageWithBackup
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageWithSpinner
import com.evriren.pgapp.pgapplication.utilities.extensions.loadHtml
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.setGrayscale
import com.evriren.pgapp.pgapplication.utilities.extensions.clearColorFilter
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionFloat
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModel
import com.evriren.pgapp.pgapplication.viewmodels.CatalogueViewModel
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import com.pg.daos.CustomErrorDialogDTO

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * redemptionViewModel, sharedViewModel, preferences and the dialog, navigation, translation and
 * tracking helpers are not declared here; they are inherited through ContentfulRewardFragment.
 */
class RewardOrderDetailsFragment : ContentfulRewardFragment() {
    /**
     * Built by the viewBinding delegate with the generated bind function, so it refers to the root
     * inflated in onCreateView rather than inflating a layout of its own.
     */
    private val binding: MyRewardsContentfulOrderDetailsFragmentBinding by viewBinding(MyRewardsContentfulOrderDetailsFragmentBinding::bind)

    /**
     * Assigned anew each time showActivationTimerDialog runs and read only inside that method, so
     * no other path can reach it before it is set.
     */
    private lateinit var catalogueActivationTimerDialog: ActivationTimerDialog

    /**
     * Must be injected before onCreate runs, because onCreate builds timerViewModel from it
     * straight away.
     */
    @Inject
    lateinit var timerViewModelFactory: CatalogueViewModel.CatalogueViewModelFactory
    /**
     * Holds the coupon countdown: the saved activation, the active flag checked in onResume and
     * updateActivityHeader, and couponTimerLiveData, which observeTimerState follows.
     */
    private lateinit var timerViewModel: CatalogueViewModel

    /**
     * The timer view model is created here, before any view callback, because onResume, the timer
     * click handler and the activation flow all read timerViewModel and would throw if the
     * lateinit were still unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fails early when the fragment is not attached to an activity
        requireActivity()
        timerViewModel = getViewModel(CatalogueViewModel::class.java, timerViewModelFactory)
        // Paired with disableSecureScreen in onDestroy, so the secure flag covers the host window
        // for this fragment's whole lifetime, not only while its view exists.
        enableSecureScreen()
    }

    /**
     * FLAG_SECURE on the host window keeps its content out of screenshots and non-secure displays.
     * The flag belongs to the activity window, so it also covers any other content in that window
     * until it is cleared.
     */
    private fun enableSecureScreen() {
        if (redemptionViewModel.shouldPreventScreenshot()) {
            activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * The layout is inflated without attaching it to the container; the fragment manager adds it,
     * and the binding delegate binds to this root afterwards.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.my_rewards_contentful_order_details_fragment, container, false)

    /**
     * The secure flag is cleared before super.onDestroy, while activity is still reachable through
     * the fragment.
     */
    override fun onDestroy() {
        disableSecureScreen()
        super.onDestroy()
    }

    /**
     * Clearing depends on the same check as enabling, so the flag is removed only if
     * shouldPreventScreenshot still returns true when the fragment is destroyed.
     */
    private fun disableSecureScreen() {
        if (redemptionViewModel.shouldPreventScreenshot()) {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs on every resume, not once per view, so returning from an opened link or
        // static page logs the screen again.
        updateCouponTimerState()

        // The timer is re-observed on each resume while a coupon timer is active and the stored
        // countdown is running.
        if (timerViewModel.isCouponTimerActive() && preferences.isTimerActive()) {
            // observeTimerState removes earlier observers before adding its own, so calling it on
            // every resume leaves a single observer on couponTimerLiveData.
            val views = binding
            observeTimerState(views)
        }
    }

    /**
     * Only sends analytics and changes no views or timer state. Digital coupons, expired digital
     * coupons and cash-out orders send the order details event; every other order, and a missing
     * order, sends a plain screen view.
     */
    private fun updateCouponTimerState() {
        val viewModel = redemptionViewModel

        when {
            // The first three branches all make the same call, so their order does not change the
            // result. A null order or reward makes each "== true" test false and falls through to
            // the screen view.
            viewModel.getCatalogueOrder()?.reward?.isDigitalCoupon() == true -> {
                viewModel.trackOrderDetailsEvent(this)
            }
            viewModel.getCatalogueOrder()?.reward?.isDigitalCouponExpired() == true -> {
                viewModel.trackOrderDetailsEvent(this)
            }
            viewModel.getCatalogueOrder()?.reward?.isCashOut() == true -> {
                viewModel.trackOrderDetailsEvent(this)
            }
            else -> {
                viewModel.trackScreenView(this)
            }
        }

        // bindCouponActions uses rewardOrderCouponErrorContainerVisibility as the visibility of codeErrorContainer, so 0
        // (View.VISIBLE) means the code-error box is showing, and that is the case tracked here as
        // a coupon not displayed.
        if (viewModel.getOrderDetailsItem().rewardOrderCouponErrorContainerVisibility == 0) {
            trackCouponNotDisplayed("order_details", redemptionViewModel.getCatalogueOrder()?.reward)
        }
    }

    /**
     * The order matters: the header is set first, click streams are subscribed once for this view,
     * and the details are bound last, so the first bind can already react to taps.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val views = binding
        configureHeader(views)
        bindClickListeners(views)
        refreshRewardDetails(views)
    }

    /**
     * Shows the back arrow that the error dialogs and the timer click press programmatically, and
     * hides the notification count and points field this screen does not use.
     */
    private fun configureHeader(views: MyRewardsContentfulOrderDetailsFragmentBinding) {
        views.headerLayout.imgBack.show()
        views.headerLayout.notificationCountContainer.hide()
        views.headerLayout.headerPointField.hide()
    }

    /**
     * Runs at the end of bindCatalogImage, so the filter acts on the image just set there.
     * bindRewardDetails has already set both labels from these same fields, so a branch here only
     * re-shows a visible label; the real effects are the grayscale filter and, in the else branch,
     * hiding both labels. Example: used GONE and expired VISIBLE gives a gray image and the
     * expired label.
     */
    private fun bindCouponStatusViews(
        views: MyRewardsContentfulOrderDetailsFragmentBinding,
        orderDetailItemDTO: ContentfulOrderDetailsItemDTO,
    ) {
        when {
            // These fields hold View visibility constants. The used label
            // takes precedence over the expired one. Only the final branch clears the grayscale
            // filter and hides both labels.
            orderDetailItemDTO.orderDetailsCouponUsedLabelVisibility == View.VISIBLE -> {
                views.catalogDetailsImage.setGrayscale()
                views.couponStatusUsedLabel.show()
            }
            orderDetailItemDTO.orderDetailsCouponExpiredLabelVisibility == View.VISIBLE -> {
                views.catalogDetailsImage.setGrayscale()
                views.couponStatusExpiredLabel.show()
            }
            else -> {
                views.catalogDetailsImage.clearColorFilter()
                views.couponStatusUsedLabel.hide()
                views.couponStatusExpiredLabel.hide()
            }
        }
    }

    /**
     * Copies the coupon part of the item onto the views. Barcode and barcode container share one
     * visibility field, as do the code container and code text, so each pair is always shown or
     * hidden together.
     */
    private fun bindCouponActions(
        views: MyRewardsContentfulOrderDetailsFragmentBinding,
        orderDetailItemDTO: ContentfulOrderDetailsItemDTO,
    ) {
        // Sizing and loading happen only when barcode bytes are present; with null bytes the
        // barcode view keeps whatever size and image it had.
        orderDetailItemDTO.rewardOrderCouponCodeImage?.let { barcodeBytes ->
            val barcodeImage = views.barcodeImage
            val layoutParams = barcodeImage.layoutParams
            // A width of -1 selects MATCH_PARENT; any other value is passed through
            // getDimensionFloat, the same way the height always is.
            layoutParams.width =
                if (orderDetailItemDTO.rewardOrderCouponImageWidth != -1) {
                    barcodeImage.getDimensionFloat(orderDetailItemDTO.rewardOrderCouponImageWidth).toInt()
                } else {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
            layoutParams.height = barcodeImage.getDimensionFloat(orderDetailItemDTO.rewardOrderCouponImageHeight).toInt()
            barcodeImage.layoutParams = layoutParams
            // Glide loads the image from the byte array held in the item, so the barcode needs no
            // network fetch here.
            Glide.with(requireContext()).load(barcodeBytes).into(views.barcodeImage)
        }

        // A disabled button still takes its text and visibility from the item below, so it can be
        // shown greyed out.
        views.couponButton.isEnabled = orderDetailItemDTO.showCouponButtonEnabled
        views.alphanumericCodeText.text = orderDetailItemDTO.rewardOrderCouponCodeText
        views.couponCodeLabel.text = orderDetailItemDTO.rewardOrderCouponNameText
        views.couponButton.text = orderDetailItemDTO.rewardOrderCouponButtonText
        views.useMyCouponNowButton.text = orderDetailItemDTO.rewardOrderUseMyCouponButtonText
        views.useMyCouponNowButton.visibility = orderDetailItemDTO.rewardOrderUseMyCouponCTAVisibility
        views.codeErrorContainer.visibility = orderDetailItemDTO.rewardOrderCouponErrorContainerVisibility
        views.couponCodeLabel.visibility = orderDetailItemDTO.rewardOrderCouponNameVisibility
        views.barcodeImage.visibility = orderDetailItemDTO.rewardOrderCouponImageVisibility
        views.barcodeContainer.visibility = orderDetailItemDTO.rewardOrderCouponImageVisibility
        views.couponButton.visibility = orderDetailItemDTO.rewardOrderCouponButtonVisibility
        views.alphanumericCodeContainer.visibility = orderDetailItemDTO.rewardOrderCouponCodeSectionVisibility
        views.alphanumericCodeText.visibility = orderDetailItemDTO.rewardOrderCouponCodeSectionVisibility

        // Bound last because bindBarcodeAnimation stores the item's fraud prevention data on the
        // view model, which updateBarcodeDisplay reads on each tap of the show-numbers button.
        bindBarcodeAnimation(views, orderDetailItemDTO)
    }

    /**
     * Earlier observers are removed first because onResume and startCouponTimer can both call
     * this; without that, each call would add another observer and the used-state switch would run
     * once per observer.
     */
    private fun observeTimerState(views: MyRewardsContentfulOrderDetailsFragmentBinding) {
        timerViewModel.couponTimerLiveData.removeObservers(viewLifecycleOwner)
        timerViewModel.couponTimerLiveData.observe(viewLifecycleOwner) {
            // Null emissions are ignored, so the timer view keeps its last progress and text.
            it?.let { timerData ->
                views.couponTimer.progress = timerData.progress
                views.couponTimer.timer = timerData.timer
                // shouldShow false is treated as the end of the countdown: the details are
                // re-rendered if this order's timer has stopped, the timer is swapped for the used
                // label and used-on date, and the active flag is cleared.
                if (timerData.shouldShow) {
                    views.couponTimer.show()
                } else {
                    renderRewardUsedDetails(views)

                    // change views for claimed state
                    views.couponTimer.hide()
                    views.couponStatusUsedLabel.show()
                    views.rewardUsedOnContainer.show()

                    // Clearing the flag makes the onResume check fail, so later resumes do not
                    // observe the finished timer again.
                    timerViewModel.setCouponTimerActive(false)
                }
            }
        }
    }

    /**
     * Rebinds only when the stored countdown is no longer running and the stored timer order id
     * equals this screen's order id. Example: a finished timer for order 42 seen from the screen
     * of order 17 leaves the views unchanged, because the ids differ.
     */
    private fun renderRewardUsedDetails(views: MyRewardsContentfulOrderDetailsFragmentBinding) {
        if (!preferences.isTimerActive()) {
            val reward = redemptionViewModel.getCatalogueOrder()?.reward
            if (reward != null && preferences.getActiveCouponTimerOrderId() == reward.orderID) {
                bindRewardDetails(views, redemptionViewModel.getOrderDetailsItem())
                // Set after the rebind; the same flag is set after a status change and after a
                // cash-out, in the same place relative to each update.
                redemptionViewModel.setRewardFlagTwo(true)
            }
        }
    }

    /**
     * Requires couponActivationDate and couponActivationDateLocalized to be non-null; the !!
     * throws otherwise. processActivationResponse only calls this after checking the activation
     * date and timer status are non-empty. observeTimer false leaves attaching the observer to a
     * later onResume.
     */
    private fun startCouponTimer(
        response: CatalogueOrderHistoryResponse,
        observeTimer: Boolean = true,
    ) {
        // Saved before the header update and the observer, so both work from this activation and
        // order id.
        timerViewModel.saveCouponActivation(
            response.couponActivationDate!!,
            response.couponActivationDateLocalized!!,
            response.orderID,
        )
        updateActivityHeader()
        if (observeTimer) {
            observeTimerState(binding)
        }
        val views = binding
        views.useMyCouponNowButton.hide()
        // The buttons are rebound from the current order details item so the coupon section
        // reflects the activated coupon.
        bindCouponActions(views, redemptionViewModel.getOrderDetailsItem())
    }

    /**
     * The status colour is a colour resource id taken with !!, so a cash-out status colour must be
     * set on the item whenever this runs, which is on every bindRewardDetails, even for orders
     * that hide these views.
     */
    private fun bindCouponLabels(
        views: MyRewardsContentfulOrderDetailsFragmentBinding,
        orderDetailsItemDTO: ContentfulOrderDetailsItemDTO,
    ) {
        views.apply {
            cashOutStatusText.text = orderDetailsItemDTO.rewardOrderDetailsCashOutStatusText
            cashOutStatusText.setTextColor(ContextCompat.getColor(requireContext(), orderDetailsItemDTO.rewardOrderDetailsCashOutStatusTextColor!!))
            cashOutStatusText.visibility = orderDetailsItemDTO.rewardOrderDetailsCashOutStatusVisibility

            cashOutButton.text = orderDetailsItemDTO.rewardOrderDetailsCashOutButtonText
            cashOutButton.visibility = orderDetailsItemDTO.rewardOrderDetailsCashOutButtonVisibility
        }
    }

    /**
     * Installs a client that only logs load errors.
     */
    private fun setupWebViewClient(webView: WebView) {
        webView.webViewClient = LoggingWebViewClient()
    }

    /** Logs the page's load and HTTP errors; the order's web view client extends it. */
    private open class LoggingWebViewClient : WebViewClient() {
        /**
         * This callback fires for any failing request, subresources included, not only the main
         * page; a null request or error appears as "null" in the log text.
         */
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            super.onReceivedError(view, request, error)
            Logger.warn("WebViewError", "Error loading URL: ${request?.url}, description: ${error?.description}")
        }

        /**
         * Fires for HTTP error status codes on any resource and only logs them; the page still
         * loads what it can.
         */
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?,
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            Logger.warn("WebViewHttpError", "HTTP error: ${errorResponse?.statusCode} on ${request?.url}")
        }
    }

    /**
     * Renders the order's terms as HTML in the web view when they are non-empty, and otherwise
     * hides the whole container. When content exists, the container is shown only from
     * onPageFinished, so it appears once the page has loaded.
     */
    private fun bindOrderWebView(
        views: MyRewardsContentfulOrderDetailsFragmentBinding,
        orderDetailItemDTO: ContentfulOrderDetailsItemDTO,
    ) {
        if (orderDetailItemDTO.rewardOrderTermsAndConditions.isNotEmpty()) {
            val webView = views.orderDetailWebView
            setupWebViewClient(webView)
            // Cash-out orders drop the container background and the web view margins, so the
            // content sits flush in the screen.
            if (orderDetailItemDTO.isCashOut) {
                views.orderDetailWebViewContainer.background = null
                views.orderDetailWebView.setMargins(0f, 0f, 0f, 0f)
            }
            // A transparent background lets the container or screen colour show through the HTML;
            // DOM storage is turned on for the loaded content.
            webView.setBackgroundColor(0x0)
            webView.settings.domStorageEnabled = true
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // This client replaces the one set by setupWebViewClient just above and keeps its
            // logging through LoggingWebViewClient.
            webView.webViewClient =
                object : LoggingWebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?,
                    ): Boolean {
                        // Every link tap is handled by the app and never navigates inside this web
                        // view, because both overloads return true. For cash-out orders only http
                        // and https links (URLUtil.isNetworkUrl) are opened and others are
                        // dropped; for every other order each link goes to openWebView.
                        val url = request?.url.toString()
                        if (orderDetailItemDTO.isCashOut) {
                            if (URLUtil.isNetworkUrl(url)) {
                                openLink(url)
                            }
                        } else {
                            openWebView(url)
                        }
                        return true
                    }

                    // The deprecated String overload is the one called on Android versions before
                    // the WebResourceRequest variant was added, so it repeats the same rule.
                    @Suppress("DEPRECATION")
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        url: String?,
                    ): Boolean {
                        val link = (url as Any).toString()
                        if (orderDetailItemDTO.isCashOut) {
                            if (URLUtil.isNetworkUrl(link)) {
                                openLink(link)
                            }
                        } else {
                            openWebView(link)
                        }
                        return true
                    }

                    // The container is shown only here, so a page that never finishes leaves the
                    // terms hidden.
                    override fun onPageFinished(
                        view: WebView?,
                        url: String?,
                    ) {
                        super.onPageFinished(view, url)
                        views.orderDetailWebViewContainer.show()
                    }
                }

            // Runs on the fragment's lifecycleScope after a 500 ms delay and is cancelled if the
            // fragment is destroyed first. The headings are stripped, then the text is wrapped by
            // the cash-out or detail builder, matching the link rule above.
            lifecycleScope.launch {
                delay(500)

                val rewardOrderTermsAndConditions = orderDetailItemDTO.rewardOrderTermsAndConditions.coalesceNullable()
                val buildContent =
                    redemptionViewModel.stripHtmlHeadings(rewardOrderTermsAndConditions).run {
                        if (orderDetailItemDTO.isCashOut) {
                            redemptionViewModel.buildCashoutContent(this)
                        } else {
                            redemptionViewModel.buildDetailContent(this)
                        }
                    }
                webView.loadHtml(buildContent)
            }
        } else {
            views.orderDetailWebViewContainer.hide()
        }
    }

    /**
     * Opens the coupon link straight away, skipping the timer page, only when the view model asks
     * for it, the coupon format is URL and no timer is needed. It runs at the end of each
     * bindRewardDetails, so every rebind that meets these conditions tries again.
     */
    private fun openCouponUrlIfNeeded(orderDetailItemDTO: ContentfulOrderDetailsItemDTO) {
        val viewModel = redemptionViewModel
        if (viewModel.shouldSetDigitalFlag &&
            orderDetailItemDTO.rewardOrderCouponFormat == CouponFormat.URL &&
            !orderDetailItemDTO.isTimerRequired
        ) {
            // The flow flag is reset before the link is opened; handleCouponUrl with autoOpen true
            // goes to openCouponUrl for a valid link and logs an error for a missing or invalid
            // one.
            viewModel.setUjOptimizationUrlFlow(false)
            handleCouponUrl(viewModel, true)
        }
    }

    /**
     * With flicker enabled, animation A loops without end over the barcode, and the show-numbers
     * button and white bar follow the item. With it disabled, the animation and button are hidden
     * and the white bar keeps its earlier visibility.
     */
    private fun bindBarcodeAnimation(
        views: MyRewardsContentfulOrderDetailsFragmentBinding,
        orderDetailItemDTO: ContentfulOrderDetailsItemDTO,
    ) {
        val fraudPreventionDTO = orderDetailItemDTO.rewardFraudPreventionDTO
        if (fraudPreventionDTO.isFlickerFeatureEnabled) {
            views.showBarcodeNumbersCTA.visibility = fraudPreventionDTO.showBarcodeNumberCTAVisibility
            views.flickerAnimationView.visibility = View.VISIBLE
            views.flickerAnimationView.setAnimation(fraudPreventionDTO.flickerAnimationA)
            views.barcodeWhiteBar.visibility = fraudPreventionDTO.barcodeWhiteBarVisibility
            views.flickerAnimationView.speed = fraudPreventionDTO.flickerSpeed
            views.flickerAnimationView.playAnimation()
            views.flickerAnimationView.repeatCount = LottieDrawable.INFINITE
        } else {
            views.flickerAnimationView.visibility = View.GONE
            views.showBarcodeNumbersCTA.visibility = View.GONE
        }
        // Stored in both cases; updateBarcodeDisplay reads this copy, and the flag it flips lives
        // on this object.
        redemptionViewModel.fraudPreventionDTO = fraudPreventionDTO
    }

    /**
     * Each stream lets the first tap through and drops further taps for 500 ms, then handles the
     * event on the main thread. Example: taps at 0, 200 and 600 ms run the handler at 0 and 600 ms
     * only.
     */
    private fun bindClickListeners(views: MyRewardsContentfulOrderDetailsFragmentBinding) {
        RxView.clicks(views.showBarcodeNumbersCTA).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                updateBarcodeDisplay(views)
            }
        RxView.clicks(views.useMyCouponNowButton).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                // The view is tracked before the dialog opens, so a cancelled activation is still
                // counted as a view.
                trackCouponCodeViewed()
                showActivationTimerDialog()
            }
        RxView.clicks(views.couponButton).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                val viewModel = redemptionViewModel
                handleSweepstakesOrCoupon(viewModel)
            }

        RxView.clicks(views.cashOutButton).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                trackContinueConvertingCash()
                startCashOutFlow()
            }

        // A tap on the timer of the order being viewed does nothing. For a countdown of another
        // order, the tap is tracked with that order's id and the back arrow is pressed to leave
        // this screen.
        RxView.clicks(views.couponTimer).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                val viewModel = redemptionViewModel
                if (viewModel.getCatalogueOrder()?.reward?.orderID == viewModel.getActiveCouponTimerOrderId()) {
                    return@subscribe
                }
                sharedViewModel.trackCouponTimerClick(viewModel.getActiveCouponTimerOrderId().toString())
                views.headerLayout.imgBack.performClick()
            }

        // A missing status counts as not used, so the tap is tracked as marking the coupon used;
        // updateCouponStatus reads the same status and sends the opposite state.
        RxView.clicks(views.markCouponCTA).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                val viewModel = redemptionViewModel
                val couponStatus = viewModel.getCatalogueOrder()?.reward?.couponStatus ?: ""
                trackCouponStatusAction(
                    if (isCouponUsed(couponStatus)) {
                        "coupon_restored_as_unused"
                    } else {
                        "coupon_marked_as_used"
                    },
                )

                updateCouponStatus()
            }
    }

    /**
     * Whether a countdown already runs is pushed to the view model before the dialog data is
     * read, so the dialog offers to activate another coupon. Confirm
     * records the confirmation and activates the coupon; cancel records false.
     */
    private fun showActivationTimerDialog() {
        redemptionViewModel.hasActivatedCoupon = preferences.isTimerActive()
        catalogueActivationTimerDialog = ActivationTimerDialog.newInstance(redemptionViewModel.hasActivatedCoupon)
        catalogueActivationTimerDialog.setPrimaryAction {
            redemptionViewModel.trackActivateCouponPopup(true)
            activateCoupon()
        }
        catalogueActivationTimerDialog.setSecondaryAction {
            redemptionViewModel.trackActivateCouponPopup(false)
        }
        catalogueActivationTimerDialog.show(childFragmentManager, "catalogue_activation_timer_dialog")
    }

    /**
     * Under the order API limit a token refresh is requested and cashOutReward is not called here;
     * onAccessTokenReceived is the place in this class that calls it after storing a token. At or
     * above the limit the cash-out runs at once with the token already held.
     */
    private fun startCashOutFlow() {
        if (redemptionViewModel.isBelowOrderApiMaxLimit()) {
            refreshOktaToken()
        } else {
            cashOutReward()
        }
    }

    /**
     * Both the direct coupon path and the auto-open path end here, which passes the link to
     * openLink unchanged.
     */
    private fun openCouponUrl(link: String) {
        openLink(link)
    }

    /**
     * The timer page is used only when the item requires a timer and the catalogue configuration
     * enables the timer feature; if either is false the link opens directly.
     */
    private fun openCouponLinkOrTimer(
        viewModel: RedemptionViewModel,
        link: String,
    ) {
        if (viewModel.getOrderDetailsItem().isTimerRequired && viewModel.getCatalogueConfiguration().isTimerFeatureEnabled) {
            openStaticPage(ContentLink.REWARD_CATALOGUE_DIGITAL_COUPON_LINK, link)
        } else {
            openCouponUrl(link)
        }
    }

    /**
     * The dialog's only button presses the back arrow, so acknowledging a failed activation leaves
     * the order details screen.
     */
    private fun showTimerActivationError() {
        showCustomError(
                CustomErrorDialogDTO(
                    iconResource = R.drawable.ic_exclamation,
                    titleKey = "catalogue_timer_activation_failed_dialog_title",
                    descriptionKey = "catalogue_timer_activation_failed_dialog_description",
                    primaryButtonKey = "catalogue_timer_activation_failed_dialog_cta",
                    primaryButtonClickListener = { onActivationErrorClick(it) },
                ),
        )
    }

    private fun onActivationErrorClick(view: View) {
        binding.headerLayout.imgBack.performClick()
    }

    /**
     * rewardOrderNumber must parse as a Long; toLong throws NumberFormatException otherwise.
     * Success needs both isSuccessful and non-null data: the app navigates home, sets the reward
     * flag, logs, and opens the redemption page with the cash-out URL and the response's postData.
     * Any other result shows the error dialog and logs the API error.
     */
    private fun cashOutReward() {
        val orderId = redemptionViewModel.getOrderDetailsItem().rewardOrderNumber.toLong()
        // Each call adds another observer on the view lifecycle, so calling it again for the same
        // view adds another handler.
        redemptionViewModel.getSnapWebViewSsa().observe(viewLifecycleOwner) {
            hideLoading()
            if (it.isSuccessful && it.data != null) {
                navigateToHome(HomeBasedNavigation.NAVIGATE_HOME)
                redemptionViewModel.setRewardFlagTwo(true)
                sharedViewModel.logEventWithScreenName("cashout")
                StaticPageActivity.startRedemptionPage(
                    requireActivity(),
                    orderId,
                    redemptionViewModel.getCashoutUrl(),
                    (it.data as SnapSSAResponse?)?.postData,
                )
            } else {
                // The dialog is built before the logging call, so the error is logged whether or
                // not the dialog is shown.
                displayWebViewErrorDialog()

                showApiErrorDialog(it)
            }
        }
    }

    /**
     * Shows the error dialog for a failed cash-out web view.
     */
    private fun displayWebViewErrorDialog() {
        // Dismissing, by the button or otherwise, runs onDialogDismissed, which sends the user to
        // the rewards catalogue; the primary button also tracks a screen record.
        val genericDialog: GenericDialogFragment =
            GenericDialogFragment
                .Builder()
                .setTitle(getTranslatedText("catalogue_cashout_web_view_error_popup_title"))
                .setDescription(getTranslatedText("catalogue_cashout_web_view_error_popup_description"))
                .setPrimaryButtonTitle(getTranslatedText("catalogue_cashout_web_view_error_cta_title"))
                .setPrimaryClickListener { onErrorDialogAction(it) }
                .setIconResource(R.drawable.ic_exclamation)
                .setDismissable(true)
                .setOnDismissListener { onDialogDismissed(it) }
                .buildAs(GenericDialogFragment::class.java)

        // The dialog is handed to observeHostEvents only while the fragment is added; when it is
        // detached the dialog is built and dropped.
        if (isAdded) {
            observeHostEvents(genericDialog)
        }
    }

    private fun onErrorDialogAction(view: View) {
        sharedViewModel.trackScreenRecord()
    }

    private fun onDialogDismissed(dialog: DialogInterface) {
        navigateTo()
    }

    /**
     * With no argument the destination is the rewards catalogue, which is how onDialogDismissed
     * uses it.
     */
    private fun navigateTo(destination: HomeBasedNavigation = HomeBasedNavigation.NAVIGATE_REWARDS_CATALOGUE) {
        navigateToHome(destination)
    }

    /**
     * Uses the same texts as showOrderDetailsRetryError but sets no button listener, so the button
     * leaves the user on this screen.
     */
    private fun showCustomErrorForOrderDetails() {
        showCustomError(
                CustomErrorDialogDTO(
                    iconResource = R.drawable.ic_exclamation,
                    titleKey = "catalogue_order_details_error_dialog_title",
                    descriptionKey = "catalogue_order_details_error_dialog_description",
                    primaryButtonKey = "catalogue_order_details_error_dialog_cta",
                ),
        )
    }

    /**
     * Shows the dialog first, then logs with the redeemed tag; a null order gives "null" as the
     * order id in the logged text.
     */
    private fun trackCouponNotDisplayedFor(viewModel: RedemptionViewModel) {
        showCustomErrorForOrderDetails()
        trackCouponNotDisplayed("viewed_coupon_code_redeemed", viewModel.getCatalogueOrder()?.reward)
    }

    /**
     * A null winner URL is logged as an empty link, which trackTranslatedMessage leaves out of the
     * text.
     */
    private fun trackSweepstakesError(
        viewModel: RedemptionViewModel,
        message: String,
    ) {
        showCustomErrorForOrderDetails()
        trackTranslatedMessage(
            viewModel.getCatalogueOrder()?.reward?.orderID.toString(),
            message,
            viewModel.sweepstakesWinnerUrl.orEmpty(),
            "view_sweepstake_winners",
        )
    }

    /**
     * The dialog is always shown, but the error is logged only when the order and its reward
     * exist.
     */
    private fun trackCouponUrlError(
        viewModel: RedemptionViewModel,
        message: String,
    ) {
        showCustomErrorForOrderDetails()
        viewModel.getCatalogueOrder()?.reward?.also {
            trackTranslatedMessage(
                it.orderID.toString(),
                message,
                it.couponURL.coalesceNullable(),
                "viewed_coupon_code_redeemed",
            )
        }
    }

    /**
     * The button presses the back arrow, so acknowledging this error leaves the screen; the status
     * update failure path uses it.
     */
    private fun showOrderDetailsRetryError() {
        showCustomError(
                CustomErrorDialogDTO(
                    iconResource = R.drawable.ic_exclamation,
                    titleKey = "catalogue_order_details_error_dialog_title",
                    descriptionKey = "catalogue_order_details_error_dialog_description",
                    primaryButtonKey = "catalogue_order_details_error_dialog_cta",
                    primaryButtonClickListener = { onOrderDetailsErrorClick(it) },
                ),
        )
    }

    private fun onOrderDetailsErrorClick(view: View) {
        binding.headerLayout.imgBack.performClick()
    }

    /**
     * Shown on the activity's fragment manager rather than childFragmentManager, so the viewer is
     * not tied to this fragment's child stack.
     */
    private fun showBarcodeViewer() {
        RedemptionBarcodeDialogFragment.newInstance().show(requireActivity().supportFragmentManager, "BARCODE_VIEWER_DIALOG_FRAGMENT")
    }

    /**
     * Only GS1 and CODE_128 count; any other format, or none, falls through to the
     * coupon-not-displayed branch in handleCouponAction.
     */
    private fun isBarcodeFormat(
        orderDetailItemDTO: ContentfulOrderDetailsItemDTO,
    ): Boolean =
        orderDetailItemDTO.rewardOrderBarcodeFormat == BarCodeFormat.GS1 ||
            orderDetailItemDTO.rewardOrderBarcodeFormat == BarCodeFormat.CODE_128

    /**
     * The message key comes from the first error type when the backend catalogue config is
     * enabled, otherwise from the general error type. It is translated, suffixed with a space and
     * the order id, converted by trimToSnakeCaseWithSuffix, and logged under activate_coupon_error
     * with the screen name or "".
     */
    private fun showActivateCouponError(
        history: CatalogueRewardHistory,
        apiResponse: ApiResponse<*>,
    ) {
        val viewModel = redemptionViewModel
        showTimerActivationError()
        val messageKey =
            if (sharedViewModel.catalogueConfig.isEnabled(sharedViewModel.catalogueConfig.getBeConfig().catalogue)) {
                viewModel.getFirstErrorType(apiResponse)
            } else {
                viewModel.getErrorType(apiResponse)
            }
        viewModel.trackErrorWithDetails(
            getTitle3() ?: "",
            "activate_coupon_error",
            getTranslatedText(messageKey).trimToSnakeCaseWithSuffix(" ${history.orderID}").coalesceNullable(),
        )
    }

    /**
     * Same pattern as showActivateCouponError but with the redeem error types and the retry
     * dialog; it handles failed status updates, still logged as activate_coupon_error.
     */
    private fun showActivateCouponRetryError(
        history: CatalogueRewardHistory,
        apiResponse: ApiResponse<*>,
    ) {
        val viewModel = redemptionViewModel
        showOrderDetailsRetryError()
        val messageKey =
            if (sharedViewModel.catalogueConfig.isEnabled(sharedViewModel.catalogueConfig.getBeConfig().catalogue)) {
                viewModel.getFirstRedeemErrorType(apiResponse)
            } else {
                viewModel.getRedeemErrorType(apiResponse)
            }
        viewModel.trackErrorWithDetails(
            getTitle3() ?: "",
            "activate_coupon_error",
            getTranslatedText(messageKey).trimToSnakeCaseWithSuffix(" ${history.orderID}").coalesceNullable(),
        )
    }

    /**
     * Checks run in a fixed order: alphanumeric coupons are copied, URL coupons go through
     * handleCouponUrl, GS1 and CODE_128 barcodes open the full screen viewer, and anything else
     * logs a coupon not displayed. A missing order or reward does nothing.
     */
    private fun handleCouponAction(viewModel: RedemptionViewModel) {
        viewModel.getCatalogueOrder()?.reward?.let { reward ->
            when {
                reward.isCouponAlphaNumeric() ->
                    copyCouponCode()

                reward.isCouponUrl() -> {
                    viewModel.trackCta(getTitle3(), "view_coupon_code")
                    handleCouponUrl(viewModel)
                }

                // Unlike the branches around it, this reads the barcode format from the order
                // details item rather than from the reward.
                isBarcodeFormat(redemptionViewModel.getOrderDetailsItem()) -> {
                    showBarcodeViewer()
                    redemptionViewModel.trackEnlargedCouponCodeCta(
                        "order_details",
                        "show_full_screen_barcode",
                    )
                }

                else -> {
                    viewModel.trackCta(getTitle3(), "view_coupon_code")
                    trackCouponNotDisplayedFor(viewModel)
                }
            }
        }
    }

    /**
     * Shows nothing itself; it logs the failed response's error body, endpoint and HTTP code, with
     * a missing code logged as 0.
     */
    private fun showApiErrorDialog(apiResponse: ApiResponse<*>) {
        val errorResponse = apiResponse.errorResponseString
        val endpoint = apiResponse.endpoint
        val httpCode = apiResponse.httpCode ?: 0

        sharedViewModel.logWebViewError("please_try_again_later", errorResponse, endpoint, httpCode)
    }

    /**
     * The activation goes through the timer view model; a successful response with data goes to
     * processActivationResponse and any other result to showActivateCouponError. Loading is hidden
     * after each emission, whichever branch ran.
     */
    private fun activateCoupon() {
        showLoading()

        sharedViewModel.logEventWithScreenName(getTitle3())
        redemptionViewModel.getCatalogueOrder()?.reward?.let { rewardHistory ->
            timerViewModel.activateCoupon2(true, rewardHistory.orderID).observe(viewLifecycleOwner) { response ->
                if (response.isSuccessful && response.data != null) {
                    processActivationResponse(response.data as CatalogueOrderHistoryResponse)
                } else {
                    showActivateCouponError(rewardHistory, response)
                }

                hideLoading()
            }
        }
    }

    /**
     * Nothing happens unless both the activation date and the timer status are non-empty; the
     * caller has already hidden the loading indicator, so an incomplete response leaves the screen
     * unchanged.
     */
    private fun processActivationResponse(response: CatalogueOrderHistoryResponse) {
        if (response.couponActivationDate.isNonEmpty() && response.couponTimerStatus.isNonEmpty()) {
            // With a countdown already running, the timer is marked active first (which ends that
            // countdown) and started just over a second later without attaching an observer here;
            // onResume attaches one when the timer is active. lifecycleScope cancels the delayed start
            // if the fragment is destroyed before then.
            if (preferences.isTimerActive()) {
                timerViewModel.setCouponTimerActive(true)
                lifecycleScope.launch {
                    delay(1001)
                    redemptionViewModel.setRewardFlagTwo(true)
                    // observeTimer is false here; the observer for this countdown is attached by
                    // the next onResume, which checks the active flag.
                    startCouponTimer(response, false)
                }
            } else {
                // With no countdown running, the timer starts at once and its observer is attached
                // immediately.
                startCouponTimer(response)
            }
        }
    }

    /**
     * The request asks for the opposite of the current state: a used coupon sends false to restore
     * it, any other status, null included, sends true to mark it used. The response goes to
     * applyCouponStatusUpdate; a failure shows the retry dialog.
     */
    private fun updateCouponStatus() {
        showLoading()
        val viewModel = redemptionViewModel
        viewModel.getCatalogueOrder()?.reward?.let { rewardHistory ->
            val status = !isCouponUsed(rewardHistory.couponStatus ?: "")
            viewModel.updateCouponStatus(status, rewardHistory.orderID).observe(viewLifecycleOwner) { response ->
                if (response.isSuccessful && response.data != null) {
                    (response.data as CatalogueUpdateCouponStatusResponse?)?.let {
                        applyCouponStatusUpdate(it)
                    }
                } else {
                    showActivateCouponRetryError(rewardHistory, response)
                }

                hideLoading()
            }
        }
    }

    /**
     * A null or empty link logs coupon_url_missing and a link failing isValidUrl logs
     * coupon_url_invalid, both with the error dialog. A valid link opens directly when autoOpen is
     * true, otherwise through the timer check in openCouponLinkOrTimer.
     */
    private fun handleCouponUrl(
        viewModel: RedemptionViewModel,
        autoOpen: Boolean = false,
    ) {
        val couponCodeUrl = viewModel.getCatalogueOrder()?.reward?.couponURL
        if (!couponCodeUrl.isNullOrEmpty()) {
            if (!couponCodeUrl.isValidUrl()) {
                trackCouponUrlError(viewModel, "coupon_url_invalid")
            } else if (autoOpen) {
                openCouponUrl(couponCodeUrl)
            } else {
                openCouponLinkOrTimer(viewModel, couponCodeUrl)
            }
        } else {
            trackCouponUrlError(viewModel, "coupon_url_missing")
        }
    }

    /**
     * Writes the new status to the reward first, so the next mark tap sends the opposite state,
     * then reshapes the order details item and rebinds. Example: with expiry E and change date D,
     * marking used stores E as the original expiry, sets couponExpiry to D and shows D as the
     * used-on date; restoring sets couponExpiry back to E.
     */
    private fun applyCouponStatusUpdate(
        response: CatalogueUpdateCouponStatusResponse,
    ) {
        val views = binding
        val viewModel = redemptionViewModel
        viewModel.getCatalogueOrder()?.reward?.couponStatus = response.couponStatus
        val orderDetailsItemDTO = viewModel.getOrderDetailsItem()
        if (isCouponUsed(response.couponStatus)) {
            orderDetailsItemDTO.apply {
                rewardOrderChangeCouponStatusCTAButtonText = getTranslatedText("catalogue_my_rewards_order_details_digital_restore_coupon_cta")
                rewardOrderChangeCouponStatusVisibility = View.GONE
                rewardFirstContainerVisibility = View.GONE
                rewardUsedOnContainerVisibility = View.VISIBLE
                orderDetailsCouponUsedLabelVisibility = View.VISIBLE
                rewardOrderCouponNameVisibility = View.VISIBLE
                rewardOrderCouponImageVisibility = View.GONE
                rewardOrderCouponCodeSectionVisibility = View.GONE
                rewardOrderCouponButtonVisibility = View.GONE
                // An empty terms text makes bindOrderWebView hide the web view container on the
                // rebind below.
                rewardOrderTermsAndConditions = ""
                viewModel.getCatalogueOrder()?.reward?.let { reward ->
                    reward.couponOriginalExpiryDate = reward.couponExpiry
                    reward.couponExpiry = response.couponStatusChangedDate
                    // couponStatusChangedDate must be non-null here, since the !! on couponExpiry
                    // throws once it has been replaced by that date.
                    rewardOrderCouponUsedExpiry = redemptionViewModel.formatDateTime(reward.couponExpiry!!)
                }
            }
        } else {
            orderDetailsItemDTO.apply {
                rewardOrderChangeCouponStatusCTAButtonText = getTranslatedText("catalogue_my_rewards_order_details_digital_mark_used_cta")
                rewardOrderChangeCouponStatusVisibility = View.VISIBLE
                orderDetailsCouponUsedLabelVisibility = View.GONE
                rewardFirstContainerVisibility = View.VISIBLE
                rewardUsedOnContainerVisibility = View.GONE
                rewardOrderCouponNameVisibility = View.VISIBLE
                viewModel.getCatalogueOrder()?.reward?.let {
                    it.couponExpiry =
                        if (it.couponOriginalExpiryDate.isNonEmpty()) {
                            it.couponOriginalExpiryDate
                        } else {
                            it.couponExpiry
                        }
                    rewardPaperCouponExpiry = redemptionViewModel.formatDateTime(it.couponExpiry!!)
                }
            }
        }

        orderDetailsItemDTO.apply {
            // Runs for both branches, so the placeholder is shown exactly when the first container
            // is.
            rewardOrderPlaceHolderVisibility = rewardFirstContainerVisibility
        }

        viewModel.setRewardFlagTwo(true)
        // A full rebind, which also runs bindOrderWebView and openCouponUrlIfNeeded again with the
        // updated item.
        bindRewardDetails(views, orderDetailsItemDTO)
    }

    /**
     * Logs the missing token under the screen name before showing the technical issue dialog,
     * whose button has no listener.
     */
    private fun showTokenErrorDialog() {
        val viewModel = redemptionViewModel
        viewModel.trackErrorWithDetails(getTitle3() ?: "", "okta_token_not_found", getTranslatedText("okta_token_not_found"))
        showCustomError(
                CustomErrorDialogDTO(
                    iconResource = R.drawable.ic_exclamation,
                    titleKey = "catalogue_redemption_error_technical_issue_title",
                    descriptionKey = "catalogue_redemption_error_technical_issue_description",
                    primaryButtonKey = "catalogue_redemption_error_technical_issue_cta",
                ),
        )
    }

    private fun updateActivityHeader() {
        // The cast requires the host to be a BaseActivity; a null or other activity throws. The
        // countdown is resumed only while the timer is flagged active.
        val baseActivity = activity as BaseActivity
        if (timerViewModel.isCouponTimerActive()) {
            baseActivity.resumeCountdown()
        }
    }

    /**
     * showBarCodeNumberCTAStateDefault set to true means the numbers are currently hidden, so a
     * tap reveals them. The flag is flipped at the end, so the next tap reverses the change.
     */
    private fun updateBarcodeDisplay(views: MyRewardsContentfulOrderDetailsFragmentBinding) {
        val fraudPreventionDTO = redemptionViewModel.fraudPreventionDTO
        // BARCODE_ONLY always uses animation B and shows the numbers by hiding the white bar.
        // BARCODE_WITH_NUMBER leaves the bar alone and switches between animations B and A
        // instead. Any other scenario only restarts the animation and flips the flag. Example:
        // starting true, the first tap reveals the numbers and sets false; the second hides them
        // again.
        if (fraudPreventionDTO.flickerScenario == BarcodeType.BARCODE_ONLY) {
            views.flickerAnimationView.setAnimation(fraudPreventionDTO.flickerAnimationB)
            if (fraudPreventionDTO.showBarCodeNumberCTAStateDefault) {
                redemptionViewModel.trackCouponDetailsCta("order_details", "show_barcode_number")
                views.showBarcodeNumbersCTA.setText(fraudPreventionDTO.hideBarcodeNumberCTAText)
                views.barcodeWhiteBar.visibility = View.GONE
                views.showBarcodeNumbersCTA.setIcon(R.drawable.ic_barcode_hide_number)
            } else {
                redemptionViewModel.trackCouponDetailsCta("order_details", "hide_barcode_number")
                views.showBarcodeNumbersCTA.setText(fraudPreventionDTO.showBarcodeNumberCTAText)
                views.barcodeWhiteBar.visibility = View.VISIBLE
                views.showBarcodeNumbersCTA.setIcon(R.drawable.ic_barcode_show_number)
            }
        } else if (fraudPreventionDTO.flickerScenario == BarcodeType.BARCODE_WITH_NUMBER) {
            if (fraudPreventionDTO.showBarCodeNumberCTAStateDefault) {
                redemptionViewModel.trackCouponDetailsCta("order_details", "show_barcode_number")
                views.showBarcodeNumbersCTA.setIcon(R.drawable.ic_barcode_hide_number)
                views.flickerAnimationView.setAnimation(fraudPreventionDTO.flickerAnimationB)
                views.showBarcodeNumbersCTA.setText(fraudPreventionDTO.hideBarcodeNumberCTAText)
            } else {
                redemptionViewModel.trackCouponDetailsCta("order_details", "hide_barcode_number")
                views.showBarcodeNumbersCTA.setIcon(R.drawable.ic_barcode_show_number)
                views.showBarcodeNumbersCTA.setText(fraudPreventionDTO.showBarcodeNumberCTAText)
                views.flickerAnimationView.setAnimation(fraudPreventionDTO.flickerAnimationA)
            }
        }
        // The loop and restart run for every scenario, so the animation set above starts again
        // from its beginning.
        views.flickerAnimationView.repeatCount = LottieDrawable.INFINITE

        views.flickerAnimationView.playAnimation()
        fraudPreventionDTO.showBarCodeNumberCTAStateDefault = fraudPreventionDTO.showBarCodeNumberCTAStateDefault.toggle()
    }

    /**
     * Reads the retailer label's visibility, which bindRetailerLabel has just set in the same
     * coroutine; when the label is not visible, the retailer name and image are hidden too and the
     * image may be re-anchored.
     */
    private fun bindRetailer(orderDetailItemDTO: ContentfulOrderDetailsItemDTO) {
        val views = binding
        if (views.retailerLabel.visibility != View.VISIBLE) {
            views.retailerText.hide()
            views.retailerImage.hide()
            updateImageConstraints(orderDetailItemDTO.rewardOrderRetailerName)
        }
    }

    // Anchors the image below the order number when nothing else is shown in the bottom section
    private fun updateImageConstraints(retailerName: String) {
        // Every condition must hold, so any visible mark button, retailer view or expired info
        // text, or a non-empty retailer name, keeps the current layout.
        val views = binding
        if (views.markCouponCTA.visibility != View.VISIBLE &&
            views.retailerText.visibility != View.VISIBLE &&
            views.retailerImage.visibility != View.VISIBLE &&
            retailerName.isEmpty() &&
            views.rewardOrderExpiredInfoTextView.visibility != View.VISIBLE
        ) {
            views.topSpaceGuideBottomSection.hide()
            // The constraint is changed on the image's existing params object.
            val layoutParams = views.catalogDetailsImage.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToBottom = views.orderNumberLabel.id
        }
    }

    /**
     * A cash-out drawable takes precedence and gets a fixed height of 142 dp; the !! throws if the
     * resource gives no drawable. Otherwise, if either URL is non-empty, the details image URL
     * loads with the order image as backup. With neither, only visibility and status are updated.
     */
    private fun bindCatalogImage(
        views: MyRewardsContentfulOrderDetailsFragmentBinding,
        orderDetailItemDTO: ContentfulOrderDetailsItemDTO,
    ) {
        if (orderDetailItemDTO.rewardOrderDetailsCashOutImageDrawable != null) {
            val drawable = ContextCompat.getDrawable(requireContext(), orderDetailItemDTO.rewardOrderDetailsCashOutImageDrawable!!)
            views.catalogDetailsImage.setDrawableImage(drawable!!)
            views.catalogDetailsImage.setImageHeight(ViewUtils.dpToPx(requireContext(), 142))
        } else if (orderDetailItemDTO.rewardOrderDetailsImageURL.isNotEmpty() || orderDetailItemDTO.rewardOrderImageURL.isNotEmpty()) {
            // A height of 0 is passed before the load; a fixed height from an earlier cash-out
            // bind is not kept for this branch.
            views.catalogDetailsImage.setImageHeight(0)

            views.catalogDetailsImage.loadImageWithBackup(
                url = orderDetailItemDTO.rewardOrderDetailsImageURL,
                backup = orderDetailItemDTO.rewardOrderImageURL,
                defaultImageRes = R.drawable.reward_image_placeholder,
                loadingImageRes = R.color.white,
            )
        }

        views.catalogDetailsImage.visibility = orderDetailItemDTO.rewardOrderDetailsImageVisibility

        bindCouponStatusViews(views, orderDetailItemDTO)
    }

    /**
     * Reads the current order details item from the view model rather than taking one, so each
     * call reflects any changes made to that item.
     */
    private fun refreshRewardDetails(views: MyRewardsContentfulOrderDetailsFragmentBinding) {
        val orderDetailItemDTO = redemptionViewModel.getOrderDetailsItem()
        bindRewardDetails(views, orderDetailItemDTO)
    }

    /**
     * The first group sets plain text, colours and visibilities. The rest runs in a coroutine on
     * the view lifecycle scope, which dispatches on Dispatchers.Main.immediate, so on the main
     * thread it runs before this method returns and is skipped once the view lifecycle is
     * destroyed. Its order matters: the retailer label comes before bindRetailer, which reads it,
     * and the link auto-open comes last.
     */
    private fun bindRewardDetails(
        views: MyRewardsContentfulOrderDetailsFragmentBinding,
        orderDetailItemDTO: ContentfulOrderDetailsItemDTO,
    ) {
        with(views) {
            rewardFirstContainer.visibility = orderDetailItemDTO.rewardFirstContainerVisibility
            expiryDateLabel.text = orderDetailItemDTO.rewardOrderExpiryLabel
            expiryDateText.text = orderDetailItemDTO.rewardOrderExpiry
            // The item holds colour resource ids, resolved here against the current context.
            expiryDateText.setTextColor(ContextCompat.getColor(requireContext(), orderDetailItemDTO.rewardOrderExpiryColor))

            rewardUsedOnContainer.visibility = orderDetailItemDTO.rewardUsedOnContainerVisibility
            usedOnDateText.text = orderDetailItemDTO.rewardOrderCouponUsedExpiry

            rewardPlaceholderContainer.visibility = orderDetailItemDTO.rewardOrderPlaceHolderVisibility
            rewardPlaceholderText.text = orderDetailItemDTO.rewardOrderPlaceHolder

            paperCouponExpiryContainer.visibility = orderDetailItemDTO.rewardPaperCouponExpiryContainerVisibility
            paperCouponExpiryLabel.text = orderDetailItemDTO.rewardPaperCouponExpiryLabel
            paperCouponExpiryText.text = orderDetailItemDTO.rewardPaperCouponExpiry
            // The divider shares its visibility field with the mark button set below, so both show
            // and hide together.
            markCouponDivider.visibility = orderDetailItemDTO.rewardOrderChangeCouponStatusCTAButtonVisibility

            couponStatusUsedLabel.visibility = orderDetailItemDTO.orderDetailsCouponUsedLabelVisibility
            couponStatusExpiredLabel.visibility = orderDetailItemDTO.orderDetailsCouponExpiredLabelVisibility

            markCouponCTA.text = orderDetailItemDTO.rewardOrderChangeCouponStatusCTAButtonText
            changeCouponStatusContainer.visibility = orderDetailItemDTO.rewardOrderChangeCouponStatusVisibility
            markCouponCTA.visibility = orderDetailItemDTO.rewardOrderChangeCouponStatusCTAButtonVisibility
            paperCouponExpiryText.setTextColor(ContextCompat.getColor(requireContext(), orderDetailItemDTO.rewardPaperCouponExpiryColor))

            orderDateLabel.text = orderDetailItemDTO.rewardOrderDateLabel
            orderNumberLabel.text = orderDetailItemDTO.rewardOrderNumberLabel

            orderDateText.text = orderDetailItemDTO.rewardOrderDate
            orderNumberText.text = orderDetailItemDTO.rewardOrderNumber
        }

        viewLifecycleOwner.lifecycleScope.launch {
            views.rewardOrderExpiredInfoTextView.visibility = orderDetailItemDTO.rewardOrderExpiredInfoVisibility
            views.rewardOrderExpiredInfoTextView.text = orderDetailItemDTO.rewardOrderExpiredInfo
            bindRetailerLabel(views, orderDetailItemDTO)
            bindCatalogImage(views, orderDetailItemDTO)
            bindCouponLabels(views, orderDetailItemDTO)
            bindCouponActions(views, orderDetailItemDTO)
            bindOrderWebView(views, orderDetailItemDTO)
            bindRetailer(orderDetailItemDTO)
            openCouponUrlIfNeeded(orderDetailItemDTO)
        }
    }

    /**
     * The label text is built as a spannable only when the item marks it visible. The name text
     * view is passed to the image loader only when the name is non-empty, otherwise null.
     */
    private fun bindRetailerLabel(
        views: MyRewardsContentfulOrderDetailsFragmentBinding,
        orderDetailItemDTO: ContentfulOrderDetailsItemDTO,
    ) {
        if (orderDetailItemDTO.rewardOrderRetailerLabelVisibility == View.VISIBLE) {
            views.retailerLabel.apply {
                text =
                    buildRetailerText(
                        orderDetailItemDTO.rewardOrderRetailerLabel,
                        orderDetailItemDTO.rewardOrderRetailerPlaceHolder,
                        orderDetailItemDTO.rewardOrderRetailerPlaceHolderText,
                    )
                show()
            }
        } else {
            views.retailerLabel.hide()
        }

        views.retailerImage.visibility = orderDetailItemDTO.rewardOrderRetailerImageVisibility
        val name = orderDetailItemDTO.rewardOrderRetailerName
        views.retailerText.text = name
        views.retailerImage.loadImageWithSpinner(
            url = orderDetailItemDTO.rewardOrderRetailerImageURL,
            textView =
                if (name.isNonEmpty()) {
                    views.retailerText
                } else {
                    null
                },
        )
    }

    /**
     * The shipping spannable builder is given the label text, the placeholder, its replacement
     * text and the dusk_blue colour.
     */
    private fun buildRetailerText(
        orderDetailsRetailerText: String?,
        placeHolder: String?,
        placeHolderText: String?,
    ): SpannableStringBuilder =
        redemptionViewModel.buildShippingSpannable(
            requireContext(),
            orderDetailsRetailerText,
            placeHolder,
            placeHolderText,
            R.color.dusk_blue,
            0,
        )

    /**
     * Copies the text currently shown in the code view, not a value from the reward, so it copies
     * whatever bindCouponActions last set. The clipboard is written only when the fragment has a
     * context, but the copy is tracked in every case.
     */
    private fun copyCouponCode() {
        val couponString = binding.alphanumericCodeText.text.toString()
        context?.let {
            val title = getTranslatedText("catalogue_copy_component_alert_title")
            it.copyToClipboard("Coupon Code Copy", couponString, title, 1)
        }
        redemptionViewModel.trackCopyDiscountCode(couponString, getTitle3())
    }

    private fun trackCouponCodeViewed() {
        redemptionViewModel.trackRewardAction(getTitle3(), "view_coupon_code")
    }

    private fun trackCouponStatusAction(action: String) {
        redemptionViewModel.trackCouponDetailsCta(getTitle3(), action)
    }

    /**
     * A missing screen name becomes "".
     */
    override fun getTitle3(): String = redemptionViewModel.getScreenName(this).orEmpty()

    /**
     * The header title is a translated text, looked up on each call.
     */
    override fun getHeaderScreenName(): String = getTranslatedText("catalogue_my_rewards_order_details_header_title")

    /**
     * The view and attachment check matters because cashOutReward observes viewLifecycleOwner,
     * which throws when the fragment has no view; a token arriving after the view is gone is
     * dropped.
     */
    override fun onAccessTokenReceived(accessToken: String) {
        if (view != null && isAdded) {
            redemptionViewModel.updateAuthToken(accessToken)
            handleCashOutOrError()
        }
    }

    private fun handleCashOutOrError() {
        // The token just stored is checked, so an empty token shows the token error instead of
        // starting the cash-out.
        if (redemptionViewModel.authToken.isNonEmpty()) {
            cashOutReward()
        } else {
            showTokenErrorDialog()
        }
    }

    private fun trackContinueConvertingCash() {
        redemptionViewModel.trackOrderCopy(getTitle3(), "continue_converting_cash")
    }

    private fun handleSweepstakesOrCoupon(viewModel: RedemptionViewModel) {
        // A missing order or reward gives null, which orFalse makes false, so the coupon path
        // runs; handleCouponAction then does nothing for a missing reward.
        val isSweepstakes = viewModel.getCatalogueOrder()?.reward?.isSweepstakes().orFalse()

        when (isSweepstakes) {
            true -> handleSweepstakes(viewModel)
            false -> handleCouponAction(viewModel)
        }
    }

    /**
     * A null reward puts "null" after the space in the text, since the order id is written into
     * the string as it is.
     */
    private fun trackCouponNotDisplayed(
        tag: String,
        reward: CatalogueRewardHistory?,
    ) {
        redemptionViewModel.trackErrorWithDetails(
            tag,
            "coupon_code_not_displayed",
            getTranslatedText("coupon_code_not_displayed").trimToSnakeCaseWithSuffix(" ${reward?.orderID}").coalesceNullable(),
        )
    }

    /**
     * The tap is tracked before the URL is checked, so failed attempts are counted too. A missing
     * URL logs url_missing, one failing isValidUrl logs url_invalid, and a valid one opens the
     * winners static page.
     */
    private fun handleSweepstakes(viewModel: RedemptionViewModel) {
        viewModel.trackCta(getTitle3(), "view_sweepstake_winners")
        val url = viewModel.sweepstakesWinnerUrl
        if (url.isNullOrEmpty()) {
            trackSweepstakesError(viewModel, "url_missing")
        } else {
            if (!url.isValidUrl()) {
                trackSweepstakesError(viewModel, "url_invalid")
            } else {
                openStaticPage(ContentLink.REWARD_CATALOGUE_SWEEPSTAKES_WINNER_LINK, url)
            }
        }
    }

    private fun trackTranslatedMessage(
        orderId: String,
        messageKey: String,
        link: String,
        tag: String,
    ) {
        val viewModel = redemptionViewModel
        val translatedMessage =
            getTranslatedText(messageKey)
                .trimToSnakeCaseWithSuffix(" $orderId" + (if (link.isNotBlank()) " $link" else ""))
        viewModel.trackErrorWithDetails(tag, messageKey, translatedMessage.coalesceNullable())
    }

    /**
     * An exact, case-sensitive match on the used status string; an empty status is not used.
     */
    fun isCouponUsed(couponStatus: String): Boolean = couponStatus == CouponStatus.COUPON_USED.status

    companion object {
        /**
         * Takes no arguments and sets no bundle; all order data is read from the view models at
         * bind time.
         */
        fun newInstance(): RewardOrderDetailsFragment = RewardOrderDetailsFragment()
    }
}
