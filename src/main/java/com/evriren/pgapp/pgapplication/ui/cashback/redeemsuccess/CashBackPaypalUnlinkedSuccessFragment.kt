/*
 * Shows a cash back success screen for a user without a linked PayPal account: a congratulations
 * animation plays, then the title slides away, the cash amount and two buttons fade in, and the
 * content moves up. The view models are fetched in onCreateView, and every later method reads them
 * as already set. Closing, "do it later" and redeeming each report to the cash back view model and
 * finish the host activity; redeeming first starts the cash back flow. The back key is consumed
 * both on the dialog and on the root view.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess

import android.animation.Animator
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.RelativeLayout

import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager

import com.evriren.pgapp.pgapplication.databinding.CashbackScanSuccessPaypalUnlinkedFragmentBinding
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackActivity
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackSuccessScreenTranslationModel
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackViewModel
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModel
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel
import com.pg.analytics.Titled
import com.pg.clubpampers.android.pl.R

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CashBackPaypalUnlinkedSuccessFragment : CommonBaseFragment(), Titled {

	private val binding by viewBinding(CashbackScanSuccessPaypalUnlinkedFragmentBinding::bind)

	@Inject
	lateinit var cashBackViewModelFactory: CashBackViewModel.CashBackViewModelFactory
	lateinit var cashBackViewModel: CashBackViewModel

	@Inject
	lateinit var scanViewModelFactory: ScanningViewModel.Factory
	lateinit var scanViewModel: ScanningViewModel

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// The view models are assigned only when a host activity exists; otherwise the lateinit
		// fields stay unset.
		if (hostActivity != null) {
			scanViewModel = getViewModel(ScanningViewModel::class.java, scanViewModelFactory)
			cashBackViewModel = getViewModel(CashBackViewModel::class.java, cashBackViewModelFactory)
		}
		return inflater.inflate(
			R.layout.cashback_scan_success_paypal_unlinked_fragment,
			container,
			false
		)
	}

	/**
	 * Reads scanViewModel, so it relies on onCreateView having assigned it.
	 */
	override fun getTitle3(): String = scanViewModel.getScreenName(this)

	/** Observes the success screen model, swallows the dialog's back key and hides the system bars. */
	override fun onResume() {
		super.onResume()
		observeCashBackUpdates()
		// Returning true marks a back press as handled, so the dialog ignores back; other keys
		// return false and pass on.
		dialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
		hostActivity?.let {
			val decorView = it.window.decorView
			// Hides the status bar and lays content out behind it; it is reapplied on each resume.
			decorView.systemUiVisibility =
				View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
		}
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)
		// The end of this animation triggers onSlideFinished through the listener that
		// setupClickListeners adds two calls later.
		binding.lottieCongratulationsAnimation.playAnimation()
		initLabels()
		fadeInTopContent()
		// The buttons start invisible so that fadeInButtons can reveal them after the animation
		// ends.
		hideRedeemButtons()
		setupClickListeners()
		setupBackKeyListener(view)
		observeRedeemResults()
		cashBackViewModel.trackCashBalance(scanViewModel.getCashBackBalance().toString())
	}

	private fun observeRedeemResults() {
		// The cast below expects the emitted value to be a CashBackSuccessScreenTranslationModel;
		// any other type throws ClassCastException.
		cashBackViewModel.getPayPalSuccessModel().observe(
			this
		) {
			val model = it as CashBackSuccessScreenTranslationModel
			bindPayPalDetails(model)
			scanViewModel.trackCashBackScreen(this, model.forceUnlinked)
		}
	}

	private fun observeCashBackUpdates() {
		// Each call registers another observer with this fragment as owner, and each registered
		// observer reports the screen on every emission.
		cashBackViewModel.getPayPalSuccessModel().observe(
			this
		) {
			scanViewModel.trackCashBackScreen(this, (it as CashBackSuccessScreenTranslationModel).forceUnlinked)
		}
	}

	/**
	 * Wires up the buttons and starts the slide sequence once the congratulations animation ends.
	 * 1. Close icon clicked -> notify the view model and close the screen
	 * 2. Do it later clicked -> notify the view model and close the screen
	 * 3. PayPal button clicked -> open the cash back flow and close the screen
	 */
	private fun setupClickListeners() {
		binding.closeIcon.setOnClickListener {
			cashBackViewModel.trackScreenClosed(this)
			hostActivity?.finish()
		}
		binding.doItLaterButton.setOnClickListener {
			cashBackViewModel.trackScreenDoItLater(this)
			hostActivity?.finish()
		}
		binding.cashBackPayPalButton.setOnClickListener { redeemAndClose() }
		binding.lottieCongratulationsAnimation.addAnimatorListener(
			object : Animator.AnimatorListener {
				override fun onAnimationRepeat(animation: Animator) = Unit
				override fun onAnimationEnd(animation: Animator) = onSlideFinished()
				override fun onAnimationCancel(animation: Animator) = Unit
				override fun onAnimationStart(animation: Animator) = Unit
			}
		)
	}

	/**
	 * Opens the cash back flow and closes this screen.
	 */
	private fun redeemAndClose() {
		cashBackViewModel.trackConnectPaypalAccountFor(this)
		// The force-unlinked flag is passed on so the started flow receives the same state this
		// screen shows.
		CashBackActivity.startCashBackFromPaypalUnlinked(hostActivity, cashBackViewModel.isForceUnlinked())
		hostActivity?.finish()
	}

	private fun initLabels() {
		populateLabels()
	}

	private fun fadeInTopContent() {
		binding.topTextPointsContainer.fadeInView()
		binding.plusSeparator.fadeInView()
	}

	private fun hideRedeemButtons() {
		binding.cashBackPayPalButton.visibility = View.INVISIBLE
		binding.doItLaterButton.visibility = View.INVISIBLE
	}

	private fun bindPayPalDetails(model: CashBackSuccessScreenTranslationModel) {
		binding.getYourCashTextView.text = model.pageTitle
		binding.cashBackDescTextView.text = model.pageDescription
		binding.cashBackPayPalButton.text = model.pagePrimaryBtnTitle
		// The title is set first and then passed again to applyPayPalIconWithText together with
		// the button.
		cashBackViewModel.applyPayPalIconWithText(binding.cashBackPayPalButton, model.pagePrimaryBtnTitle)
	}

	private fun populateLabels() {
		binding.run {
			pointsEarnedTextView.text = scanViewModel.getEarnedPoints().toString()
			// These labels are the defaults; bindPayPalDetails overwrites the PayPal button text
			// when the model arrives.
			cashBackPayPalButton?.text =
				translate("cashback_redeem_paypal_success_send_my_cash_paypal_button")
			doItLaterButton?.text = translate("cashback_redeem_paypal_do_later_paypal_button")
		}
	}

	/** Consumes the back key on release so the screen cannot be left with it. */
	private fun setupBackKeyListener(view: View) {
		// The view must be focusable and hold focus, or it would not receive key events for the
		// listener below.
		view.isFocusableInTouchMode = true
		view.requestFocus()
		// Only the back key's ACTION_UP returns true; its ACTION_DOWN and all other keys return
		// false.
		view.setOnKeyListener { _, keyCode, event ->
			event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
		}
	}

	companion object {

		/**
		 * JvmStatic lets Java callers use this as a static factory.
		 */
		@JvmStatic
		fun newInstance() = CashBackPaypalUnlinkedSuccessFragment()
	}

	private fun showAmountDetails() {
		with(binding) {
			topTextCashContainer.fadeInView()
			cashBackLabel.setText(
				translate("cashback_success_paypal_linked_auto_pay_total_amount"))
			topTextCashContainer.visibility = View.VISIBLE

			// The balance is shown only when shouldHideBalance returns false for its Int value;
			// the text is formatted from the full value's string.
			if (!cashBackViewModel.shouldHideBalance(scanViewModel.getCashBackBalance().toInt())) {
				prepareCashBackBalance()
				cashBackBalance.text = scanViewModel.formatCashBalance(scanViewModel.getCashBackBalance().toString())
				cashBackBalance.fadeInView()
			}

			fadeInButtons()
		}
	}

	// intentionally empty
	private fun prepareCashBackBalance() {}

	private fun fadeInButtons() {
		binding.run {
			cashBackPayPalButton.fadeInView()
			doItLaterButton.fadeInView()
		}
	}

	// region animation sequence helper methods
	private fun onSlideFinished() {
		// The steps run in order after the delay: showAmountDetails makes topTextCashContainer
		// visible before animateContentUp reads its bottom edge. lifecycleScope cancels the job if
		// the fragment is destroyed during the delay.
		lifecycleScope.launch {
			withContext(Dispatchers.Main) {
				delay(cashBackViewModel.getAnimationDelayMillis())
				animateTitleOut()
				showAmountDetails()
				animateContentUp()
				setTotalAmountText()
			}
		}
	}

	/**
	 * fades the view in over 500 ms
	 */
	private fun View.fadeInView() {
		// Alpha is reset to 0 first, so every call fades from fully transparent even if the view
		// was already visible.
		alpha = 0F
		visibility = View.VISIBLE
		animate().alpha(1F).setDuration(500).start()
	}

	/**
	 * slides up the title label and description
	 */
	private fun animateTitleOut() {
		with(binding.topContainer) {
			// Translating by minus the container's bottom moves its bottom edge to the parent's
			// top; with bottom 300 px, translationY becomes -300.
			animate().translationY(-(bottom.toFloat())).setDuration(500).start()
		}
	}

	/**
	 * moves up the content of the screen and resizes the image view + bg
	 */
	private fun animateContentUp() {
		with(binding) {
			val extraSpace =
				resources.getDimension(R.dimen.extra_double_medium_large_space)

			// Example: lytCashBack.top 800, topTextCashContainer.bottom 400 and extraSpace 48 give
			// 352, so the content is translated by -352 px.
			val contentTranslationY =
				lytCashBack.top - topTextCashContainer.bottom - extraSpace

			lytCashBack.animate().translationY(-contentTranslationY).setDuration(500).start()
			enableLayoutTransition()
			animateTopMargin(-contentTranslationY)
		}
	}

	/**
	 * moves the content container to top gravity
	 */
	private fun enableLayoutTransition() {
		with(binding) {
			// The transition records the layout before the gravity change, so the move to TOP is
			// animated instead of jumping.
			TransitionManager.beginDelayedTransition(lytCashBack)
			lytCashBack.gravity = Gravity.TOP
		}
	}

	/**
	 * handles the background animation that pushes it down slightly to appear smaller
	 */
	private fun animateTopMargin(topTranslation: Float) {
		with(binding) {
			val anim = object : Animation() {
				override fun applyTransformation(
					interpolatedTime: Float,
					transformation: Transformation
				) {
					val lp =
						bgView.layoutParams as RelativeLayout.LayoutParams
					// The margin grows linearly with interpolatedTime; with topTranslation -352 it
					// is -176 halfway and -352 at the end.
					lp.topMargin = (topTranslation * interpolatedTime).toInt()
					bgView.layoutParams = lp
					bgView.requestLayout()
				}
			}
			// 500 ms matches the duration of the fades and of the translations in this sequence.
			anim.duration = 500
			bgView.startAnimation(anim)
		}
	}

	private fun setTotalAmountText() = binding.run {
		// Sets the same translated label that showAmountDetails already applied earlier in the
		// sequence.
		cashBackLabel.setText(translate("cashback_success_paypal_linked_auto_pay_total_amount"))
	}
	// endregion
}
