/*
 * Assigns a PhoneNumberWatcherProvider to the field of an AddMobileNumberFragment as a static
 * injection step and does nothing else.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import com.evriren.pgapp.pgapplication.ui.common.watchers.PhoneNumberWatcherProvider;

public abstract class WatcherBinder {

  public static void bindWatcher(final AddMobileNumberFragment target, final PhoneNumberWatcherProvider
      phoneNumberWatcher) {
    target.phoneNumberWatcherProvider = phoneNumberWatcher;
  }
}
