/*
 * Supplies two RxJava schedulers: the Android main thread as the primary flow and the shared IO
 * pool as the secondary flow.
 */
package com.evriren.pgapp.pgapplication.utilities;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RxSchedulers implements FlowableProvider {

  @Inject
  public RxSchedulers() {
  }

  @Override
  public Scheduler getPrimaryFlow() {
    return AndroidSchedulers.mainThread();
  }

  @Override
  public Scheduler getSecondaryFlow() {
    return Schedulers.io();
  }


}
