/*
 * Holds two web-view screens built on the same layout. Each reads a URL, optional post data and a
 * hideNav flag from its arguments, enables JavaScript and DOM storage, and then loads the page.
 * With post data it POSTs the bytes to the raw URL; otherwise it GETs the URL resolved by the
 * shared view model. Every finished page calls closeHostScreen, and a load error builds a
 * GenericDialogFragment and logs the failure. WebViewOverlayFragment closes by finishing or
 * popping, depending on hideNav. ContentfulRedemptionFragment stores the order id and navigates to
 * my rewards on close, back press or a matching redirect, and also dismisses the cash-out dialog
 * it was given.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import butterknife.ButterKnife
import com.evriren.pgapp.pgapplication.databinding.SnapWebviewBinding
import com.evriren.pgapp.pgapplication.ui.common.ScreenCallbacks
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.redemption.cashout.CashOutDialog
import com.evriren.pgapp.pgapplication.ui.staticpages.FileChooserFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class WebViewOverlayFragment : FileChooserFragment(), ScreenCallbacks {

	private val binding: SnapWebviewBinding by viewBinding(SnapWebviewBinding::bind)

	private var url: String? = null
	private var postDataString: String? = null
	private var hideNav = false

	companion object {
		@JvmStatic
		fun newInstance(url: String?, postDataString: String?, hideNav: Boolean): WebViewOverlayFragment
		{
			val fragment = WebViewOverlayFragment()

			val args = Bundle()
			args.putString("key_url", url)
			args.putString("key_post_data_string", postDataString)
			args.putBoolean("hideNav", hideNav)
			fragment.arguments = args

			return fragment
		}

	}

	override fun getHeaderScreenName(): String {
		return getTranslatedText("common_header_back")
	}

	override fun getTitle3(): String {
		return "web_view_overlay"
	}

	override fun onRefreshComplete() {
		loadContent()
	}

	override fun readArguments() {
		super.readArguments()

		// With no arguments the fields keep their defaults, and a null url makes loadContent do
		// nothing.
		arguments?.run {
			url = getString("key_url")
			postDataString = getString("key_post_data_string")
			hideNav = getBoolean("hideNav")
		} ?: return
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val v = inflater.inflate(R.layout.snap_webview, container, false)
		ButterKnife.bind(this, v)
		return v
	}

	override fun onResume() {
		super.onResume()
		if (hasAccessToken()) {
			sharedViewModel.logWebViewLoadFailure("")
		} else {
			sharedViewModel.logEventWithScreenName(getTitle3())
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The clients are attached before the first load; otherwise the first page's finish and
		// error callbacks would not reach these handlers.
		setupWebView()
		loadContent()

		binding.closeImage.setOnClickListener {
			sharedViewModel.trackCloseClick()
			// With hideNav set the whole screen finishes; otherwise only this fragment is popped.
			if (hideNav) finishWithTransition() else popBackStack()
		}
	}

	/**
	 * When resumed, the loading overlay is shown again. Otherwise the current dialog is dismissed.
	 */
	private fun updateOverlayState() {
		if (isResumed())
			hostActivity.showLoading()
		else {
			val dialog = hostActivity.getFragNavController().currentDialogFrag

			dialog?.dismiss()
		}
	}

	private fun setupWebView() {
		val webSettings = binding.webViewContent.settings
		webSettings.javaScriptEnabled = true
		webSettings.domStorageEnabled = true

		binding.webViewContent.webViewClient = object : WebViewClient() {
			override fun onPageFinished(view: WebView, url: String) {
				// Runs for every page that finishes, including pages reached by later navigation
				// inside the view.
				closeHostScreen()
				super.onPageFinished(view, url)
			}

			override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
				super.onReceivedError(view, request, e)

				// A null error gives code 0, and a null description or URL becomes the text "null"
				// through toString, so buildErrorMessage always receives non-null strings from
				// here.
				showErrorDialog(e?.errorCode ?: 0, e?.description.toString(), request?.url.toString())
			}
		}
		binding.webViewContent.webChromeClient = createChromeClient()
	}

	private fun loadContent() {
		// A null or empty URL skips both the SSO request and the load.
		if (!TextUtils.isEmpty(url)) {
			requestSso()

			// The POST path sends the raw URL, while the GET path sends the URL resolved by the
			// view model. Kotlin's toByteArray encodes the post data as UTF-8.
			if (postDataString.isNonEmpty())
				binding.webViewContent
						.postUrl(url!!, postDataString!!.toByteArray())
			else
				binding.webViewContent
						.loadUrl(sharedViewModel.resolveUrl(url))
		}
	}

	/**
	 * Example: code -8, description "timeout" and a null URL give " | Error: timeout (error code:
	 * -8) ". Each null part is simply left out.
	 */
	private fun buildErrorMessage(errorCode: Int, description: String?, url: String?): String {
		var errorMessage = " | Error: "

		if (description != null) {
			errorMessage += "$description (error code: $errorCode) "
		}
		if (url != null) {
			errorMessage += "| URL: $url"
		}

		return errorMessage
	}

	fun showErrorDialog(errorCode: Int, description: String?, url: String?) {
		val dialog = GenericDialogFragment.Builder()
				.setTitle(getTranslatedText("catalogue_cashback_web_view_edge_case_popup_title"))
				.setDescription(getTranslatedText("catalogue_cashback_web_view_edge_case_popup_description"))
				.setPrimaryButtonTitle(getTranslatedText("catalogue_cashback_web_view_edge_case_popup_cta_title"))
				.setPrimaryClickListener {
					// The retry tap and the dismiss both run updateOverlayState, so a retry tap
					// that also dismisses the dialog runs it twice.
					this.sharedViewModel.trackRetryClick()
					updateOverlayState()
				}
				.setIconResource(R.drawable.ic_exclamation)
				.setCancelable(true)
				.setOnDismissListener {
					updateOverlayState()
				}
				.buildAs(GenericDialogFragment::class.java)

		// The dialog is always built, but it is handed to observeHostEvents and the failure is
		// logged only while the fragment is attached. Otherwise the dialog is dropped.
		if (isAdded()) {
			observeHostEvents(dialog)
			this.sharedViewModel.logWebViewLoadFailure(buildErrorMessage(errorCode, description, url))
		}
	}
}

/**
 * The cash-out web view: StaticPageActivity opens it with the order id and the cash-out dialog to
 * close once the page has loaded.
 */
class ContentfulRedemptionFragment : FileChooserFragment(), ScreenCallbacks {
    private var url: String? = null
    private var postData: String? = null
    private var hideNav = false
    /**
     * Defaults to 0 when the argument is missing, and navigateToMyRewards stores that value as
     * "0".
     */
    private var orderId: Long = 0L
    private val binding by viewBinding(SnapWebviewBinding::bind)

    /**
     * Not stored in the arguments, so a fragment recreated from its Bundle has null here and
     * dismissCashOutDialog does nothing.
     */
    private var cashOutDialog: CashOutDialog? = null

    companion object Factory {
        @JvmStatic
        fun newInstance(
            url: String?,
            orderId: Long,
            postData: String?,
            hideNav: Boolean,
            cashOutDialog: CashOutDialog?,
        ): ContentfulRedemptionFragment {
            val fragment = ContentfulRedemptionFragment()
            fragment.cashOutDialog = cashOutDialog
            val args = Bundle()
            args.putString("key_url", url)
            args.putString("key_post_data_string", postData)
            args.putBoolean("hideNav", hideNav)
            args.putLong("order_id", orderId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun readArguments() {
        super.readArguments()
        arguments?.let {
            url = it.getString("key_url")
            postData = it.getString("key_post_data_string")
            hideNav = it.getBoolean("hideNav")
            orderId = it.getLong("order_id")
        } ?: return
    }

    override fun getTitle3(): String {
        return "web_view_overlay"
    }

    override fun getHeaderScreenName(): String = getTranslatedText("common_header_back")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.snap_webview, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onResume() {
        super.onResume()
        if (hasAccessToken()) {
            sharedViewModel.logWebViewLoadFailure("")
        } else {
            sharedViewModel.logEventWithScreenName(getTitle3())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        loadContent()
        registerBackPressCallback()
        bindCloseButton()
    }

    private fun registerBackPressCallback() {
        // Tied to the view lifecycle, so the callback is removed with the view. While it is
        // registered, back goes to my rewards instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateToMyRewards()
        }
    }

    private fun bindCloseButton() {
        binding.closeImage.setOnClickListener {
            sharedViewModel.trackCloseClick()
            navigateToMyRewards()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webViewContent.settings.javaScriptEnabled = true
        binding.webViewContent.settings.domStorageEnabled = true
        binding.webViewContent.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                closeHostScreen()
                // Runs after closeHostScreen on each finished page. Calling dismiss again is
                // harmless here, because the reference is kept and only dismiss is called on it.
                dismissCashOutDialog()
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                super.onReceivedError(view, request, error)
                dismissCashOutDialog()
                showErrorDialog(
                    error?.errorCode ?: 0,
                    error?.description.toString(),
                    request?.url.toString(),
                )
            }

            // A redirect to the redeemed rewards screen is handled by the app itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A case-sensitive substring check on the whole URL. A match returns true so the
                // web view does not load it. A null request becomes "null" and falls through to
                // the default.
                return if ((request?.url.toString()).contains("screentoopen=my_redeemed_reward")) {
                    navigateToMyRewards()
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }
        binding.webViewContent.webChromeClient = createChromeClient()
    }

    private fun dismissCashOutDialog() {
        cashOutDialog?.dismiss()
    }

    override fun onRefreshComplete() {
        loadContent()
    }

    private fun loadContent() {
        val contentBinding = binding
        if (!TextUtils.isEmpty(url)) {
            requestSso()
            if (postData.isNonEmpty()) {
                contentBinding.webViewContent.postUrl(url!!, postData!!.toByteArray())
            } else {
                contentBinding.webViewContent.loadUrl(sharedViewModel.resolveUrl(url))
            }
        }
    }

    private fun navigateToMyRewards(){
        // The order id is stored before the navigation event is posted and before the activity
        // finishes, so whoever handles NAVIGATE_MY_REWARDS can read it.
        sharedViewModel.setLastOrderId(orderId.toString())
        sharedViewModel.getNavigationEvent().postValue(HomeBasedNavigation.NAVIGATE_MY_REWARDS)
        finishActivity()
    }

    fun showErrorDialog(
        errorCode: Int,
        description: String,
        url: String,
    ) {
        val dialog = GenericDialogFragment.Builder()
            .setTitle(getTranslatedText("catalogue_cashout_web_view_error_popup_title"))
            .setDescription(getTranslatedText("catalogue_cashout_web_view_error_popup_description"))
            .setPrimaryButtonTitle(getTranslatedText("catalogue_cashout_web_view_error_cta_title"))
            .setPrimaryClickListener {
                sharedViewModel.trackErrorPopupCtaClick()
                // Unlike the overlay fragment, both the CTA tap and the dismiss run
                // notifyParentOnDismiss, so a CTA tap that dismisses the dialog runs it twice.
                notifyParentOnDismiss()
            }
            .setIconResource(R.drawable.ic_exclamation)
            .setCancelable(true)
            .setOnDismissListener {
                notifyParentOnDismiss()
            }
            .buildAs(GenericDialogFragment::class.java)
        if (isAdded) {
            observeHostEvents(dialog)
            sharedViewModel.logWebViewLoadFailure(buildErrorMessage(errorCode, description, url))
        }
    }

    private fun notifyParentOnDismiss() {
        // When resumed, the top fragment is popped. Otherwise the current dialog is dismissed with
        // dismissAllowingStateLoss, which does not throw after the state has been saved.
        if (isResumed) {
            hostActivity.getFragNavController().popFragment()
        } else {
            hostActivity.getFragNavController().currentDialogFrag?.dismissAllowingStateLoss()
        }
    }

    private fun buildErrorMessage(
        errorCode: Int,
        description: String?,
        url: String?,
    ): String {
        // Same format as the overlay fragment: " | Error: " followed by the description and code
        // when present, then "| URL: " and the URL when present.
        var infoMessage = " | Error: "
        description?.let {
            infoMessage += "$it (error code: $errorCode) "
        }
        url?.let {
            infoMessage += "| URL: $it"
        }
        return infoMessage
    }
}
