/*
 * Provider that builds a new ReceiptHistoryDeepLinkHandler on each get. It pulls a notifier and a
 * builder from the two wrapped providers at call time, not when the factory is constructed. create
 * only wraps the providers, while newInstance builds a handler directly from dependencies that are
 * already available.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt;

import com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder;

import javax.inject.Provider;

public final class ReceiptHistoryDeepLinkHandlerFactory implements Provider {
  private final Provider<TransactionHistoryUpdateNotifier> notifierProvider;
  private final Provider<DeeplinkIntentBuilder> parserProvider;

  public ReceiptHistoryDeepLinkHandlerFactory(Provider<TransactionHistoryUpdateNotifier> notifierProvider, Provider<DeeplinkIntentBuilder> parserProvider) {
    this.notifierProvider = notifierProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public ReceiptHistoryDeepLinkHandler get() {
    // Whether handlers share one notifier depends on what notifierProvider returns; publishUpdate
    // reaches only the observers of that particular notifier.
    return newInstance(notifierProvider.get(), parserProvider.get());
  }

  public static ReceiptHistoryDeepLinkHandlerFactory create(Provider<TransactionHistoryUpdateNotifier> notifierProvider, Provider<DeeplinkIntentBuilder> parserProvider) {
    return new ReceiptHistoryDeepLinkHandlerFactory(notifierProvider, parserProvider);
  }

  public static ReceiptHistoryDeepLinkHandler newInstance(TransactionHistoryUpdateNotifier notifier, DeeplinkIntentBuilder parser) {
    return new ReceiptHistoryDeepLinkHandler(notifier, parser);
  }
}
