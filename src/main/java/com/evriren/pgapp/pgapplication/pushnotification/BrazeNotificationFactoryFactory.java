/*
 * Supplies PgBrazeNotificationFactory instances from three held providers. get() resolves each
 * provider, casts the result and calls newInstance.
 */
package com.evriren.pgapp.pgapplication.pushnotification;

import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptHistoryDeepLinkHandler;

import javax.inject.Provider;

public final class BrazeNotificationFactoryFactory implements Provider {
  private final Provider historyHandlerProvider;

  private final Provider sessionProvider;

  private final Provider uriHelperProvider;

  public BrazeNotificationFactoryFactory(
      Provider historyHandlerProvider,
      Provider sessionProvider,
      Provider uriHelperProvider) {
    this.historyHandlerProvider = historyHandlerProvider;
    this.sessionProvider = sessionProvider;
    this.uriHelperProvider = uriHelperProvider;
  }

  public static BrazeNotificationFactoryFactory create(
      Provider historyHandlerProvider,
      Provider sessionProvider,
      Provider uriHelperProvider) {
    return new BrazeNotificationFactoryFactory(historyHandlerProvider, sessionProvider, uriHelperProvider);
  }

  /**
   * The sessionManager argument is typed EnvironmentConfig, which is what sessionProvider must
   * yield. The constructor is package-private, so this builder sits in the same package.
   */
  public static PgBrazeNotificationFactory newInstance(
      ReceiptHistoryDeepLinkHandler historyHandler,
      EnvironmentConfig sessionManager,
      PushUriHelper uriHelper) {
    return new PgBrazeNotificationFactory(historyHandler, sessionManager, uriHelper);
  }

  @Override
  public PgBrazeNotificationFactory get() {
    // A new factory is built on every call, so each instance has its own lifecycle state, which
    // starts paused.
    return newInstance(
        (ReceiptHistoryDeepLinkHandler) historyHandlerProvider.get(),
        (EnvironmentConfig) sessionProvider.get(),
        (PushUriHelper) uriHelperProvider.get());
  }
}
