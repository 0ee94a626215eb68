/*
 * Emits a tick into liveEvent on the main thread every intervalSeconds while polling runs.
 * Subclasses only supply the interval.
 */
package com.evriren.pgapp.pgapplication.ui.home

import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

abstract class PeriodicPollingBase {

  private val disposables: CompositeDisposable = CompositeDisposable()

  val liveEvent = SingleLiveEvent<Any?>()

  fun startPolling() {
    // The first tick arrives after one full interval and carries 0, then 1, 2 and so on. Each call
    // adds another independent stream.
    disposables.add(Observable.interval(intervalSeconds, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { liveEvent.setValue(it) },
            { error ->
              Logger.errorException("PnG", error)
            }
        )
    )
  }

  /**
   * clear disposes the running streams but leaves the container usable, so startPolling can run
   * again.
   */
  fun stopPolling() = disposables.clear()

  abstract val intervalSeconds: Long
}
