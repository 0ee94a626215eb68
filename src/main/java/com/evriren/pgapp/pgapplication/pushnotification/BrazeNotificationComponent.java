/*
 * Declares the injector and its factory type that fill BrazeNotificationReceiver's members.
 */
package com.evriren.pgapp.pgapplication.pushnotification;

import dagger.android.AndroidInjector;

public interface BrazeNotificationComponent extends AndroidInjector<BrazeNotificationReceiver> {
  interface BrazeNotificationComponentBuilder extends AndroidInjector.Factory<BrazeNotificationReceiver> {
  }
}
