/*
 * Shows a NotificationItem offer as a bottom sheet with a header image, an HTML description in a
 * WebView and a footer button that shows the item's domain and expiry date. The item arrives as a
 * Parcelable argument, and tracking goes through the HomeFeedViewModel shared with the activity.
 * Results go back to the host as fragment results: "booster_dialog_request" carries the item when
 * the button is tapped, and "booster_dialog_link_click_request" carries the URL of a tapped link.
 * The dialog dismisses itself after sending either result.
 */
package com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.evriren.pgapp.pgapplication.databinding.LtvMilestoneStepGiftDialogFragmentBinding
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedViewModel
import com.evriren.pgapp.pgapplication.ui.notification.NotificationItem
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.getExtraString
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.loadHtml
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.setImageDescriptionFromUrl
import com.evriren.pgapp.pgapplication.utilities.extensions.toSnakeCase
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pg.clubpampers.android.pl.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LtvMilestoneGiftDialogFragment : BottomSheetDialogFragment() {

	private val binding by viewBinding(LtvMilestoneStepGiftDialogFragmentBinding::bind)

	private var offerItem: NotificationItem? = null
	/**
	 * Scoped to the activity, so the tracking calls and date formatting use the same instance as
	 * the host.
	 */
	lateinit var feedViewModel: HomeFeedViewModel

	companion object {
		private const val ARG_ITEM = "arg_item"

		/**
		 * The item is the only input, stored under ARG_ITEM so it is restored with the fragment's
		 * arguments.
		 */
		fun create(item: NotificationItem) = LtvMilestoneGiftDialogFragment().apply {
			attachArguments(item, this)
		}

		private fun attachArguments(
			item: NotificationItem,
			fragment: LtvMilestoneGiftDialogFragment
		) {
			val extras = Bundle()
			extras.putParcelable(ARG_ITEM, item)
			fragment.arguments = extras
		}
	}

	private fun readArguments() {
		arguments?.run {
			// From API 33 the typed getParcelable overload is used; older versions fall back to
			// the untyped call.
			offerItem = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
				getParcelable(ARG_ITEM, NotificationItem::class.java)
			} else {
				getParcelable(ARG_ITEM)
			}
		}
	}

	private fun initViewModel() {
		activity?.run {
			feedViewModel = ViewModelProvider(requireActivity()).get(
				HomeFeedViewModel::class.java
			)
		}
	}

	override fun getTheme() = R.style.BottomSheetDialogLTVGiftDialog

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Both steps run before any view exists, because bindContent and onResume read
		// feedViewModel and offerItem.
		initViewModel()
		readArguments()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return inflater.inflate(
			R.layout.ltv_milestone_step_gift_dialog_fragment,
			container,
			false
		)
	}

	override fun onResume() {
		super.onResume()
		// Tracks on every resume, not just the first. With no item, or no promo_code extra, the
		// code passed is an empty string.
		feedViewModel.trackActivationOffer(offerItem?.card?.getExtraString("promo_code").nullToEmpty())
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		bindContent(binding)
		setClickListeners(binding)
		loadContentWebView(binding)
		animateViewsIn()
	}

	private fun animateViewsIn() {
		val views = ArrayList<View>()
		with(binding) {
			views.add(ivClose)
			views.add(headerImage)
			views.add(contentWebView)
			views.add(footerBooster.scanByLabel)
			views.add(footerBooster.CTA)
		}
		// The views go in the order they were added.
		views.focusViews(5000)
	}

	private fun setClickListeners(rewardDetailBinding: LtvMilestoneStepGiftDialogFragmentBinding) {
		with(rewardDetailBinding) {
			ivClose.setOnClickListener(::onCloseClicked)
			// The CTA listener is attached only if the footer container is visible at this point.
			// Otherwise tapping the CTA does nothing.
			if (binding.footerContainer.isVisible) binding.footerBooster.CTA.setOnClickListener(::onCtaClicked)
		}
	}

	private fun bindContent(binding: LtvMilestoneStepGiftDialogFragmentBinding) {
		// These two footer views are hidden even when there is no item. Everything below is bound
		// only when an item exists.
		with(this.binding.footerBooster) {
			informationIcon.hide()
			dividerLine.hide()
		}
		offerItem?.let { notificationItem ->
			ViewUtils.loadImage(notificationItem.imageUrl, binding.headerImage, 0, 0)
			setImageDescriptionFromUrl(
				notificationItem.imageUrl,
				binding.headerImage,
				requireContext()
			)
			with(binding.footerBooster) {
				CTA.text = notificationItem.domain
				val expiryDate = notificationItem.card?.getExtraString("expiry_date")
				if (expiryDate != null) {
					// The visible label uses the formatted date. The spoken description puts the
					// raw expiry string in place of "[DATE]" in the translated template.
					scanByLabel.text = feedViewModel.formatExpiryDate(expiryDate)
					scanByLabel.contentDescription =
						feedViewModel.getTranslatedText("axe_home_tile_booster_date_label").replace(
							"[DATE]",
							expiryDate
						)
				}
			}
		}
	}

	private fun loadContentWebView(binding: LtvMilestoneStepGiftDialogFragmentBinding) {
		offerItem?.let { item ->
			binding.contentWebView.setBackgroundColor(Color.TRANSPARENT)
			binding.contentWebView.settings.domStorageEnabled = true
			binding.contentWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
			// Runs in the fragment's lifecycleScope and waits 500 ms before loading. The job is
			// cancelled if the fragment is destroyed before then.
			lifecycleScope.launch {
				delay(500)

				val content = item.description
				binding.contentWebView.loadHtml(
					"<link rel=\"stylesheet\" type=\"text/css\" href=\"en/offer_tile_booster.css\" />" + content
				)
				// Every link in the content is handed to the host instead of being opened in the WebView
				binding.contentWebView.webViewClient = object : WebViewClient() {
					// There are two overloads, one taking a URL string and one taking a
					// WebResourceRequest. Both forward the link and return true, so the WebView
					// itself never navigates.
					override fun shouldOverrideUrlLoading(view: WebView?, url: String?) =
						run {
							onLinkClicked((url as Any).toString())
							true
						}

					override fun shouldOverrideUrlLoading(
						view: WebView?,
						request: WebResourceRequest?
					) =
						run {
							onLinkClicked(request?.url.toString())
							true
						}

					override fun onPageFinished(view: WebView?, url: String?) {
						super.onPageFinished(view, url)
					}
				}
			}
		}
	}

	private fun onCloseClicked(v: View) {
		dismiss()
	}

	private fun onCtaClicked(v: View) {
		offerItem?.let { item ->
			feedViewModel.trackActivationCta(item.domain.toSnakeCase(), item.card.getExtraString("promo_code"))
			sendBoosterRequest()
		}
	}

	private fun sendBoosterRequest() {
		offerItem?.let { item ->
			val result = Bundle()
			result.putParcelable(ARG_ITEM, item)
			setFragmentResult("booster_dialog_request", result)
			dismiss()
		}
	}

	private fun onLinkClicked(url: String) {
		offerItem?.let { item ->
			feedViewModel.trackActivationCta("read_t_and_cs", item.card.getExtraString("promo_code"))
		}
		// Unlike the tracking call above, the result and dismiss happen even when offerItem is
		// null.
		val result = Bundle()
		result.putString("arg_link_url", url)
		setFragmentResult("booster_dialog_link_click_request", result)
		dismiss()
	}
}
