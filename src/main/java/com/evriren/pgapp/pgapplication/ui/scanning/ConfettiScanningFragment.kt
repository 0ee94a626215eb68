/*
 * Base for scanning screens that play a confetti animation and then either refresh the host or
 * reset and close. postConfettiAnimation waits 500 ms on the main thread. Then, if a context is
 * still present, it runs onPreConfetti, attaches a listener that forwards animation start and end
 * to onConfettiStart and onConfettiEnd, and runs onPostConfetti. Subclasses override these empty
 * hooks. The tracking helpers record the chosen CTA before navigating.
 */
package com.evriren.pgapp.pgapplication.ui.scanning

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import com.evriren.pgapp.pgapplication.ui.scanning.newscansize.LottieAnimationHandler
import com.evriren.pgapp.pgapplication.utilities.CacheFileStore

abstract class ConfettiScanningFragment : ScanningBaseFragment() {

  protected fun postConfettiAnimation(lottieAnimationViewConfetti: LottieAnimationHandler) {
    Handler(Looper.getMainLooper())
      .postDelayed({ onConfettiDelayDone(lottieAnimationViewConfetti) }, 500)
  }

  protected open fun navigateBack() {
    finishActivity()
  }

  fun getCloseAnalyticsName(): String =
    if (scanViewModel.isFromPreselector()) "close_screen" else "screen_closed"

  protected open fun resetScanUi() {
    CacheFileStore.clearReceiptCache(context)
    scanViewModel.resetScanState()
  }

  open fun getRewardsScreenName(): String =
    if (scanViewModel.isFromPreselector()) "rewards_catalogue" else "explore_rewards"

  /**
   * On success this records a successful CTA and refreshes the host. Otherwise it records failure,
   * clears the receipt cache and scan state, then navigates back.
   */
  protected open fun trackAndFinish(postScanSuccess: Boolean, analyticsName: String) {
    if (postScanSuccess) {
      scanViewModel.trackScanSuccessCta(true, analyticsName, getRewardsScreenName())
      refreshHost()
    } else {
      scanViewModel.trackScanSuccessCta(false, analyticsName, getRewardsScreenName())
      resetAndFinish()
    }
  }

  private fun onConfettiDelayDone(lottieAnimationViewConfetti: LottieAnimationHandler) {
    if (context != null) {
      onPreConfetti()
      lottieAnimationViewConfetti.addAnimatorListener(ConfettiAnimatorListener(this))
      onPostConfetti()
    }
  }

  open fun onPreConfetti() {
    //do nothing
  }

  open fun onConfettiStart() {
    //do nothing
  }

  open fun onConfettiEnd() {
    //do nothing
  }

  open fun onPostConfetti() {
    //do nothing
  }

  /**
   * Works like trackAndFinish, but the destination is tagged scan_again. The failure path also
   * calls refreshHostData after navigating back.
   */
  protected open fun trackScanAgainAndFinish(postScanSuccess: Boolean, analyticsName: String) {
    if (postScanSuccess) {
      scanViewModel.trackScanSuccessCta(true, analyticsName, "scan_again")
      refreshHost()
    } else {
      scanViewModel.trackScanSuccessCta(false, analyticsName, "scan_again")
      resetAndFinish()
      refreshHostData()
    }
  }

  /**
   * The cache and scan state are cleared before navigateBack so the next scan starts from an empty
   * state; both steps can be overridden.
   */
  private fun resetAndFinish() {
    resetScanUi()
    navigateBack()
  }

  protected open fun finishOrReset(postScanSuccess: Boolean) {
    if (postScanSuccess) {
      refreshHost()
    } else {
      resetAndFinish()
    }
  }

  private class ConfettiAnimatorListener(private val fragment: ConfettiScanningFragment) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
      //no-op
    }

    override fun onAnimationEnd(animation: Animator) {
      fragment.onConfettiEnd()
    }

    override fun onAnimationCancel(animation: Animator) {
      //no-op
    }

    override fun onAnimationStart(animation: Animator) {
      fragment.onConfettiStart()
    }
  }
}
