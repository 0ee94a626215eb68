package com.evriren.pgapp.pgapplication.ui;

import javax.inject.Inject;

/** Provides the current time in milliseconds. */
public final class CurrentTimeProvider implements TimeProvider {

  @Inject
  public CurrentTimeProvider() {}

  @Override
  public Long get() {
    // Wall-clock time, so it jumps when the device clock changes.
    return System.currentTimeMillis();
  }
}
