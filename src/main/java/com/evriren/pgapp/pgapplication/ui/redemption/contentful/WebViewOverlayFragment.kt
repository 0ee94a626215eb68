package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import butterknife.ButterKnife
import com.evriren.pgapp.pgapplication.databinding.SnapWebviewBinding
import com.evriren.pgapp.pgapplication.ui.common.ScreenCallbacks
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.staticpages.FileChooserFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

/**
 * Shows a url in a WebView, sent as a POST when post data is given, otherwise as a GET through
 * buildUrl.
 */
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
			// The keys must match those read in readArguments.
			args.putString("key_url", url)
			args.putString("key_post_data_string", postDataString)
			args.putBoolean("hideNav", hideNav)
			fragment.arguments = args

			return fragment
		}

	}

	override fun getHeaderScreenName(): String {
		return getText("common_header_back")
	}

	override fun getScreenName(): String {
		return "web_view_overlay"
	}

	override fun onRefreshComplete() {
		loadContent()
	}

	override fun readArguments() {
		super.readArguments()

		// Without arguments the fields keep their defaults: null url, null post data, hideNav
		// false.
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
		// While any overlay dialog is up, an empty error is tracked instead of a screen view.
		if (isOverlayAnyDialog()) {
			sharedViewModel.trackError("")
		} else {
			sharedViewModel.trackScreenView(screenName)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupWebView()
		loadContent()

		binding.closeImage.setOnClickListener {
			sharedViewModel.trackCloseClick()
			if (hideNav) finishWithTransition() else popBackStack()
		}
	}

	/**
	 * When resumed, the overlay is shown again. Otherwise the current dialog is dismissed.
	 */
	private fun updateOverlayState() {
		if (isResumed())
			hostActivity.overlayManager().show()
		else {
			val dialog = hostActivity.overlayManager().currentDialog()

			dialog?.dismiss()
		}
	}

	private fun setupWebView() {
		val webSettings = binding.webViewContent.settings
		webSettings.javaScriptEnabled = true
		webSettings.domStorageEnabled = true

		binding.webViewContent.webViewClient = object : WebViewClient() {
			override fun onPageFinished(view: WebView, url: String) {
				// Runs on every finished page load, before the base class handler.
				closeHostScreen()
				super.onPageFinished(view, url)
			}

			override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
				super.onReceivedError(view, request, e)

				// toString() on null gives the text "null", so buildErrorMessage's null checks
				// never skip the description or url from this caller. A missing error gives code
				// 0.
				showErrorDialog(e?.errorCode ?: 0, e?.description.toString(), request?.url.toString())
			}
		}
		binding.webViewContent.webChromeClient = createChromeClient()
	}

	private fun loadContent() {
		// Nothing loads when url is null or empty. SSO is requested before each load.
		if (!TextUtils.isEmpty(url)) {
			requestSso()

			if (postDataString.isNonEmpty())
				// The POST path sends url unchanged, and only the GET path goes through buildUrl.
				// The body is the UTF-8 bytes of postDataString.
				binding.webViewContent
						.postUrl(url!!, postDataString!!.toByteArray())
			else
				binding.webViewContent
						.loadUrl(sharedViewModel.buildUrl(url))
		}
	}

	/**
	 * Example: code -2, description "x", url "u" gives " | Error: x (error code: -2) | URL: u".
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
				.setTitle(getText("catalogue_cashback_web_view_edge_case_popup_title"))
				.setDescription(getText("catalogue_cashback_web_view_edge_case_popup_description"))
				.setPrimaryButtonTitle(getText("catalogue_cashback_web_view_edge_case_popup_cta_title"))
				.setPrimaryClickListener {
					this.sharedViewModel.trackRetryClick()
					updateOverlayState()
				}
				.setIconResource(R.drawable.ic_exclamation)
				.setCancelable(true)
				.setOnDismissListener {
					updateOverlayState()
				}
				.buildAs(GenericDialogFragment::class.java)

		// The dialog is always built, but it is only observed and the error only tracked while the
		// fragment is attached.
		if (isAdded()) {
			observeHostEvents(dialog)
			this.sharedViewModel.trackError(buildErrorMessage(errorCode, description, url))
		}
	}
}
