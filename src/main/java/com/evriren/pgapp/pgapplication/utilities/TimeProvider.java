/*
 * Returns the current wall-clock time in epoch milliseconds through an injectable instance.
 */
package com.evriren.pgapp.pgapplication.utilities;

import javax.inject.Inject;

public class TimeProvider {

  @Inject
  public TimeProvider() {
  }

  public long now() {
    return System.currentTimeMillis();
  }
}
