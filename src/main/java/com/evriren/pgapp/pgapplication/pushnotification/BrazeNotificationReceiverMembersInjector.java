/*
 * Writes injected helpers straight into BrazeNotificationReceiver's package-visible fields, one
 * static method per field.
 */
package com.evriren.pgapp.pgapplication.pushnotification;

import com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder;

public abstract class BrazeNotificationReceiverMembersInjector {
  public static void injectUriHelper(
      BrazeNotificationReceiver instance, PushUriHelper uriHelper) {
    instance.uriHelper = uriHelper;
  }

  public static void injectDeepLinkHandler(
      BrazeNotificationReceiver instance, DeeplinkIntentBuilder deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
