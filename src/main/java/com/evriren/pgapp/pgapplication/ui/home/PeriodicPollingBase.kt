package com.evriren.pgapp.pgapplication.ui.home

import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

abstract class PeriodicPollingBase {

  private val disposables: io.reactivex.disposables.a = io.reactivex.disposables.a()

  val liveEvent = SingleLiveEvent<Any?>()

  /**
   * Values reach liveEvent on the Android main thread. Errors are only logged and never reach
   * liveEvent.
   */
  fun startPolling() {
    disposables.c(io.reactivex.b.T(intervalSeconds, TimeUnit.SECONDS)
        .O(Schedulers.b())
        .H(AndroidSchedulers.mainThread())
        .L(
            { liveEvent.setValue(it) },
            { error ->
              Logger.errorException("PnG", error)
            }
        )
    )
  }

  fun stopPolling() = disposables.e()

  /**
   * This is read in seconds when startPolling is called.
   */
  abstract val intervalSeconds: Long
}
