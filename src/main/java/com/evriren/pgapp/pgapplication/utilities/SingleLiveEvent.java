package com.evriren.pgapp.pgapplication.utilities;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evriren.pgapp.common.logger.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A value set through postValue or setValue is passed on by at most one call of a wrapped observer. Later calls
 * find pending false and drop it.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

  private final AtomicBoolean pending = new AtomicBoolean(false);

  private void dispatchIfPending(final Observer<? super T> observer, final T t) {
    if (pending.compareAndSet(true, false)) {
      observer.onChanged(t);
    }
  }

  @Override
  public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
    // This only logs a warning. The first wrapper to run takes the pending flag, and the others
    // get nothing.
    if (hasActiveObservers()) {
      Logger.warn("SingleLiveEvent",
          "Multiple observers registered but only one will be notified of changes.");
    }

    // Observe the internal MutableLiveData
    super.observe(owner, t -> dispatchIfPending(observer, t));
  }

  @Override
  public void postValue(T t) {
    // The flag is set before delegating so that the wrapper sees it when the value arrives.
    pending.set(true);
    super.postValue(t);
  }

  @Override
  public void setValue(T t) {
    pending.set(true);
    super.setValue(t);
  }

  public void sendNull() {
    setValue(null);
  }
}
