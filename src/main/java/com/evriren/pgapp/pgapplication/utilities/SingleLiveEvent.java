package com.evriren.pgapp.pgapplication.utilities;

import androidx.lifecycle.j0;
import androidx.lifecycle.k0;
import androidx.lifecycle.y;

import com.evriren.pgapp.common.logger.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A value set through n or q is passed on by at most one call of a wrapped observer. Later calls
 * find pending false and drop it.
 */
public class SingleLiveEvent<T> extends j0<T> {

  private final AtomicBoolean pending = new AtomicBoolean(false);

  private void dispatchIfPending(final k0<? super T> observer, final T t) {
    if (pending.compareAndSet(true, false)) {
      observer.b(t);
    }
  }

  @Override
  public void j(y owner, final k0<? super T> observer) {
    // This only logs a warning. The first wrapper to run takes the pending flag, and the others
    // get nothing.
    if (h()) {
      Logger.warn("SingleLiveEvent",
          "Multiple observers registered but only one will be notified of changes.");
    }

    // Observe the internal MutableLiveData
    super.j(owner, t -> dispatchIfPending(observer, t));
  }

  @Override
  public void n(T t) {
    // The flag is set before delegating so that the wrapper sees it when the value arrives.
    pending.set(true);
    super.n(t);
  }

  @Override
  public void q(T t) {
    pending.set(true);
    super.q(t);
  }

  public void sendNull() {
    q(null);
  }
}
