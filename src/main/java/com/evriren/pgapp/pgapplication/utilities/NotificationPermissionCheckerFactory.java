/*
 * Supplies a NotificationPermissionChecker for injection. get takes a Context from the held
 * provider, casts it and builds a new checker on every call. create only wraps the provider.
 */
package com.evriren.pgapp.pgapplication.utilities;

import android.content.Context;

import javax.inject.Provider;

public final class NotificationPermissionCheckerFactory implements Provider {
   private final Provider contextProvider;

   public NotificationPermissionCheckerFactory(Provider contextProvider) {
      this.contextProvider = contextProvider;
   }

   public static NotificationPermissionCheckerFactory create(Provider contextProvider) {
      return new NotificationPermissionCheckerFactory(contextProvider);
   }

   public static NotificationPermissionChecker newInstance(Context context) {
      return new NotificationPermissionChecker(context);
   }

   @Override
   public NotificationPermissionChecker get() {
      // The provider must yield a Context, or this cast throws ClassCastException.
      return newInstance((Context) contextProvider.get());
   }
}
