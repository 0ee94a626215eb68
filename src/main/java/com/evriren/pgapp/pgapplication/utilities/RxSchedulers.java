package com.evriren.pgapp.pgapplication.utilities;

import io.reactivex.android.schedulers.a;

import javax.inject.Inject;

/**
 * Returns whatever the two static accessors give on each call. Nothing is held here.
 */
public class RxSchedulers implements FlowableProvider {

  @Inject
  public RxSchedulers() {
  }

  @Override
  public io.reactivex.f getPrimaryFlow() {
    return a.a();
  }

  @Override
  public io.reactivex.f getSecondaryFlow() {
    return io.reactivex.schedulers.a.a();
  }


}
